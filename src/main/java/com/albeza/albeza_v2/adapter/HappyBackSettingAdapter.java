/*
 * Lists the activities of each group as selectable rows, using the group's parent map of
 * HappyBackBean lists. A row whose lockStatus is 1 shows as already set, with a checked icon and a
 * modify label. Any other row gets a set label, and a checked or unchecked icon depending on
 * whether selectedMap holds its teamId-groupNo-activityTypeNo key. Body taps on unlocked rows go
 * to onEditClick and right-text taps go to onSettingClick, and both need a listener from
 * setListener. getSelectedMap returns the live map, so changes a caller makes there show on the
 * next bind.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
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
public class HappyBackSettingAdapter extends AgentShareHolder<HappyBackBeanGroup2> {

    /**
     * Selection keyed by teamId-groupNo-activityTypeNo; convert reads only the keys, never the
     * values.
     */
    private HashMap<String, AgentDetailEditInfo2.DataBean.HappyBackBean> selectedMap = new HashMap<>();

    /**
     * Null until setListener is called; both click handlers return early while it is null.
     */
    private OnActivityActionListener listener;

    /**
     * onSettingClick receives the right-hand label shown ("设置活动" or "修改活动") together with the
     * bean, which lets the receiver tell new and locked activities apart.
     */
    public interface OnActivityActionListener {
        void onSettingClick(String title, AgentDetailEditInfo2.DataBean.HappyBackBean happyBackBean);
        void onEditClick(AgentDetailEditInfo2.DataBean.HappyBackBean happyBackBean);
    }

    public HappyBackSettingAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_list_happback;
    }

    @Override
    public void convert(ViewHolderWrapper helper, final HappyBackBeanGroup2 model) {
        final SuperTextView stv_agentShowName = helper.getView(R.id.stv_agentShowName);
        final LinearLayout ll_agentShowNameRoot = helper.getView(R.id.ll_agentShowNameRoot);

        // Cleared first so that reused rows do not gather children from earlier binds.
        ll_agentShowNameRoot.removeAllViews();

        stv_agentShowName.setLeftString(new SpanUtils().append("").setForegroundColor(context.getResources().getColor(R.color.gray_txt_color_1)).setFontSize(14, true)
                .append(String.format("%s", "(不代理可不勾选)")).setForegroundColor(context.getResources().getColor(R.color.gray_text_color_9B9B9B)).setFontSize(13, true).create());


        Map<String, List<AgentDetailEditInfo2.DataBean.HappyBackBean>> stringListMap = model.getStringListParentMap();

        for (Map.Entry<String, List<AgentDetailEditInfo2.DataBean.HappyBackBean>> entry : stringListMap.entrySet()) {
            final List<AgentDetailEditInfo2.DataBean.HappyBackBean> happyBackBeans = entry.getValue();
            for (int j = 0; j < happyBackBeans.size(); j++) {
                final AgentDetailEditInfo2.DataBean.HappyBackBean happyBackBean = happyBackBeans.get(j);
                int currentTeamId = happyBackBean.getTeamId();
                String currentGroupNo = happyBackBean.getGroupNo();
                String currentActivityTypeNo = happyBackBean.getActivityTypeNo();
                // Example: teamId 3, groupNo "A1" and activityTypeNo "7" give the key "3-A1-7"; a
                // null groupNo is formatted as "null".
                final String key = String.format("%s-%s-%s", currentTeamId, currentGroupNo, currentActivityTypeNo);

                final SuperTextView itemSuperTextView = (SuperTextView) View.inflate(context, R.layout.layout_sub_itemsettlementprice, null);
                itemSuperTextView.setTag(happyBackBean);
                itemSuperTextView.setLeftString(happyBackBean.getActivityTypeName());
                // Locked rows (lockStatus 1) always show the checked icon and the modify label,
                // whatever selectedMap holds.
                if (happyBackBean.getLockStatus() == 1) {
                    itemSuperTextView.setRightString("修改活动");
                    itemSuperTextView.setLeftIcon(context.getResources().getDrawable(R.drawable.et_ischeckked));
                } else {
                    itemSuperTextView.setRightString("设置活动");
                    if (selectedMap.containsKey(key)) {
                        itemSuperTextView.setLeftIcon(context.getResources().getDrawable(R.drawable.et_check));
                    } else {
                        itemSuperTextView.setLeftIcon(context.getResources().getDrawable(R.drawable.et_nocheck));
                    }
                }

                itemSuperTextView.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
                    @Override
                    public void onClickListener(SuperTextView superTextView) {
                        // Order of checks: with no listener the tap ends here; after that, locked
                        // rows end at the lock check, so only unlocked rows reach onEditClick.
                        if (listener == null)return;
                        final AgentDetailEditInfo2.DataBean.HappyBackBean currentHappyBack = (AgentDetailEditInfo2.DataBean.HappyBackBean) itemSuperTextView.getTag();
                        String activityTypeNo = currentHappyBack.getActivityTypeNo();
                        // The captured bean and the tag are the same object, set on the view
                        // above.
                        if (happyBackBean.getLockStatus() == 1) return;
                        listener.onEditClick(currentHappyBack);
                    }
                });

                itemSuperTextView.setRightTvClickListener(new SuperTextView.OnRightTvClickListener() {
                    @Override
                    public void onClickListener() {
                        if (listener == null)return;
                        final AgentDetailEditInfo2.DataBean.HappyBackBean currentHappyBack = (AgentDetailEditInfo2.DataBean.HappyBackBean) itemSuperTextView.getTag();
                        // Right-text taps fire for locked and unlocked rows alike; the receiver
                        // tells them apart by the label passed.
                        listener.onSettingClick(itemSuperTextView.getRightString(), currentHappyBack);
                    }
                });
                int activityValueSameStatus = happyBackBean.getActivityValueSameStatus();

                // Both branches add the row the same way, so every bean ends up in the container
                // whatever its group number, the map size or its same-value status.
                if (TextUtils.isEmpty(currentGroupNo) || stringListMap.size() == 1 || activityValueSameStatus == 0) {
                    ll_agentShowNameRoot.addView(itemSuperTextView);
                } else {
                    ll_agentShowNameRoot.addView(itemSuperTextView);
                }
            }
        }

    }

    public HashMap<String, AgentDetailEditInfo2.DataBean.HappyBackBean> getSelectedMap() {
        return selectedMap;
    }

    public void setListener(OnActivityActionListener resultCallBack) {
        listener = resultCallBack;
    }

}
