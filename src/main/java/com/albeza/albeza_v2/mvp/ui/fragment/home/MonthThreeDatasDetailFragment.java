/*
 * Shows a paged month-dimension list of achievement rows for one agent number and team id, ten
 * rows per request, loaded through ThreeDatasDetailPresenter. initData reads the team and agent
 * from the arguments that newInstance stores, wires the list and the refresh layout, and then
 * calls autoRefresh, which runs onRefresh for page 1. Every request goes through loadPage, which
 * reads the pageNo, agentNo and teamId fields. showDetail reads pageNo to replace or append the
 * rows and sets retryPage for the next load-more. A QueryAgentScopeEvent swaps the agent and team
 * and reloads from page 1.
 */
package com.albeza.albeza_v2.mvp.ui.fragment.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import butterknife.BindView;

import com.albeza.albeza_v2.adapter.DayAchievementAdapter;
import com.albeza.albeza_v2.bean.AchievementDetailInfo;
import com.albeza.albeza_v2.mvp.contract2.ThreeDatasDetailPresenter;
import com.albeza.albeza_v2.mvp.contract2.ThreeDatasDetailView;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.annotation.RequiresPresenter;
import com.albeza.rxhttp.base.activity.BaseFragment;
import com.albeza.rxhttp.base.view._tab.listener.QueryAgentScopeEvent;
import com.albeza.rxhttp.utils.ListUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RequiresPresenter(presenter = ThreeDatasDetailPresenter.class)
public class MonthThreeDatasDetailFragment extends BaseFragment<ThreeDatasDetailPresenter> implements ThreeDatasDetailView {
    @BindView(R.id.lv_incomelist)
    ListView lv_incomelist;
    @BindView(R.id.go_up)
    FloatingActionButton go_up;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private DayAchievementAdapter adapter;
    private View footerView;
    private Map<String, Object> params = new HashMap<String, Object>();
    /**
     * Empty until initData or an agent-scope event sets it.
     */
    private String teamId = "";
    private String agentNo = UserInfo.getUserInfo2SP().getAgentNo();
    private static final String DIMENSION_TYPE = "month";
    /**
     * -1 after a page with rows; otherwise the empty page that load-more will ask for again.
     */
    private int retryPage = -1;
    /**
     * The page last requested; showDetail replaces the rows when it is 1 and appends them
     * otherwise.
     */
    private int pageNo = 1;
    /**
     * Sent with every request as the number of rows per page.
     */
    private int pageSize = 10;

    /**
     * Puts the team id and agent number in the arguments, where initData reads them back.
     */
    public static MonthThreeDatasDetailFragment newInstance(String teamId, String agentNo) {
        Bundle args = new Bundle();
        args.putString("team_id", teamId);
        args.putString("agentNo", agentNo);
        MonthThreeDatasDetailFragment fragment = new MonthThreeDatasDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void scrollToTop(View view) {
        // setSelection jumps straight to the first row, without any scroll animation.
        lv_incomelist.setSelection(0);
    }

    private void loadPage() {
        // The request uses whatever page, agent and team the fields hold at the moment of the
        // call, so callers set those fields first.
        getPresenter().onIntStringTriple(this, pageNo, pageSize, agentNo, teamId, DIMENSION_TYPE);
    }

    private void setupListeners() {
        go_up.setOnClickListener(view -> scrollToTop(view));
        lv_incomelist.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The back-to-top button is visible only once the first row has scrolled out of
                // view.
                if (firstVisibleItem == 0) {
                    go_up.setVisibility(View.GONE);
                } else {
                    go_up.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void showDetail(List<AchievementDetailInfo.DataBean> datas) {
        if (ListUtils.isEmpty(datas)) {
            // Storing the empty page makes the next load-more request the same page instead of
            // skipping past it.
            retryPage = pageNo;
            // Removing the footer before adding it keeps it from being attached twice.
            lv_incomelist.removeFooterView(footerView);
            lv_incomelist.addFooterView(footerView);
        } else {
            retryPage = -1;
            lv_incomelist.removeFooterView(footerView);
            // 加载第一页数据
            if (pageNo == 1) {
                adapter.setDatas(datas);
            } else {
                adapter.addDatas(datas);
            }
        }
    }

    @Override
    protected void initData() {
        Bundle data = getArguments();
        teamId = data.getString("team_id", "");
        // A missing key falls back to an empty team id or the stored agent number; the bundle
        // itself must come from newInstance.
        agentNo = data.getString("agentNo", UserInfo.getUserInfo2SP().getAgentNo());
        // 初始化数据
        footerView = LayoutInflater.from(context).inflate(R.layout.layout_nodata, null);
        // The adapter is given the same month dimension that the requests carry.
        adapter = new DayAchievementAdapter(context, DIMENSION_TYPE);
        lv_incomelist.setAdapter(adapter);
        // 初始化事件监听器
        setupListeners();
        // 初始化刷新控件
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                loadPage();
                // The indicator closes after a fixed 1000 ms delay, whether or not the response
                // has arrived.
                refreshLayout.finishRefresh(1000);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // E.g. after page 2 had rows this asks for page 3; if page 3 then came back empty,
                // retryPage is 3 and load-more asks for page 3 again.
                if(retryPage == -1) {
                    pageNo += 1;
                }else {
                    pageNo = retryPage;
                }
                loadPage();
                refreshLayout.finishLoadMore(1000);
            }
        });
        // Triggers onRefresh above, which loads page 1 for the arguments just read.
        refreshLayout.autoRefresh();
    }


    /**
     * Otto calls this handler for each QueryAgentScopeEvent posted on the bus; the event's team id
     * replaces the one taken from the arguments.
     */
    @com.squareup.otto.Subscribe
    public void onAgentScopeEvent(QueryAgentScopeEvent data) {
        if(data == null) {
            return;
        }
        agentNo = data.getAgentNo();
        // pageNo goes back to 1 so that showDetail replaces the list.
        pageNo = 1;
        teamId = data.getTeamId();
        // The call comes after all three fields are set, because loadPage reads them.
        loadPage();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dimension;
    }
}
