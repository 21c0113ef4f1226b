/*
 * Collects filter choices for an order query and opens the result list with them. Each of four
 * selector rows starts DallotSelectViewActivity with its own request code. onActivityResult writes
 * the chosen name into that row's text and the chosen value into the tag on the row's right text
 * view, and the query is built from those tags. Two date ranges are filled through pickers bound
 * to inputs that touch cannot focus. The confirm button packs tags, dates and flag into a
 * SelectBySyskeyInfo for DallotListActivity. The title bar's right button clears all of them.
 */
package com.albeza.albeza_v2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.albeza.albeza_v2.model.SelectBySyskeyInfo;
import com.albeza.albeza_v2.util.DateUtil;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.HorizontalItemView;
import com.albeza.v2_library.view.TitleBar;

/**
 * The class itself is the click listener for the four selector rows and the confirm button;
 * onClick tells them apart by view id.
 */
public class DallotActivity extends ABBaseActivity implements View.OnClickListener {
    private TitleBar titleBar;
    private HorizontalItemView replyStatusItem, processingStatusItem, tradeTypeItem, tradeStatusItem;
    private LinearLayout sendDateLayout, endDateLayout;
    private EditText sendDateStartInput, sendDateEndInput;
    private EditText endDateStartInput, endDateEndInput;
    private Button confirmButton;
    /**
     * Sent as the query flag on every confirm; nothing here changes it from "1".
     */
    private String flag = "1";

    @Override
    protected void initViews() {
        titleBar = (TitleBar) getViewById(R.id.title_bar);
        titleBar.setShowRight(View.VISIBLE);
        titleBar.setRightTextView("重置");
        titleBar.setRightTextColor(R.color.unify_grounding_white);

        replyStatusItem = (HorizontalItemView) getViewById(R.id.hiv_replystatus);
        processingStatusItem = (HorizontalItemView) getViewById(R.id.hiv_processingstatus);
        tradeTypeItem = (HorizontalItemView) getViewById(R.id.hiv_tradetype);
        tradeStatusItem = (HorizontalItemView) getViewById(R.id.hiv_tradestatus);

        sendDateLayout = (LinearLayout) getViewById(R.id.send_date);
        // Both date layouts reuse the ids input_1 and input_2, so each field is looked up inside
        // its own layout rather than through the activity.
        sendDateStartInput = (EditText) sendDateLayout.findViewById(R.id.input_1);
        sendDateEndInput = (EditText) sendDateLayout.findViewById(R.id.input_2);
        sendDateStartInput.setHint("开始时间");
        sendDateEndInput.setHint("结束时间");
        // With touch focus disabled a tap does not put the cursor in the field, so the dates come
        // through the bound picker.
        sendDateStartInput.setFocusableInTouchMode(false);
        sendDateEndInput.setFocusableInTouchMode(false);
        // Each of the four date inputs gets its own picker binding, all with 0 as the third
        // argument.
        DateUtil.bindTimePicker(activity, sendDateStartInput, 0);
        DateUtil.bindTimePicker(activity, sendDateEndInput, 0);

        endDateLayout = (LinearLayout) getViewById(R.id.end_date);
        endDateStartInput = (EditText) endDateLayout.findViewById(R.id.input_1);
        endDateEndInput = (EditText) endDateLayout.findViewById(R.id.input_2);
        endDateStartInput.setHint("开始时间");
        endDateEndInput.setHint("结束时间");
        endDateStartInput.setFocusableInTouchMode(false);
        endDateEndInput.setFocusableInTouchMode(false);
        DateUtil.bindTimePicker(activity, endDateStartInput, 0);
        DateUtil.bindTimePicker(activity, endDateEndInput, 0);

        confirmButton = (Button) getViewById(R.id.btn_confirm);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dallot;
    }

