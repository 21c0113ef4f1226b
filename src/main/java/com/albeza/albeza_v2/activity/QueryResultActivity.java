/*
 * Shows one paged result list for either a merchant search or a transaction search. The mode comes
 * from the "intent_flag" extra, and the same ListView, refresh layout and title-bar button serve
 * both modes. initViews reads the mode and its criteria object, and eventOnClick attaches the
 * matching adapter and starts an automatic refresh. Each refresh or load-more calls loadData,
 * which builds that mode's gRPC request from the criteria, pageNo, pageSize and
 * UserInfo.getUserInfo2SP(), then maps the reply into the adapter. pageNo, pageSize and totalCount
 * are shared by the refresh listener and the result callback, and in trade mode a sort popup
 * changes sortOrder and refreshes.
 */
package com.albeza.albeza_v2.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import app.rpc.AgentRequest;
import app.rpc.MerchantSearchProto;
import app.rpc.MerchantSuperSearchGrpc;
import app.rpc.TransApiGrpc;

import com.albeza.albeza_v2.adapter.MerchantQueryAdapter;
import com.albeza.albeza_v2.adapter.TradeQueryAdapter;
import com.albeza.albeza_v2.model.MerchantInfo;
import com.albeza.albeza_v2.model.MerchantQueryCri;
import com.albeza.albeza_v2.model.QueryResult;
import com.albeza.albeza_v2.model.TradeQueryCri;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.AppConstants;
import com.albeza.albeza_v2.util.NetworkTaskManager;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.HorizontalItemView;
import com.albeza.v2_library.view.TitleBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import com.albeza.albeza_v2.util.LogUtils;

import io.grpc.ManagedChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 查询结果
 *
 */
