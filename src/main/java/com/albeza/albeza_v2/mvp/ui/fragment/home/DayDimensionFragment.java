/*
 * Shows a pull-to-refresh, page-by-page list of day-type income detail rows for the agent number
 * in the stored user info, which is read again on every request. Refresh and load-more both call
 * the presenter's onIntTripleString with the current pageNo, and rows come back through
 * showIncomeDetail. The listeners and callbacks share pageNo and failedPage. An empty answer marks
 * its page so that page is asked for again, and an error reported through showError steps pageNo
 * back. The floating button scrolls smoothly to the top and stays hidden while the first row is
 * visible.
 */
package com.albeza.albeza_v2.mvp.ui.fragment.home;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import butterknife.BindView;

import com.albeza.albeza_v2.adapter.DayIncomeAdapter;
import com.albeza.albeza_v2.bean.InComeDetailInfo;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.presenter.detail.IncomeDetailPresenter;
import com.albeza.albeza_v2.presenter.detail.IncomeDetailView;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.annotation.RequiresPresenter;
import com.albeza.rxhttp.base.activity.BaseFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

@RequiresPresenter(presenter = IncomeDetailPresenter.class)
public class DayDimensionFragment extends BaseFragment<IncomeDetailPresenter> implements IncomeDetailView{

    @BindView(R.id.lv_incomelist)
    ListView lv_incomelist;
    @BindView(R.id.go_up)
    FloatingActionButton go_up;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Period type sent with every request and also passed to the adapter.
     */
    private static final String dayType = "day";
    // 标记未加载到数据的page
    private int failedPage = -1;
    /**
     * 1-based page of the latest request, read again by showIncomeDetail and showError when they
     * run.
     */
    private int pageNo = 1;
    private DayIncomeAdapter adapter;
    private View emptyView;


    /**
     * Takes no arguments, because the agent number is not fixed for each fragment.
     */
    public static DayDimensionFragment newInstance() {
        return new DayDimensionFragment();
    }

    @Override
    protected void initData() {
        emptyView = LayoutInflater.from(context).inflate(R.layout.layout_nodata, null);

        adapter = new DayIncomeAdapter(context, dayType);
        lv_incomelist.setAdapter(adapter);

        setupListeners();
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // 下拉刷新
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                // The agent number is read here on each request rather than kept in a field, so a
                // change in the stored user info shows on the next request.
                getPresenter().onIntTripleString(DayDimensionFragment.this, pageNo, UserInfo.getUserInfo2SP().getAgentNo(), dayType);
                refreshLayout.finishRefresh(1000);
            }

            // 加载更多
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: if the request for page 3 fails, showError sets pageNo to 2 and the
                // next load-more asks for 3 again. If page 3 comes back empty instead, failedPage
                // is set to 3 and the next load-more asks for 3 directly.
                if (failedPage == -1){
                    pageNo++;
                }else {
                    pageNo = failedPage;
                }
                getPresenter().onIntTripleString(DayDimensionFragment.this, pageNo, UserInfo.getUserInfo2SP().getAgentNo(), dayType);
                refreshLayout.finishLoadMore(1000);
            }
        });
        refreshLayout.autoRefresh();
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


    /**
     * An error on page 1 leaves pageNo at 1. failedPage is not changed here, so a page marked
     * empty earlier is still the one that load-more asks for.
     */
    @Override
    public void showError(String msg) {
        // A failed later page is requested again on the next load-more.
        if (pageNo > 1) {
            pageNo--;
        }
        super.showError(msg);
    }

    @Override
    public void showIncomeDetail(List<InComeDetailInfo.DataBean> datas) {
        // An empty answer never clears the adapter, even on page 1, so rows from an earlier load
        // stay visible above the no-data footer.
        if (datas == null || datas.isEmpty()) {
            failedPage = pageNo;
            // Removing first keeps the footer from being added twice.
            lv_incomelist.removeFooterView(emptyView);
            lv_incomelist.addFooterView(emptyView);
        }else {
            failedPage = -1;
            lv_incomelist.removeFooterView(emptyView);
            // Only page 1 replaces the rows; every later page is appended.
            if (pageNo == 1) {
                adapter.replaceAll(datas);
            }else {
                adapter.addAll(datas);
            }
        }
    }
}