    /**
     * Title bar reset clears the filters; every other click goes to onClick.
     */
    @Override
    protected void eventOnClick() {
        titleBar.setRightOnClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View v) {
                resetFilters();
            }
        });
        replyStatusItem.setOnClickListener(this);
        processingStatusItem.setOnClickListener(this);
        tradeTypeItem.setOnClickListener(this);
        tradeStatusItem.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    /**
     * Restores each row to the "全部" label with an empty tag, which confirm turns into an empty
     * filter value, and empties all four date inputs.
     */
    private void resetFilters() {
        replyStatusItem.setRightText("全部");
        replyStatusItem.getRightTv().setTag("");
        processingStatusItem.setRightText("全部");
        processingStatusItem.getRightTv().setTag("");
        tradeTypeItem.setRightText("全部");
        tradeTypeItem.getRightTv().setTag("");
        tradeStatusItem.setRightText("全部");
        tradeStatusItem.getRightTv().setTag("");
        sendDateStartInput.setText("");
        sendDateEndInput.setText("");
        endDateStartInput.setText("");
        endDateEndInput.setText("");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, such as the user backing out, leaves the current choice
        // unchanged.
        if (RESULT_OK != resultCode) return;
        String select_title = "";
        String sys_Name = "";
        String sys_Value = "";
        // Request codes 102 to 105 match those sent in onClick for reply status, processing
        // status, trade type and trade status; other codes are ignored.
        switch (requestCode) {
            case 102:
                select_title = data.getStringExtra("select_title");
                sys_Name = data.getStringExtra("sys_Name");
                sys_Value = data.getStringExtra("sys_Value");
                // The row shows sys_Name, while sys_Value in the tag is what the query uses; for
                // example, a returned name of "已回复" with value "1" displays the name and sends
                // "1".
                replyStatusItem.setRightText(sys_Name);
                replyStatusItem.getRightTv().setTag(sys_Value);
                break;
            case 103:
                select_title = data.getStringExtra("select_title");
                sys_Name = data.getStringExtra("sys_Name");
                sys_Value = data.getStringExtra("sys_Value");
                processingStatusItem.setRightText(sys_Name);
                processingStatusItem.getRightTv().setTag(sys_Value);
                break;
            case 104:
                select_title = data.getStringExtra("select_title");
                sys_Name = data.getStringExtra("sys_Name");
                sys_Value = data.getStringExtra("sys_Value");
                tradeTypeItem.setRightText(sys_Name);
                tradeTypeItem.getRightTv().setTag(sys_Value);
                break;
            case 105:
                select_title = data.getStringExtra("select_title");
                sys_Name = data.getStringExtra("sys_Name");
                sys_Value = data.getStringExtra("sys_Value");
                tradeStatusItem.setRightText(sys_Name);
                tradeStatusItem.getRightTv().setTag(sys_Value);
                break;
        }
    }

    /**
     * Selector rows pass a title, a key and an identical intent_flag, and each uses its own
     * request code so onActivityResult knows which row to update.
     */
    @Override
    public void onClick(View v) {
        SelectBySyskeyInfo queryInfo;
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.hiv_replystatus:
                bundle.clear();
                bundle.putString("select_title", "回复状态");
                bundle.putString("select_key", "REPLY_STATUS_CODE");
                bundle.putString("intent_flag", "REPLY_STATUS_CODE");
                goActivityForResult(DallotSelectViewActivity.class, bundle, 102);
                break;
            case R.id.hiv_processingstatus:
                bundle.clear();
                bundle.putString("select_title", "处理状态");
                bundle.putString("select_key", "ORDER_DEAL_STATUS");
                bundle.putString("intent_flag", "ORDER_DEAL_STATUS");
                goActivityForResult(DallotSelectViewActivity.class, bundle, 103);
                break;
            case R.id.hiv_tradetype:
                bundle.clear();
                bundle.putString("select_title", "交易方式");
                bundle.putString("select_key", "PAY_METHOD_TYPE");
                bundle.putString("intent_flag", "PAY_METHOD_TYPE");
                goActivityForResult(DallotSelectViewActivity.class, bundle, 104);
                break;
            case R.id.hiv_tradestatus:
                bundle.clear();
                bundle.putString("select_title", "交易状态");
                bundle.putString("select_key", "TRANS_STATUS");
                bundle.putString("intent_flag", "TRANS_STATUS");
                goActivityForResult(DallotSelectViewActivity.class, bundle, 105);
                break;
            case R.id.btn_confirm:
                queryInfo = new SelectBySyskeyInfo();
                // The tag is null until a selection or reset has set it. TextUtils.isEmpty treats
                // null and "" alike, so an untouched row sends "". The cast needs the tag to be a
                // String, which every setTag here supplies.
                String replyStatus = (String) replyStatusItem.getRightTv().getTag();
                String sReplyStatus = TextUtils.isEmpty(replyStatus) ? "" : replyStatus;
                queryInfo.setReply_status(sReplyStatus);

                String processingStatus = (String) processingStatusItem.getRightTv().getTag();
                String sProcessingStatus = TextUtils.isEmpty(processingStatus) ? "" : processingStatus;
                queryInfo.setAgent_issue_deal_status(sProcessingStatus);

                String tradeType = (String) tradeTypeItem.getRightTv().getTag();
                String sTradeType = TextUtils.isEmpty(tradeType) ? "" : tradeType;
                queryInfo.setPay_method(sTradeType);

                String tradeStatus = (String) tradeStatusItem.getRightTv().getTag();
                String sTradeStatus = TextUtils.isEmpty(tradeStatus) ? "" : tradeStatus;
                queryInfo.setTrans_status(sTradeStatus);
                // The flag is always "1" from this screen.
                queryInfo.setFlag(flag);

                // Date values are trimmed text, so an unpicked range sends empty strings for its
                // start and end.
                String sendDateStart = sendDateStartInput.getText().toString().trim();
                String sendDateEnd = sendDateEndInput.getText().toString().trim();
                queryInfo.setCreate_time_start(sendDateStart);
                queryInfo.setCreate_time_end(sendDateEnd);

                String endDateStart = endDateStartInput.getText().toString().trim();
                String endDateEnd = endDateEndInput.getText().toString().trim();
                queryInfo.setReply_end_time_start(endDateStart);
                queryInfo.setReply_end_time_end(endDateEnd);

                bundle.clear();
                // DallotListActivity reads the query back under the same "selectBySyskeyInfo" key.
                bundle.putSerializable("selectBySyskeyInfo", queryInfo);
                goActivity(DallotListActivity.class, bundle);
                break;
        }
    }
}
