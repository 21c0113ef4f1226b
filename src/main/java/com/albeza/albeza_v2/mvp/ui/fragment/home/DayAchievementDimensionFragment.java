/*
 * Shows a pull-to-refresh, page-by-page list of day-type achievement detail rows for one agent
 * number and query scope. Both values come from the fragment arguments in initData, and a
 * QueryAgentScopeEvent can replace them later. Refresh, load-more and scope events all send their
 * request through requestPage to the presenter, which passes rows back through
 * showAchievementDetail. These handlers share pageNo and failedPage: the answer is stored or
 * appended according to the pageNo in force when it arrives, and an empty page is recorded so that
 * the next load-more asks for that page again instead of moving on.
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
public class DayAchievementDimensionFragment extends BaseFragment<AchievementDetailPresenter> implements AchievementDetailView{

    @BindView(R.id.lv_incomelist)
    ListView lv_incomelist;
    @BindView(R.id.go_up)
    FloatingActionButton go_up;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Fixed period type sent as the last argument of every presenter request made through
     * requestPage.
     */
    private static final String dayType = "day";
    private String queryScope = "ALL";
    /**
     * Taken from the stored user info when the object is created; initData then overwrites it from
     * the arguments.
     */
    private String agentNo = UserInfo.getUserInfo2SP().getAgentNo();
    // 标记未加载到数据的page
    private int failedPage = -1;
    /**
     * 1-based page of the latest request. showAchievementDetail reads it again when the answer
     * arrives, so a request made before that answer changes which page the rows are filed under.
     */
    private int pageNo = 1;
    private AchievementDetailAdapter adapter;
    private View emptyView;


    /**
     * Stores both values under the same keys that initData reads back.
     */
    public static DayAchievementDimensionFragment newInstance(String agentNo, String queryScope) {
        Bundle bundle = new Bundle();
        bundle.putString("agentNo", agentNo);
        bundle.putString("queryScope", queryScope);
        DayAchievementDimensionFragment fragment = new DayAchievementDimensionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Passes this fragment as the view, so the rows return through showAchievementDetail.
     */
    private void requestPage(int pageNo,@NonNull String agentNo, @NonNull String queryScope){
        getPresenter().onIntQuadString(this, pageNo, agentNo, queryScope, dayType);
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        // A missing key falls back to scope ALL and to the stored user's agent number.
        queryScope = bundle.getString("queryScope", "ALL");
        agentNo = bundle.getString("agentNo", UserInfo.getUserInfo2SP().getAgentNo());

        // Inflated once with no parent, so the same view can be removed and added again as the
        // list footer.
        emptyView = LayoutInflater.from(context).inflate(R.layout.layout_nodata, null);
        adapter = new AchievementDetailAdapter(context);
        lv_incomelist.setAdapter(adapter);

        setupListeners();
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // 下拉刷新
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                requestPage(pageNo, agentNo, queryScope);
                // finishRefresh(1000) ends the refresh animation after one second; it does not
                // wait for the presenter's answer.
                refreshLayout.finishRefresh(1000);
            }

            // 加载更多
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: pages 1 and 2 are loaded and failedPage is -1, so the next load asks
                // for page 3. If page 3 comes back empty, failedPage becomes 3 and each later
                // load-more asks for page 3 again until it returns rows.
                if (failedPage == -1){
                    pageNo++;
                }else {
                    pageNo = failedPage;
                }
                requestPage(pageNo, agentNo, queryScope);
                refreshLayout.finishLoadMore(1000);
            }
        });
        // autoRefresh fires onRefresh, so the first page is requested through the listener set
        // just above.
        refreshLayout.autoRefresh();
    }

    /**
     * Runs when an Otto bus this fragment is registered with posts a scope event. A null event
     * changes nothing.
     */
    @com.squareup.otto.Subscribe
    public void onQueryAgentScopeEvent(QueryAgentScopeEvent data){
        if (data == null){
            return;
        }
        // Both fields are overwritten, so later refreshes and load-mores also use the new agent
        // and scope.
        agentNo = data.getAgentNo();
        queryScope = data.getQueryScope();
        // Starts again from page 1, so the new scope's rows replace the adapter contents.
        pageNo = 1;
        requestPage(pageNo, agentNo, queryScope);
    }


    private void setupListeners(){
        go_up.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) { lv_incomelist.smoothScrollToPosition(0); }
        });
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

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dimension;
    }


    @Override
    public void showAchievementDetail(List<AchievementDetailInfo.DataBean> datas) {
        // A null or empty page is recorded as failed and shows the no-data footer. An empty page 1
        // clears the rows; on later pages the rows already in the adapter stay.
        if (datas == null || datas.isEmpty()) {
            failedPage = pageNo;
            if (pageNo == 1) {
                adapter.replaceAll(new ArrayList<AchievementDetailInfo.DataBean>());
            }
            // Removing the footer before adding it keeps a single footer when several empty pages
            // arrive in a row.
            lv_incomelist.removeFooterView(emptyView);
            lv_incomelist.addFooterView(emptyView);
        }else {
            // Clearing the mark lets the next load-more move past this page.
            failedPage = -1;
            lv_incomelist.removeFooterView(emptyView);
            // Page 1 replaces the rows, so a refresh or a scope change starts a fresh list; later
            // pages are appended.
            if (pageNo == 1) {
                adapter.replaceAll(datas);
            }else {
                adapter.addAll(datas);
            }
        }
    }
}
