/*
 * Shows a paged list of agents that match search filters passed in extras, loads pages over gRPC,
 * and opens a detail screen when a row is tapped. initViews reads the filters, binds the adapter
 * and requests page 1, and eventOnClick attaches the click and scroll listeners. The scroll
 * callbacks share lastVisible and page with loadData: when the list comes to rest with its last
 * row on screen, page is advanced and another request is made while earlier pages have not yet
 * covered totalCount. onResult replaces the adapter data for page 1, appends for later pages, and
 * steps page back on a failed request.
 */
package com.albeza.albeza_v2.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import app.rpc.AgentApiGrpc;
import app.rpc.AgentListData;

import com.albeza.albeza_v2.adapter.AgentListAdapter;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.AppConstants;
import com.albeza.albeza_v2.util.NetworkTaskManager;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.TitleBar;

import com.albeza.albeza_v2.util.LogUtils;

import io.grpc.ManagedChannel;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/**
 * 代理商列表
 *
 */
public class AgentListActivity extends ABBaseActivity implements AdapterView.OnItemClickListener, AbsListView.OnScrollListener {

    private TitleBar titleBar;
    private ListView listView;

    private AgentListAdapter adapter;
    //代理商名称
    private String agentName;
    //创建开始时间
    private String createStartTime;
    //创建结束时间
    private String createEndTime;
    //代理等级
    private boolean hasChild;
    /**
     * 1-based page number sent with each request; the scroll handler raises it and onResult lowers
     * it again after a failed later page.
     */
    private int page = 1;
    /**
     * Position just past the last visible row, written by onScroll and compared with the adapter
     * count.
     */
    private int lastVisible;
    private int pageSize = 10;
    /**
     * Total number of matching records reported by the server, used to decide whether another page
     * exists.
     */
    private int totalCount;

    @Override
    protected void eventOnClick() {
        listView.setOnItemClickListener(this);
        listView.setOnScrollListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Packs the tapped row's id, name and direct-child flag into the bundle handed to the
        // detail screen.
        Bundle bundle = new Bundle();
        bundle.putString("agent_id", adapter.getItem(position).agentId);
        bundle.putString("agent_name", adapter.getItem(position).agentName);
        bundle.putString("isDirectChild", adapter.getItem(position).isDirectChild);
        LogUtils.log("TAG", "agentName = " + adapter.getItem(position).agentName);
        goActivity(AgentDetailsActivity.class, bundle);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // This sum equals the adapter count exactly when the last row is on screen; e.g. rows 5 to
        // 14 visible in a 15-row list gives 5 + 10 = 15.
        lastVisible = firstVisibleItem + visibleItemCount;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Fires only when scrolling comes to rest with the last row showing, so one stop leads to
        // at most one request.
        if (lastVisible == adapter.getCount() && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            page++;
            LogUtils.log("TAG", "page = " + page);
            // Example: with pageSize 10 and totalCount 25, page 3 gives 20 < 25 and loads; page 4
            // gives 30, so no request is sent.
            if ((page - 1) * pageSize < totalCount) {
                loadData(0);
            }
        }
    }

    @Override
    protected void initViews() {
        titleBar = (TitleBar) getViewById(R.id.title_bar);
        listView = (ListView) getViewById(R.id.lv_content);
        adapter = new AgentListAdapter(activity);
        if (extras != null) {
            agentName = extras.getString("agent_name");
            createStartTime = extras.getString("create_start_time");
            createEndTime = extras.getString("create_end_time");
            hasChild = extras.getBoolean("has_child");
        }
        listView.setAdapter(adapter);
        loadData(0);
    }

    @Override
    protected void loadData(int taskId) {
        showProgress();
        // NetworkTaskManager passes the channel to runOnChannel and that method's return value to
        // onResult; onResult treats a null result as a failed query.
        NetworkTaskManager.getInstance().execute(AppConstants.ServerConfig.currentHost, AppConstants.ServerConfig.currentChannelId, taskId, new NetworkTaskManager.ChannelTask() {
            @Override
            public Object runOnChannel(ManagedChannel channel, int taskId) {
                // Each call gets a 20-second deadline.
                AgentApiGrpc.AgentBlockingStub stub = AgentApiGrpc.newBlockingStub(channel).withDeadlineAfter(20L, TimeUnit.SECONDS);
                AgentListData.AgentListRequest request = new AgentListData.AgentListRequest();
                // The querying agent's number comes from the saved user info, and the filters are
                // the values taken from extras in initViews.
                request.agentNo = UserInfo.getUserInfo2SP().getAgentNo();
                request.agentName = agentName;
                request.createStartTime = createStartTime;
                request.createEndTime = createEndTime;
                request.hasChild = hasChild;
                // page is read when the request is built, so it must already hold the number of
                // the page being fetched.
                request.page = page;
                request.pageSize = pageSize;
                return stub.queryAgentInfoList(request);
            }

            @Override
            public void onResult(Object result, int taskId) {
                dismissProgress();
                if (result == null) {
                    // Undoes the scroll handler's increment so that the next scroll asks for the
                    // same page again; page never drops below 1.
                    if (page > 1) {
                        page--;
                    }
                    showToast("查询失败");
                } else {
                    AgentListData.AgentListResponse response = (AgentListData.AgentListResponse) result;
                    LogUtils.log("TAG", "size = " + response.records.length);
                    // Refreshed on every success, so it bounds the next scroll-triggered load.
                    totalCount = response.count;
                    // Page 1 replaces the adapter contents, and later pages are appended.
                    if (page == 1) {
                        adapter.setData(Arrays.asList(response.records));
                    } else {
                        adapter.addData(Arrays.asList(response.records));
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agent_list;
    }
}
