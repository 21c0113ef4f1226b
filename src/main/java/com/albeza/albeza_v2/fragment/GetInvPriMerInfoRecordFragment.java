/*
 * Shows a paged list of invitation records inside CjtInComeActivity, with pull-to-refresh and
 * load-more. PageLoader fetches one page at a time and reports through dataListener, which
 * replaces the adapter items for page 1 and appends them for later pages. A refresh restarts at
 * page 1. Load-more advances pageNo only while the reported total exceeds the pages already
 * loaded, counted at ten per page.
 */
package com.albeza.albeza_v2.fragment;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.rpc.SuperPushMessages;

import com.albeza.albeza_v2._recadapter.CommonLinerRecyclerView;
import com.albeza.albeza_v2._recadapter.InviteAdapter;
import com.albeza.albeza_v2.activity.CjtInComeActivity;
import com.albeza.albeza_v2.remote.PageLoader;
import com.albeza.albeza_v2_kqb.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class GetInvPriMerInfoRecordFragment extends BaseFragment {

    private CommonLinerRecyclerView recordList;
    private InviteAdapter recordAdapter;
    private RefreshLayout refreshLayout;
    /**
     * pageNo is the last requested page; totalCount is the total from the last successful answer.
     */
    private int pageNo = 1;
    private int totalCount = 0;
    private static final int REQUEST_CODE = 0x000000a2;

    private CjtInComeActivity activity;
    private PageLoader recordPresenter;

    public static GetInvPriMerInfoRecordFragment newInstance() {
        GetInvPriMerInfoRecordFragment fragment = new GetInvPriMerInfoRecordFragment();
        return fragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a CjtInComeActivity, or this cast throws. onError later reads the
        // host's current tab.
        activity = (CjtInComeActivity) getActivity();
        recordPresenter = new PageLoader();
        recordPresenter.setResultCallBack(dataListener);
        recordAdapter = new InviteAdapter(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_getinvprimerinfolist, null);
        return view;
    }

    @Override
    public void onViewCreated(View root, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);
        recordList = root.findViewById(R.id.recyclerview);
        recordList.setAdapter(recordAdapter);
        refreshLayout = root.findViewById(R.id.refreshLayout);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: with totalCount 25 and pageNo 2, 25 > 20, so page 3 loads. On the next
                // attempt 25 > 30 fails and the last-page toast appears.
                if (totalCount > pageNo * 10) {
                    pageNo++;
                    loadRecords();
                    // The spinner is closed after a fixed delay rather than when the page arrives.
                    refreshLayout.finishLoadMore(100);
                } else {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast("已经是最后一页了");
                            refreshlayout.finishLoadMore(500);
                        }
                    });
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNo = 1;
                loadRecords();
                refreshLayout.finishRefresh(100);
            }
        });
        // autoRefresh triggers onRefresh, so the first load is page 1.
        refreshLayout.autoRefresh();
    }

    /**
     * As a field initializer it exists from construction, before onAttach registers it with the
     * loader.
     */
    private final PageLoader.Callback dataListener = new PageLoader.Callback() {
        @Override
        public void onSuccess(int pageNo, int totalCount, List<SuperPushMessages.InvPriMerInfo> list) {
            GetInvPriMerInfoRecordFragment.this.totalCount = totalCount;
            if (pageNo == 1) {
                recordAdapter.setItems(list);
            } else {
                recordAdapter.addAll(list);
            }
        }

        @Override
        public void onError(String msg) {
            // Errors produce a toast only while the host shows tab 1.
            if (activity.currentTabPosition() != 1) {
                return;
            }
            showToast(msg);
        }
    };


    private void loadRecords() {
        recordPresenter.loadPage(pageNo);
    }
}
