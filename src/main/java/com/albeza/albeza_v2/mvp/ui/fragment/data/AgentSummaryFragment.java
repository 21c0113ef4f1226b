/*
 * Shows a paged list of subordinate agents with pull-to-refresh and load-more. lazyLoad starts an
 * automatic refresh, which resets pageNo to 1 and asks the presenter for that page; load-more
 * moves pageNo on and asks again. showAgentSummary replaces the list for page 1 and appends for
 * later pages, while showError steps pageNo back so a failed page is retried. A floating button
 * scrolls to the top and is hidden while the first item is visible.
 */
package com.albeza.albeza_v2.mvp.ui.fragment.data;

import android.os.Build;
import android.view.View;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.albeza.albeza_v2._recadapter.CommonLinerRecyclerView;
import com.albeza.albeza_v2.adapter.AgentSummaryAdapter;
import com.albeza.albeza_v2.bean.AgentSummaryInfo;
import com.albeza.albeza_v2.mvp.contract.actdata.AgentSummaryPresenter;
import com.albeza.albeza_v2.mvp.contract.actdata.AgentSummaryView;
import com.albeza.albeza_v2.mvp.ui.view.StatusView;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.base.activity.BaseFragment;
import com.albeza.rxhttp.annotation.BindPresenter;
import com.albeza.rxhttp.annotation.RequiresPresenter;
import com.albeza.rxhttp.utils.ListUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

/**
 * 代理商汇总
 */
@RequiresPresenter(presenter = AgentSummaryPresenter.class)
public class AgentSummaryFragment extends BaseFragment implements AgentSummaryView {

    @BindPresenter
    AgentSummaryPresenter presenter;

    @BindView(R.id.listView)
    CommonLinerRecyclerView listView;

    @BindView(R.id.go_up)
    FloatingActionButton go_up;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * -1 means no jump target, so load-more moves to the next page; any other value makes
     * load-more request that page number.
     */
    private int jumpToPage = -1;

    private AgentSummaryAdapter adapter;
    private StatusLayoutManager statusView;
    /**
     * This filter string is sent with every request, and it stays "ALL" within this class.
     */
    private String agentFilter = "ALL";

    public static AgentSummaryFragment newInstance() {
        AgentSummaryFragment fragment = new AgentSummaryFragment();
        return fragment;
    }

    private void onScrollChanged(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The position read here is the first visible item. The button hides while item 0 is on
        // screen and appears once that item has scrolled off.
        int lastVisibleItemPosition = ((LinearLayoutManager) listView.getLayoutManager()).findFirstVisibleItemPosition();
        if (lastVisibleItemPosition == 0) {
            go_up.setVisibility(View.GONE);
        } else {
            go_up.setVisibility(View.VISIBLE);
        }
    }

    private void onGoUpClick(View view) {
        listView.scrollToPosition(0);
    }

    private void setupGoUp() {
        go_up.setVisibility(View.GONE);
        go_up.setOnClickListener(this::onGoUpClick);
    }

    @Override
    public void showAgentSummary(List<AgentSummaryInfo.DataBean> data) {
        if (ListUtils.isEmpty(data)) {
            // An empty later page leaves the list unchanged, and pageNo stays on that page: an
            // empty page 3 leaves pageNo at 3, and the next load-more asks for 4.
            if (pageNo == 1) {
                statusView.showEmptyLayout();
            }
        } else {
            statusView.showSuccessLayout();
            if (pageNo == 1) {
                adapter.setItems(data);
            } else {
                adapter.addAll(data);
            }
        }
    }

    @Override
    public void showError(String msg) {
        // A failed later page is requested again on the next load-more.
        if (pageNo > 1) {
            // For example, if page 3 fails, pageNo drops to 2 and the next load-more asks for 3
            // again; page 1 is never stepped below.
            pageNo--;
        }
        super.showError(msg);
    }

    /**
     * API 23 is required because View.setOnScrollChangeListener, used at the end, exists only from
     * Marshmallow on.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initData() {
        statusView = StatusView.initStatusView(listView, "暂时没有下级代理商");
        refreshLayout.setEnableRefresh(true);//是否启用刷新
        refreshLayout.setEnableLoadMore(true);//是否启用加载

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                presenter.onTripleStringNotify(getActivity(), pageNo + "", pageSize + "", agentFilter);
                // finishRefresh(1000) ends the refresh animation after a fixed delay, whenever the
                // request returns.
                refreshLayout.finishRefresh(1000);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if (jumpToPage == -1)
                    pageNo++;
                else
                    pageNo = jumpToPage;
                presenter.onTripleStringNotify(getActivity(), pageNo + "", pageSize + "", agentFilter);
                refreshLayout.finishLoadMore(1000);
            }
        });

        setupGoUp();
        adapter = new AgentSummaryAdapter(getContext());
        listView.setAdapter(adapter);
        listView.setOnScrollChangeListener(this::onScrollChanged);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // After 500 ms the automatic refresh fires onRefresh, which is how page 1 is first
        // requested once lazyLoad runs.
        refreshLayout.autoRefresh(500);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_summary;
    }
}
