/*
 * Shows one merchant's details, fetched over gRPC and laid out in labelled rows. initViews reads
 * the merchant number and type from the launch extras and binds the views. eventOnClick then
 * starts loadData. loadData runs a blocking gRPC call on a channel supplied by NetworkTaskManager
 * and draws the response in onResult. The merchant type decides whether the phone is masked and
 * which pair of figures the two summary rows show. Business-item and terminal rows are created at
 * runtime and appended to two container layouts, and the copy icon copies whatever the
 * merchant-number row currently shows.
 */
package com.albeza.albeza_v2.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.rpc.MerchantSearchProto;
import app.rpc.MerchantSuperSearchGrpc;

import com.albeza.albeza_v2.util.AppConstants;
import com.albeza.albeza_v2.util.NetworkTaskManager;
import com.albeza.albeza_v2.util.StringUtils;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.LeftRightText;

import io.grpc.ManagedChannel;

import java.util.concurrent.TimeUnit;

public class MerchantDetailsActivity extends ABBaseActivity {
    private LinearLayout bpLayout;
    private LinearLayout terminalInfoLayout;
    /**
     * Null when the extras lack "merchant_no"; the request is then sent with a null number.
     */
    private String merchantNo;
    /**
     * Read in onResult to choose phone masking and the summary rows, so initViews must have set it
     * before a response arrives.
     */
    private String merchantType;
    private LeftRightText merchantNoText;
    private ImageView copyIcon;

