package com.albeza.albeza_v2.adapter;

import android.annotation.SuppressLint;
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 传入的是几个组名,其中组名下有不同的或相同的组员
 */
public class SettlementPriceAdapter extends AgentShareHolder<BPListBeanGroup2> {

    private HashMap<String, Boolean> checkedMap = new HashMap<>();
    private  SettlementResultCallback resultCallback;

    public SettlementPriceAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_list_settlementprice;
    }

    @Override
    public void convert(ViewHolderWrapper holder, BPListBeanGroup2 entity) {
        SuperTextView stv_agentShowName = (SuperTextView) holder.getView(R.id.stv_agentShowName);
        LinearLayout ll_agentShowNameRoot = (LinearLayout) holder.getView(R.id.ll_agentShowNameRoot);
        // This is cleared first because the row is reused; without it, rows from earlier binds
        // would pile up.
        ll_agentShowNameRoot.removeAllViews();
        stv_agentShowName.setLeftString(new SpanUtils()
                .append(entity.getTeamName()).setForegroundColor(context.getResources().getColor(R.color.gray_txt_color_1)).setFontSize(14, true)
                .append(String.format(" %s", "(不代理可不勾选)")).setForegroundColor(context.getResources().getColor(R.color.gray_text_color_9B9B9B)).setFontSize(13, true)
                .create());
        final  Map<String, List<AgentDetailEditInfo2.DataBean.BpListDetailBean>>  stringListMap = entity.getStringListMap();
        // Each map entry becomes either a single row or a group block, in the map's iteration
        // order.
        for (Map.Entry<String, List<AgentDetailEditInfo2.DataBean.BpListDetailBean>> temp : stringListMap.entrySet()) {

            String categoryName = temp.getKey().toString();
            List<AgentDetailEditInfo2.DataBean.BpListDetailBean> categoryList = temp.getValue();
            // One member gets its own row with its own detail link. Zero or several members go to
            // the group block.
            if (categoryList != null && categoryList.size() == 1) {
                @SuppressLint("InflateParams") final SuperTextView detailView = (SuperTextView) View.inflate(context, R.layout.layout_sub_itemsettlementprice, null);
                //下面的列表只有一个对象
                AgentDetailEditInfo2.DataBean.BpListDetailBean detailBean = categoryList.get(0);
                List<AgentDetailEditInfo2.DataBean.BpListDetailBean.AgentShareBeanX> agentShare = detailBean.getAgentShare();
                int allowIndividual = detailBean.getAllowIndividualApply();//是否允许个别化申请
                String teamId = detailBean.getTeamId();
                String groupNo = detailBean.getGroupNo();
                int id = detailBean.getBpId();
                String key = String.format("%s-%s-%s", teamId, groupNo, id);

                detailView.setDividerLineType(2);
                detailView.setId(id);
                // The bean is kept in the tag so the click handler reads it back from the view.
                detailView.setTag(detailBean);
                detailView.setLeftString(detailBean.getAgentShowName());
                int lockStatus = detailBean.getLockStatus();//    锁定状态
                // These rows are display only: disabled and always showing the checked drawable.
                detailView.setEnabled(false);
                detailView.setLeftIcon(context.getResources().getDrawable(R.drawable.et_ischeckked));
                // The detail link shows only when the member has settlement shares.
                if (agentShare == null || agentShare.isEmpty()) {
                    detailView.getRightTextView().setVisibility(View.GONE);
                    detailView.setRightString("");
                } else {
                    detailView.getRightTextView().setVisibility(View.VISIBLE);
                    detailView.setRightString("结算价详情");
                }
                detailView.setRightTvClickListener(new SuperTextView.OnRightTvClickListener() {
                    @Override
                    public void onClickListener() {
                        // Clicks do nothing until a callback is set.
                        if(resultCallback==null) return;
                        AgentDetailEditInfo2.DataBean.BpListDetailBean detailBean1 = (AgentDetailEditInfo2.DataBean.BpListDetailBean) detailView.getTag();
                        resultCallback.onItemDetailClick(detailView.getRightString(), detailBean1);
                    }
                });
                ll_agentShowNameRoot.addView(detailView);
            } else {
                // 下面有多个选项
                View moreItemView = View.inflate(context, R.layout.item_list_moresettlementprice, null);
                LinearLayout ll_more = (LinearLayout) moreItemView.findViewById(R.id.ll_more);
                ll_more.removeAllViews();
                // An empty list adds no rows and leaves the block header as the layout has it.
                for (int i = 0; i < categoryList.size(); i++) {

                    final SuperTextView item = (SuperTextView) View.inflate(context, R.layout.layout_sub_itemsettlementprice, null);
                    // The header is found inside the block, so every pass sets the same view; its
                    // tag and listener end up from the last member.
                    final SuperTextView stv_morepubsettlement = (SuperTextView) moreItemView.findViewById(R.id.stv_morepubsettlement);
                    AgentDetailEditInfo2.DataBean.BpListDetailBean detailBean = categoryList.get(i);
                    List<AgentDetailEditInfo2.DataBean.BpListDetailBean.AgentShareBeanX> agentShare = detailBean.getAgentShare();
                    int allowIndividual = detailBean.getAllowIndividualApply();//是否允许个别化申请
                    String teamId = detailBean.getTeamId();
                    String groupNo = detailBean.getGroupNo();
                    int id = detailBean.getBpId();
                    String key = String.format("%s-%s-%s", teamId, groupNo, id);
                    item.setId(id);
                    item.setTag(detailBean);
                    item.setLeftString(detailBean.getAgentShowName());
                    item.getRightTextView().setVisibility(View.GONE);
                    int lockStatus = detailBean.getLockStatus();//    锁定状态
                    item.setEnabled(false);
                    item.setLeftIcon(context.getResources().getDrawable(R.drawable.et_ischeckked));
                    // The click handler looks up the map by this group number, so the map must be
                    // keyed by group number for a list to come back.
                    stv_morepubsettlement.setTag(groupNo);
                    stv_morepubsettlement.getRightTextView().setVisibility(View.VISIBLE);
                    stv_morepubsettlement.setRightString("结算价详情");
                    stv_morepubsettlement.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
                        @Override
                        public void onClickListener(SuperTextView superTextView) {
                            if(resultCallback==null) return;
                            String clickedGroupNo = (String) superTextView.getTag();
                            List<AgentDetailEditInfo2.DataBean.BpListDetailBean> detailBeans = stringListMap.get(clickedGroupNo);
                            resultCallback.onGroupDetailClick(stv_morepubsettlement.getRightString(), detailBeans);
                        }
                    });

                    ll_more.addView(item);

                }

                ll_agentShowNameRoot.addView(moreItemView);
            }
        }

    }

    /**
     * Returns the map itself, not a copy.
     */
    public HashMap<String, Boolean> getCheckedMap() {
        return checkedMap;
    }

    /**
     * It can be set after rows are bound, because the handlers read the field at click time.
     */
    public  void setResultCallback(SettlementResultCallback resultCallback){
        this.resultCallback = resultCallback;
    }

    public interface SettlementResultCallback{
        void onItemDetailClick(String itemTxt, AgentDetailEditInfo2.DataBean.BpListDetailBean bean);
        void onGroupDetailClick(String groupTxt, List<AgentDetailEditInfo2.DataBean.BpListDetailBean> detailBean);
    }

}
