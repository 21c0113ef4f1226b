/*
 * Shows a paged list of InvPriMerInfo records in a pull-to-refresh list, and PageLoader fetches
 * each page by its number. onAttach creates the loader and the adapter, so both exist when
 * onViewCreated attaches the adapter and starts the first refresh. Refresh and load-more set
 * pageNo and ask the loader for that page. The loader's callback stores the reported total, then
 * replaces the adapter's items for page 1 or appends them for later pages. pageNo and totalCount
 * are shared between the listeners and the callback, and load-more uses them to decide whether
 * another page exists.
 */
package com.albeza.albeza_v2.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.rpc.SuperPushMessages;

import com.albeza.albeza_v2._recadapter.CommonLinerRecyclerView;
import com.albeza.albeza_v2._recadapter.InviteAdapter;
import com.albeza.albeza_v2.activity.CjtInComeActivity;
import com.albeza.albeza_v2.remote.PageLoader;
import com.albeza.albeza_v2_kqb.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class CjtInComeListFragment extends BaseFragment {
    private RefreshLayout refreshLayout;
    private CommonLinerRecyclerView recyclerView;
    private InviteAdapter recordAdapter;
    private static final int PAGE_SIZE = 162;
    private PageLoader presenter;
    private CjtInComeActivity hostActivity;
    /**
     * Counts from 1. Load-more moves it forward, refresh resets it to 1, and onError steps it back
     * after a failed later page.
     */
    private int pageNo = 1;
    /**
     * Holds the total reported by the last successful load. It is 0 until then, so a load-more
     * before any result ends in the last-page toast.
     */
    private int totalCount = 0;

    public static CjtInComeListFragment newInstance() {
        CjtInComeListFragment fragment = new CjtInComeListFragment();

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_getinvprimerinfolist,null);
        return rootView;
    }

    private void loadPage() {
        presenter.loadPage(pageNo);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(R.id.recyclerview);
        // The adapter was created in onAttach, which runs before this.
        recyclerView.setAdapter(recordAdapter);
        //刷新
        refreshLayout = (RefreshLayout) view.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNo = 1;
                loadPage();
                // Closes the refresh animation after 100 ms without waiting for the loader
                // callback.
                refreshLayout.finishRefresh(100);
            }
            @Override
            public void onLoadMore(final RefreshLayout refreshlayout) {
                // 每页 10 条，总数超过已加载条数时继续加载
                if(totalCount>pageNo*10){
                    // Example: with totalCount 25 and pageNo 2, 25 > 20 holds, so page 3 is
                    // requested. At pageNo 3, 25 > 30 fails and the toast shows.
                    pageNo++;
                    loadPage();
                    refreshLayout.finishLoadMore(100);
                }else{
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
        // Runs the first load through onRefresh, so page 1 arrives through setItems.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        hostActivity = (CjtInComeActivity) getActivity();
        presenter = new PageLoader();
        presenter.setResultCallBack(presenterCallback);
        recordAdapter = new InviteAdapter(context);
    }

    private final PageLoader.Callback presenterCallback = new PageLoader.Callback() {
        @Override
        public void onError(String errorMsg) {
            // A failed later page is requested again on the next load-more.
            if (pageNo > 1) {
                pageNo--;
            }
            // The error toast appears only while the host activity reports tab position 1.
            if (hostActivity.currentTabPosition() == 1) {
                showToast(errorMsg);
            }
        }

        @Override
        public void onSuccess(int currPage, int totalCount0, List<SuperPushMessages.InvPriMerInfo> list) {
            totalCount = totalCount0;
            // Page 1 replaces the list, so a refresh drops any pages appended before it.
            if (currPage == 1) {
                recordAdapter.setItems(list);
            } else {
                recordAdapter.addAll(list);
            }
        }
    };
}
