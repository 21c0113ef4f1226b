/*
 * Builds a three-option filter list (all, direct, subordinate) inside a DropDownView and toggles
 * it open or shut. Each call inflates a fresh list and marks the option whose key equals
 * selectedVal. It installs that list as the expanded view and swaps the tag's arrow icon through
 * expand and collapse callbacks. A tapped row first collapses the drop-down and then reports its
 * position and option to the listener. The final toggle runs only after the new view and both
 * listeners are set.
 */
package com.albeza.albeza_v2.utils2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import lib.common.base.adapter.AgentShareHolder;
import common.base.lib.util.DensityUtil;

import com.albeza.albeza_v2.adapter.OptionTypeAdapter;
import com.albeza.albeza_v2.bean.OptionTypeInfo;
import com.albeza.albeza_v2.view.DropDownView;
import com.albeza.albeza_v2_kqb.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述: 统一筛选框PopupWindow
 **/
public final class FilterPopupHelper {

    /**
     * 选项选择回调接口
     */
    public interface OnOptionSelectedListener {
        /**
         * 某一项被选择
         *
         * @param pos      位置索引
         * @param itemType 某一项值
         */
        void onOptionSelected(int pos, OptionTypeInfo itemType);
    }

    /**
     * 统一的DropDownListView布局
     *
     * @param context                    上下文
     * @param stv_filter_tag             显示展开/收起箭头的筛选标签
     * @param filter_ddw                 下拉控件
     * @param selectedVal                选中的筛选类型(key)
     * @param keyStr                     选项名称后缀
     */
    public static void showFilterPopup(final Context context,
                                       final TextView stv_filter_tag,
                                       final DropDownView filter_ddw,
                                       final String selectedVal,
                                       final String keyStr, OnOptionSelectedListener listener) {
        // Inflated with no parent, so nothing is attached here; the drop-down receives this view
        // further down.
        View view = LayoutInflater.from(context).inflate(R.layout.popup_down, null, false);
        ListView lv = view.findViewById(R.id.lv_data);
        // Capacity 3 matches the three options added. keyStr is appended to each title, so keyStr
        // "X" yields "全部X". A null or unknown selectedVal leaves none of them checked.
        List<OptionTypeInfo> values = new ArrayList<>(3);
        // 全部
        values.add(new OptionTypeInfo("ALL", String.format("全部%s", keyStr), "包含直营及下级所有的数据",
                TextUtils.equals(selectedVal, "ALL")));
        // 直营
        values.add(new OptionTypeInfo("OFFICAL", String.format("直营%s", keyStr), "仅包含直营推广的数据",
                TextUtils.equals(selectedVal, "OFFICAL")));
        // 下级
        values.add(new OptionTypeInfo("CHILDREN", String.format("下级%s", keyStr), "仅包含所有下级的数据",
                TextUtils.equals(selectedVal, "CHILDREN")));

        AgentShareHolder<OptionTypeInfo> adapter = new OptionTypeAdapter(context);
        adapter.setData(values);
        lv.setAdapter(adapter);
        // popupWindow条目被选择
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View arg1, int pos, long arg3) {
                // Collapsing comes before the callback, so the list closes even when the listener
                // is null.
                filter_ddw.collapseDropDown();
                OptionTypeInfo itemType = (OptionTypeInfo) parent.getAdapter().getItem(pos);
                if (listener != null) {
                    listener.onOptionSelected(pos, itemType);
                }
            }
        });
        filter_ddw.setExpandedView(view);
        // 构造展开shrink的监听
        filter_ddw.setDropDownListener(new DropDownView.DropDownListener() {

            @Override
            public void onExpandDropDown() {
                // In the expanded state the tag shows the up arrow at its right end, with 10 dp of
                // padding converted to pixels. onCollapseDropDown mirrors this with the down
                // arrow.
                Drawable drawable = context.getResources().getDrawable(R.drawable.nav_up_black);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                stv_filter_tag.setCompoundDrawablesWithIntrinsicBounds(null,
                        null, drawable, null);
                stv_filter_tag.setCompoundDrawablePadding(DensityUtil.dp2px(10.0F));
            }

            @Override
            public void onCollapseDropDown() {
                Drawable drawable = context.getResources().getDrawable(R.drawable.nav_down_black);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                stv_filter_tag.setCompoundDrawablesWithIntrinsicBounds(null,
                        null, drawable, null);
                stv_filter_tag.setCompoundDrawablePadding(DensityUtil.dp2px(10.0F));
            }
        });

        // Toggle: calling again while the drop-down is open closes it rather than reopening it.
        if (filter_ddw.isExpanded()) {
            // 收起
            filter_ddw.collapseDropDown();
        } else {
            filter_ddw.expandDropDown();
        }
    }
}
