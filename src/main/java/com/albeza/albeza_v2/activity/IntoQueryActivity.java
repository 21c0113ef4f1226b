/*
 * Shows a paged list of merchant query results fetched over gRPC, with pull-to-refresh and
 * load-more. eventOnClick wires the adapter and refresh listeners, then calls autoRefresh for the
 * first page. The filter screen's map arrives in onActivityResult, is kept in filterParams, and
 * getFilterValue copies it into each request. pageIndex, pageSize and totalCount are shared by the
 * listeners and onResult. Page 1 replaces the list, later pages append, and failures step
 * pageIndex back. Tapping a row opens DataDetailsActivity with that row's identifiers.
 */
package com.albeza.albeza_v2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import app.rpc.MerchantSearchServiceGrpc;
import app.rpc.MerchantSearchMessages;

import common.base.lib.util.ActivityNavigator;

import com.albeza.albeza_v2.adapter.IntoQueryAdapter;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.AppConstants;
import com.albeza.albeza_v2.util.NetworkTaskManager;
import com.albeza.albeza_v2.view.OrderQueryPopup;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.TitleBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import io.grpc.ManagedChannel;

import java.util.Arrays;
import java.util.Map;

public class IntoQueryActivity  extends ABBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener{

    private TitleBar mTitleBar;
    private ListView contentList;
    private IntoQueryAdapter queryAdapter;
    private OrderQueryPopup loadingDialog;
    private RefreshLayout refreshLayout;
    /**
     * The 1-based number of the page last requested; it moves forward before a load-more request
     * and back when that request fails.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Null until the filter screen returns a result; null selects the default branch when the
     * request is built.
     */
    private Map<String, String>  filterParams;
    /**
     * Taken from response.total of the last successful response; load-more uses it to decide
     * whether another page exists.
     */
    private int totalCount = 0;
    private String queryKey;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_into_query;
    }

    @Override
    protected void initViews() {
        mTitleBar = (TitleBar)getViewById(R.id.title_bar);
        mTitleBar.setShowRight(View.VISIBLE);
        mTitleBar.setRightTextView("筛选");
        mTitleBar.setRightTextColor(R.color.unify_grounding_white);
        contentList = (ListView) getViewById(R.id.lv_into_content);
        refreshLayout =(RefreshLayout) getViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(activity).setSpinnerStyle(SpinnerStyle.Translate));//指定为经典Header
        refreshLayout.setRefreshFooter(new ClassicsFooter(activity).setSpinnerStyle(SpinnerStyle.Translate));//指定为经典Footer
    }


    @Override
    protected void eventOnClick() {
        mTitleBar.setRightOnClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View v) {
                // Uses request code 0; onActivityResult ignores the code and reads any RESULT_OK
                // result as the filter map.
                goActivityForResult(IntoQueryFilterActivity.class,0);
            }
        });

        queryAdapter = new IntoQueryAdapter(activity);
        contentList.setAdapter(queryAdapter);
        contentList.setOnItemClickListener(this);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener(){
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageIndex = 1;
                loadData(0);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example with pageSize 10 and total 25: at page 1, 25 > 10 loads page 2; at page
                // 2, 25 > 20 loads page 3; at page 3, 25 > 30 is false, so the last-page toast
                // shows.
                if (totalCount > (pageIndex*pageSize)){
                    pageIndex++;
                    loadData(0);
                }else {
                    if (totalCount == 0){
                        showToast("暂无数据.");
                    }else {
                        showToast("已经是最后一页了");
                    }
                    // No request is made on this path, so the footer has to be finished here or it
                    // keeps spinning.
                    refreshlayout.finishLoadMore(1000);
                }
            }
        });
        // Starts the first load by triggering onRefresh.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK){
            // Restarts at page 1 so onResult replaces the list rather than appending filtered
            // results to old ones.
            pageIndex = 1;
            pageSize = 10;
            filterParams = (Map<String, String>)data.getSerializableExtra("into_filter");
            loadData(0);
        }
    }

    /**
     * A missing key, null, empty text, "全部" or "请选择" all become "", so a placeholder label is
     * never sent as a value. For example, "product" is absent when no product was picked, and this
     * returns "".
     */
    private String getFilterValue(String key){
        String value =filterParams.get(key);
        if (TextUtils.isEmpty(value) || "全部".equals(value) || "请选择".equals(value)){
            return "";
        }
        return value;
    }

    @Override
    protected void loadData(int taskId) {
        NetworkTaskManager.getInstance().execute(
                AppConstants.ServerConfig.currentHost,
                AppConstants.ServerConfig.currentChannelId,
                taskId,
                new NetworkTaskManager.ChannelTask() {
                    @Override
                    public Object runOnChannel(ManagedChannel channel, int taskId) {
                        MerchantSearchServiceGrpc.MerchantSearchBlockingStub blockingStub = MerchantSearchServiceGrpc.newBlockingStub(channel);
                        MerchantSearchMessages.MpageInfoRequest req = new MerchantSearchMessages.MpageInfoRequest();
                        // Without a filter, the request uses status -1 and hasNext "1" and does
                        // not set statusCode, merId or agentId. With a filter, statusCode comes
                        // from the map and status is not set.
                        if (filterParams == null){
                            req.status = -1;
                            req.agentNode = UserInfo.getInstance().getAgentNode();
                            req.hasNext = "1";
                            req.device = "";
                            req.phone = "";
                            req.product ="";
                            req.createTime ="";
                            req.endTime = "";
                        }else {
                            req.statusCode = getFilterValue("status");
                            req.merId = getFilterValue("merId");
                            req.agentId = getFilterValue("agentId");
                            // The agent node always comes from the current user, whether or not a
                            // filter is set.
                            req.agentNode = UserInfo.getInstance().getAgentNode();
                            req.hasNext = getFilterValue("hasNext");
                            req.device = getFilterValue("device");
                            req.phone = getFilterValue("phone");
                            req.product =getFilterValue("product");
                            req.createTime =getFilterValue("createTime");
                            req.endTime = getFilterValue("endTime");
                        }
                        // Page values are read when the channel task runs, after onRefresh or
                        // onLoadMore has updated pageIndex.
                        req.pageNo = pageIndex;
                        req.pageSize = pageSize;
                        MerchantSearchMessages.MpageInfoResponse rs = blockingStub.getMpageInfoRpc(req);

                        return rs;
                    }

                    @Override
                    public void onResult(Object result, int taskId) {
                        // Both indicators are finished on every result, because this callback
                        // serves refresh and load-more alike.
                        refreshLayout.finishRefresh(1000);
                        refreshLayout.finishLoadMore(1000);
                        // Casting before the null check is harmless, since casting null gives
                        // null.
                        MerchantSearchMessages.MpageInfoResponse response = (MerchantSearchMessages.MpageInfoResponse)result;
                        if (result == null){
                            showToast("查询失败");
                            // Undoes the increment from onLoadMore so the next load-more asks for
                            // the same page again.
                            if (pageIndex > 1){
                                pageIndex--;
                            }
                        }else {
                            if(response.success){
                                totalCount = response.total;
                                // A total of zero shows the server message and empties the list.
                                if (totalCount == 0){
                                    showToast(response.msg);
                                    queryAdapter.clearList();
                                }else {
                                    // Page 1, from a refresh or a new filter, replaces the list;
                                    // later pages append to it.
                                    if (pageIndex ==1){
                                        queryAdapter.setList(Arrays.asList(response.items));
                                    }else {
                                        queryAdapter.addList(Arrays.asList(response.items));
                                    }

                                }
                             }else {
                                showToast(response.msg);
                                Log.d("intoQuery"," response.msg-->"+response.msg);
                                if (pageIndex > 1){
                                    pageIndex--;
                                }
                                // A failed response clears the list on any page, whereas a null
                                // result keeps what is shown.
                                queryAdapter.clearList();
                             }
                        }

                    }
                });
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Items reach the adapter only from response.items, so each one is read as an
        // IntoQueryModel.
        MerchantSearchMessages.IntoQueryModel queryModel =(MerchantSearchMessages.IntoQueryModel) parent.getAdapter().getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("bp_id",queryModel.bpId);
        bundle.putString("mer_no",queryModel.merNo);
        bundle.putString("mer_phone",queryModel.merPhone);
        bundle.putString("sno",queryModel.sn);
        // Passes four identifiers under the keys bp_id, mer_no, mer_phone and sno.
        ActivityNavigator.startActivity(this,DataDetailsActivity.class,bundle,0);
    }
}
