/*
 * Shows a pull-to-refresh, page-by-page list of day-type achievement rows for a team id and agent
 * number. Both values come from the arguments and can later be replaced by a QueryAgentScopeEvent.
 * Refresh, load-more and scope events all call requestData, which sends the current page with a
 * page size of 10 to the presenter, and rows come back through showDetail. pageNo and failedPage
 * tie these together: page 1 replaces the rows, later pages are appended, and an empty page is
 * requested again on the next load-more.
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
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.mvp.contract2.ThreeDatasDetailPresenter;
import com.albeza.albeza_v2.mvp.contract2.ThreeDatasDetailView;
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
public class DayThreeDatasDetailFragment extends BaseFragment<ThreeDatasDetailPresenter> implements ThreeDatasDetailView{

    @BindView(R.id.lv_incomelist)
    ListView lv_incomelist;
    @BindView(R.id.go_up)
    FloatingActionButton go_up;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Period type sent with every request and also given to the adapter.
     */
    private static final String dayType = "day";
    private Map<String, Object> params = new HashMap<>();
    private String teamId = "";
    /**
     * Read from the stored user info when the object is created; initData then replaces it from
     * the arguments.
     */
    private String agentNo = UserInfo.getUserInfo2SP().getAgentNo();
    // 标记未加载到数据的page
    private int failedPage = -1;
    /**
     * 1-based page of the latest request, read again in showDetail to choose between replacing and
     * appending.
     */
    private int pageNo = 1;
    /**
     * Rows asked for per page. It does not affect paging here: only an empty answer makes
     * load-more repeat a page instead of moving on.
     */
    private int pageSize = 10;
    private DayAchievementAdapter adapter;
    private View emptyView;


    /**
     * The keys team_id and agentNo must match the ones read in initData.
     */
    public static DayThreeDatasDetailFragment newInstance(String teamId, String agentNo) {
        Bundle bundle = new Bundle();
        bundle.putString("team_id", teamId);
        bundle.putString("agentNo", agentNo);
        DayThreeDatasDetailFragment fragment = new DayThreeDatasDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        // A missing key falls back to an empty team id and to the stored user's agent number.
        teamId = bundle.getString("team_id", "");
        agentNo = bundle.getString("agentNo", UserInfo.getUserInfo2SP().getAgentNo());

        emptyView = LayoutInflater.from(context).inflate(R.layout.layout_nodata, null);

        adapter = new DayAchievementAdapter(context, dayType);
        lv_incomelist.setAdapter(adapter);

        setupListeners();
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // 下拉刷新
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                requestData();
                refreshLayout.finishRefresh(1000);
            }

            // 加载更多
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: after page 2 loads, the next load asks for page 3. If page 3 came back
                // empty, failedPage is 3 and load-more keeps asking for page 3.
                if (failedPage == -1){
                    pageNo++;
                }else {
                    pageNo = failedPage;
                }
                requestData();
                refreshLayout.finishLoadMore(1000);
            }
        });
        // autoRefresh fires onRefresh, which loads page 1 through requestData.
        refreshLayout.autoRefresh();
    }

    /**
     * Takes the team id from the event instead of a query scope. A null event changes nothing.
     */
    @com.squareup.otto.Subscribe
    public void onQueryAgentScopeEvent(QueryAgentScopeEvent data){
        if (data == null){
            return;
        }
        agentNo = data.getAgentNo();
        teamId = data.getTeamId();
        // Starting again from page 1 makes the new rows replace the old ones.
        pageNo = 1;
        requestData();
    }

    /**
     * Sends pageNo, pageSize, agentNo and teamId as they are at call time, so callers set pageNo
     * first.
     */
    private void requestData(){
        getPresenter().onIntStringTriple(this, pageNo, pageSize, agentNo, teamId, dayType);
    }

    private void setupListeners(){
        // The lambda forwards to onGoUpClick, so changing the top-jump behaviour only touches that
        // method.
        go_up.setOnClickListener(view -> onGoUpClick(view));
        lv_incomelist.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // 计算最上端显示的列表项是否是第一条,如果是就需要隐藏悬浮图标
                if(firstVisibleItem==0){
                    go_up.setVisibility(android.view.View.GONE);
                }else{
                    go_up.setVisibility(android.view.View.VISIBLE);
                }
            }
        });
    }

    /**
     * setSelection jumps to the first row at once, without a scroll animation.
     */
    private void onGoUpClick(android.view.View view){
        lv_incomelist.setSelection(0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dimension;
    }


    @Override
    public void showDetail(List<AchievementDetailInfo.DataBean> datas) {
        // Whatever ListUtils.isNullOrEmpty accepts is treated as an empty page: rows already shown
        // stay, even on page 1, and the no-data footer is shown once.
        if (ListUtils.isNullOrEmpty(datas)) {
            failedPage = pageNo;
            lv_incomelist.removeFooterView(emptyView);
            lv_incomelist.addFooterView(emptyView);
        }else {
            // Clearing the mark lets the next load-more go on to the following page.
            failedPage = -1;
            lv_incomelist.removeFooterView(emptyView);
            if (pageNo == 1) {
                adapter.replaceAll(datas);
            }else {
                adapter.addAll(datas);
            }
        }
    }
}