    @Override
    protected void eventOnClick() {
        // Task id 0 comes back as `what` in both callbacks, but neither callback reads it.
        loadData(0);
        copyIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the row's displayed text. Before a response arrives this is the layout's
                // initial text; afterwards it is the number set from the response.
                String copyStr = merchantNoText.getRighText();
                StringUtils.copyToClipboard(MerchantDetailsActivity.this, copyStr);
            }
        });
    }

    @Override
    protected void initViews() {
        Bundle bundle = extras;
        if (null != bundle) {
            merchantNo = bundle.getString("merchant_no");
            // Defaults to "" when the key is absent, so the type checks in onResult see an empty
            // string rather than null.
            merchantType = bundle.getString("merchant_type", "");
        }
        bpLayout = (LinearLayout) getViewById(R.id.ll_bp);
        merchantNoText = (LeftRightText) getViewById(R.id.lrt_merchant_details_no);
        copyIcon = (ImageView) getViewById(R.id.iv_copy);
        terminalInfoLayout = (LinearLayout) getViewById(R.id.ll_terminal_info);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_details;
    }

    @Override
    protected void loadData(final int taskId) {
        showProgress();
        // Host and channel id are read at call time, so a change to the current server config
        // applies from the next load.
        NetworkTaskManager.getInstance().execute(AppConstants.ServerConfig.currentHost, AppConstants.ServerConfig.currentChannelId, taskId, new NetworkTaskManager.ChannelTask() {
            @Override
            public Object runOnChannel(ManagedChannel channel, int what) {
                // A 20-second deadline bounds the blocking call; when it expires the stub throws
                // rather than returning a response.
                MerchantSuperSearchGrpc.MerchantSuperSearchBlockingStub stub = MerchantSuperSearchGrpc.newBlockingStub(channel).withDeadlineAfter(20, TimeUnit.SECONDS);
                MerchantSearchProto.MerInfoRequest request = new MerchantSearchProto.MerInfoRequest();
                request.merchantNo = merchantNo;
                request.merchantType = merchantType;
                MerchantSearchProto.MerInfoResponse response = stub.merchantSuperMerInfo(request);
                return response;
            }

            @Override
            public void onResult(Object result, int what) {
                MerchantSearchProto.MerInfoResponse response = (MerchantSearchProto.MerInfoResponse) result;
                // Dismissed before any check, so the spinner closes on the null, failure and
                // success paths alike.
                dismissProgress();

                // A null result gets a generic toast; a non-success response shows the server's
                // own message instead.
                if(response == null) {
                    showToast("查询失败");
                    return;
                }

                if(!response.success) {
                    showToast(response.message);
                    return;
                }

                MerchantSearchProto.MerInfoDetail info = response.info;
                setLeftRightText(R.id.lrt_merchant_details_no, info.merchantNo);
                setLeftRightText(R.id.lrt_merchant_details_name, info.merchantName);

                // Only types "4" and "5" show the full phone number; every other type, including
                // "", shows StringUtils.maskPhone's output.
                if (!TextUtils.isEmpty(merchantType) && (TextUtils.equals(merchantType, "4") || TextUtils.equals(merchantType, "5"))) {
                    setLeftRightText(R.id.lrt_merchant_details_phone, info.phone);
                } else {
                    setLeftRightText(R.id.lrt_merchant_details_phone, StringUtils.maskPhone(info.phone));
                }

                    // Only state codes "0", "1" and "2" are mapped to a label and colour; any
                    // other value leaves the row as the layout set it.
                    if ("0".equals(info.state)) {
                        setLeftRightTextColor(R.id.lrt_merchant_details_state, "商户关闭", R.color.red);
                    } else if ("1".equals(info.state)) {
                        setLeftRightTextColor(R.id.lrt_merchant_details_state, "正常", R.color.green);
                    } else if ("2".equals(info.state)) {
                        setLeftRightTextColor(R.id.lrt_merchant_details_state, "冻结", R.color.red);
                    }

                MerchantSearchProto.MerInfoItem[] bpItems = response.bpItems;
                // Each business item becomes a new row appended to bpLayout. Existing rows are not
                // removed, so each successful load adds another set.
                for (int i = 0; i < bpItems.length; i++) {
                    LeftRightText lrtView = new LeftRightText(activity);
                    lrtView.setLeftText(bpItems[i].name);
                        // Status codes "1" to "4" each get a label; any other status leaves the
                        // right side empty.
                        if ("1".equals(bpItems[i].status)) {
                            lrtView.setRightTextWithColor("待一审", R.color.red);
                        } else if ("2".equals(bpItems[i].status)) {
                            lrtView.setRightTextWithColor("待平台审核", R.color.red);
                        } else if ("3".equals(bpItems[i].status)) {
                            lrtView.setRightTextWithColor("审核失败", R.color.red);
                        } else if ("4".equals(bpItems[i].status)) {
                            lrtView.setRightTextWithColor("正常", R.color.unify_grounding_white);
                        }

                    bpLayout.addView(lrtView);
                }

                MerchantSearchProto.MerInfoTerminal[] terminals = response.terminals;
                for (int i = 0; i < terminals.length; i++) {
                    LeftRightText lrtView = new LeftRightText(activity);
                    lrtView.setLeftText(terminals[i].name);
                    // The terminal's rightLeft value goes in the middle slot, between the name and
                    // the status.
                    lrtView.setRightLeftText(terminals[i].rightLeft);

                        // Only status "1" gets the first label; every other value, including null,
                        // gets the second.
                        lrtView.setRightText("1".equals(terminals[i].status) ? "已分配" : "已使用");

                    terminalInfoLayout.addView(lrtView);
                }
                LeftRightText lrtView1 = (LeftRightText) getViewById(R.id.lrt_merchant_details_tradeSum);
                LeftRightText lrtView2 = (LeftRightText) getViewById(R.id.lrt_merchant_details_tradeCount);

                // The type picks the figures for the two summary rows. For example, type "2" with
                // a month count of 12 shows "本月交易笔数：" and "12笔". Type "4" hides the amount row and
                // puts the register date in the count row. Any unlisted type leaves both rows as
                // laid out.
                if (merchantType.equals("1") || merchantType.equals("")){
                    lrtView2.setLeftText("总交易笔数：");
                    lrtView1.setLeftText("总交易金额：");
                    // String concatenation appends the unit, so a count of 12 becomes "12笔" and an
                    // amount of 300 becomes "300元".
                    lrtView2.setRightText(response.totalTradeCount + "笔");
                    lrtView1.setRightText(response.totalTradeAmount + "元");
                }else if (merchantType.equals("2")){
                    lrtView2.setLeftText("本月交易笔数：");
                    lrtView1.setLeftText("本月交易金额：");
                    lrtView2.setRightText(response.monthTradeCount + "笔");
                    lrtView1.setRightText(response.monthTradeAmount + "元");
                }else if (merchantType.equals("3")){
                    lrtView2.setLeftText("近30天交易笔数：");
                    lrtView1.setLeftText("近30天交易金额：");
                    lrtView2.setRightText(response.last30TradeCount + "笔");
                    lrtView1.setRightText(response.last30TradeAmount + "元");
                }else if (merchantType.equals("4")){
                    lrtView2.setLeftText("注册日期：");
                    lrtView1.setVisibility(View.GONE);
                    lrtView2.setRightText(response.registerDate);
                }else if (merchantType.equals("5")){
                    lrtView2.setLeftText("最近交易日期：");
                    lrtView1.setLeftText("历史交易金额：");
                    lrtView2.setRightText(response.lastTradeDate);
                    lrtView1.setRightText(response.historyTradeAmount + "元");
                }
            }
        });
    }
}
