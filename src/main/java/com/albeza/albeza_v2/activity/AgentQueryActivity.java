/*
 * Lets the user pick an agent from a paged list and returns the choice to the caller as an
 * activity result. initViews reads intent_flag, hides the include-lower filter row for
 * device_issue_flag, binds the adapter and loads page 1. eventOnClick wires a search box that
 * filters the adapter, a row tap that sends agentName, agentNo and agentNode back with RESULT_OK
 * and finishes, a toggle held in the checked state, and a scroll listener. The scroll listener
 * shares page, lastVisible and total with loadData, which fetches 20 agents at a time and appends
 * them to the adapter as they arrive.
 */
package com.albeza.albeza_v2.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.ToggleButton;

import app.rpc.AgentQueryProto;
import app.rpc.TerminalApiGrpc;

import com.albeza.albeza_v2.adapter.AgentQueryHistoryAdapter;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.AppConstants;
import com.albeza.albeza_v2.util.NetworkTaskManager;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.TitleBar;

import io.grpc.ManagedChannel;

import java.util.Arrays;

/**
 * 选择代理商列表
 *
 */
public class AgentQueryActivity extends ABBaseActivity {

    private SearchView searchView;
    private ListView listView;
    private TitleBar titleBar;
    private LinearLayout filterLayout;
    //是否勾选复选框
    private ToggleButton toggleButton;

    private AgentQueryHistoryAdapter adapter;
    /**
     * Caller-supplied flag; only the value device_issue_flag changes the layout.
     */
    private String intentFlag;
    private int page = 1;
    private int lastVisible;
    /**
     * Record count reported by the last successful response, used as the upper bound for paging.
     */
    private int total;

    @Override
    protected void eventOnClick() {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // TextUtils.isEmpty also covers null, so the filter always receives a string.
                if (TextUtils.isEmpty(newText)) {
                    adapter.getFilter().filter("");
                } else {
                    adapter.getFilter().filter(newText);
                }
                // The text change is reported as handled, while submit returns false so the
                // SearchView's default submit handling still runs.
                return true;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The tapped row's name, number and node go back to the caller in the result
                // intent.
                intent.putExtra("agentName", adapter.getData().get(position).agentName);
                intent.putExtra("agentNo", adapter.getData().get(position).agentNo);
                intent.putExtra("agentNode", adapter.getData().get(position).agentNode);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        //开关始终保持选中
        toggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Any attempt to uncheck is reversed at once, so the switch stays on.
                toggleButton.setChecked(true);
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                lastVisible = firstVisibleItem + visibleItemCount;
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (lastVisible == adapter.getCount() && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // Example: with total 45, pages 1 and 2 advance (20 < 45, 40 < 45); at page 3,
                    // 60 is not below 45, so loading stops.
                    if (page * 20 < total) {
                        page++;
                        loadData(0);
                    }
                }
            }
        });
    }

    @Override
    protected void initViews() {
        if (extras != null) {
            intentFlag = extras.getString("intent_flag");
        }
        titleBar = (TitleBar) getViewById(R.id.tb_agent_query);
        filterLayout = (LinearLayout) getViewById(R.id.llayout_include_lower);
        toggleButton = (ToggleButton) getViewById(R.id.mTogBtn);
        // Only device_issue_flag hides the filter row; any other flag, or none, leaves it visible.
        if ("device_issue_flag".equals(intentFlag)) {
            filterLayout.setVisibility(View.GONE);
        }
        searchView = (SearchView) getViewById(R.id.actv_search);
        // Keeps the search field expanded instead of showing only an icon.
        searchView.setIconifiedByDefault(false);
        listView = (ListView) getViewById(R.id.lv_query_content);
        adapter = new AgentQueryHistoryAdapter(activity);
        listView.setAdapter(adapter);
        loadData(0);
    }

    @Override
    protected void loadData(int taskId) {
        showProgress();
        NetworkTaskManager.getInstance().execute(AppConstants.ServerConfig.currentHost, AppConstants.ServerConfig.currentChannelId, taskId, new NetworkTaskManager.ChannelTask() {
            @Override
            public Object runOnChannel(ManagedChannel channel, int taskId) {
                TerminalApiGrpc.TerminalApiBlockingStub stub = TerminalApiGrpc.newBlockingStub(channel);
                AgentQueryProto.AgentQueryRequest request = new AgentQueryProto.AgentQueryRequest();
                request.agentNo = UserInfo.getUserInfo2SP().getAgentNo();
                request.page = page;
                // This 20 must match the 20 used in the scroll check, or paging would stop early
                // or ask for pages past the end.
                request.pageSize = 20;
                return stub.chooseAgent(request);
            }

            @Override
            public void onResult(Object result, int taskId) {
                dismissProgress();
                if (result == null) {
                    // Steps back the page the scroll handler advanced, so the next scroll asks for
                    // it again.
                    if (page > 1) {
                        page--;
                    }
                    showToast("查询失败");
                } else {
                    AgentQueryProto.AgentQueryResponse response = (AgentQueryProto.AgentQueryResponse) result;
                    // total is updated before the status check, so even a failed status response
                    // moves the paging bound.
                    total = response.total;
                    // success is compared with the string "false"; any other value, including
                    // null, counts as success and the records are appended.
                    if ("false".equals(response.status.success)) {
                        showToast(response.status.message);
                    } else {
                        AgentQueryProto.AgentInfo[] agentInfos = response.agentInfos;
                        // Every page, the first included, is appended to what the adapter already
                        // holds.
                        adapter.addData(Arrays.asList(agentInfos));
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agent_query;
    }
}
