/*
 * Shows a paged list of orders matching the filter passed in under "selectBySyskeyInfo", with
 * pull-to-refresh and load-more. pageNo and totalCount are shared by the refresh listener and
 * loadData's callback. Refresh restarts at page 1, load-more moves forward a page only while more
 * items remain, and a failed load rolls the page back. Page 1 replaces the adapter's items and
 * later pages append to them. Tapping a row opens the detail view, and the filter button reopens
 * the filter screen and closes this list.
 */
package com.albeza.albeza_v2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import app.rpc.SurveyOrderInfoProto;

import com.albeza.albeza_v2.adapter.OrderListAdapter;
import com.albeza.albeza_v2.remote.TransactionPageQuery;
import com.albeza.albeza_v2.model.SelectBySyskeyInfo;
import com.albeza.albeza_v2.util.NetworkUtils;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.TitleBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.List;

public class DallotListActivity extends ABBaseActivity {
    private TitleBar titleBar;
    private RefreshLayout refreshLayout;
    private ListView resultListView;
    private OrderListAdapter listAdapter;
    /**
     * Passed as the request tag on every load.
     */
    private final int loadTaskId = 1001;
    /**
     * 1-based page index; load-more treats each page as 10 items.
     */
    private int pageNo = 1;
    private int totalCount = 0;
    /**
     * The filter built by DallotActivity; it stays null when the screen is started without extras.
     */
    private SelectBySyskeyInfo queryInfo;

    @Override
    protected void initViews() {
        // Must run before setAdapter below, because it creates listAdapter.
        initData();
        titleBar = (TitleBar) getViewById(R.id.title_bar);
        titleBar.setShowRight(View.VISIBLE);
        titleBar.setRightTextView("筛选");
        titleBar.setRightTextColor(R.color.unify_grounding_white);
        refreshLayout = (RefreshLayout) getViewById(R.id.refreshLayout);
        resultListView = (ListView) getViewById(R.id.lv_result);
        // Blocking descendant focus keeps focusable children in a row from taking the tap, so the
        // list's item click listener still fires.
        resultListView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        resultListView.setAdapter(listAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dollot_list;
    }

    private void initData() {
        if (extras != null) {
            queryInfo = (SelectBySyskeyInfo) extras.getSerializable("selectBySyskeyInfo");
        }
        listAdapter = new OrderListAdapter(this);
    }

    @Override
    protected void eventOnClick() {
        titleBar.setRightOnClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View v) {
                // Starts a new filter screen and finishes this list; confirming there opens a
                // fresh list with the new filter.
                Intent intent = new Intent(activity, DallotActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
                startActivity(intent);
                finish();
            }
        });

        refreshLayout.setRefreshHeader(new ClassicsHeader(activity).setSpinnerStyle(SpinnerStyle.Translate));
        refreshLayout.setRefreshFooter(new ClassicsFooter(activity).setSpinnerStyle(SpinnerStyle.Translate));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNo = 1;
                loadData(loadTaskId);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: total 25 with pageNo 2 gives 25 > 20, so page 3 is loaded; at pageNo 3,
                // 25 > 30 is false and the last-page toast shows instead.
                if (totalCount > (pageNo * 10)) {
                    pageNo += 1;
                    loadData(loadTaskId);
                } else {
                    showToast("已经是最后一页了");
                    // Stops the load-more spinner, since no request is made in this branch.
                    refreshlayout.finishLoadMore(1000);
                }
            }
        });

        resultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each item is a SurveyOrderInfoProto.Address. Its street, fax and email fields are
                // passed on as orderNo, ownStatus and agentNode.
                SurveyOrderInfoProto.Address protoAddress = (SurveyOrderInfoProto.Address) parent.getAdapter().getItem(position);
                String orderNo = protoAddress.street;
                String ownStatus = protoAddress.fax;
                String agentNode = protoAddress.email;
                Bundle bundle = new Bundle();
                bundle.putString("orderNo", orderNo);
                bundle.putString("ownStatus", ownStatus);
                bundle.putString("agentNode", agentNode);
                goActivity(DollotDetailActivity.class, bundle);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen reloads from page 1 through onRefresh, but only while a
        // network is available.
        if (NetworkUtils.isNetworkAvailable(activity)) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    protected void loadData(int taskId) {
        // Sends the current pageNo with queryInfo; the callback then updates the spinners,
        // totalCount and the adapter.
        TransactionPageQuery.builder().setTag(taskId).setPage(pageNo).setSelectInfo(queryInfo).setCallback(new TransactionPageQuery.TransactionPageCallback() {
            @Override
            public void onFailure(Object tag, String msg) {
                // Undoes the increment made in onLoadMore, so the next load-more asks for the same
                // page again; page 1 never drops below 1.
                if (pageNo > 1) {
                    pageNo -= 1;
                }
                refreshLayout.finishRefresh(1000);
                refreshLayout.finishLoadMore(1000);
                showToast(msg);
            }

            @Override
            public void onSuccess(Object tag, List<SurveyOrderInfoProto.Address> surveyOrderInfoLists, int total) {
                refreshLayout.finishRefresh(1000);
                refreshLayout.finishLoadMore(1000);
                totalCount = total;
                // Refresh results replace the list, and load-more results are appended.
                if (pageNo == 1) {
                    listAdapter.setItems(surveyOrderInfoLists);
                } else {
                    listAdapter.addItems(surveyOrderInfoLists);
                }
            }

        }).build().execute();
    }
}
