/*
 * Screen that queries account transaction records over gRPC between two chosen dates and lists
 * them. initViews builds the list, makes the date fields non-typable and starts a first query. The
 * title bar's confirm button calls loadData again, which shows the HUD and starts QueryAccountTask
 * on the configured host and channel. The task pages through the server results and merges them
 * into one response, and deliverResult maps each record into an AccountInfo row for
 * AccountListAdapter.
 */
package com.albeza.albeza_v2.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import app.rpc.OutAccountApiGrpc;
import app.rpc.OutAccountApiProto;

import com.albeza.albeza_v2.adapter.AccountListAdapter;
import com.albeza.albeza_v2.model.AccountInfo;
import com.albeza.albeza_v2.util.AppConstants;
import com.albeza.albeza_v2.util.DateUtil;
import com.albeza.albeza_v2.util.GrpcChannelTask;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.TitleBar;

import io.grpc.ManagedChannel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AccountActivity extends ABBaseActivity{
    private ListView listView;
    private TitleBar titleBar;
    private AccountListAdapter adapter;
    private EditText startTimeEdit;
    private EditText endTimeEdit;
    /**
     * Rebuilt from every non-empty result; an empty result leaves the previous list in the
     * adapter.
     */
    private List<AccountInfo> accountInfos;
    @Override
    protected void eventOnClick() {
        titleBar.setRightOnClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View view) {
                loadData(0);
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            }
        });

        //绑定时间选择框
        DateUtil.bindDateDialog(activity, startTimeEdit, 2);
        DateUtil.bindDateDialog(activity, endTimeEdit, 2);
    }

    @Override
    protected void initViews() {
        listView = getViewById(R.id.lv_account);
        titleBar = getViewById(R.id.tb_account);
        titleBar.setRightTextView("确定");
        titleBar.setShowRight(View.VISIBLE);
        titleBar.setRightTextColor(R.color.unify_grounding_white);
        adapter = new AccountListAdapter(this);
        listView.setAdapter(adapter);
        startTimeEdit = getViewById(R.id.et_account_start_time);
        // Not focusable in touch mode, so a tap opens the date dialog bound in eventOnClick rather
        // than the keyboard.
        startTimeEdit.setFocusableInTouchMode(false);
        endTimeEdit = getViewById(R.id.et_account_end_time);
        endTimeEdit.setFocusableInTouchMode(false);
        // This first query runs before eventOnClick binds the date dialogs, so it uses whatever
        // text the fields start with.
        loadData(0);
    }

    @Override
    protected void loadData(int taskId) {
        showProgress();
        // Host and channel id are read from AppConstants.ServerConfig on each call, and a new task
        // is built for every query.
        new QueryAccountTask().execute(AppConstants.ServerConfig.currentHost,AppConstants.ServerConfig.currentChannelId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account;
    }


    private class QueryAccountTask extends GrpcChannelTask<OutAccountApiProto.OutAccountResponse> {

        @Override
        protected OutAccountApiProto.OutAccountResponse processChannel(ManagedChannel channel) {
            OutAccountApiGrpc.OutAccountApiBlockingStub stub =
                    OutAccountApiGrpc.newBlockingStub(channel).withDeadlineAfter(20, TimeUnit.SECONDS);
            OutAccountApiProto.OutAccountRequest request = new OutAccountApiProto.OutAccountRequest();
            request.type = "A";
            request.merchantNo = "1111111";
            request.serviceCode = "224106";
            // Pages are requested in turn, with a page size of "2", until a short page comes back.
            request.pageIndex = "1";
            // The dates are sent as the trimmed field text; an empty field sends an empty string.
            request.startTime = startTimeEdit.getText().toString().trim();
            request.endTime = endTimeEdit.getText().toString().trim();
            request.orgCode = "000001";
            request.pageSize = "2";

            List<OutAccountApiProto.TransInfo> allInfos = new ArrayList<>();
            OutAccountApiProto.OutAccountResponse response;
            int page = 1;
            do {
                request.pageIndex = String.valueOf(page++);
                response = stub.getOutAccountTransInfo(request);
                // A null or "false" response stops paging at once and is returned as it is, so
                // records gathered from earlier pages are dropped.
                if (response == null || "false".equals(response.resultCode)) {
                    return response;
                }
                Collections.addAll(allInfos, response.infos);
            } while (response.infos.length >= Integer.parseInt(request.pageSize));
            // The last page's response carries the merged records, so deliverResult sees one list;
            // its other fields come from that last page.
            response.infos = allInfos.toArray(new OutAccountApiProto.TransInfo[0]);
            return response;
        }

        @Override
        protected void deliverResult(OutAccountApiProto.OutAccountResponse response) {
            dismissProgress();
            if (response == null) {
                showToast("查询失败");
                return;
            }
            if ("false".equals(response.resultCode)) {
                showToast(response.resultMessage);
                return;
            }
            OutAccountApiProto.TransInfo[] infos = response.infos;
            // Only a non-empty result replaces the adapter's data.
            if (infos.length > 0) {
                accountInfos=new ArrayList<>();
                for (int i = 0; i < infos.length; i++) {
                    AccountInfo info = new AccountInfo();
                    info.setTime(infos[i].time);
                    info.setIncome(infos[i].income);
                    info.setSum(infos[i].sum);
                    info.setUseSum(infos[i].useSum);
                    accountInfos.add(info);
                }
                adapter.setData(accountInfos);
            }
        }

    }
}
