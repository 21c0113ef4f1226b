/*
 * Shows a paged month-dimension income list for the agent number kept in stored user info, loaded
 * through IncomeDetailPresenter. initData sets up the list, the adapter and the refresh layout,
 * and then autoRefresh fires onRefresh for page 1. Load-more either moves to the next page or
 * retries an empty one, depending on retryPage. The presenter answers through showIncomeDetail, or
 * through showError when a request fails; both read pageNo, so the listener and these two
 * callbacks share the paging state. The agent number is read again on every request, because no
 * field holds it.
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
public class MonthDimensionFragment extends BaseFragment<IncomeDetailPresenter> implements IncomeDetailView {
    @BindView(R.id.lv_incomelist)
    ListView lv_incomelist;
    @BindView(R.id.go_up)
    FloatingActionButton go_up;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private DayIncomeAdapter adapter;
    private View footerView;
    // 当前查询维度
    private static final String DIMENSION_TYPE = "month";
    /**
     * -1 means the last page had rows; any other value is the page that came back empty and will
     * be requested again.
     */
    private int retryPage = -1;
    /**
     * The page last requested; showIncomeDetail replaces the rows for page 1 and appends them for
     * any later page.
     */
    private int pageNo = 1;

    public static MonthDimensionFragment newInstance() {
        return new MonthDimensionFragment();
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
                // The back-to-top button is visible only while the first row is scrolled out of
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
    protected void initData() {
        // 初始化数据
        footerView = LayoutInflater.from(context).inflate(R.layout.layout_nodata, null);
        // The adapter is given the same month dimension that the requests use.
        adapter = new DayIncomeAdapter(context, DIMENSION_TYPE);
        lv_incomelist.setAdapter(adapter);
        // 初始化事件监听器
        setupListeners();
        // 初始化刷新控件
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                // The agent number is fetched from stored user info here, so a change there takes
                // effect on the next request.
                getPresenter().onIntTripleString(MonthDimensionFragment.this, pageNo, UserInfo.getUserInfo2SP().getAgentNo(), DIMENSION_TYPE);
                // The indicator closes after a fixed 1000 ms delay, whether or not the response
                // has arrived.
                refreshLayout.finishRefresh(1000);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // With retryPage at -1 the page advances, e.g. from 2 to 3; otherwise pageNo jumps
                // back to the page that came back empty.
                if(retryPage == -1) {
                    pageNo += 1;
                }else {
                    pageNo = retryPage;
                }
                getPresenter().onIntTripleString(MonthDimensionFragment.this, pageNo, UserInfo.getUserInfo2SP().getAgentNo(), DIMENSION_TYPE);
                refreshLayout.finishLoadMore(1000);
            }
        });
        // Starts the first load by calling onRefresh above.
        refreshLayout.autoRefresh();
    }

    @Override
    public void showError(String msg) {
        // A failed later page is requested again on the next load-more.
        if (pageNo > 1) {
            // For example, if page 3 fails, pageNo drops to 2, and the next load-more (with
            // retryPage at -1) asks for page 3 again; page 1 is never lowered to 0.
            pageNo--;
        }
        super.showError(msg);
    }

    @Override
    public void showIncomeDetail(List<InComeDetailInfo.DataBean> data) {
        if(data == null || data.isEmpty()) {
            // The empty page is stored so that load-more requests it again; the rows already shown
            // are left as they are.
            retryPage = pageNo;
            // Removing the footer first keeps it from being attached twice when empty pages arrive
            // in a row.
            lv_incomelist.removeFooterView(footerView);
            lv_incomelist.addFooterView(footerView);
        } else {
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
