/*
 * Shows a paged month-dimension list of achievement detail rows for one agent number and query
 * scope. initData reads the agent and scope from the arguments that newInstance stores, wires up
 * the list and the refresh layout, and then calls autoRefresh, so the first load takes the same
 * onRefresh path as a pull. Every request goes through loadPage to the presenter, which answers in
 * showAchievementDetail. pageNo and retryPage are shared by the refresh listener and that
 * callback, and the callback uses pageNo to decide whether to replace the rows or append to them.
 * A QueryAgentScopeEvent swaps the agent and scope and reloads from page 1.
 */
package com.albeza.albeza_v2.mvp.ui.fragment.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.albeza.albeza_v2.adapter.AchievementDetailAdapter;
import com.albeza.albeza_v2.bean.AchievementDetailInfo;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.presenter.detail.AchievementDetailPresenter;
import com.albeza.albeza_v2.presenter.detail.AchievementDetailView;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.annotation.RequiresPresenter;
import com.albeza.rxhttp.base.activity.BaseFragment;
import com.albeza.rxhttp.base.view._tab.listener.QueryAgentScopeEvent;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

@RequiresPresenter(presenter = AchievementDetailPresenter.class)
public class MonthAchievementDimensionFragment extends BaseFragment<AchievementDetailPresenter> implements AchievementDetailView {
    @BindView(R.id.lv_incomelist)
    ListView lv_incomelist;
    @BindView(R.id.go_up)
    FloatingActionButton go_up;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private AchievementDetailAdapter adapter;
    private View footerView;
    // 当前查询维度
    private static final String DIMENSION_TYPE = "month";
    private String queryScope = "ALL";  // 当前查询范围; 默认是ALL
    private String agentNo = UserInfo.getUserInfo2SP().getAgentNo(); // 当前查询的代理商编号
    /**
     * -1 means the last page came back with rows, so load-more moves on; any other value is the
     * page that came back empty, and load-more asks for that page again.
     */
    private int retryPage = -1;
    /**
     * The page last requested, starting at 1; showAchievementDetail replaces the rows when it is 1
     * and appends them otherwise.
     */
    private int pageNo = 1;

    /**
     * Stores the agent number and scope in the arguments bundle, where initData reads them back
     * once the fragment's views exist.
     */
    public static MonthAchievementDimensionFragment newInstance(String agentNo, String queryScope) {
        Bundle args = new Bundle();
        args.putString("agentNo", agentNo);
        args.putString("queryScope", queryScope);
        MonthAchievementDimensionFragment fragment = new MonthAchievementDimensionFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Each request carries the page, the filters and the fixed month dimension; the presenter
     * delivers the rows to showAchievementDetail.
     */
    private void loadPage(int page, @NonNull String agentNo, @NonNull String queryScope) {
        getPresenter().onIntQuadString(this, page, agentNo, queryScope, DIMENSION_TYPE);
    }

    private void setupListeners() {
        go_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lv_incomelist.smoothScrollToPosition(0);
            }
        });
        lv_incomelist.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The button is hidden while the first row is at the top and shown once the list
                // has scrolled past it.
                if (firstVisibleItem == 0) {
                    go_up.setVisibility(View.GONE);
                } else {
                    go_up.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        // A key missing from the bundle falls back to ALL, or to the agent number in stored user
        // info; a bundle that is itself null is not handled, so newInstance must be used.
        queryScope = bundle.getString("queryScope", "ALL");
        agentNo = bundle.getString("agentNo", UserInfo.getUserInfo2SP().getAgentNo());
        // 初始化数据
        footerView = LayoutInflater.from(context).inflate(R.layout.layout_nodata, null);
        adapter = new AchievementDetailAdapter(context);
        lv_incomelist.setAdapter(adapter);
        // 初始化事件监听器
        setupListeners();
        // 初始化刷新控件
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the result replace the current rows instead of being
                // appended to them.
                pageNo = 1;
                loadPage(pageNo, agentNo, queryScope);
                // The indicator closes after a fixed 1000 ms delay, whether or not the response
                // has arrived.
                refreshLayout.finishRefresh(1000);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // For example, if page 3 returned rows, retryPage is -1 and this asks for page 4;
                // if page 4 then comes back empty, retryPage becomes 4 and the next load-more asks
                // for page 4 again rather than 5.
                if(retryPage == -1) {
                    pageNo += 1;
                }else {
                    pageNo = retryPage;
                }
                loadPage(pageNo, agentNo, queryScope);
                refreshLayout.finishLoadMore(1000);
            }
        });
        // Triggers onRefresh above, which loads page 1 for the arguments just read.
        refreshLayout.autoRefresh();
    }

    @com.squareup.otto.Subscribe
    public void onAgentScopeEvent(QueryAgentScopeEvent data) {
        // Otto calls this handler for each QueryAgentScopeEvent posted on the bus.
        if(data == null) {
            return;
        }
        // The new agent and scope are kept for all later page loads. The list restarts from page 1.
        agentNo = data.getAgentNo();
        queryScope = data.getQueryScope();
        pageNo = 1;
        loadPage(pageNo, agentNo, queryScope);
    }

    @Override
    public void showAchievementDetail(List<AchievementDetailInfo.DataBean> data) {
        if(data == null || data.isEmpty()) {
            // Keeping the empty page makes the next load-more request it again instead of skipping
            // past it.
            retryPage = pageNo;
            if (pageNo == 1) {
                // An empty first page clears the rows left from an earlier agent or scope.
                adapter.setDatas(new ArrayList<AchievementDetailInfo.DataBean>());
            }
            // Removing the footer before adding it keeps it from being attached twice when several
            // empty pages arrive in a row.
            lv_incomelist.removeFooterView(footerView);
            lv_incomelist.addFooterView(footerView);
        } else {
            // A page with rows clears the retry marker and removes the no-data footer.
            retryPage = -1;
            lv_incomelist.removeFooterView(footerView);
            if (pageNo == 1) {
                adapter.setDatas(data);
            } else {
                adapter.addDatas(data);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dimension;
    }
}
