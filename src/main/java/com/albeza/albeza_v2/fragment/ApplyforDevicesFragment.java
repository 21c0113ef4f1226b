/*
 * Shows a pageable list of terminal apply records for one status filter, with pull-to-refresh, and
 * opens a detail screen for a tapped record. The filter comes from the arguments set by
 * newInstance. The refresh and load-more listeners change pageNum and ask TerminalQuery for that
 * page. The callback stores the total and either replaces the adapter's items for page 1 or
 * appends later pages. onResume triggers an automatic refresh, so the list reloads from page 1
 * each time the fragment returns to the foreground.
 */
package com.albeza.albeza_v2.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.rpc.SuperPushMessages;

import com.albeza.albeza_v2._recadapter.BaseRecyclerAdapter;
import com.albeza.albeza_v2._recadapter.CommonLinerRecyclerView;
import com.albeza.albeza_v2._recadapter.HandleApplyAdapter;
import com.albeza.albeza_v2.activity.ApplyforDetailedInfoActivity;
import com.albeza.albeza_v2.remote.TaskStatus;
import com.albeza.albeza_v2.remote.TerminalQuery;
import com.albeza.albeza_v2_kqb.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.List;

public class ApplyforDevicesFragment extends BaseFragment {
    private CommonLinerRecyclerView recyclerView;
    private HandleApplyAdapter adapter;
    private TerminalQuery model;
    private RefreshLayout refreshLayout;
    /**
     * Status filter read from the arguments in onViewCreated and reused by every fetch.
     */
    private String recordStatus;
    //记录当前页码
    private int pageNum = 1;
    //记录总记录数
    private int totalCount = 0;
    public static ApplyforDevicesFragment newInstance(@TaskStatus.TaskStatusFilter final String recordStatuss) {
        ApplyforDevicesFragment fragment = new ApplyforDevicesFragment();
        Bundle args = new Bundle();
        args.putString("recordStatus", recordStatuss);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Requests whatever page pageNum holds; the result arrives later in callback rather than being
     * returned here.
     */
    private void loadRecords(@TaskStatus.TaskStatusFilter String recordStatuss) {
        model.fetchPage(pageNum, recordStatuss);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Relies on refreshLayout having been set in onViewCreated, which the fragment lifecycle
        // runs before onResume; the automatic refresh goes through onRefresh below.
        refreshLayout.autoRefresh();
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_applyfordevices, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Falls back to "QB" when the arguments lack the key, for example when the fragment was
        // not built through newInstance.
        recordStatus = getArguments().getString("recordStatus", "QB");
        Log.d("ApplyforDevicesFragment", "onViewCreated: " + recordStatus);
        adapter = new HandleApplyAdapter(activity);
        //item点击事件
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<SuperPushMessages.TerminalApplyRecord>() {
            @Override
            public void onItemClick(View view, SuperPushMessages.TerminalApplyRecord item, int position) {
                // Copies the record's fields into extras under fixed key names for the detail
                // activity; needOperation is sent under its own name even though the local
                // variable is called ids.
                Intent intent = new Intent(activity, ApplyforDetailedInfoActivity.class);
                String ids = item.needOperation;
                String record_id = item.recordId;
                String createTime = item.createTime;
                String merchantName = item.merchantName;
                String merchantNo = item.merchantNo;
                String bpName = item.bpName;
                String agentNameParent = item.agentNameParent;
                String agentNameOne = item.agentNameOne;
                String mobilephone = item.mobilephone;
                String address = item.address;
                String status = item.status;
                String updateTime = item.updateTime;
                String remark = item.remark;
                String agentNoParent = item.agentNoParent;
                String agentNoOne=item.agentNoOne;
                String sn = item.sn;
                String isForce = "";
                // TextUtils.isEmpty treats both null and "" as empty, so a record without an sn
                // gets the first label and any other record gets the second.
                if(TextUtils.isEmpty(sn)){
                    isForce = "否";
                }else {
                    isForce = "是";
                }
                // Codes "0", "1" and "2" become display labels, and any other value passes through
                // unchanged. status is dereferenced here, so every record is expected to carry
                // one.
                if (status.equals("0")) {
                    status = "待直属处理";
                } else if (status.equals("1")) {
                    status = "已处理";
                } else if (status.equals("2")) {
                    status = "待一级处理";
                }

                Bundle mBundle = new Bundle();
                mBundle.putString("record_id", record_id);
                mBundle.putString("needOperation", ids);
                mBundle.putString("createTime", createTime);
                mBundle.putString("merchantName", merchantName);
                mBundle.putString("merchantNo", merchantNo);
                mBundle.putString("bpName", bpName);
                mBundle.putString("agentNameParent", agentNameParent);
                mBundle.putString("agentNameOne", agentNameOne);
                mBundle.putString("mobilephone", mobilephone);
                mBundle.putString("address", address);
                mBundle.putString("status", status);
                mBundle.putString("updateTime", updateTime);
                mBundle.putString("remark", remark);
                mBundle.putString("agentNoParent", agentNoParent);
                mBundle.putString("agentNoOne", agentNoOne);
                mBundle.putString("sn", sn);
                mBundle.putString("isForce", isForce);
                intent.putExtras(mBundle);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, SuperPushMessages.TerminalApplyRecord item, int position) {

            }
        });
        recyclerView = (CommonLinerRecyclerView) view.findViewById(R.id.lv_deviceRecord);
        recyclerView.setAdapter(adapter);
        refreshLayout = (RefreshLayout) view.findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(activity).setSpinnerStyle(SpinnerStyle.Translate));
        refreshLayout.setRefreshFooter(new ClassicsFooter(activity).setSpinnerStyle(SpinnerStyle.Translate));
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resets to page 1 so the callback replaces the list instead of appending.
                pageNum = 1;
                loadRecords(recordStatus);
                Log.d("ApplyforDevicesFragment", "onRefresh: " + recordStatus);
                // Closes the header after a fixed 1000 ms delay, independent of when the fetch
                // result arrives.
                refreshlayout.finishRefresh(1000);

            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Treats each page as 10 records. With totalCount 25, page 2 gives 25 > 20, so
                // page 3 is requested; on page 3, 25 > 30 fails and only the last-page toast
                // shows. Until a load succeeds, totalCount is 0, so load-more never fetches.
                if (totalCount > pageNum * 10) {
                    pageNum++;
                    Log.d("ApplyforDevicesFragment", "onLoadmore: " + recordStatus);
                    loadRecords(recordStatus);
                    refreshlayout.finishLoadMore(1000);
                } else {
                    showToast("已经是最后一页了");
                    refreshlayout.finishLoadMore(1000);
                }

            }

        });
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The model is built on attach, before the view exists. callback is a field initializer,
        // so it is already non-null when passed here.
        model = new TerminalQuery();
        model.setCallBack(callback);
    }

    final TerminalQuery.TerminalQueryCallback callback = new TerminalQuery.TerminalQueryCallback() {
        @Override
        public void onError(String error) {
            // Undoes the increment from a failed load-more so the next attempt asks for the same
            // page again; page 1 is never decremented.
            if (pageNum > 1) {
                pageNum--;
            }
            showToast(error);
        }
        @Override
        public void onSuccess(int currentPage, int total, List<SuperPushMessages.TerminalApplyRecord> terminalApplyRecords) {
            // The stored total drives the next load-more check.
            totalCount = total;
            // Chooses between replacing and appending from the page number the response reports,
            // not from the local pageNum.
            if (currentPage == 1) {
                adapter.setItems(terminalApplyRecords);
            } else {
                adapter.addAll(terminalApplyRecords);
            }
        }
    };

}
