/*
 * Lists teams as expandable groups, each with a header of merchant counts, child rows per type
 * while expanded, and a footer. The expanded state is stored on each team bean, so
 * getChildrenCount reports zero for a collapsed group, and the toggles in the header and footer
 * only flip that flag and refresh. Taps on the counts or on a child row build a fresh
 * MerchantQueryFilterOption from the team and the current query scope, then open
 * MerchantManagerAct with it.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.albeza.albeza_v2.bean.MerchantQueryFilterOption;
import com.albeza.albeza_v2.bean.MerchantSummaryInfo;
import com.albeza.albeza_v2.mvp.ui.act.home.MerchantManagerAct;
import com.albeza.albeza_v2.util.FontUtil;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.listener.SingleClickListener;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ProductGroupAdapter extends GroupedRecyclerViewAdapter {

    /**
     * This list is the adapter's own, and setTeamList and addAll copy into it. The beans are still
     * shared with the caller, so changes to their expand flag show there too.
     */
    List<MerchantSummaryInfo.DataBean.TeamListBean> teamList = new ArrayList<>();
    /**
     * buildFilterOption reads this at click time, so setQueryScope affects the next tap without a
     * rebind. It must not be null, because getQueryScopeName calls equals on it.
     */
    private String queryScope = "ALL";


    public ProductGroupAdapter(Context context) {
        super(context);
    }

    @Override
    public int getGroupCount() {
        return teamList == null ? 0 : teamList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A collapsed group, or one whose children are null, reports no rows, which hides the
        // children without discarding them.
        return isGroupExpanded(groupPosition) ? (teamList.get(groupPosition).getChildren() != null ? teamList.get(groupPosition).getChildren().size() : 0) : 0;
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        // Together with hasFooter, this gives every group both a header and a footer.
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return true;
    }

    /**
     * 收起分组
     *
     * @param groupPosition
     */
    public void collapseGroup(int groupPosition) {
        // The overload without a parameter, used by the click handlers, always takes the
        // full-refresh path.
        collapseGroup(groupPosition, false);
    }

    /**
     * 收起分组
     *
     * @param groupPosition
     * @param animate       是否有动画
     */
    public void collapseGroup(int groupPosition, boolean animate) {
        // The flag is set before notifying, so on the animated path getChildrenCount already
        // returns zero when the library reacts to the removal.
        teamList.get(groupPosition).setExpand(false);
        if (animate) {
            notifyChildrenRemoved(groupPosition);
        } else {
            notifyDataChanged();
        }
    }

    /**
     * 展开分组
     *
     * @param groupPosition
     */
    public void expandGroup(int groupPosition) {
        expandGroup(groupPosition, false);
    }

    /**
     * 展开分组
     *
     * @param groupPosition
     * @param animate       是否有动画
     */
    public void expandGroup(int groupPosition, boolean animate) {
        // Setting the flag first makes getChildrenCount return the real child count by the time
        // the inserted rows are laid out.
        teamList.get(groupPosition).setExpand(true);
        if (animate) {
            notifyChildrenInserted(groupPosition);
        } else {
            notifyDataChanged();
        }
    }

    public List<MerchantSummaryInfo.DataBean.TeamListBean> getTeamList() {
        return teamList;
    }

    public String getQueryScope() {
        return queryScope;
    }

    public boolean isGroupExpanded(int groupPosition) {
        // Throws if groupPosition is outside the team list.
        return teamList.get(groupPosition).isExpand();
    }

    public void setTeamList(List<MerchantSummaryInfo.DataBean.TeamListBean> teamList) {
        // A null list is ignored and the current teams stay; otherwise the content is replaced.
        if (teamList != null) {
            this.teamList.clear();
            this.teamList.addAll(teamList);
            notifyDataSetChanged();
        }
    }

    public void addAll(List<MerchantSummaryInfo.DataBean.TeamListBean> teamList) {
        // Appends, for example a further page of teams, and skips null.
        if (teamList != null) {
            this.teamList.addAll(teamList);
            notifyDataSetChanged();
        }
    }

    public void setQueryScope(String queryScope) {
        this.queryScope = queryScope;
    }

    private boolean expandAll = false;

    @Override
    public int getFooterLayout(int viewType) {
        return R.layout.item_product_footer;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_product_children;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.item_product_head;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, final int groupPosition) {
        // The team and groupPosition are captured here, so each listener below acts on the group
        // bound at this time.
        final MerchantSummaryInfo.DataBean.TeamListBean team = teamList.get(groupPosition);
        LinearLayout mllHead = (LinearLayout) holder.get(R.id.ll_head);
        ConstraintLayout mllProductHead = (ConstraintLayout) holder.get(R.id.ll_product_head);
        TextView handlerNumber = (TextView) holder.get(R.id.tv_merchantTotal);
        TextView fgTxtActiveNumber = (TextView) holder.get(R.id.tv_activeNumber);
        TextView noActiveNumber = (TextView) holder.get(R.id.tv_noActiveNumber);
        FontUtil.applyBoldFontFromAsset(fgTxtActiveNumber, "fonts/DIN.ttf");
        FontUtil.applyBoldFontFromAsset(noActiveNumber, "fonts/DIN.ttf");
        LinearLayout mLlPackUp = (LinearLayout) holder.get(R.id.tv_details);
        holder.setText(R.id.tv_product_name, team.getTypeName());
        holder.setText(R.id.tv_merchantTotal, team.getTotal());
        FontUtil.applyBoldFontFromAsset(holder.get(R.id.tv_merchantTotal), "fonts/DIN.ttf");

        fgTxtActiveNumber.setText(team.getActiveNumber());
        noActiveNumber.setText(team.getNotActiveNumber());

        // An expanded header uses the summary background; a collapsed one drops it and falls back
        // to plain white.
        mllHead.setBackgroundDrawable(team.isExpand() ? mContext.getResources().getDrawable(R.drawable.bg_summary_expand) : null);
        if (!team.isExpand()) {
            mllHead.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
        holder.setVisible(R.id.line_bottom, team.isExpand() ? View.GONE : View.VISIBLE);
        // The header's expand control shows only while collapsed and the footer's collapse control
        // only while expanded, so each group shows exactly one toggle.
        mLlPackUp.setVisibility(!team.isExpand() ? View.VISIBLE : View.GONE);

        // 全部商户
        handlerNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No activity filter is added, so this lists every merchant of the team.
                MerchantQueryFilterOption option = buildFilterOption(team);
                openMerchantManager(option);
            }
        });

        // 已激活
        fgTxtActiveNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MerchantQueryFilterOption option = buildFilterOption(team);
                // "1" filters for activated merchants; the unactivated handler below uses "0".
                option.setHlfActive("1");
                option.setHlfActiveName("已激活");
                openMerchantManager(option);
            }
        });


        // 未激活
        noActiveNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MerchantQueryFilterOption option = buildFilterOption(team);
                option.setHlfActive("0");
                option.setHlfActiveName("未激活");
                openMerchantManager(option);
            }
        });

        mLlPackUp.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                // The current flag is read at tap time rather than at bind time, so the toggle
                // flips whatever state the group has now.
                if (isGroupExpanded(groupPosition)) {
                    collapseGroup(groupPosition);
                } else {
                    expandGroup(groupPosition);
                }
            }
        });


    }

    // 分组底部：展开时显示收起按钮，点击切换展开状态
    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, final int groupPosition) {
        MerchantSummaryInfo.DataBean.TeamListBean team = teamList.get(groupPosition);
        LinearLayout mLlExpand = (LinearLayout) holder.get(R.id.tv_pack_up);
        mLlExpand.setVisibility(team.isExpand() ? View.VISIBLE : View.GONE);
        mLlExpand.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                // This is the same toggle as the header's: both call the overloads without a
                // parameter and redraw the whole list.
                if (isGroupExpanded(groupPosition)) {
                    collapseGroup(groupPosition);
                } else {
                    expandGroup(groupPosition);
                }
            }
        });
    }

    // 子项点击后按该类型筛选商户
    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, final int groupPosition, final int childPosition) {

        final MerchantSummaryInfo.DataBean.TeamListBean team = teamList.get(groupPosition);

        // Children are bound only for expanded groups with a non-null list, because
        // getChildrenCount returns zero otherwise.
        final MerchantSummaryInfo.DataBean.TeamListBean.ChildrenBean child = team.getChildren().get(childPosition);
        final String typeId = child.getTypeId();
        final String typeName = child.getTypeName();
        TextView mTvTypeName = (TextView) holder.get(R.id.tv_typeName);
        ConstraintLayout ctlDetails = (ConstraintLayout) holder.get(R.id.ctl_details);

        mTvTypeName.setText(typeName);
        // For a child with a total of 12 and 5 active, the line reads 总计12户 已激活5户.
        holder.setText(R.id.tv_active,
                String.format("总计%s户 已激活%s户", child.getTotal(), child.getActiveNumber()));

        ctlDetails.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                MerchantQueryFilterOption option = buildFilterOption(team);
                // The child's type is added as a filter on top of the team and scope.
                option.setTheOpenBpName(typeName);
                option.setTheOpenBpId(typeId);
                openMerchantManager(option);
            }
        });

    }


    @NotNull
    private MerchantQueryFilterOption buildFilterOption(MerchantSummaryInfo.DataBean.TeamListBean team) {
        // A new option is built on each call, so fields set by one tap's handler never carry into
        // another.
        MerchantQueryFilterOption filterOption = new MerchantQueryFilterOption();
        filterOption.setQueryScope(queryScope);
        filterOption.setQueryScopeName(getQueryScopeName());

        // The team's typeId and typeName act as the team filter, and searchType is always QUERY
        // here.
        filterOption.setTeamId(team.getTypeId());
        filterOption.setTeamName(team.getTypeName());
        filterOption.setSearchType("QUERY");
        return filterOption;
    }

    private String getQueryScopeName() {
        if (queryScope.equals("ALL")) {
            return "全部商户";
        } else if (queryScope.equals("OFFICAL")) {
            return "直营商户";
        } else if (queryScope.equals("CHILDREN")) {
            return "下级商户";
        } else {
            // Any other scope value falls back to the same name as ALL.
            return "全部商户";
        }

    }

    private void openMerchantManager(MerchantQueryFilterOption filterOption) {
        Intent intent = new Intent(mContext, MerchantManagerAct.class);
        // With CLEAR_TOP, the activities above an existing MerchantManagerAct in the task are
        // closed instead of another copy being stacked on top of them.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        Bundle bundle = new Bundle();
        // The filter travels serialized under the key MerchantQueryFilterOption.
        bundle.putSerializable("MerchantQueryFilterOption", filterOption);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    private void putTeamExtras(Bundle extras, boolean isTeamEntry, String teamId) {
        // A team entry clears team_id and carries the id as team_entry_id; otherwise the id goes
        // into team_id.
        if (isTeamEntry) {
            extras.putString("team_id", "");
            extras.putString("team_entry_id", teamId);
        } else {
            extras.putString("team_id", teamId);
        }
    }


}
