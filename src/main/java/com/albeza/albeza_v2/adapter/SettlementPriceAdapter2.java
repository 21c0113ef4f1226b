/*
 * Binds each business-team model into a list row whose container is rebuilt on every bind, with
 * one block per group in the model's map. A group with exactly one item becomes a single
 * selectable line. Any other group becomes a block with a batch line on top and one line per item
 * below. Locked items (lockStatus 1) show a fixed icon and the modify label and ignore line taps.
 * Other items show a ticked or unticked icon depending on whether their "teamId-groupNo-bpId" key
 * is in selectedBeans. Taps go to PriceCallback as single-set, edit and batch-set requests.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import lib.common.base.adapter.AgentShareHolder;
import lib.common.base.adapter.ViewHolderWrapper;

import com.allen.library.SuperTextView;
import com.albeza.albeza_v2.bean.AgentDetailEditInfo2;
import com.albeza.albeza_v2.bean.BPListBeanGroup2;
import com.blankj.utilcode.util.SpanUtils;
import com.albeza.albeza_v2_kqb.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SettlementPriceAdapter2 extends AgentShareHolder<BPListBeanGroup2> {
    /**
     * Keys are built as teamId-groupNo-bpId; for example, team "T1", group "G2" and bpId 7 give
     * "T1-G2-7". As a LinkedHashMap it keeps the order in which keys were first put.
     */
    private LinkedHashMap<String, AgentDetailEditInfo2.DataBean.BpListBean> selectedBeans = new LinkedHashMap<>();
    private PriceCallback callback;

    public SettlementPriceAdapter2(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_list_settlementprice;
    }

    @Override
    public void convert(ViewHolderWrapper holder, BPListBeanGroup2 model) {
        SuperTextView stvAgentShowName = (SuperTextView) holder.getView(R.id.stv_agentShowName);
        LinearLayout ll_agentShowNameRoot = (LinearLayout) holder.getView(R.id.ll_agentShowNameRoot);
        // Cleared first because rows are recycled and each bind adds its group views again.
        ll_agentShowNameRoot.removeAllViews();
        // The header is the team name in darker size 14 text, followed by a grey size 13 hint.
        stvAgentShowName.setLeftString(new SpanUtils()
                .append(model.getTeamName())  //业务组名称
                .setForegroundColor(context.getResources().getColor(R.color.gray_txt_color_1))
                .setFontSize(14, true)
                .append(String.format(" %s", "(不代理可不勾选)"))
                .setForegroundColor(context.getResources().getColor(R.color.gray_text_color_9B9B9B))
                .setFontSize(13, true)
                .create());


        final Map<String, List<AgentDetailEditInfo2.DataBean.BpListBean>> stringListParentMap = model.getStringListParentMap();
        for (Map.Entry<String, List<AgentDetailEditInfo2.DataBean.BpListBean>> stringListEntry : stringListParentMap.entrySet()) {
            String groupName = stringListEntry.getKey();
            List<AgentDetailEditInfo2.DataBean.BpListBean> bpListBeans = stringListEntry.getValue();
            //根据组内商品数量显示 单个商品 或者 多个商品
            if (bpListBeans != null && bpListBeans.size() == 1) {
                SuperTextView itemView = (SuperTextView) View.inflate(context, R.layout.layout_sub_itemsettlementprice, null);
                AgentDetailEditInfo2.DataBean.BpListBean bpListBean = bpListBeans.get(0);
                String allowIndividualApply = bpListBean.getAllowIndividualApply();
                String teamId = bpListBean.getTeamId();
                String groupNo = bpListBean.getGroupNo();
                int bpId = bpListBean.getBpId();
                // Uses the same key format as restoreSelection, so the tick state read here
                // matches what was stored there.
                String s = String.format("%s-%s-%s", teamId, groupNo, bpId);
                itemView.setDividerLineType(2);
                itemView.setId(bpId);
                itemView.setTag(bpListBean);
                itemView.setLeftString(bpListBean.getAgentShowName());
                // A locked item always shows the fixed checked icon, whether or not its key is in
                // selectedBeans.
                if (bpListBean.getLockStatus() == 1) {
                    itemView.setRightString("修改结算价");
                    itemView.setLeftIcon(context.getResources().getDrawable(R.drawable.et_ischeckked));
                } else {
                    itemView.setRightString("设置结算价");
                    if (selectedBeans.containsKey(s)) {
                        itemView.setLeftIcon(context.getResources().getDrawable(R.drawable.et_check));
                    } else {
                        itemView.setLeftIcon(context.getResources().getDrawable(R.drawable.et_nocheck));
                    }
                }

                // Line taps read the bean back from the tag. Nothing happens without a callback or
                // for a locked item. Otherwise onEditPrice gets the bean and the list stored under
                // its groupNo in this model's map.
                itemView.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
                    @Override
                    public void onClickListener(SuperTextView superTextView) {
                        if (callback == null)
                            return;
                        AgentDetailEditInfo2.DataBean.BpListBean bpListBean = (AgentDetailEditInfo2.DataBean.BpListBean) itemView.getTag();
                        String groupNo = "" + bpListBean.getBpId();
                        if (bpListBean.getLockStatus() == 1) {
                            return;
                        }

                        List<AgentDetailEditInfo2.DataBean.BpListBean> bpListBeans = stringListParentMap.get(bpListBean.getGroupNo());
                        callback.onEditPrice(bpListBean, bpListBeans);
                    }
                });

                // Tapping the right-hand label passes the label text (set or modify) and the bean
                // to onSetPrice, whether the item is locked or not.
                itemView.setRightTvClickListener(new SuperTextView.OnRightTvClickListener() {
                    @Override
                    public void onClickListener() {
                        if (callback == null)
                            return;
                        AgentDetailEditInfo2.DataBean.BpListBean bpListBean = (AgentDetailEditInfo2.DataBean.BpListBean) itemView.getTag();
                        callback.onSetPrice(itemView.getRightString(), bpListBean);
                    }
                });

                ll_agentShowNameRoot.addView(itemView);
            } else {
                // A fresh block is inflated for each group, so its ll_more starts empty.
                View itemContainer = View.inflate(context, R.layout.item_list_moresettlementprice, null);
                LinearLayout llMore = itemContainer.findViewById(R.id.ll_more);

                llMore.removeAllViews();
                for (int i = 0; i < bpListBeans.size(); i++) {
                    SuperTextView itemView = (SuperTextView) View.inflate(context, R.layout.layout_sub_itemsettlementprice, null);
                    // The batch line is looked up again on each pass. Every pass re-sets its tag,
                    // label and listener, so the values from the group's last item are the ones
                    // that stay.
                    SuperTextView stvMore = (SuperTextView) itemContainer.findViewById(R.id.stv_morepubsettlement);
                    AgentDetailEditInfo2.DataBean.BpListBean bpListBean = bpListBeans.get(i);
                    String allowIndividualApply = bpListBean.getAllowIndividualApply();
                    String teamId = bpListBean.getTeamId();
                    String groupNo = bpListBean.getGroupNo();
                    int bpId = bpListBean.getBpId();
                    int lockStatus = bpListBean.getLockStatus();
                    String s = String.format("%s-%s-%s", teamId, groupNo, bpId);
                    stvMore.setTag(groupNo);
                    // llMore's tag is set to 1 at the first locked item and is never reset within
                    // this block.
                    if (lockStatus == 1) {
                        llMore.setTag(lockStatus);
                        stvMore.setRightString("修改结算价");
                        itemView.setRightString("修改结算价");
                        itemView.setLeftIcon(context.getResources().getDrawable(R.drawable.et_ischeckked));
                    } else {
                        stvMore.setRightString("设置结算价");
                        itemView.setRightString("设置结算价");
                        if (selectedBeans.containsKey(s)) {
                            itemView.setLeftIcon(context.getResources().getDrawable(R.drawable.et_check));
                        } else {
                            itemView.setLeftIcon(context.getResources().getDrawable(R.drawable.et_nocheck));
                        }
                    }
                    // The batch label follows that tag rather than the current item alone. For
                    // items [unlocked, locked, unlocked] it reads set, modify, modify after each
                    // pass, so it ends as the modify label if any item in the group is locked.
                    Object tag = llMore.getTag();
                    int lock = 0;
                    if (tag != null)
                        lock = (int) tag;
                    stvMore.setRightString(lock == 1 ? "修改结算价" : "设置结算价");

                    itemView.setId(bpId);
                    itemView.setTag(bpListBean);
                    itemView.setLeftString(bpListBean.getAgentShowName());
                    // Lines inside a block hide their right-hand label, so pricing for them goes
                    // through the batch line or a line tap.
                    itemView.getRightTextView().setVisibility(View.GONE);

                    itemView.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
                        @Override
                        public void onClickListener(SuperTextView superTextView) {
                            if (callback == null)
                                return;
                            AgentDetailEditInfo2.DataBean.BpListBean bpListBean = (AgentDetailEditInfo2.DataBean.BpListBean) itemView.getTag();
                            String groupNo = "" + bpListBean.getBpId();
                            if (bpListBean.getLockStatus() == 1) {
                                return;
                            }

                            List<AgentDetailEditInfo2.DataBean.BpListBean> bpListBeans = stringListParentMap.get(bpListBean.getGroupNo());
                            callback.onEditPrice(bpListBean, bpListBeans);
                        }
                    });

                    // Reads the groupNo from the batch line's tag. Passes the current batch label
                    // and that group's list from the map to onBatchSetPrice.
                    stvMore.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
                        @Override
                        public void onClickListener(SuperTextView superTextView) {
                            if (callback == null)
                                return;
                            String groupNo = (String) superTextView.getTag();
                            List<AgentDetailEditInfo2.DataBean.BpListBean> bpListBeans = stringListParentMap.get(groupNo);
                            callback.onBatchSetPrice(stvMore.getRightString(), bpListBeans);
                        }
                    });

                    llMore.addView(itemView);
                }

                ll_agentShowNameRoot.addView(itemContainer);
            }
        }
    }

    /**
     * Returns the live map, not a copy, so entries put through it change the ticks on the next
     * bind.
     */
    public LinkedHashMap<String, AgentDetailEditInfo2.DataBean.BpListBean> getSelectedBeans() {
        return selectedBeans;
    }

    /**
     * Adds every locked item from the given groups under its key. It does not clear the map first,
     * so earlier entries stay, and a repeated key overwrites its value. Unlocked items are never
     * added here.
     */
    public void restoreSelection(List<BPListBeanGroup2> bpListBeanGroup2List) {
        for (BPListBeanGroup2 bpListBeanGroup2 : bpListBeanGroup2List) {
            Map<String, List<AgentDetailEditInfo2.DataBean.BpListBean>> stringListParentMap = bpListBeanGroup2.getStringListParentMap();
            for (Map.Entry<String, List<AgentDetailEditInfo2.DataBean.BpListBean>> stringListEntry : stringListParentMap.entrySet()) {
                String groupName = stringListEntry.getKey();
                List<AgentDetailEditInfo2.DataBean.BpListBean> bpListBeans = stringListEntry.getValue();
                for (AgentDetailEditInfo2.DataBean.BpListBean bpListBean : bpListBeans) {
                    String s = String.format("%s-%s-%s", bpListBean.getTeamId(), bpListBean.getGroupNo(), bpListBean.getBpId());
                    if (bpListBean.getLockStatus() == 1)
                        selectedBeans.put(s, bpListBean);
                }
            }
        }
    }


    /**
     * Uses the caller's map itself, so later changes to it by either side are seen by both.
     */
    public void setSelectedBeans(LinkedHashMap<String, AgentDetailEditInfo2.DataBean.BpListBean> selectedBeans) {
        this.selectedBeans = selectedBeans;
    }

    public void setCallback(PriceCallback callback) {
        this.callback = callback;
    }

    /**
     * onSetPrice and onBatchSetPrice receive the tapped label text, either the set label or the
     * modify label.
     */
    public interface PriceCallback {
        void onSetPrice(String buttonName, AgentDetailEditInfo2.DataBean.BpListBean bpListBean);

        void onEditPrice(AgentDetailEditInfo2.DataBean.BpListBean bpListBean, List<AgentDetailEditInfo2.DataBean.BpListBean> groupBeans);

        void onBatchSetPrice(String buttonName, List<AgentDetailEditInfo2.DataBean.BpListBean> bpListBeans);
    }
}
