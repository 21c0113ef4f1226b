/*
 * Shows subsidy detail records in a ListView, one page at a time, with pull-to-refresh and
 * load-more. initViews creates the loader, attaches the shared callback and adapter, and requests
 * page 1. The refresh listener resets currentPage to 1. Load-more advances the page only while
 * totalCount exceeds the rows already covered at ten per page. The callback replaces the list for
 * page 1 and appends for later pages. On failure it rolls the page counter back, so currentPage
 * and totalCount stay consistent between listener and callback.
 */
package com.albeza.albeza_v2.activity;

import android.widget.ListView;

import app.rpc.ActivityCenterMessages;

import com.albeza.albeza_v2.adapter.SubsidyRecordAdapter;
import com.albeza.albeza_v2.remote.AccountRecordLoader;
import com.albeza.albeza_v2_kqb.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class SubsidyRecordActivity extends ABBaseActivity {
    private ListView recordListView;
    private AccountRecordLoader presenter;
    /**
     * 1-based number of the most recently requested page.
     */
    private int currentPage = 1;
    /**
     * Total record count from the last successful response. It stays 0 until one arrives, so
     * load-more refuses until then.
     */
    private int totalCount = 0;
    private SubsidyRecordAdapter adapter;
    /**
     * Serves both as the loadData task id and as the 1000 ms delay passed to finishRefresh and
     * finishLoadMore.
     */
    private final static int REQUEST_LOAD = 1000;
    private RefreshLayout refreshLayout;

    final AccountRecordLoader.Callback callback = new AccountRecordLoader.Callback() {
        @Override
        public void onError(String error) {
            // Undoes the increment from onLoadMore so the next load-more retries the same page.
            // Page 1 is never decremented.
            if (currentPage > 1) {
                currentPage--;
            }
            showToast( error);
        }

        @Override
        public void onSuccess(int current_page, int total, List<ActivityCenterMessages.SubsidiesDetail> accountRecordMsgs) {
            totalCount = total;
            // Uses the page number reported back by the loader, not currentPage, to decide between
            // replacing and appending.
            if (current_page == 1) {
                adapter.setItems(accountRecordMsgs);
            } else {
                adapter.addItems(accountRecordMsgs);
            }

        }

        @Override
        public void showLoading() {
            showProgress();
        }

        @Override
        public void hideLoading() {
            dismissProgress();
        }
    };

    @Override
    protected void eventOnClick() {
        refreshLayout = (RefreshLayout) getViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(activity).setSpinnerStyle(SpinnerStyle.Translate));
        refreshLayout.setRefreshFooter(new ClassicsFooter(activity).setSpinnerStyle(SpinnerStyle.Translate));

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                currentPage = 1;
                loadData(REQUEST_LOAD);
                // The spinner is closed after a fixed 1000 ms delay, independent of when the
                // loader's callback arrives.
                refreshlayout.finishRefresh(REQUEST_LOAD);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Assumes ten records per page. Example: with total 25 on page 2, 25 > 20 loads
                // page 3; on page 3, 25 > 30 fails and shows the last-page toast.
                if (totalCount > currentPage * 10) {
                    currentPage++;
                    loadData(REQUEST_LOAD);
                    refreshlayout.finishLoadMore(REQUEST_LOAD);
                } else {
                    showToast("已经是最后一页了");
                    refreshlayout.finishLoadMore(REQUEST_LOAD);
                }
            }
        });
    }

    @Override
    protected void initViews() {
        recordListView = (ListView) getViewById(R.id.lv_record);
        presenter = new AccountRecordLoader();
        presenter.setResultCallBack(callback);
        adapter = new SubsidyRecordAdapter(activity);
        recordListView.setAdapter(adapter);
        loadData(REQUEST_LOAD);
    }

    @Override
    protected void loadData(int taskId) {
        if (REQUEST_LOAD == taskId) {
            // Only REQUEST_LOAD triggers a fetch; any other task id is ignored.
            presenter.loadPage(currentPage);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawal_record;
    }



}