public class QueryResultActivity extends ABBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private TitleBar titleBar;
    private TradeQueryAdapter tradeAdapter;
    private MerchantQueryAdapter merchantAdapter;
    private ListView listView;
    private HorizontalItemView collectView;
    private PopupWindow popupWindow;
    /**
     * 1-based page last requested. Load-more raises it before sending, and a failed reply for a
     * later page lowers it again, so the next load-more asks for the same page.
     */
    private int pageNo = 1;
    /**
     * Rows per request, sent with every request and also used by onLoadMore to decide whether more
     * pages remain.
     */
    private int pageSize = 10;
    /**
     * Total rows reported by the last successful reply. It stays 0 until then, so load-more before
     * any data only shows the last-page toast.
     */
    private int totalCount = 0;

    /**
     * Only the criteria object for the current queryType is read from the extras; the other one
     * stays null.
     */
    private MerchantQueryCri merchantQueryCri;
    private TradeQueryCri tradeQueryCri;
    private RefreshLayout refreshLayout;
    /**
     * Either "merchant_query" or "trade_query". Any other value or null sets no adapter, and
     * loadData returns null, so the list stays empty.
     */
    private String queryType;
    private String sortOrder = "0";// 0.交易时间降序，1.交易时间升序，2.交易金额降序，3.交易金额升序

    /**
     * Does nothing when the popup was never built or is already hidden, so onResult can call it on
     * every reply in either mode.
     */
    private void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Flips the anchor's selected state on each tap and builds the sort popup once on first use,
     * then reuses it. Each call shows the popup if it is hidden or dismisses it if it is showing.
     */
    private void togglePopup(View anchorView) {

        if (anchorView.isSelected()) {
            anchorView.setSelected(false);
        } else {
            anchorView.setSelected(true);
        }
        if (popupWindow == null) {
            popupWindow = new PopupWindow(activity);
            View contentView = LayoutInflater.from(activity).inflate(R.layout.pop_sort_view, null);
            contentView.findViewById(R.id.view_id).setOnClickListener(this);
            ListView poplistview = contentView.findViewById(R.id.listView);
            // Row positions 0 to 3 become sortOrder values "0" to "3", so this order must match
            // the meaning listed on the sortOrder field.
            poplistview.setAdapter(new ArrayAdapter<String>(activity, R.layout.item_simple_list_1, new String[]{ "交易时间降序", "交易时间升序", "交易金额降序", "交易金额升序" }));
            poplistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // The refresh resets pageNo to 1 and sends the new sortOrder; the popup is
                    // closed by onResult once the reply arrives, not here.
                    sortOrder = i+"";
                    refreshLayout.autoRefresh();

                }
            });
            popupWindow.setContentView(contentView);

            popupWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);

            popupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
            popupWindow.setAnimationStyle(R.style.popwin_top_anim_style);
            // ARGB colour with alpha 0xb2, giving a translucent black backdrop behind the sort
            // rows.
            ColorDrawable drawable = new ColorDrawable(0xb2000000);
            popupWindow.setBackgroundDrawable(drawable);
        }

        // The popup is placed relative to view_line, not to the tapped title-bar button.
        if (!popupWindow.isShowing()) {
            // 显示在某个位置下面   - 偏移量
            View viewById = getViewById(R.id.view_line);
            // On API levels above 23 the popup is shown at view_line's absolute screen Y with x 0;
            // older levels use showAsDropDown under the same view.
            if (Build.VERSION.SDK_INT > 23) {
                int[] location = new int[2];
                viewById.getLocationOnScreen(location);
                int screenY = location[1];
                popupWindow.showAtLocation(viewById, Gravity.NO_GRAVITY, 0, screenY);
            } else {
                popupWindow.showAsDropDown(viewById);
            }
        } else {
            popupWindow.dismiss();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_query_result;
    }

    /**
     * Looks up the views, reads the mode and its criteria from the launch extras, and sets the
     * title and right button for that mode. Only the refresh header and footer are attached here;
     * the refresh listener is set in eventOnClick.
     */
    @Override
    protected void initViews() {
        titleBar = getViewById(R.id.title_bar);
        listView = getViewById(R.id.lv_result);
        collectView = getViewById(R.id.hv_collect);
        collectView.setRootBackColor(R.color.unify_grounding_gray);

        Bundle extras = this.extras;
        // 查询结果跳转
        if (extras != null) {
            // Without extras queryType stays null, so neither branch below runs.
            queryType = extras.getString("intent_flag");
        }
        if ("merchant_query".equals(queryType)) {
            // Merchant mode needs this extra, since the next line reads its search type directly.
            merchantQueryCri = (MerchantQueryCri) this.extras.getSerializable("merchant_query_cri");
            titleBar.setTiteTextView("查询结果");
            // Search type "4" hides the right button; every other value shows it.
            if (!TextUtils.equals(merchantQueryCri.getMerchantsearchtype(), "4")) {
                titleBar.setShowRight(View.VISIBLE);
                titleBar.setRightTextView("筛选");
                titleBar.setRightTextColor(R.color.unify_grounding_white);
            } else {
                titleBar.setShowRight(View.GONE);
            }
        } else if ("trade_query".equals(queryType)) {
            titleBar.setTiteTextView("交易查询结果");
            titleBar.setShowRight(View.VISIBLE);
            titleBar.setRightTextView("排序");
            titleBar.setRightTextColor(R.color.unify_grounding_white);
            tradeQueryCri = (TradeQueryCri) this.extras.getSerializable("trade_query_cri");
        }
        refreshLayout = getViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(activity).setSpinnerStyle(SpinnerStyle.Translate));
        refreshLayout.setRefreshFooter(new ClassicsFooter(activity).setSpinnerStyle(SpinnerStyle.Translate));
    }

    /**
     * Wires the listeners, picks the adapter for the mode, and starts the first load with
     * autoRefresh. It relies on initViews having already set queryType, the views and
     * refreshLayout.
     */
    @Override
    protected void eventOnClick() {
        titleBar.setRightOnClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View v) {
                // In merchant mode the right button closes this screen; in trade mode it toggles
                // the sort popup.
                if ("merchant_query".equals(queryType)) {
                    finish();
                } else if ("trade_query".equals(queryType)) {
                    togglePopup(v);
                }
            }
        });

        collectView.setOnClickListener(this);

        // Only the adapter for the current mode is created, and onResult uses the same mode check,
        // so it never touches the null one.
        if ("trade_query".equals(queryType)) {
            tradeAdapter = new TradeQueryAdapter(this);
            listView.setAdapter(tradeAdapter);
        } else if ("merchant_query".equals(queryType)) {
            merchantAdapter = new MerchantQueryAdapter(this);
            listView.setAdapter(merchantAdapter);
        }

        listView.setOnItemClickListener(this);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always restarts at page 1, so onResult replaces the rows instead of
                // appending.
                pageNo = 1;
                loadData(0);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example with pageSize 10 and totalCount 25: at pageNo 2, 25 > 20, so page 3 is
                // fetched. At pageNo 3, 25 > 30 fails and the toast is shown instead.
                if (totalCount > pageNo * pageSize) {
                    pageNo++;
                    loadData(0);
                } else {
                    // No request is sent here, so the footer animation is ended directly, after a
                    // 1000 ms delay.
                    showToast("已经是最后一页了");
                    refreshlayout.finishLoadMore(1000);
                }
            }
        });
        refreshLayout.autoRefresh();
    }

    /**
     * The collect view opens MerchantCollectActivity or TradeCollectActivity with the same extras
     * this screen received. The popup's view_id area only closes the popup.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hv_collect:
                if ("merchant_query".equals(queryType)) {
                    goActivity(MerchantCollectActivity.class, this.extras);
                } else if ("trade_query".equals(queryType)) {
                    goActivity(TradeCollectActivity.class, this.extras);
                }
                break;
            case R.id.view_id:
                dismissPopup();
                break;
        }
    }

    /**
     * Reads the tapped row back from the adapter. Merchant mode passes the merchant number and the
     * search type, and trade mode passes the order number under the key "trade_query".
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        if ("merchant_query".equals(queryType)) {
            bundle.putString("merchant_no", ((MerchantInfo) parent.getAdapter().getItem(position)).getNo());
            bundle.putString("merchant_type", merchantQueryCri.getMerchantsearchtype());
            goActivity(MerchantDetailsActivity.class, bundle);
        } else if ("trade_query".equals(queryType)) {
            String orderNo = ((QueryResult) parent.getAdapter().getItem(position)).getOrderNumber();
            LogUtils.log("TAG", "orderNo1 = " + orderNo);
            bundle.putString("trade_query", orderNo);
            goActivity(TradeDetailsActivity.class, bundle);
        }
    }

    /**
     * Sends one request through NetworkTaskManager for the current host and channel id.
     * runOnChannel builds and sends the blocking call, and onResult handles whatever it returned.
     */
    @Override
    protected void loadData(int requestCode) {
        NetworkTaskManager.getInstance().execute(AppConstants.ServerConfig.currentHost,AppConstants.ServerConfig.currentChannelId, requestCode, new NetworkTaskManager.ChannelTask() {
            @Override
            public Object runOnChannel(ManagedChannel channel, int tag) {
                // pageNo, pageSize and sortOrder are read when the request is built, so callers
                // must set pageNo before calling loadData.
                if ("merchant_query".equals(queryType)) {
                    MerchantSearchProto.SearchRequest req = new MerchantSearchProto.SearchRequest();
                    req.agentNode = merchantQueryCri.getAgentNode();
                    req.phone = merchantQueryCri.getPhone();
                    req.queryFlag = "1";

                    req.deviceName = merchantQueryCri.getDeviceName();
                    req.phone = merchantQueryCri.getPhone();
                    req.tradeStartTime = merchantQueryCri.getTradeStartTime();
                    req.tradeEndTime = merchantQueryCri.getTradeEndTime();
                    req.tradeMinMoney = merchantQueryCri.getTradeMinMoney();
                    req.tradeMaxMoney = merchantQueryCri.getTradeMaxMoney();
                    // The count bounds are set only when non-empty; otherwise the request keeps
                    // its own default for these fields.
                    if (!TextUtils.isEmpty(merchantQueryCri.getTradeMinCount())) {
                        req.tradeMinCount = merchantQueryCri.getTradeMinCount();
                    }
                    if (!TextUtils.isEmpty(merchantQueryCri.getTradeMaxCount())) {
                        req.tradeMaxCount = merchantQueryCri.getTradeMaxCount();
                    }
                    req.province = merchantQueryCri.getProvince();
                    req.city = merchantQueryCri.getCity();
                    req.district = merchantQueryCri.getDistrict();
                    req.intoStartTime = merchantQueryCri.getIntoStartTime();
                    req.intoEndTime = merchantQueryCri.getIntoEndTime();
                    req.merchantStatus = merchantQueryCri.getMerchantStatus();
                    req.noOpenDevice = merchantQueryCri.getNoOpenDevice();
                    req.merchantSearchType = merchantQueryCri.getMerchantsearchtype();
                    req.pageNo = pageNo;
                    req.pageSize = pageSize;
                    req.userNo = UserInfo.getUserInfo2SP().getUserNo();
                    req.loginPhone = UserInfo.getUserInfo2SP().getPhone();

                    // The call gets a 20-second deadline, and its response object is handed
                    // unchanged to onResult.
                    return MerchantSuperSearchGrpc.newBlockingStub(channel).withDeadlineAfter(20L, TimeUnit.SECONDS).merchantSuperSearchList(req);

                } else if ("trade_query".equals(queryType)) {

                    AgentRequest.TradeQueryRequest queryRequest = new AgentRequest.TradeQueryRequest();
                    queryRequest.agentNode = tradeQueryCri.getAgentNode();
                    queryRequest.agentName = tradeQueryCri.getAgentName();
                    queryRequest.tradeStartTime = tradeQueryCri.getTradeStartTime();
                    queryRequest.tradeEndTime = tradeQueryCri.getTradeEndTime();
                    queryRequest.tradeMinMoney = tradeQueryCri.getTradeMinMoney();
                    queryRequest.tradeMaxMoney = tradeQueryCri.getTradeMaxMoney();
                    queryRequest.cardType = tradeQueryCri.getCardType();
                    queryRequest.cardNum = tradeQueryCri.getCardNum();
                    queryRequest.phone = tradeQueryCri.getPhone();
                    queryRequest.merchantName = tradeQueryCri.getMerchantName();
                    queryRequest.deviceName = tradeQueryCri.getDeviceName();
                    queryRequest.tradeStatus = tradeQueryCri.getTradeStatus();
                    queryRequest.queryFlag = "1";
                    // A non-empty time value is sent on its own. The into start and end range is
                    // sent only when time is empty.
                    if(TextUtils.isEmpty(tradeQueryCri.getTime())){
                        queryRequest.intoStartTime = tradeQueryCri.getIntoStartTime();
                        queryRequest.intoEndTime = tradeQueryCri.getIntoEndTime();
                    }else {
                        queryRequest.time = tradeQueryCri.getTime();
                    }

                    queryRequest.pageNo = pageNo;
                    queryRequest.pageSize = pageSize;
                    // Only trade requests carry the sort choice from the popup.
                    queryRequest.sortType = sortOrder;
                    queryRequest.userNo = UserInfo.getUserInfo2SP().getUserNo();
                    queryRequest.loginPhone = UserInfo.getUserInfo2SP().getPhone();
                    return TransApiGrpc.newBlockingStub(channel).withDeadlineAfter(20L, TimeUnit.SECONDS).queryTransBySupper(queryRequest);
                } else {
                    // An unknown mode sends nothing, and onResult then takes the null path.
                    return null;
                }
            }

            // Ends both the refresh and load-more animations and closes the popup before looking
            // at the result, so the UI settles on every outcome, including failure.
            @Override
            public void onResult(Object result, int tag) {
                refreshLayout.finishRefresh(1000);
                refreshLayout.finishLoadMore(1000);
                dismissPopup();
                // Example: load-more moves pageNo from 2 to 3, the call returns null, and pageNo
                // goes back to 2, so the next load-more asks for page 3 again.
                if (result == null) {
                    if (pageNo > 1) pageNo--;
                    return;
                }
                if ("merchant_query".equals(queryType)) {
                    MerchantSearchProto.SearchResponse resp = (MerchantSearchProto.SearchResponse) result;
                    if (!resp.success) {
                        if (pageNo > 1) pageNo--;
                        showToast(resp.message);
                        return;
                    }
                    MerchantSearchProto.MerchantItem[] items = resp.items;
                    List<MerchantInfo> merchantList = new ArrayList<>();
                    int length = items.length;
                    for (int i = 0; i < length; i++) {
                        MerchantInfo merchantInfo = new MerchantInfo();
                        merchantInfo.setName(items[i].name);
                        merchantInfo.setNo(items[i].no);
                        merchantInfo.setPhone(items[i].phone);
                        merchantInfo.setState(items[i].state);
                        if (merchantQueryCri != null) {
                            // Each row carries the search type, copied from the criteria when they
                            // exist.
                            merchantInfo.setMerchantsearchtype(merchantQueryCri.getMerchantsearchtype());
                        }
                        merchantList.add(merchantInfo);
                    }
                    // An empty page forces totalCount to 0 whatever total the server sent, so
                    // load-more stops until the next refresh.
                    if (length == 0) {
                        totalCount = 0;
                    } else {
                        totalCount = resp.total;
                    }
                    // Page 1 replaces the adapter's rows; later pages are appended after them.
                    if (pageNo == 1) {
                        merchantAdapter.setList(merchantList);
                    } else {
                        merchantAdapter.addList(merchantList);
                    }
                } else if ("trade_query".equals(queryType)) {
                    LogUtils.log("TAG", result.toString());
                    AgentRequest.BySupperResponse tradeResp = (AgentRequest.BySupperResponse) result;
                    // Trade replies signal failure through status.enabled and carry the message to
                    // show in status.name.
                    if (!tradeResp.status.enabled) {
                        if (pageNo > 1) pageNo--;
                        showToast(tradeResp.status.name);
                        return;
                    }
                    List<QueryResult> queryResults = new ArrayList<>();
                    AgentRequest.TradeItem[] tradesItem = tradeResp.items;
                    for (int i = 0; i < tradesItem.length; i++) {
                        QueryResult queryR = new QueryResult();
                        queryR.setOrderNumber(tradesItem[i].orderNo);
                        queryR.setTradeTime(tradesItem[i].tradeTime);
                        queryR.setName(tradesItem[i].name);
                        queryR.setServiceName(tradesItem[i].serviceName);
                        queryR.setSum(tradesItem[i].sum);
                        queryR.setDevice(tradesItem[i].device);
                        queryR.setState(tradesItem[i].state);
                        queryResults.add(queryR);
                    }

                    if (pageNo == 1) {
                        tradeAdapter.setList(queryResults);
                    } else {
                        tradeAdapter.addList(queryResults);
                    }
                    // Here the total is taken as sent even when the page is empty, unlike merchant
                    // mode.
                    totalCount = tradeResp.total;
                }
            }
        });
    }
}
