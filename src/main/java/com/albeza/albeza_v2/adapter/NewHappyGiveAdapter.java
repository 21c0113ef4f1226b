/*
 * Renders one row per group. Each row holds a header with a fixed hint and one sub-item for every
 * activity bean across all lists in the group's map. A sub-item shows the activity name, an action
 * label and an icon for its state: locked, selected or not selected. Selection is read from
 * selectedItems under a teamId-groupNo-activityTypeNo key. Nothing here adds or removes keys, so
 * callers change them through getSelectedItems and then rebind. Clicks go to the optional
 * NewHappyGiveListener.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import common.ui.list.adapter.BaseListAdapter;
import common.ui.list.adapter.ListViewHolder;

import com.allen.library.SuperTextView;
import com.albeza.albeza_v2.bean.AgentDetailEditInfo2;
import com.albeza.albeza_v2.bean.NewHappyGiveGroup2;
import com.blankj.utilcode.util.SpanUtils;
import com.albeza.albeza_v2_kqb.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新快乐返现
 */
public class NewHappyGiveAdapter extends BaseListAdapter<NewHappyGiveGroup2> {
    /**
     * Keys have the form teamId-groupNo-activityTypeNo, e.g. team 3, group "G1" and activity "A2"
     * give "3-G1-A2"; a null part appears as "null".
     */
    private HashMap<String, AgentDetailEditInfo2.DataBean.NewHappyGiveBean> selectedItems = new HashMap<>();
    private NewHappyGiveListener resultCallback;

    public NewHappyGiveAdapter(Context ctx) {
        super(ctx);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_list_happback;
    }

    @Override
    public void bindView(ListViewHolder holder, NewHappyGiveGroup2 model) {
        final SuperTextView itemGroupView = (SuperTextView) holder.getView(R.id.stv_agentShowName);
        final LinearLayout layoutItems = (LinearLayout) holder.getView(R.id.ll_agentShowNameRoot);
        // The row view is recycled, so old sub-items are removed before new ones are added;
        // otherwise they would pile up.
        layoutItems.removeAllViews();
        // The first span is empty, so the header shows only the gray hint at size 13.
        itemGroupView.setLeftString(new SpanUtils()
                .append("").setForegroundColor(context.getResources().getColor(R.color.gray_txt_color_1)).setFontSize(14, true)
                .append(String.format("%s","(不代理可不勾选)")).setForegroundColor(context.getResources().getColor(R.color.gray_text_color_9B9B9B)).setFontSize(13, true)
                .create());

        Map<String, List<AgentDetailEditInfo2.DataBean.NewHappyGiveBean>> newHappyGiveBeanMap = model.getStringListParentMap();
        for (Map.Entry<String, List<AgentDetailEditInfo2.DataBean.NewHappyGiveBean>> stringListEntry : newHappyGiveBeanMap.entrySet()) {
            List<AgentDetailEditInfo2.DataBean.NewHappyGiveBean> settlementPriceBeanList = stringListEntry.getValue();
            for (int i = 0; i < settlementPriceBeanList.size(); i++) {
                final AgentDetailEditInfo2.DataBean.NewHappyGiveBean info = settlementPriceBeanList.get(i);
                int teamId = info.getTeamId();
                final String groupNo = info.getGroupNo();
                String activityTypeNo = info.getActivityTypeNo();
                // Must match the key format the caller uses in selectedItems, or the sub-item
                // never shows as selected.
                final String KEY = String.format("%s-%s-%s", teamId, groupNo, activityTypeNo);

                final SuperTextView itemView = (SuperTextView) View.inflate(context, R.layout.layout_sub_itemsettlementprice, null);
                // The bean rides on the view's tag so the click handlers can read it back from the
                // view.
                itemView.setTag(info);

                itemView.setLeftString(info.getActivityTypeName());
                // Lock status 1 wins over selection: the sub-item shows "修改活动" and the locked icon
                // whether or not its key is in selectedItems.
                if (info.getLockStatus() == 1) {
                    //已锁定
                    itemView.setRightString("修改活动");
                    itemView.setLeftIcon(context.getResources().getDrawable(R.drawable.et_ischeckked));
                } else {
                    itemView.setRightString("设置活动");
                    if (selectedItems.containsKey(KEY)) {
                        itemView.setLeftIcon(context.getResources().getDrawable(R.drawable.et_check));
                    } else {
                        itemView.setLeftIcon(context.getResources().getDrawable(R.drawable.et_nocheck));
                    }
                }
                itemView.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
                    // A whole-row click does nothing without a callback or on a locked item;
                    // otherwise the bean goes to onItemSettingClick.
                    @Override public void onClickListener(SuperTextView superTextView) {
                        if (resultCallback == null) {
                            return;
                        }
                        AgentDetailEditInfo2.DataBean.NewHappyGiveBean typeBean = (AgentDetailEditInfo2.DataBean.NewHappyGiveBean) itemView.getTag();
                        typeBean.getActivityTypeNo();
                        if (info.getLockStatus() == 1) return;
                        resultCallback.onItemSettingClick(typeBean);
                    }
                });

                // Clicks on the right text are reported for locked items too, with the label
                // currently shown, "修改活动" or "设置活动".
                itemView.setRightTvClickListener(new SuperTextView.OnRightTvClickListener() {
                    @Override
                    public void onClickListener() {
                        if (resultCallback == null) {
                            return;
                        }
                        AgentDetailEditInfo2.DataBean.NewHappyGiveBean typeBean = (AgentDetailEditInfo2.DataBean.NewHappyGiveBean) itemView.getTag();
                        resultCallback.onItemValueChanged(itemView.getRightString(), typeBean);
                    }
                });
                int activityValueSameStatus = info.getActivityValueSameStatus();
                // Every bean is added, in the map's iteration order and then in list order.
                if (TextUtils.isEmpty(groupNo) || newHappyGiveBeanMap.size() == 1 || activityValueSameStatus == 0) {
                    layoutItems.addView(itemView);
                } else {
                    layoutItems.addView(itemView);
                }
            }
        }
    }

    /**
     * Returns the live map rather than a copy, so changes show on the next bind.
     */
    public HashMap<String,AgentDetailEditInfo2.DataBean.NewHappyGiveBean> getSelectedItems() {
        return selectedItems;
    }

    /**
     * May be null, in which case clicks are ignored.
     */
    public void setResultCallback(NewHappyGiveListener resultCallback) {
        this.resultCallback = resultCallback;
    }

    public interface NewHappyGiveListener {
        void onItemSettingClick(AgentDetailEditInfo2.DataBean.NewHappyGiveBean group);

        void onItemValueChanged(String value, AgentDetailEditInfo2.DataBean.NewHappyGiveBean item);
    }

}
