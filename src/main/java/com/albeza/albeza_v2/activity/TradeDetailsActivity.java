/*
 * Shows the details of one trade, looked up by the order number passed in the extras under
 * "trade_query". eventOnClick reads that number, attaches the adapter and calls loadData. loadData
 * shows progress and queries the details with a blocking gRPC call; its onResult turns a
 * successful response into fourteen label and value rows for the list. An enabled status with no
 * info closes the screen, a non-enabled status shows its name as a toast, and a null result only
 * hides the progress.
 */
package com.albeza.albeza_v2.activity;

import android.text.TextUtils;
import android.widget.ListView;

import app.rpc.AgentRequest;
import app.rpc.CommonProto;
import app.rpc.TransApiGrpc;

import com.albeza.albeza_v2.util.LogUtils;

import com.albeza.albeza_v2.adapter.TradeInfoAdapter;
import com.albeza.albeza_v2.model.TradeInfo;
import com.albeza.albeza_v2.util.AppConstants;
import com.albeza.albeza_v2.util.NetworkTaskManager;
import com.albeza.albeza_v2_kqb.R;

import io.grpc.ManagedChannel;

import java.util.ArrayList;
import java.util.List;

//交易详情
public class TradeDetailsActivity extends ABBaseActivity {

    private ListView listView;

    private TradeInfoAdapter detailsAdapter;//适配器

    private String orderNo;//订单编号

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trade_details;
    }

    @Override
    protected void initViews() {
        listView = (ListView) getViewById(R.id.lv_trade_details);

    }

    @Override
    protected void eventOnClick() {
        // orderNo has to be set before loadData below, because runOnChannel reads the field when
        // it builds the request.
        orderNo = extras.getString("trade_query");
        LogUtils.log("TAG", "orderNo = " + orderNo);
        detailsAdapter = new TradeInfoAdapter(this);
        listView.setAdapter(detailsAdapter);
        loadData(0);
    }

    // 展示详情数据
    private void showDetails(AgentRequest.TradeDetailInfo data){
        List<TradeInfo> list = new ArrayList<>();
        TradeInfo orderInfo = new TradeInfo("订单编号：", data.orderNo);// 订单编号
        TradeInfo tradeTime = new TradeInfo("交易时间：", data.transTime);// 交易时间
        TradeInfo tradeType = new TradeInfo("交易类型：", data.transType);// 交易类型
        TradeInfo business = new TradeInfo("服务种类：", data.serviceType);// 服务种类
        TradeInfo merchantName = new TradeInfo("商户名称：", data.merchantName);// 商户名称
        TradeInfo currency = new TradeInfo("币种：", data.currency);// 币种
        TradeInfo money = new TradeInfo("金额：", data.amount);// 金额
        TradeInfo rate = new TradeInfo("商户服务费率：", data.merchantRate);// 商户服务费率
        TradeInfo fee = new TradeInfo("商户手续费：", data.merchantFee);// 商户手续费
        TradeInfo terminalNo = new TradeInfo("终端号：", data.terminalNo);// 终端号
        //交易卡号
        String hideCard = null;
        // Only the last four characters are kept behind twelve asterisks, so "1234567890123456"
        // becomes "************3456"; a null or empty card number leaves hideCard null for that
        // row.
        if (!TextUtils.isEmpty(data.cardNo)) {
            String cardNum = data.cardNo;
            hideCard = "************" + cardNum.substring(cardNum.length() - 4);//只显示后面4位
        }
        TradeInfo cardNo = new TradeInfo("交易卡号：", hideCard);// 交易卡号
        TradeInfo cardType = new TradeInfo("卡种：", data.cardCategory);// 卡种
        TradeInfo cardKind = new TradeInfo("卡类型：", data.cardType);// 卡类型
        TradeInfo cardBank = new TradeInfo("发卡行：", data.issuingBank);// 发卡行


        // The order of these adds is the order in which the rows appear in the list.
        list.add(orderInfo);
        list.add(tradeTime);
        list.add(tradeType);
        list.add(business);
        list.add(merchantName);
        list.add(currency);
        list.add(money);
        list.add(rate);
        list.add(fee);
        list.add(terminalNo);
        list.add(cardNo);
        list.add(cardType);
        list.add(cardKind);
        list.add(cardBank);
        detailsAdapter.setList(list);
    }

    @Override
    protected void loadData(int taskId) {
        // Every path through onResult calls dismissProgress first, which pairs with this call.
        showProgress();
        NetworkTaskManager.getInstance().execute(AppConstants.ServerConfig.currentHost, AppConstants.ServerConfig.currentChannelId, taskId, new NetworkTaskManager.ChannelTask() {
            @Override
            public Object runOnChannel(ManagedChannel channel, int taskId) {
                AgentRequest.TradeDetailRequest request = new AgentRequest.TradeDetailRequest();
                request.orderNo = orderNo;

                return TransApiGrpc.newBlockingStub(channel).queryTransdetails(request);
            }

            @Override
            public void onResult(Object result, int taskId) {
                dismissProgress();
                // A null result returns with nothing shown, so the list stays empty.
                if (result == null) {
                    return;
                }
                AgentRequest.TradeDetailResponse response = (AgentRequest.TradeDetailResponse) result;
                final CommonProto.ResultStatus resultStatus = response.status;
                if (resultStatus.enabled) {
                    AgentRequest.TradeDetailInfo data = response.info;
                    // A success with no info closes the activity instead of showing an empty list.
                    if (data == null) {
                        finish();
                        return;
                    }
                    showDetails(data);
                } else {
                    showToast(resultStatus.name);
                }
            }
        });
    }
}
