/*
 * Builds one read-only list of activity rows for each group. For every key of the group's map,
 * each detail bean becomes an inflated SuperTextView with a checked icon, added to a container
 * that is cleared first. The rows are disabled, and only their right-hand text reacts to taps,
 * passing its label and the bean stored as the view's tag to the OnCheckedCallback registered
 * through setCallback.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import lib.common.base.adapter.AgentShareHolder;
import lib.common.base.adapter.ViewHolderWrapper;

import com.allen.library.SuperTextView;
import com.albeza.albeza_v2.bean.AgentDetailEditInfo2;
import com.albeza.albeza_v2.bean.HappyBackBeanGroup2;
import com.blankj.utilcode.util.SpanUtils;
import com.albeza.albeza_v2_kqb.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 欢乐返标签列表
 */
public class HappyBackCheckAdapter extends AgentShareHolder<HappyBackBeanGroup2> {

    /**
     * Map of string keys to checked flags; getCheckedMap returns this same instance, so callers
     * change it in place.
     */
    private HashMap<String,Boolean> checkedMap = new HashMap<>();

    /**
     * Receiver for taps on the right text; while it is null, those taps are ignored.
     */
    private OnCheckedCallback callback;

    public HappyBackCheckAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_list_happback;
    }

    @Override
    public void convert(ViewHolderWrapper helper, final HappyBackBeanGroup2 model) {

        Map<String, List<AgentDetailEditInfo2.DataBean.HappyBackDetailBean>> stringListMap = model.getStringListMap();

        final SuperTextView stv_agentShowName = helper.getView(R.id.stv_agentShowName);
        final LinearLayout ll_agentShowNameRoot = helper.getView(R.id.ll_agentShowNameRoot);
        // The container is emptied before children are added, so rebinding a reused row does not
        // stack rows from earlier binds.
        ll_agentShowNameRoot.removeAllViews();

        // The first span is empty, so the header shows only the grey hint at size 13 dp.
        stv_agentShowName.setLeftString(new SpanUtils().append("").setForegroundColor(context.getResources().getColor(R.color.gray_txt_color_1)).setFontSize(14, true)
                .append(String.format("%s", "(不代理可不勾选)")).setForegroundColor(context.getResources().getColor(R.color.gray_text_color_9B9B9B)).setFontSize(13, true).create());

        // Rows follow the map's iteration order, and within each key they follow the list order.
        for (Map.Entry<String, List<AgentDetailEditInfo2.DataBean.HappyBackDetailBean>> entry : stringListMap.entrySet()) {
            String keyTitle = entry.getKey().toString();
            final List<AgentDetailEditInfo2.DataBean.HappyBackDetailBean> happyBackBeans = entry.getValue();
            for (int j = 0; j < happyBackBeans.size(); j++) {
                final AgentDetailEditInfo2.DataBean.HappyBackDetailBean happyBackBean = happyBackBeans.get(j);
                final String groupNo = happyBackBean.getGroupNo();
                final SuperTextView itemSuperTextView = (SuperTextView) View.inflate(context, R.layout.layout_sub_itemsettlementprice, null);
                // The bean is stored as the tag so that the click handler reads it back from the
                // view itself.
                itemSuperTextView.setTag(happyBackBean);
                itemSuperTextView.setLeftString(happyBackBean.getActivityTypeName());
                // Disabled so that the row body acts as a fixed display; in this adapter every row
                // gets the checked icon.
                itemSuperTextView.setEnabled(false);
                itemSuperTextView.setLeftIcon(context.getResources().getDrawable(R.drawable.et_ischeckked));
                itemSuperTextView.setRightString("活动详情");
                itemSuperTextView.setRightTvClickListener(new SuperTextView.OnRightTvClickListener() {
                    @Override
                    public void onClickListener() {
                        // Taps made before setCallback, or after it was given null, do nothing.
                        if (callback == null)return;
                        AgentDetailEditInfo2.DataBean.HappyBackDetailBean happyBackBean = (AgentDetailEditInfo2.DataBean.HappyBackDetailBean) itemSuperTextView.getTag();
                        callback.onActionClick(itemSuperTextView.getRightString(), happyBackBean);
                    }
                });
                ll_agentShowNameRoot.addView(itemSuperTextView);
            }
        }

    }

    public HashMap<String, Boolean> getCheckedMap() {
        return checkedMap;
    }

    public interface OnCheckedCallback{
        void onActionClick(String title, AgentDetailEditInfo2.DataBean.HappyBackDetailBean happyBackDetailBean);
    }

    public void setCallback(OnCheckedCallback resultCallBack) {
        callback = resultCallBack;
    }
}
