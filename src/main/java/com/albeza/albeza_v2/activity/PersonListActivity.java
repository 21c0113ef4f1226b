/*
 * Shows a paged list of persons, filtered by the role, state and phone taken from the launching
 * bundle, and loads each page over gRPC through NetworkTaskManager. pageNo, pageSize and
 * totalCount drive the paging. Page 1 replaces the adapter data and later pages are appended. The
 * statistics line counts the rows loaded so far as normal or "失效". Tapping a row opens
 * PersonEditActivity, and any return from it restarts from page 1.
 */
package com.albeza.albeza_v2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import app.rpc.ActivityCenterProto;
import app.rpc.PersonApiGrpc;

import com.albeza.albeza_v2.util.LogUtils;

import com.albeza.albeza_v2.adapter.PersonListAdapter;
import com.albeza.albeza_v2.model.PersonInfo;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.AppConfig;
import com.albeza.albeza_v2.util.AppConstants;
import com.albeza.albeza_v2.util.NetworkTaskManager;
import com.albeza.albeza_v2_kqb.R;

import io.grpc.ManagedChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PersonListActivity extends ABBaseActivity implements AdapterView.OnItemClickListener,
        AbsListView.OnScrollListener {

    private TextView statisticsView;
    private ListView listView;

    private PersonListAdapter adapter;

    /**
     * 1-based page being requested or last loaded. It steps back one when a later page fails, so
     * the next scroll asks for that page again.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private int lastVisibleItem;// 最后显示的item position

    private String roleFilter;// 角色过滤条件
    private String stateFilter;// 状态过滤条件
    private String phoneFilter;// 手机号过滤条件

    /**
     * totalCount comes from the server. normalCount and invalidCount cover only rows actually
     * received, and they reset when page 1 arrives.
     */
    private int totalCount = 0;
    private int normalCount = 0;
    private int invalidCount = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_list;
    }

    @Override
    protected void eventOnClick() {
        listView.setOnItemClickListener(this);
        listView.setOnScrollListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads from page 1 for any request or result code.
        pageNo = 1;
        loadData(0);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PersonInfo item = adapter.getPersonInfo(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("personInfo", item);
        goActivityForResult(PersonEditActivity.class,bundle,0);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Position just past the last visible row, compared with the adapter size in
        // onScrollStateChanged. For example, a first visible row of 5 with 6 rows visible gives
        // 11.
        lastVisibleItem = firstVisibleItem + visibleItemCount;// 最后显示的item position
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // A next page is requested only when the list rests at its end and the loaded pages do not
        // yet reach the total. With pageSize 10 and totalCount 25, page 2 leads to page 3; after
        // page 3, 30 < 25 fails and loading stops.
        if (lastVisibleItem == adapter.getCount() && scrollState == SCROLL_STATE_IDLE) {
            if (pageNo * pageSize < totalCount){// 当前页已加载数量小于总数
                ++pageNo;
                loadData(0);
            }
        }
    }

    @Override
    protected void initViews() {
        statisticsView = (TextView) getViewById(R.id.tv_person_statistics);
        listView = (ListView) getViewById(R.id.lv_person_content);

        adapter = new PersonListAdapter(activity);
        listView.setAdapter(adapter);

        // Nothing loads when the activity starts without extras. A missing key leaves its filter
        // null, and that null goes into the request unchanged.
        if (extras != null){
            roleFilter = extras.getString("role");
            stateFilter = extras.getString("state");
            phoneFilter = extras.getString("phone");
            Log.i("TAG",roleFilter + stateFilter + phoneFilter);
            loadData(0);// 请求数据
        }
    }

    @Override
    protected void loadData(int taskId) {
        showProgressWithMessage("请稍等。。。");
        NetworkTaskManager.getInstance().execute(AppConstants.ServerConfig.currentHost, AppConstants.ServerConfig.currentChannelId, taskId, new NetworkTaskManager.ChannelTask() {
            @Override
            public Object runOnChannel(ManagedChannel mChannel, int taskId) {
                PersonApiGrpc.PersonApiServiceBlockingStub stub = PersonApiGrpc.newBlockingStub(mChannel).withDeadlineAfter(5, TimeUnit.SECONDS);
                ActivityCenterProto.RecordMessage req = new ActivityCenterProto.RecordMessage();

                req.url = UserInfo.getUserInfo2SP().getAgentNo();
                req.image = AppConfig.getInstance().getTeamId();
                req.name = roleFilter;
                req.type = stateFilter;
                req.title = phoneFilter;
                req.amount = pageNo;
                req.total = pageSize;

                return stub.getPersonInfoRpc(req);
            }

            @Override
            public void onResult(Object result, int taskId) {
                dismissProgress();
                // On failure the statistics line changes and a later page is requested again on
                // the next scroll. Rows already loaded stay.
                if (result == null){
                    statisticsView.setText("查询失败");
                    if (pageNo > 1) {
                        --pageNo;
                    }
                    return;
                }

                ActivityCenterProto.ContainerMessage info = (ActivityCenterProto.ContainerMessage) result;

                ActivityCenterProto.StringPairMessage detail = info.detail;
                String status = detail.firstString;
                // A "false" status puts the server's message in place of the statistics and rolls
                // pageNo back, the same as a null result.
                if ("false".equals(status)){
                    LogUtils.log("codeInfo = "+detail.secondString);
                    statisticsView.setText(detail.secondString);
                    if (pageNo > 1) {
                        --pageNo;
                    }
                    return;
                }

                ActivityCenterProto.SixStringMessage[] array = info.items;

                // The counters reset on page 1 so that a restart does not add to old counts; later
                // pages add to them.
                totalCount = info.count;
                if (pageNo == 1) {
                    normalCount = 0;
                    invalidCount = 0;
                }

                List<PersonInfo> infoList = new ArrayList<>();
                // Each SixStringMessage maps by position: first is name, second phone, third role,
                // fourth state, fifth id, sixth email. Any state other than "失效" counts as normal.
                for (int i = 0; i < array.length; i++) {
                    PersonInfo personInfo = new PersonInfo();
                    LogUtils.log("TAG"," 下发的 id = "+ array[i].fifthValue);
                    personInfo.setId(array[i].fifthValue);
                    personInfo.setName(array[i].firstValue);
                    personInfo.setPhone(array[i].secondValue);
                    personInfo.setEmail(array[i].sixthValue);
                    personInfo.setRole(array[i].thirdValue);
                    personInfo.setState(array[i].fourthValue);
                    LogUtils.log("TAG","onPostExecute:  personInfo = "+ personInfo);
                    infoList.add(personInfo);
                    if ("失效".equals(array[i].fourthValue)) {
                        ++invalidCount;
                    } else {
                        ++normalCount;
                    }
                }

                statisticsView.setText("人员总数: " + totalCount + " ( 正常: " + normalCount + ", 失效: " + invalidCount + ") ");
                // Page 1 replaces the rows, so the reload after an edit shows fresh data; later
                // pages append.
                if (pageNo == 1){
                    adapter.setDataList(infoList);
                }else {
                    adapter.addDataList(infoList);
                }
            }
        });
    }
}
