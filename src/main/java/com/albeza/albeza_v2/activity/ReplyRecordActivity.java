/*
 * Shows paged reply records for the order named by the "orderNo" extra. Refresh resets to page 1,
 * and load-more advances while the total exceeds pageNo * 10. loadData sends OrderPageQuery with
 * orderNo and pageNo, and its callbacks replace or append rows, stepping pageNo back on failure.
 */
package com.albeza.albeza_v2.activity;

import android.os.Bundle;
import android.widget.ListView;

import app.rpc.SurveyOrderInfoProto;

import com.albeza.albeza_v2.adapter.ReplyRecordAdapter;
import com.albeza.albeza_v2.remote.OrderPageQuery;
import com.albeza.albeza_v2_kqb.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.List;

/**
 * 回复记录页面
 */

public class ReplyRecordActivity extends ABBaseActivity {

    private ListView listView;
    private ReplyRecordAdapter adapter;
    private final int requestCode = 1001;
    /**
     * 1-based page last requested; it is shared by the refresh listener and the query callbacks.
     */
    private int pageNo = 1;
    private int total = 0;
    private String orderNo;
    private RefreshLayout refreshLayout;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_reply_record;
    }

    @Override
    protected void initViews() {
        Bundle extras = this.extras;
        if (extras != null) {
            // A missing key gives ""; with no extras at all orderNo stays null.
            orderNo = extras.getString("orderNo", "");
        }
        adapter = new ReplyRecordAdapter(this);
        refreshLayout = getViewById(R.id.refreshLayout);
        listView = getViewById(R.id.lv_result);
        listView.setAdapter(adapter);
    }

    @Override
    protected void eventOnClick() {

        refreshLayout.setRefreshHeader(new ClassicsHeader(activity).setSpinnerStyle(SpinnerStyle.Translate));
        refreshLayout.setRefreshFooter(new ClassicsFooter(activity).setSpinnerStyle(SpinnerStyle.Translate));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNo = 1;
                loadData(requestCode);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: total 15 at pageNo 1 gives 15 > 10, so page 2 is loaded. At pageNo 2,
                // 15 > 20 fails and the toast is shown.
                if ((total) > (pageNo * 10)) {
                    pageNo += 1;
                    loadData(requestCode);
                } else {
                    showToast("已经是最后一页了");
                    refreshlayout.finishLoadMore(1000);
                }
            }
        });
        refreshLayout.autoRefresh();
    }

    @Override
    protected void loadData(int tag) {
        // The request is tagged with the requestCode field and uses the current pageNo, so pageNo
        // must be set before this call.
        OrderPageQuery.builder().setOrderNo(orderNo).setPage(pageNo).setTag(requestCode).setCallback(new OrderPageQuery.OrderPageCallback() {
            @Override
            public void onFailure(Object tag, String desc) {
                // Stepping back lets the next load-more retry the failed page; page 1 stays 1.
                if (pageNo > 1) {
                    pageNo -= 1;
                }
                refreshLayout.finishRefresh(1000);
                refreshLayout.finishLoadMore(1000);
                showToast(desc);
            }

            @Override
            public void onSuccess(Object tag, List<SurveyOrderInfoProto.ContactRecord> replyDetails, int totalCount) {
                refreshLayout.finishRefresh(1000);
                refreshLayout.finishLoadMore(1000);
                // Page 1 replaces the rows and later pages append; the new total limits further
                // load-more.
                total = totalCount;
                if(pageNo == 1){
                    adapter.setList(replyDetails);
                }else{
                    adapter.addList(replyDetails);
                }
            }
        }).build().execute();
    }
}
