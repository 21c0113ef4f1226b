/*
 * Shows merchant totals per team as an expandable grouped list: each team is a group with a header
 * of total, active and inactive counts, a footer, and child rows that exist only while the team's
 * expand flag is true. The flag lives on each TeamListBean, so child counts, header and footer
 * looks and both toggle buttons read the same state. Tapping a count or a child row builds a
 * MerchantQueryFilterOption from the current scope and team and opens MerchantManagerAct with it.
 * Callers fill the list through setTeamList or addTeams and set the scope.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.albeza.albeza_v2.bean.MerchantQueryFilterOption;
import com.albeza.albeza_v2.bean.MerchantSummaryInfo;
import com.albeza.albeza_v2.mvp.ui.act.home.MerchantManagerAct;
import com.albeza.albeza_v2.util.FontUtil;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.listener.SingleClickListener;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class ProductSummaryAdapter extends GroupedRecyclerViewAdapter {
    List<MerchantSummaryInfo.DataBean.TeamListBean> teamList;
    /**
     * Query scope code copied into every filter. getScopeName calls equals on it, so it must not
     * be null.
     */
    private String scope="ALL";


    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    private boolean loading=false;

    public ProductSummaryAdapter(Context context) {
        super(context);
        teamList = new ArrayList<>();
    }
    /**
     * Returns the live backing list. Changing it directly skips the refresh that addTeams and
     * setTeamList trigger.
     */
    public List<MerchantSummaryInfo.DataBean.TeamListBean> getTeamList() {
        return teamList;
    }

    /**
     * Appends a page of teams after the existing ones. A null list is ignored and triggers no
     * refresh.
     */
    public void addTeams(List<MerchantSummaryInfo.DataBean.TeamListBean> data) {
        if (data != null) {
            teamList.addAll(data);
            notifyDataSetChanged();
        }
    }
    /**
     * Replaces all teams. With null, the old list and display stay as they were.
     */
    public void setTeamList(List<MerchantSummaryInfo.DataBean.TeamListBean> data) {
        if (data != null) {
            teamList.clear();
            teamList.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getGroupCount() {
        return teamList == null ? 0 : teamList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A collapsed team reports no children, so child rows are bound only for expanded teams,
        // and only when their children list is non-null.
        if (!isExpanded(groupPosition)) {
            return 0;
        }
        List<MerchantSummaryInfo.DataBean.TeamListBean.ChildrenBean> children = teamList.get(groupPosition).getChildren();
        return children != null ? children.size() : 0;
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return true;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.item_product_head;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_product_children;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return R.layout.item_product_footer;
    }

    /**
     * Fills the team header and wires its buttons. The listeners capture this team and position,
     * and the scope is read only when a tap happens, so a later setScope still applies to headers
     * already on screen.
     */
    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, final int groupPosition) {
        final MerchantSummaryInfo.DataBean.TeamListBean team = teamList.get(groupPosition);
        final LinearLayout llHead=(LinearLayout)holder.get(R.id.ll_head);

        final ConstraintLayout clProduct=(ConstraintLayout) holder.get(R.id.ll_product_head);
        final TextView tvMerchantTotal=(TextView) holder.get(R.id.tv_merchantTotal);
        final TextView tvActiveNumber=(TextView) holder.get(R.id.tv_activeNumber);
        final TextView tvNoActiveNumber=(TextView) holder.get(R.id.tv_noActiveNumber);
        FontUtil.applyFontFromAsset(tvActiveNumber,"fonts/DIN.ttf");
        FontUtil.applyFontFromAsset(tvNoActiveNumber,"fonts/DIN.ttf");
        LinearLayout tvDetails = (LinearLayout) holder.get(R.id.tv_details);
        holder.setText(R.id.tv_product_name, team.getTypeName());
        holder.setText(R.id.tv_merchantTotal, team.getTotal());
        FontUtil.applyFontFromAsset(holder.get(R.id.tv_merchantTotal),"fonts/DIN.ttf");
        tvActiveNumber.setText(team.getActiveNumber());
        tvNoActiveNumber.setText(team.getNotActiveNumber());

        // Expanded headers get the bg_summary_expand drawable. Collapsed ones clear it and fall
        // back to plain white, so a recycled header never keeps the expanded background.
        llHead.setBackgroundDrawable(team.isExpand()?mContext.getResources().getDrawable(R.drawable.bg_summary_expand):null);
        if(!team.isExpand()){
            llHead.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
        // While the team is expanded, the bottom line and the details button are hidden. The
        // footer's pack-up button takes over, since it is visible only then.
        holder.setVisible(R.id.line_bottom, team.isExpand() ? View.GONE : View.VISIBLE);
        tvDetails.setVisibility(team.isExpand() ? View.GONE : View.VISIBLE);
        tvMerchantTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MerchantQueryFilterOption filterOption=buildFilterOption(team);
                openMerchantManager(filterOption);
            }
        });
        tvActiveNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MerchantQueryFilterOption filterOption=buildFilterOption(team);
                // The active and inactive shortcuts differ from the total only by the hlfActive
                // code and its label: 1 for activated, 0 for not activated.
                filterOption.setHlfActive("1");
                filterOption.setHlfActiveName("已激活");
                openMerchantManager(filterOption);
            }
        });
        tvNoActiveNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MerchantQueryFilterOption filterOption=buildFilterOption(team);
                filterOption.setHlfActive("0");
                filterOption.setHlfActiveName("未激活");
                openMerchantManager(filterOption);
            }
        });
        tvDetails.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Toggles on the current flag. Both calls use the no-animation path, which
                // refreshes the whole list so the header, children and footer are rebound
                // together.
                if (isExpanded(groupPosition)) {
                    collapseItem(groupPosition);
                } else {
                    expandItem(groupPosition);
                }
            }
        });
    }

    @NotNull
    private MerchantQueryFilterOption buildFilterOption(MerchantSummaryInfo.DataBean.TeamListBean team) {
        MerchantQueryFilterOption filterOption=new MerchantQueryFilterOption();
        filterOption.setQueryScope(scope);
        filterOption.setQueryScopeName(getScopeName());
        filterOption.setTeamId(team.getTypeId());
        filterOption.setTeamName(team.getTypeName());
        filterOption.setSearchType("QUERY");
        return filterOption;
    }

    private String getScopeName() {
        // Maps ALL, OFFICAL and CHILDREN to their labels. Any other code falls back to the
        // all-merchants label.
        if(scope.equals("ALL")){
            return "全部商户";
        }else if(scope.equals("OFFICAL")){
            return "直营商户";
        }else if(scope.equals("CHILDREN")){
            return "下级商户";
        }
        return "全部商户";
    }

    private void openMerchantManager(MerchantQueryFilterOption filterOption) {
        Intent intent=new Intent(mContext, MerchantManagerAct.class);
        // CLEAR_TOP finishes any activities above an existing MerchantManagerAct in the task
        // before this filter is delivered, so repeated taps do not pile up merchant screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle=new Bundle();
        bundle.putSerializable("MerchantQueryFilterOption",filterOption);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    /**
     * Writes team ids into a bundle. For the user's own team, team_id is an empty string and the
     * id goes under team_entry_id; otherwise the id goes under team_id.
     */
    private void putTeamExtras(Bundle bundle, boolean isMyTeam, String teamEntryId) {
        if (isMyTeam) {
            bundle.putString("team_id", "");
            bundle.putString("team_entry_id", teamEntryId);
        } else {
            bundle.putString("team_id", teamEntryId);
        }
    }

    /**
     * The footer toggles the same expand flag as the header button. Its pack-up button is shown
     * only while the team is expanded.
     */
    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, final int position) {
        final MerchantSummaryInfo.DataBean.TeamListBean team = teamList.get(position);
        final LinearLayout tvPackUp = (LinearLayout) holder.get(R.id.tv_pack_up);
        tvPackUp.setVisibility(team.isExpand() ? View.VISIBLE : View.GONE);
        tvPackUp.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (isExpanded(position)) {
                    collapseItem(position);
                } else {
                    expandItem(position);
                }
            }
        });
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, final int groupPosition, final int childPosition) {
        final MerchantSummaryInfo.DataBean.TeamListBean team = teamList.get(groupPosition);
        // getChildren is indexed without a null check. A child row exists only when
        // getChildrenCount found a non-null list for an expanded team.
        MerchantSummaryInfo.DataBean.TeamListBean.ChildrenBean children = team.getChildren().get(childPosition);
        String typeId = children.getTypeId();
        String typeName = children.getTypeName();
        TextView tvTypeName = (TextView) holder.get(R.id.tv_typeName);
        ConstraintLayout ctlDetails = (ConstraintLayout) holder.get(R.id.ctl_details);
        tvTypeName.setText(typeName);
        // For a total of 12 and 5 active, the summary reads 总计12户 已激活5户.
        String text=String.format("总计%s户 已激活%s户", children.getTotal(), children.getActiveNumber());
        holder.setText(R.id.tv_active,text);
        ctlDetails.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                MerchantQueryFilterOption filterOption=buildFilterOption(team);
                // A child tap narrows the team filter to the child's type through the theOpenBp id
                // and name.
                filterOption.setTheOpenBpName(typeName);
                filterOption.setTheOpenBpId(typeId);
                openMerchantManager(filterOption);
            }
        });
    }

    public boolean isExpanded(int groupPosition) {
        return teamList.get(groupPosition).isExpand();
    }

    public void expandItem(int groupPosition) {
        expandItem(groupPosition, false);
    }

    /**
     * Sets the flag, then either animates the group's children in or refreshes everything. The
     * full refresh also redraws the header and footer, whose looks depend on the flag.
     */
    public void expandItem(int groupPosition, boolean hasAnimation) {
        teamList.get(groupPosition).setExpand(true);
        if (hasAnimation) {
            notifyChildrenInserted(groupPosition);
        } else {
            notifyDataChanged();
        }
    }

    public void collapseItem(int groupPosition) {
        collapseItem(groupPosition, false);
    }

    /**
     * Mirror of expandItem: clears the flag, then either animates the children out or refreshes
     * the whole list.
     */
    public void collapseItem(int groupPosition, boolean hasAnimation) {
        teamList.get(groupPosition).setExpand(false);
        if (hasAnimation) {
            notifyChildrenRemoved(groupPosition);
        } else {
            notifyDataChanged();
        }
    }

}
