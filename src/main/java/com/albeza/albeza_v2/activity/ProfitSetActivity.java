/*
 * Lets the user edit the income share of a single profit rule and save it to the server. initViews
 * reads the ProfitInfo passed in the extras and fills the read-only rows and the income field.
 * Tapping the title bar's right text checks the typed income against the allowed formats and then
 * calls loadData. loadData starts a SetProfitTask, which sends the stored rule fields plus the new
 * income through a blocking gRPC stub. The task's result is shown as a toast and closes the
 * screen.
 */
package com.albeza.albeza_v2.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.rpc.CommonProto;
import app.rpc.AgentProductProto;
import app.rpc.ProductApiGrpc;

import com.albeza.albeza_v2.model.ProfitInfo;
import com.albeza.albeza_v2.util.AppConstants;
import com.albeza.albeza_v2.util.GrpcChannelTask;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.LabelEditText;
import com.albeza.v2_library.view.LeftRightText;
import com.albeza.v2_library.view.TitleBar;

import com.albeza.albeza_v2.util.LogUtils;

import io.grpc.ManagedChannel;

import java.util.regex.Pattern;

public class ProfitSetActivity extends ABBaseActivity {
    private TitleBar titleBar;
    private LeftRightText serviceNameView;
    private LeftRightText cardTypeView;
    private LeftRightText tradeTimeView;
    private LabelEditText incomeEdit;
    private TextView profitExplainView;
    private TextView tagView;
    private ProfitInfo profitInfo;
    /**
     * Trimmed income text, captured when the user taps save and read later by SetProfitTask on its
     * worker side.
     */
    private String income;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_profit_set;
    }

    @Override
    protected void eventOnClick() {
        titleBar.setRightOnClickListener(new TitleBar.OnRightClickListener(){
            @Override
            public void onRightClick(View v) {
                // Trimming first means "  5% " is checked and sent as "5%".
                income = incomeEdit.getEditContent().trim();
                // 允许格式：数字[%]、数字~数字%~数字、数字%+数字
                if (!Pattern.matches("(\\d+(\\.\\d+)?%?)|((\\d+(\\.\\d+)?)~(\\d+(\\.\\d+)?)%~(\\d+(\\.\\d+)?))|((\\d+(\\.\\d+)?)%\\+(\\d+(\\.\\d+)?))", income)){
                    showToast("分润设置不符合规则");
                    return;
                }
                // The task id is not used by this class's loadData; any value starts the save.
                loadData(0);
            }
        });
    }

    @Override
    protected void initViews() {
        titleBar = (TitleBar) getViewById(R.id.title_bar);
        // Makes the right-hand title text visible so it can act as the save button.
        titleBar.setShowRight(0);
        titleBar.setRightTextView("保存");
        titleBar.setRightTextColor(R.color.unify_grounding_white);

        serviceNameView = (LeftRightText) getViewById(R.id.lrt_service_name);
        cardTypeView = (LeftRightText) getViewById(R.id.lrt_card_type);
        tradeTimeView = (LeftRightText) getViewById(R.id.lrt_trade_time);
        incomeEdit = (LabelEditText) getViewById(R.id.et_income);
        profitExplainView = (TextView) getViewById(R.id.tv_profit_explain);
        tagView = (TextView) getViewById(R.id.tv_tag);

        // Without extras nothing is filled in and profitInfo stays null.
        if (extras != null){
            profitInfo = (ProfitInfo) extras.getSerializable("profit_info");

            serviceNameView.setRightText(profitInfo.getServiceName());

            String cardType = "";
            // Card type codes: "0" shows any, "1" shows credit card, and any other value (null
            // included) falls through to debit card.
            if ("0".equals(profitInfo.getCardType())){
                cardType = "不限";
            }
            else if ("1".equals(profitInfo.getCardType())){
                cardType = "信用卡";
            }
            else {
                cardType = "储蓄卡";
            }
            cardTypeView.setRightText(cardType);

            // Unlike card type there is no fallback: a code other than "0", "1" or "2" leaves this
            // row blank.
            String tradeTime = "";
            if ("0".equals(profitInfo.getTradeTime())){
                tradeTime = "不限";
            }
            else if ("1".equals(profitInfo.getTradeTime())){
                tradeTime = "工作日";
            }
            else if ("2".equals(profitInfo.getTradeTime())){
                tradeTime = "节假日";
            }
            tradeTimeView.setRightText(tradeTime);

            incomeEdit.getEditText().setFocusable(true);
            // Places the cursor after existing text, e.g. "0.6" puts it at index 3.
            if (!TextUtils.isEmpty(profitInfo.getInCome())){
                incomeEdit.getEditText().setText(profitInfo.getInCome());
                incomeEdit.getEditText().setSelection(profitInfo.getInCome().length());
            }else{
                incomeEdit.getEditText().setText("");
                incomeEdit.getEditText().setSelection(0);
            }
            String serviceType = profitInfo.getServiceType();
            // The unit label next to the input is yuan for these two service types and percent for
            // every other.
            if (serviceType.equals("10000") || serviceType.equals("10001")){
                tagView.setText("元");
            }
            else {
                tagView.setText("%");
            }
        }
    }

    @Override
    protected void loadData(int taskId) {
        super.loadData(taskId);
        // The current host and channel id are passed to the task, which opens the channel and
        // hands it to processChannel.
        new SetProfitTask().execute(AppConstants.ServerConfig.currentHost, AppConstants.ServerConfig.currentChannelId);
    }


    //设置分润
    private class SetProfitTask extends GrpcChannelTask<CommonProto.ResultStatus> {

        @Override
        protected CommonProto.ResultStatus processChannel(ManagedChannel channel) {
            ProductApiGrpc.ProductApiBlockingStub stub = ProductApiGrpc.newBlockingStub(channel);
            AgentProductProto.AgentShare request = new AgentProductProto.AgentShare();
            // The stored id must be a decimal integer string, or parseInt throws here.
            request.id = Integer.parseInt(profitInfo.getId());
            request.agentId = profitInfo.getAgentId();
            LogUtils.log("TAG"," agent_id = "+profitInfo.getAgentId());
            request.serviceId = profitInfo.getServiceId();
            request.cardType = profitInfo.getCardType();
            request.tradeTime = profitInfo.getTradeTime();
            // Only income comes from the edit box; every other field repeats the values received
            // in the extras.
            request.inCome = income;
            return stub.saveAgentShare(request);
        }

        @Override
        protected void deliverResult(CommonProto.ResultStatus result) {
            // A null result leaves the screen open so the user can try again.
            if (result == null){
                showToast("设置失败");
                return;
            }

            if (result.enabled){ // 成功
                showToast("设置成功");
            }
            else { // 失败
                showToast(result.name);
            }
            // Reached on both server success and server rejection, so any non-null reply closes
            // the screen.
            finish();
        }
    }
}
