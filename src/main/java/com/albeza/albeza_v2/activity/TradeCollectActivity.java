/*
 * Shows trade totals aggregated two ways, by agent (type 1) or by product (type 2), for the query
 * criteria passed in. A radio group chooses which of the two fills the shared list and the total
 * fields. A pull-down refresh resets the selected type's page to 1, then fetches its first list
 * page through loadData and its count and amount totals through loadSummary. Pulling up asks for
 * the next page only while the reported total exceeds ten rows per loaded page. Each type keeps
 * its own page number, cached rows and totals, and currentType decides whether an arriving
 * response also reaches the adapter and text views, so switching back to a loaded tab redraws from
 * the cache without a request.
 */
package com.albeza.albeza_v2.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.rpc.AgentRequest;
import app.rpc.CommonProto;
import app.rpc.TransApiGrpc;

import common.base.lib.util.ActivityNavigator;

import com.albeza.albeza_v2.adapter.ThreeTextAdapter;
import com.albeza.albeza_v2.model.TradeQueryCri;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.remote.TradeQueryRequest;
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

//归集活动
public class TradeCollectActivity extends ABBaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    private TextView backButton;//返回按钮
    private RadioGroup radioGroup;//单选按钮
    private TextView collectNameText;//归集名称
    private TextView moneySumText;//交易金额总数
    private TextView countSumText;//交易笔数总数
    private ListView listView;//内容列表
    private RefreshLayout refreshLayout;//刷新控件

    private TradeQueryCri queryCriteria;//查询标准
    private ThreeTextAdapter collectAdapter;//归集适配器

    /**
     * Totals from the last loadSummary success for each type, kept so onCheckedChanged can restore
     * the header numbers without a new request; they stay null until that type's first summary
     * arrives.
     */
    private String agentCountSum;// 代理商归集交易笔数总和
    private String agentMoneySum;// 代理商归集交易金额总和
    private String productCountSum;// 产品归集交易笔数总和
    private String productMoneySum;// 产品归集交易金额总和

    /**
     * Every row received so far for each type, rebuilt as a new list on each response; null means
     * that type has never loaded, which is how onCheckedChanged decides whether to start a
     * refresh.
     */
    private List<AgentRequest.ThreeTextItem> agentList;//代理商归集列表
    private List<AgentRequest.ThreeTextItem> productList;//产品列表
    /**
     * The totalCount of the latest list response for each type, compared with page * 10 in
     * onLoadMore to decide whether another page exists.
     */
    private int totalAgentCount;//代理商总数
    private int totalProductCount;//产品总数

    /**
     * Passed as taskId to loadData and as the summary request's task id; buildQueryRequest also
     * sends the same number as the aggregate type.
     */
    private final int TYPE_AGENT = 1;//代理商类型
    private final int TYPE_PRODUCT = 2;//产品类型

    /**
     * Mirrors TYPE_AGENT and TYPE_PRODUCT as the strings "1" and "2"; every callback compares
     * against these strings, so both forms have to change together.
     */
    private String currentType = "1";//当前选择的类型
    /**
     * 1-based page for each type; onRefresh resets it to 1 and onLoadMore increments it before the
     * request is queued.
     */
    private int agentPage = 1;//代理商页数
    private int productPage = 1;//产品页数

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trade_collect;
    }

    @Override
    protected void initViews() {
        // buildQueryRequest dereferences these criteria for every list request, so the starting
        // intent has to carry them under "trade_query_cri".
        queryCriteria = (TradeQueryCri) extras.getSerializable("trade_query_cri");

        backButton = (TextView) getViewById(R.id.tv_back);
        radioGroup = (RadioGroup) getViewById(R.id.radio_group);
        listView = (ListView) getViewById(R.id.lv_content);
        countSumText = (TextView) getViewById(R.id.tv_count_sum);
        moneySumText = (TextView) getViewById(R.id.tv_money_sum);
        collectNameText = (TextView) getViewById(R.id.tv_collect_name);

        collectAdapter = new ThreeTextAdapter(activity);
        listView.setAdapter(collectAdapter);

        // 下拉刷新设置
        refreshLayout = (RefreshLayout) getViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(activity).setSpinnerStyle(SpinnerStyle.Translate));//指定为经典Header
        refreshLayout.setRefreshFooter(new ClassicsFooter(activity).setSpinnerStyle(SpinnerStyle.Translate));//指定为经典Footer
    }

    @Override
    protected void eventOnClick() {
        backButton.setOnClickListener(this);
        // The listener is attached before the default selection below, so that check runs
        // onCheckedChanged and sets currentType and the column title.
        radioGroup.setOnCheckedChangeListener(this);

        // 默认选中代理商归集
        radioGroup.check(radioGroup.getChildAt(0).getId());

        // Both callbacks act only on the type in currentType; the other type's page and cache are
        // left as they are.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts paging at 1 and also reloads the totals, which load more
                // never requests again.
                if ("1".equals(currentType)) {
                    agentPage = 1;
                    loadData(TYPE_AGENT);
                    loadSummary(TYPE_AGENT);
                }else {
                    productPage = 1;
                    loadData(TYPE_PRODUCT);
                    loadSummary(TYPE_PRODUCT);
                }
            }

            @Override
            public void onLoadMore(final RefreshLayout refreshlayout) {
                if ("1".equals(currentType)) {
                    // Treats each page as ten rows: with 25 rows in total, page 2 passes (25 > 20)
                    // and moves on to page 3, while page 3 fails (25 > 30 is false), so only the
                    // toast appears.
                    if (totalAgentCount > agentPage * 10) {
                        agentPage++;
                        loadData(TYPE_AGENT);
                    } else {
                        showToast("已经是最后一页了");
                        // No request is made on this path, so the footer is closed here after a
                        // 1000 ms delay instead of in onResult.
                        refreshlayout.finishLoadMore(1000);
                    }
                }else {
                    if (totalProductCount > productPage * 10) {
                        productPage++;
                        loadData(TYPE_PRODUCT);
                    } else {
                        showToast("已经是最后一页了");
                        refreshlayout.finishLoadMore(1000);
                    }
                }
            }
        });

        // Starts the first load through onRefresh above, now that the refresh listener is in
        // place.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                ActivityNavigator.goBack(activity);
                break;
            default:
                break;
        }
    }

    // 归集报表总计
    private void loadSummary(final int type){
        // The summary type doubles as the request's task id. The callback stores both totals for
        // that type and writes them to the header only if that type is still selected, so a late
        // reply for the other tab only updates its cache.
        TradeQueryRequest.builder().setTaskId(type).setCriteria(queryCriteria).build().execute(new TradeQueryRequest.TradeQueryCallback() {
            @Override
            public void onSuccess(String transTotalCheque, String transTotalAmount) {
                if (type == TYPE_AGENT) {
                    agentCountSum = transTotalCheque;
                    agentMoneySum = transTotalAmount;
                    if ("1".equals(currentType)) {
                        countSumText.setText(agentCountSum);
                        moneySumText.setText(agentMoneySum);
                    }
                } else if (type == TYPE_PRODUCT) {
                    productCountSum = transTotalCheque;
                    productMoneySum = transTotalAmount;
                    if ("2".equals(currentType)) {
                        countSumText.setText(productCountSum);
                        moneySumText.setText(productMoneySum);
                    }
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }


    @Override
    protected void loadData(int taskId) {
        super.loadData(taskId);
        // The task captures these final copies; reading the fields inside runOnChannel would
        // instead see whatever they hold when the call runs.
        final int agentPageNo = agentPage;
        final int productPageNo = productPage;
        NetworkTaskManager.getInstance().execute(AppConstants.ServerConfig.currentHost, AppConstants.ServerConfig.currentChannelId, taskId, new NetworkTaskManager.ChannelTask() {
            @Override
            public Object runOnChannel(ManagedChannel channel, int taskId) {
                AgentRequest.TradeQueryRequest request = buildQueryRequest(taskId);
                // The page number follows the taskId, read when the request was queued.
                if (taskId == TYPE_AGENT) {
                    request.pageNo = agentPageNo;
                }else {
                    request.pageNo = productPageNo;
                }
                return TransApiGrpc.newBlockingStub(channel).queryTransAggregate(request);
            }

            @Override
            public void onResult(Object result, int taskId) {
                // Both the header and the footer are closed because the same callback serves both
                // refresh and load more.
                refreshLayout.finishRefresh(1000);
                refreshLayout.finishLoadMore(1000);
                // A null result is treated as a failed query and leaves the cached rows and totals
                // as they are.
                if (result == null) {
                    showToast("查询失败");
                    return;
                }

                AgentRequest.TradeListResponse response = (AgentRequest.TradeListResponse) result;
                final CommonProto.ResultStatus resultStatus = response.status;
                if (resultStatus.enabled) {// 请求成功
                    switch (taskId) {
                        case TYPE_AGENT:// 代理商交易归集
                            // 获取总行数
                            totalAgentCount = response.totalCount;
                            // Holds every page received so far, and this is what a later switch
                            // back to this tab shows.
                            List<AgentRequest.ThreeTextItem> agentPageList = Arrays.asList(response.list);
                            // On page 1 the cache is replaced. Otherwise a new list is built from
                            // the old rows plus this page, so the list object given earlier to the
                            // adapter is never modified here. For example, 10 cached rows and a
                            // 5-row second page give a new 15-row list.
                            if (agentPage == 1) {
                                agentList = new ArrayList<>(agentPageList);
                            } else {
                                agentList = new ArrayList<>(agentList);
                                agentList.addAll(agentPageList);
                            }
                            // A response for a tab that is no longer selected stops after updating
                            // the cache and the count, leaving the adapter showing the other tab.
                            if (!"1".equals(currentType)) {
                                break;
                            }
                            // Page 1 replaces the adapter's rows with the whole cache; later pages
                            // append only the new rows, since the earlier ones are already shown.
                            if (agentPage == 1) {// 第一次刷新
                                collectAdapter.setList(agentList);
                            } else {// 加载更多
                                if (agentPageList != null && agentPageList.size() > 0) {
                                    collectAdapter.addList(agentPageList);
                                }
                            }
                            break;
                        case TYPE_PRODUCT:// 产品交易归集
                            // 获取总行数
                            totalProductCount = response.totalCount;
                            // Same cache-then-display steps as the agent case, with the display
                            // gated on "2".
                            List<AgentRequest.ThreeTextItem> productPageList = Arrays.asList(response.list);
                            if (productPage == 1) {
                                productList = new ArrayList<>(productPageList);
                            } else {
                                productList = new ArrayList<>(productList);
                                productList.addAll(productPageList);
                            }
                            if (!"2".equals(currentType)) {
                                break;
                            }
                            if (productPage == 1) {// 第一次刷新
                                collectAdapter.setList(productList);
                            } else {// 加载更多
                                if (productPageList != null && productPageList.size() > 0) {
                                    collectAdapter.addList(productPageList);
                                }
                            }
                            break;
                        default:
                            break;
                    }
                } else {// 请求失败
                    // A non-enabled status shows the server's status name and leaves the caches
                    // unchanged.
                    showToast(resultStatus.name);
                }
            }
        });
    }

    // 设置请求参数
    private AgentRequest.TradeQueryRequest buildQueryRequest(int aggregate) {
        AgentRequest.TradeQueryRequest request = new AgentRequest.TradeQueryRequest();
        request.agentNode = queryCriteria.getAgentNode();
        request.agentName = queryCriteria.getAgentName();
        request.tradeStartTime = queryCriteria.getTradeStartTime();
        request.tradeEndTime = queryCriteria.getTradeEndTime();
        request.tradeMinMoney = queryCriteria.getTradeMinMoney();
        request.tradeMaxMoney = queryCriteria.getTradeMaxMoney();
        request.cardType = queryCriteria.getCardType();
        request.cardNum = queryCriteria.getCardNum();
        request.phone = queryCriteria.getPhone();
        request.merchantName = queryCriteria.getMerchantName();
        request.deviceName = queryCriteria.getDeviceName();
        request.tradeStatus = queryCriteria.getTradeStatus();
        request.queryFlag = "1";
        // 未指定时间时按起止时间查询
        if (TextUtils.isEmpty(queryCriteria.getTime())) {
            // Only one form is sent: the into range when time is null or empty, otherwise time
            // alone with both range fields left unset.
            request.intoStartTime = queryCriteria.getIntoStartTime();
            request.intoEndTime = queryCriteria.getIntoEndTime();
        } else {
            request.time = queryCriteria.getTime();
        }

        // The int type is sent as text, so TYPE_PRODUCT becomes "2".
        request.aggregateType = aggregate + "";

        // User number and phone are read from the stored user info each time a request is built.
        request.userNo = UserInfo.getUserInfo2SP().getUserNo();   // 用户编号
        request.userPhone = UserInfo.getUserInfo2SP().getPhone();    // 手机号
        return request;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.btn_1:// 代理商交易归集
                currentType = "1";
                collectNameText.setText("代理商名称");
                // A null cache means this tab has never loaded, so a refresh is started. Otherwise
                // the cached totals and rows are shown without a request, and the page number
                // stays where it was for a later load more.
                if (agentList == null) {
                    refreshLayout.autoRefresh();
                } else {
                    countSumText.setText(agentCountSum);
                    moneySumText.setText(agentMoneySum);
                    collectAdapter.setList(agentList);
                }
                break;
            case R.id.btn_2:// 产品交易归集
                currentType = "2";
                collectNameText.setText("产品名称");
                if (productList == null) {
                    refreshLayout.autoRefresh();
                } else {
                    countSumText.setText(productCountSum);
                    moneySumText.setText(productMoneySum);
                    collectAdapter.setList(productList);
                }

                break;
            default:
                break;
        }
    }
}
