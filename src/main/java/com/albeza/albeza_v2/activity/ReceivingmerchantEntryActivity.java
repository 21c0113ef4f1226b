/*
 * Lists merchant entry records page by page, and lets the user filter them, open one, or start a
 * new entry. Pull-to-refresh and load-more call loadMerchantList with the four filter fields, and
 * MerchantListRequest sends them with the current pageNo. Its callbacks replace or append adapter
 * rows and record the total. The filter screen is opened with request 101, and its returned values
 * replace the filter fields before a fresh refresh from page 1.
 */
package com.albeza.albeza_v2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import app.rpc.MerchantProto;

import com.albeza.albeza_v2.adapter.ReceivingEntryAdapter;
import com.albeza.albeza_v2.remote.MerchantListRequest;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.List;

/***
 * 收单商户进件列表
 */
public class ReceivingmerchantEntryActivity extends ABBaseActivity {

    private TitleBar titleBar;
    private ListView listView;
    private Button entryButton;
    private ReceivingEntryAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private final int requestCode = 1001; 

    /**
     * 1-based page last requested. It is reset by refresh, raised by load-more, and lowered when a
     * later page fails.
     */
    private int pageNo = 1;
    /**
     * Total from the last successful reply; load-more compares it against pageNo * 10.
     */
    private int total = 0;
    /**
     * The four filter fields start as empty strings and are changed only by the filter screen's
     * result.
     */
    private String verifyStatus="";
    private String startDate="";
    private String endDate="";
    private String merchantName="";


    /**
     * 加载数据
     */
    private void loadMerchantList(String statusVal, String starDate, String endData, String name) {
        // Builds one request from the given filter values and the current pageNo. No page size is
        // set here, and onLoadMore assumes 10 rows per page.
        MerchantListRequest.builder()
                .setTag("AcqMerInfoListBuilder")
                .setAuditStatus(statusVal)
                .setCreateStartTime(starDate)
                .setCreateEndTime(endData)
                .setMerchantName(name)
                .setPage(pageNo)
                .setCallback(new MerchantListRequest.ListCallback() {
                    @Override
                    public void onFailure(Object tag, String desc) {
                        refreshLayout.finishRefresh(1000);
                        refreshLayout.finishLoadMore(1000);
                        // A failed later page is requested again on the next load-more.
                        if (pageNo > 1) {
                            pageNo -= 1;
                        }
                        if (!TextUtils.isEmpty(desc)) {
                            showToast(desc);
                        }
                    }

                    // Page 1 replaces the rows and later pages append them; the reported total
                    // becomes the limit for load-more.
                    @Override
                    public void onSuccess(Object tag, List<MerchantProto.MerchantEntryInfo> infos, int totalCount) {
                        refreshLayout.finishRefresh(1000);
                        refreshLayout.finishLoadMore(1000);
                        total = totalCount;
                        if (pageNo == 1) {
                            adapter.setList(infos);
                        } else {
                            adapter.addList(infos);
                        }
                    }
                })
                .build()
                .execute();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_receivingmerchant_entry;
    }

    @Override
    protected void initViews() {
        titleBar = getViewById(R.id.title_bar);
        refreshLayout = getViewById(R.id.refreshLayout);
        listView = getViewById(R.id.lv_receivingmerchantentry);
        entryButton = getViewById(R.id.btn_entry);
        adapter = new ReceivingEntryAdapter(activity);
        listView.setAdapter(adapter);
    }


    /**
     * Attaches the refresh header, footer and listener, wires the taps, and starts the first load
     * after a 50 ms delay. It relies on initViews having created the adapter and views.
     */
    @Override
    protected void eventOnClick() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(activity).setSpinnerStyle(SpinnerStyle.Translate));
        refreshLayout.setRefreshFooter(new ClassicsFooter(activity).setSpinnerStyle(SpinnerStyle.Translate));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNo = 1;
                loadMerchantList(verifyStatus, startDate, endDate, merchantName);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: total 23 at pageNo 2 gives 23 > 20, so page 3 is requested. At pageNo
                // 3, 23 > 30 fails and the toast is shown.
                if (total > pageNo * 10) {
                    pageNo += 1;
                    loadMerchantList(verifyStatus, startDate, endDate, merchantName);
                } else {
                    showToast("已经是最后一页了");
                    refreshlayout.finishLoadMore(1000);
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the row's acq_into_no is passed to the detail screen.
                String acqIntoNo = ((MerchantProto.MerchantEntryInfo) parent.getAdapter().getItem(position)).acq_into_no;
                Bundle bundle = new Bundle();
                bundle.putString("acqIntoNo", acqIntoNo);
                goActivity(MerchantEntryInfoActivity.class, bundle);
            }
        });

        titleBar.setRightOnClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View v) {
                // Request code 101 is the value onActivityResult checks before reading filters.
                goActivityForResult(MerchantEntryFilterActivity.class,101);
            }
        });
        entryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("merchantEntryFlag", "0");
                goActivity(EditReceivingmerchantEntryActivity.class,bundle);
            }
        });

        refreshLayout.autoRefresh(50);
    }



    /**
     * Only RESULT_OK for request 101 changes state. It replaces all four filters (a missing extra
     * becomes null), clears the rows and refreshes from page 1. Any other result does nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case RESULT_OK:
                if(101 == requestCode){
                    verifyStatus = data.getStringExtra("verify_statusValue");
                    merchantName = data.getStringExtra("merchantName");
                    startDate = data.getStringExtra("start_date");
                    endDate = data.getStringExtra("end_date");
                    // Clearing first keeps rows from the old filter off the screen while the new
                    // page loads.
                    adapter.clearList();
                    refreshLayout.autoRefresh(50);
                }
            case RESULT_CANCELED:
                break;
        }

    }
}
