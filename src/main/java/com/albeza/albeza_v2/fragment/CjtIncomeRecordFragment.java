/*
 * Lists settlement share records in pages, with pull-to-refresh and load-more. The listeners set
 * pageNum and call runTask with PAGE_TASK_ID, which asks SettlementRecordLoader for that page. The
 * loader's callback keeps the total and either replaces the adapter's items for page 1 or appends
 * later pages. onAttach sets up the loader, callback and adapter, so they exist before
 * onViewCreated wires the list and starts an automatic refresh.
 */
package com.albeza.albeza_v2.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.rpc.SuperPushMessages;

import com.albeza.albeza_v2._recadapter.CjtInfoAdapter;
import com.albeza.albeza_v2._recadapter.CommonLinerRecyclerView;
import com.albeza.albeza_v2.remote.SettlementRecordLoader;
import com.albeza.albeza_v2_kqb.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.List;

public class CjtIncomeRecordFragment extends BaseFragment {

    /**
     * The task id that runTask recognizes; any other id is ignored.
     */
    private static final int PAGE_TASK_ID = 0x1de;
    private CommonLinerRecyclerView recyclerView;
    private CjtInfoAdapter adapter;
    private int pageNum = 1;
    private RefreshLayout refreshLayout;
    private int totalCount = 0;
    private SettlementRecordLoader model;

    private final SettlementRecordLoader.Callback  callback = new SettlementRecordLoader.Callback() {

        @Override
        public void onError(String error) {
            // Rolls back a failed load-more so the same page is requested next time; page 1 stays
            // as it is.
            if (pageNum > 1) {
                pageNum--;
            }
            showToast(error);
        }

        @Override
        public void showLoading() {

        }

        @Override
        public void hideLoading() {

        }

        @Override
        public void onSuccess(int currentPage, int total, List<SuperPushMessages.ShareRecord> superPushShareRecords) {
            totalCount = total;
            // Page 1 replaces the list, and any later page is appended.
            if(currentPage == 1){
                adapter.setItems(superPushShareRecords);
            }else {
                adapter.addAll(superPushShareRecords);
            }
        }
    };

    public static CjtIncomeRecordFragment newInstance() {
        return new CjtIncomeRecordFragment();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (CommonLinerRecyclerView) view.findViewById(R.id.recyclerview);
        recyclerView.setAdapter(adapter);

        refreshLayout = (RefreshLayout) view.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                runTask(PAGE_TASK_ID);
                // The header closes after 100 ms, regardless of when the loader answers.
                refreshLayout.finishRefresh(100);
            }

            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                // Assumes 10 records a page. With totalCount 15, page 1 gives 15 > 10, so page 2
                // loads; then 15 > 20 fails and the last-page message appears instead.
                if (totalCount > pageNum * 10) {
                    pageNum++;
                    runTask(PAGE_TASK_ID);
                    refreshLayout.finishLoadMore(100);
                } else {
                    // showToast already posts to the UI thread itself; this block also closes the
                    // footer there, after a 500 ms delay.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast("已经是最后一页了");
                            refreshlayout.finishLoadMore(500);
                        }
                    });
                }
            }
        });

        // The first load happens as soon as the view is ready, through onRefresh above.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void runTask(int taskId) {
        // Reads pageNum when called, so the listeners set the page before calling runTask.
        if (taskId == PAGE_TASK_ID) {
            model.loadPage(pageNum);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        model = new SettlementRecordLoader();
        model.setResultCallBack(callback);
        // The adapter is created here, before onViewCreated attaches it to the list.
        adapter = new CjtInfoAdapter(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cjtincomelistrecord, null);
    }

}
