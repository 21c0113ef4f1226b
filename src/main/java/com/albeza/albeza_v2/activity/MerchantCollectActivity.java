/*
 * Shows merchant aggregate search results in two lists, search types "1" and "2", switched by a
 * radio group. The query uses criteria from the "merchant_query_cri" extra. Pull-to-refresh resets
 * both pages to 1 and loads both types. Load-more fetches the next page only for the visible type,
 * while the server total is larger than the pages already loaded times 10. loadData sends a
 * blocking gRPC call through NetworkTaskManager, with the task id choosing the type. onResult
 * replaces or appends that type's items, updates the merchant total and steps the page back on
 * failure.
 */
package com.albeza.albeza_v2.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.rpc.MerchantSearchProto;
import app.rpc.MerchantSuperSearchGrpc;

import common.base.lib.util.ActivityNavigator;

import com.albeza.albeza_v2.adapter.MerchantCountAdapter;
import com.albeza.albeza_v2.model.MerchantQueryCri;
import com.albeza.albeza_v2.util.AppConstants;
import com.albeza.albeza_v2.util.NetworkTaskManager;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.LeftRightText;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import io.grpc.ManagedChannel;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public class MerchantCollectActivity extends ABBaseActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    private TextView backView, headerText;
    private RadioGroup typeGroup;

    private ListView contentList;
    /**
     * One adapter per type keeps each type's loaded items, so switching tabs shows them again
     * without a new request.
     */
    private MerchantCountAdapter oneTypeAdapter;
    private MerchantCountAdapter twoTypeAdapter;
    private RefreshLayout refreshLayout;

    private LeftRightText sumText;
    private MerchantQueryCri queryCriteria;
    /**
     * totalCount from the latest response for each type; onLoadMore compares it with the pages
     * already loaded.
     */
    private int totalOne;
    private int totalTwo;
    /**
     * Taken from whichever response came last, whatever its type.
     */
    private int merchantTotal;

    /**
     * Page numbers start at 1. They are raised before a load-more request and lowered again if it
     * fails.
     */
    private int pageOne = 1;
    private int pageTwo = 1;
    /**
     * Also used as the task ids passed to loadData, which pick the search type and page counter.
     */
    private static final int TYPE_ONE = 1;
    private static final int TYPE_TWO = 2;

    /**
     * "1" or "2", following the checked radio button; onLoadMore uses it to decide which type to
     * page.
     */
    private String currentType;

    @Override
    protected void eventOnClick() {
        backView.setOnClickListener(this);
        typeGroup.setOnCheckedChangeListener(this);
        // Checking the first child fires onCheckedChanged, which sets the adapter and currentType
        // to match.
        typeGroup.check(typeGroup.getChildAt(0).getId());

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts both types at page 1 and reloads both, not only the visible
                // one.
                pageOne = 1;
                pageTwo = 1;
                loadData(TYPE_ONE);
                loadData(TYPE_TWO);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if ("1".equals(currentType)) {
                    // Example: totalOne 25 and pageOne 2 gives 25 > 20, so page 3 loads. At page
                    // 3, 25 > 30 is false, so a toast appears and the footer stops after 1000 ms.
                    if (totalOne > pageOne * 10) {
                        pageOne++;
                        loadData(TYPE_ONE);
                    } else {
                        showToast("已经是最后一页了");
                        refreshLayout.finishLoadMore(1000);
                    }
                } else {
                    if (totalTwo > pageTwo * 10) {
                        pageTwo++;
                        loadData(TYPE_TWO);
                    } else {
                        showToast("已经是最后一页了");
                        refreshLayout.finishLoadMore(1000);
                    }
                }
            }
        });

        // Fires onRefresh, which is the first load for both types.
        refreshLayout.autoRefresh();
    }


    /**
     * Only swaps the adapter and type; no request is made.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.tv_back:
                    finish();
                    break;
                case R.id.btn_1:
                    contentList.setAdapter(oneTypeAdapter);
                    currentType = "1";
                    break;
                case R.id.btn_2:
                    currentType = "2";
                    contentList.setAdapter(twoTypeAdapter);
                    break;
            }
    }

    /**
     * The back view is the only click handled here.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                ActivityNavigator.goBack(activity);
                break;
        }
    }

    @Override
    protected void initViews() {
        backView = (TextView) getViewById(R.id.tv_back);
        typeGroup = (RadioGroup) getViewById(R.id.radio_group);

        contentList = (ListView) getViewById(R.id.lv_content);
        sumText = (LeftRightText) getViewById(R.id.lrt_sum);

        oneTypeAdapter = new MerchantCountAdapter(activity);
        twoTypeAdapter = new MerchantCountAdapter(activity);

        contentList.setAdapter(oneTypeAdapter);
        currentType = "1";

        refreshLayout = (RefreshLayout) getViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(activity).setSpinnerStyle(SpinnerStyle.Translate));
        refreshLayout.setRefreshFooter(new ClassicsFooter(activity).setSpinnerStyle(SpinnerStyle.Translate));
        // Precondition: the activity starts with extras holding "merchant_query_cri"; every
        // request built in loadData reads queryCriteria.
        queryCriteria = (MerchantQueryCri) extras.getSerializable("merchant_query_cri");
    }

    @Override
    protected void loadData(int taskId) {
        // runOnChannel builds and sends the request on the channel supplied for the current host.
        // Its return value, with the same taskId, reaches onResult, where null is treated as a
        // failure.
        NetworkTaskManager.getInstance().execute(AppConstants.ServerConfig.currentHost, AppConstants.ServerConfig.currentChannelId, taskId, new NetworkTaskManager.ChannelTask() {
            @Override
            public Object runOnChannel(ManagedChannel channel, int taskId) {
                MerchantSearchProto.SearchRequest request = new MerchantSearchProto.SearchRequest();
                // taskId picks the search type and the matching page counter.
                switch (taskId) {
                    case TYPE_ONE:
                        request.searchType = "1";
                        request.pageNo = pageOne;
                        break;
                    case TYPE_TWO:
                        request.searchType = "2";
                        request.pageNo = pageTwo;
                        break;
                }
                request.agentNode = queryCriteria.getAgentNode();
                request.phone = queryCriteria.getPhone();
                request.queryFlag = "1";
                request.deviceName=queryCriteria.getDeviceName();
                request.phone = queryCriteria.getPhone();
                request.queryFlag = "1";
                request.tradeStartTime = queryCriteria.getTradeStartTime();
                request.tradeEndTime = queryCriteria.getTradeEndTime();
                request.tradeMinMoney = queryCriteria.getTradeMinMoney();
                request.tradeMaxMoney = queryCriteria.getTradeMaxMoney();
                // The count bounds are set only when non-empty; otherwise the request keeps its
                // default value.
                if (!TextUtils.isEmpty(queryCriteria.getTradeMinCount())){
                    request.tradeMinCount = queryCriteria.getTradeMinCount();
                }
                if (!TextUtils.isEmpty(queryCriteria.getTradeMaxCount())){
                    request.tradeMaxCount = queryCriteria.getTradeMaxCount();
                }
                // The location, entry date, status, device and search-type filters are copied
                // straight from the criteria.
                request.province = queryCriteria.getProvince();
                request.city = queryCriteria.getCity();
                request.district = queryCriteria.getDistrict();
                request.intoStartTime = queryCriteria.getIntoStartTime();
                request.intoEndTime = queryCriteria.getIntoEndTime();
                request.merchantStatus = queryCriteria.getMerchantStatus();
                request.noOpenDevice = queryCriteria.getNoOpenDevice();
                request.merchantSearchType = queryCriteria.getMerchantsearchtype();
                // Must match the factor of 10 used in onLoadMore's last-page check.
                request.pageSize = 10;


                // Blocking call with a 20 second deadline.
                return MerchantSuperSearchGrpc.newBlockingStub(channel)
                        .withDeadlineAfter(20, TimeUnit.SECONDS)
                        .merchantSuperSearchAggregate(request);
            }

            @Override
            public void onResult(Object result, int taskId) {
                // Both are finished because the same callback serves refresh and load-more.
                refreshLayout.finishRefresh(1000);
                refreshLayout.finishLoadMore(1000);
                if (result == null) {
                    showToast("查询数据出错");
                    // Rolls back a failed load-more. Example: moving from page 2 to 3 fails, so
                    // the page returns to 2 and the next load-more asks for page 3 again. Page 1
                    // is never lowered.
                    if (taskId == TYPE_ONE && pageOne > 1) {
                        pageOne--;
                    } else if (taskId == TYPE_TWO && pageTwo > 1) {
                        pageTwo--;
                    }
                } else {
                    MerchantSearchProto.AggregateResponse response = (MerchantSearchProto.AggregateResponse) result;
                    // Shown on the shared sum row, whatever the task type.
                    merchantTotal = response.merchantCount;
                    sumText.setRightText(merchantTotal + "个商户");
                    switch (taskId) {
                        case TYPE_ONE:
                            totalOne = response.totalCount;
                            // Page 1 replaces the list, as on refresh; later pages are appended.
                            if (pageOne == 1) {
                                oneTypeAdapter.setItems(Arrays.asList(response.merchantList));
                            } else {
                                oneTypeAdapter.addItems(Arrays.asList(response.merchantList));
                            }
                            break;
                        case TYPE_TWO:
                            totalTwo = response.totalCount;
                            if (pageTwo == 1) {
                                twoTypeAdapter.setItems(Arrays.asList(response.merchantList));
                            } else {
                                twoTypeAdapter.addItems(Arrays.asList(response.merchantList));
                            }
                            break;
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_collect;
    }
}
