/*
 * Shows the agent's withdrawal records as a paged list with pull-to-refresh and load-more.
 * initViews attaches an empty adapter and requests page 1. Refresh resets pageIndex to 1.
 * Load-more advances pageIndex only while totalCount says more rows exist. Every load calls
 * getAccountTranInfo with pageIndex and pageSize. onResult replaces the list for page 1, appends
 * later pages, and steps pageIndex back when a later page fails. pageIndex and totalCount are
 * shared between the refresh listener and the network callback.
 */
package com.albeza.albeza_v2.activity;

import android.text.TextUtils;
import android.widget.ListView;

import app.rpc.WithdrawCashApiGrpc;
import app.rpc.WithdrawCashProto;

import com.albeza.albeza_v2.adapter.TxRecordAdapter;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.AppConstants;
import com.albeza.albeza_v2.util.NetworkTaskManager;
import com.albeza.albeza_v2_kqb.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import io.grpc.ManagedChannel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 提现记录
 */

public class WithdrawalRecordActivity extends ABBaseActivity {
    /**
     * The only task id used. runOnChannel and onResult both ignore any other id.
     */
    private static final int LOAD_TASK_ID = 1000;
    private ListView listView;
    private TxRecordAdapter adapter;

    private RefreshLayout refreshLayout;

    /**
     * Pages are numbered from 1. totalCount is the server's row total and stays 0 until the first
     * successful response.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private int totalCount = 0;

    private List<WithdrawCashProto.TxRecordModel> records;

    @Override
    protected void eventOnClick() {
        refreshLayout = getViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(activity).setSpinnerStyle(SpinnerStyle.Translate));
        refreshLayout.setRefreshFooter(new ClassicsFooter(activity).setSpinnerStyle(SpinnerStyle.Translate));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageIndex = 1;
                loadData(LOAD_TASK_ID);
                // SmartRefreshLayout treats the argument as a delay in milliseconds. The refresh
                // indicator therefore closes 1000 ms later, whether or not the response has
                // arrived.
                refreshlayout.finishRefresh(LOAD_TASK_ID);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The literal 10 matches pageSize. With totalCount 25 on page 2, 25 > 20 loads
                // page 3. On page 3, 25 > 30 fails and the last-page toast shows instead.
                if (totalCount > pageIndex * 10) {
                    pageIndex += 1;
                    loadData(LOAD_TASK_ID);
                    refreshlayout.finishLoadMore(LOAD_TASK_ID);
                } else {
                    showToast("已经是最后一页了");
                    refreshlayout.finishLoadMore(LOAD_TASK_ID);
                }
            }
        });
    }

    @Override
    protected void initViews() {
        listView = getViewById(R.id.lv_record);

        adapter = new TxRecordAdapter(activity);
        records = new ArrayList<WithdrawCashProto.TxRecordModel>();
        // The adapter starts from an empty list so the ListView can be attached before any data
        // arrives.
        ArrayList plists = (ArrayList) records;
        adapter.setDataList(plists);

        listView.setAdapter(adapter);
        loadData(LOAD_TASK_ID);
    }

    @Override
    protected void loadData(final int taskId) {
        showProgress();
        NetworkTaskManager.getInstance().execute(AppConstants.ServerConfig.currentHost, AppConstants.ServerConfig.currentChannelId,
                taskId, new NetworkTaskManager.ChannelTask() {
                    @Override
                    public Object runOnChannel(ManagedChannel channel, int taskId) {
                        WithdrawCashApiGrpc.WithdrawCashBlockingStub stub = WithdrawCashApiGrpc.newBlockingStub(channel);
                        if (LOAD_TASK_ID == taskId) {
                            WithdrawCashProto.GetAccountTranInfoRequest request = new WithdrawCashProto.GetAccountTranInfoRequest();
                            request.agentNo = UserInfo.getUserInfo2SP().getAgentNo();
                            request.pageSize = pageSize;
                            request.pageNo = pageIndex;
                            return stub.getAccountTranInfo(request);
                        }
                        return null;
                    }

                    @Override
                    public void onResult(Object result, int taskId) {
                        dismissProgress();
                        if (LOAD_TASK_ID == taskId) {
                            WithdrawCashProto.GetAccountTranInfoResponse response = (WithdrawCashProto.GetAccountTranInfoResponse) result;
                            // A failed load of page 2 or later rolls pageIndex back. For example,
                            // a failed page 3 leaves pageIndex at 2, so the next load-more asks
                            // for page 3 again. Page 1 is never decremented.
                            if (null == response || !response.status.enabled) {
                                if (pageIndex > 1) {
                                    pageIndex--;
                                }
                            }
                            if (null == response) return;
                            if (!response.status.enabled) {
                                showToast(response.status.name);
                                return;
                            }
                            // A total that is empty or not all digits leaves the previous
                            // totalCount in place.
                            if (!TextUtils.isEmpty(response.total) && TextUtils.isDigitsOnly(response.total)) {
                                totalCount = Integer.parseInt(response.total);
                            }
                            // With no records at all, a toast is shown and the list keeps whatever
                            // it already held.
                            if (totalCount == 0) {
                                showToast("暂时没有提现记录");
                                return;
                            }

                            WithdrawCashProto.TxRecordModel[] txRecords = response.records;
                            // Page 1, whether from the first load or a refresh, replaces the
                            // adapter's data. Later pages are appended to it.
                            if (pageIndex == 1) {
                                adapter.setDataList(Arrays.asList(txRecords));
                            } else {
                                adapter.addDataList(Arrays.asList(txRecords));
                            }
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawal_record;
    }
}
