/*
 * Binds device rows for a selection-only list. Each row shows serial number and activity type,
 * plus a checkbox whose clicks go to KxfCheckListener with the view, bean and position. There is
 * no unbind button or mode switch.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.albeza.albeza_v2._recadapter.BaseRecyclerAdapter;
import com.albeza.albeza_v2._recadapter.BaseViewHolder;
import com.albeza.albeza_v2.bean.DevicesManageListInfo;
import com.albeza.albeza_v2_kqb.R;

import java.util.List;

public class DevicesManageKxfAdapter extends BaseRecyclerAdapter<DevicesManageListInfo.DataBean> {
    /**
     * Comes from the constructor and is called without a null check on every checkbox click.
     */
    private KxfCheckListener checkListener;

    public DevicesManageKxfAdapter(@androidx.annotation.NonNull Context mContext, KxfCheckListener checkListener) {
        super(mContext);
        this.checkListener = checkListener;
    }

    private void onCheckClick(CheckBox checkBoxView, DevicesManageListInfo.DataBean itemBean, int position, View view) {
        checkListener.onCheck(checkBoxView, itemBean, position);
    }

    public List<DevicesManageListInfo.DataBean> getData() {
        return items;
    }

    @Override
    public void bindItem(BaseViewHolder holder, DevicesManageListInfo.DataBean item, int position, int viewType) {
        // An empty or null value leaves only the label, e.g. SN "123" gives "机具SN号  123".
        holder.setText2(R.id.tv_sno, !TextUtils.isEmpty(item.getSN()) ? "机具SN号  " + item.getSN() : "机具SN号  ");
        holder.setText2(R.id.tv_activity_type, !TextUtils.isEmpty(item.getActivity_type()) ? "活动类型：" + item.getActivity_type() : "活动类型：");
        CheckBox checkBox = (CheckBox) holder.getView(R.id.cb_dev_check);
        // The checked state comes from the bean on each bind because views are recycled, so a
        // change not saved to the bean is undone on the next rebind.
        checkBox.setChecked(item.getClickSelection());
        checkBox.setOnClickListener(v -> onCheckClick(checkBox, item, position, v));
    }

    @Override
    public int getLayoutId(int ViewType) {
        return R.layout.item_devices_manage_kxf;
    }

    @Override
    public int getViewType2(int position) {
        return 0;
    }

    public interface KxfCheckListener {
        void onCheck(CheckBox checkBoxView, DevicesManageListInfo.DataBean itemBean, int position);
    }
}
