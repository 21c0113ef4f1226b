package com.albeza.albeza_v2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import common.base.lib.util.RegexUtils;

import com.albeza.albeza_v2.model.TradeQueryCri;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.DateUtil;
import com.albeza.albeza_v2.view.InputMethodRelativeLayout;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.HorizontalItemView;
import com.albeza.v2_library.view.LabelEditText;
import com.albeza.v2_library.view.TitleBar;

/**
 * 交易查询的条件选择
 */
public class TradeQueryActivity extends ABBaseActivity implements View.OnClickListener, InputMethodRelativeLayout.OnSizeChangedListener {
    /**
     * Starts null and is set once in initViews; after that the array always holds the three time
     * tabs, in on-screen order.
     */
    private TitleBar titleBar;
    private TextView[] timeTabs = new TextView[3];
    private LabelEditText merchantNameEdit;
    private TextView startTimeView, endTimeView;
    private EditText intoStartEdit, intoEndEdit;
    private EditText minMoneyEdit, maxMoneyEdit;
    private EditText agentInput;
    private TextView agentSelectView;
    private InputMethodRelativeLayout inputMethodLayout;
    private HorizontalItemView tradeStateItem;
    /**
     * resetForm restores this code together with the "已成功" label, so the two must stay matched to
     * the TradeStateActivity mapping.
     */
    private String tradeStatusId = "SUCCESS";//交易状态ID,默认是已成功
    /**
     * Empty means all devices; submitQuery sends this value as the device name.
     */
    private String deviceId = "";//终端ID,默认是全部
    private HorizontalItemView deviceTypeItem;
    private HorizontalItemView cardTypeItem;
    private LabelEditText cardNumEdit;
    private LabelEditText phoneEdit;
    private Button confirmButton;
    /**
     * Set only by an agent picked in AgentQueryActivity. Any edit to agentInput clears it, and
     * submitQuery then falls back to the logged-in user's node.
     */
    private String agentNode = "";//代理商节点
    private TradeQueryCri queryCri;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trade_query;
    }

    @Override
    protected void initViews() {
        titleBar = (TitleBar) getViewById(R.id.title_bar);
        titleBar.setShowRight(View.VISIBLE);
        titleBar.setRightTextView("重置");
        titleBar.setRightTextColor(R.color.unify_grounding_white);
        // Each tag is the string submitQuery passes to setTime: "1", "3" or "6".
        timeTabs[0] = (TextView) getViewById(R.id.tv_select_1);
        timeTabs[0].setTag(1);
        timeTabs[1] = (TextView) getViewById(R.id.tv_select_2);
        timeTabs[1].setTag(3);
        timeTabs[2] = (TextView) getViewById(R.id.tv_select_3);
        timeTabs[2].setTag(6);
        startTimeView = (TextView) getViewById(R.id.start_time);
        endTimeView = (TextView) getViewById(R.id.end_time);
        LinearLayout moneyLayout = (LinearLayout) getViewById(R.id.trade_money);
        minMoneyEdit = (EditText) moneyLayout.findViewById(R.id.input_1);
        // TYPE_CLASS_NUMBER without the decimal flag, so only whole-number amounts can be typed.
        minMoneyEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        maxMoneyEdit = (EditText) moneyLayout.findViewById(R.id.input_2);
        maxMoneyEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        LinearLayout intoDateLayout = (LinearLayout) getViewById(R.id.into_date);
        intoStartEdit = (EditText) intoDateLayout.findViewById(R.id.input_1);
        // The into-date fields do not take focus on touch; they are filled through the date
        // dialogs bound in eventOnClick.
        intoStartEdit.setFocusableInTouchMode(false);
        intoEndEdit = (EditText) intoDateLayout.findViewById(R.id.input_2);
        intoEndEdit.setFocusableInTouchMode(false);
        // Non-empty into-date text disables the time tabs, so the two time filters cannot both be
        // set.
        intoStartEdit.addTextChangedListener(textWatcher);
        intoEndEdit.addTextChangedListener(textWatcher);
        agentInput = (EditText) getViewById(R.id.et_agent_input);
        agentSelectView = (TextView) getViewById(R.id.tv_select_agent);
        deviceTypeItem = (HorizontalItemView) getViewById(R.id.tv_device_all);
        cardTypeItem = (HorizontalItemView) getViewById(R.id.tv_card_all);
        tradeStateItem = (HorizontalItemView) getViewById(R.id.tv_state_normal);
        tradeStateItem.setRightText("已成功");
        cardNumEdit = (LabelEditText) getViewById(R.id.card_num);
        // Any change, typed or set from onActivityResult, drops the picked agent node so a
        // hand-edited name is never paired with an old node.
        agentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                agentNode = "";
            }
        });
        confirmButton = (Button) getViewById(R.id.btn_confirm);
        phoneEdit = (LabelEditText) getViewById(R.id.let_trade_phone);
        // With the pattern below, this 11-character cap means only exactly 11 digits starting with
        // 1 pass.
        phoneEdit.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        phoneEdit.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Checked only when focus leaves a non-empty field; the toast neither clears the
                // value nor stops submitQuery from sending it.
                if (!hasFocus && !TextUtils.isEmpty(phoneEdit.getEditContent())) {
                    if (!RegexUtils.matches(phoneEdit.getEditContent(), "^[1][0-9]+\\d{9}")) {
                        showToast("请填写正确的手机号");
                    }
                }
            }
        });
        merchantNameEdit = (LabelEditText) getViewById(R.id.let_trade_name_or_number);
        //监听键盘显示隐藏
        inputMethodLayout = (InputMethodRelativeLayout) getViewById(R.id.imrl);
        inputMethodLayout.setOnSizeChangedListenner(this);
    }


    @Override
    protected void eventOnClick() {
        titleBar.setRightOnClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View v) {
                resetForm();
            }
        });
        for (TextView tv : timeTabs) tv.setOnClickListener(this);
        tradeStateItem.setOnClickListener(this);
        agentSelectView.setOnClickListener(this);
        deviceTypeItem.setOnClickListener(this);
        cardTypeItem.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        DateUtil.bindDateDialog(activity, startTimeView, 2);
        DateUtil.bindDateDialog(activity, endTimeView, 2);
        DateUtil.bindDateDialog(activity, intoStartEdit, 0);
        DateUtil.bindDateDialog(activity, intoEndEdit, 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_select_1:
                toggleTimeTab(timeTabs, 0);
                break;
            case R.id.tv_select_2:
                toggleTimeTab(timeTabs, 1);
                break;
            case R.id.tv_select_3:
                toggleTimeTab(timeTabs, 2);
                break;
            case R.id.tv_select_agent:
                // These request codes (0, 1, 2, 5) must match the cases in onActivityResult.
                goActivityForResult(AgentQueryActivity.class, 0);
                break;
            case R.id.tv_state_normal:
                goActivityForResult(TradeStateActivity.class, 5);
                break;
            case R.id.tv_device_all:
                goActivityForResult(DeviceTypeActivity.class, 1);
                break;
            case R.id.tv_card_all:
                Bundle bundle = new Bundle();
                bundle.putString("intent_flag", "card_type");
                goActivityForResult(ChooseActivity.class, bundle, 2);
                break;
            case R.id.btn_confirm:
                submitQuery();
                break;
            default:
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker leaves every filter unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:
                    String agentName = data.getStringExtra("agentName");
                    // setText fires the agentInput watcher, which clears agentNode; the node must
                    // be assigned after this line, not before it.
                    agentInput.setText(agentName);
                    agentNode = data.getStringExtra("agentNode");
                    break;
                case 1:
                    // Both "isAll" and an empty device_type reset the filter to all, with an empty
                    // deviceId.
                    boolean isAll = data.getBooleanExtra("isAll", false);
                    if (isAll) {
                        deviceTypeItem.setRightText("全部");
                        deviceId = "";
                    } else {
                        String deviceType = data.getStringExtra("device_type");
                        if (TextUtils.isEmpty(deviceType)) {
                            deviceTypeItem.setRightText("全部");
                            deviceId = "";
                        } else {
                            // hp_id may be absent, which gives null; submitQuery maps null to "".
                            deviceId = data.getStringExtra("hp_id");
                            deviceTypeItem.setRightText(deviceType);
                        }
                    }
                    break;
                case 2:
                    String cardType = data.getStringExtra("card_type");
                    cardTypeItem.setRightText(cardType);
                    break;
                case 5:
                    // If nothing was selected in TradeStateActivity, both extras are missing, so
                    // null is stored and shown as the label.
                    tradeStatusId = data.getStringExtra("trade_status_id");
                    tradeStateItem.setRightText(data.getStringExtra("trade_state"));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Tapping the selected tab clears it, and tapping another tab selects only that one; num -1
     * deselects all. setIntoDateEnabled gets true only when a tab ends up selected.
     */
    private void toggleTimeTab(TextView[] select, int num) {
        boolean isSelect = false;
        for (int i = 0; i < select.length; i++) {
            if (i == num) {
                if (select[i].isSelected()) {
                    select[i].setSelected(false);
                } else {
                    select[i].setSelected(true);
                    isSelect = true;
                }
            } else {
                select[i].setSelected(false);
            }
        }
        setIntoDateEnabled(isSelect);
    }

    private String getTrimmedText(TextView tv) {
        return tv != null ? tv.getText().toString().trim() : "";
    }

    /**
     * 该方法完成查询功能,跳转到查询后的结果页面
     */
    private void submitQuery() {
        // A fresh criteria object on each submit, so values from an earlier query never carry
        // over.
        queryCri = new TradeQueryCri();
        String agentName = agentInput.getText().toString().trim();
        if (!TextUtils.isEmpty(agentName)) {
            queryCri.setAgentName(agentName);
            // A typed name with no picked agent still queries under the user's own node.
            queryCri.setAgentNode(TextUtils.isEmpty(agentNode) ? UserInfo.getUserInfo2SP().getAgentNode() : agentNode);
        } else {
            queryCri.setAgentNode(UserInfo.getUserInfo2SP().getAgentNode());
        }
        // "全部" is the no-filter label, and in that case the card type is left unset.
        if (!"全部".equals(cardTypeItem.getRightText())) {
            queryCri.setCardType(cardTypeItem.getRightText());
        }
        // toggleTimeTab keeps at most one tab selected, so at most one time value is set.
        for (int i = 0; i < timeTabs.length; i++) {
            if (timeTabs[i].isSelected())
                queryCri.setTime(timeTabs[i].getTag().toString());
        }
        queryCri.setDeviceName(deviceId == null ? "" : deviceId);
        queryCri.setTradeStatus(tradeStatusId);
        queryCri.setTradeStartTime(getViewText(R.id.start_time));
        queryCri.setTradeEndTime(getViewText(R.id.end_time));
        queryCri.setTradeMinMoney(minMoneyEdit.getText().toString().trim());
        queryCri.setTradeMaxMoney(maxMoneyEdit.getText().toString().trim());
        queryCri.setCardNum(cardNumEdit.getEditContent());
        queryCri.setPhone(phoneEdit.getEditContent());
        queryCri.setMerchantName(merchantNameEdit.getEditContent());
        queryCri.setIntoStartTime(intoStartEdit.getText().toString().trim());
        queryCri.setIntoEndTime(intoEndEdit.getText().toString().trim());
        Bundle bundle = new Bundle();
        bundle.putString("intent_flag", "trade_query");
        bundle.putSerializable("trade_query_cri", queryCri);
        goActivity(QueryResultActivity.class, bundle);
    }

    /**
     * 重置所有的条件
     */
    private void resetForm() {
        // Clearing the into-date fields also re-enables the time tabs through textWatcher.
        clearTexts(startTimeView, endTimeView, minMoneyEdit, maxMoneyEdit, intoStartEdit, intoEndEdit,
                phoneEdit.getEditText(), cardNumEdit.getEditText(),
                merchantNameEdit.getEditText());
        // This also clears agentNode through the agentInput watcher.
        agentInput.setText("");
        agentInput.clearFocus();
        cardTypeItem.setRightText("全部");
        tradeStateItem.setRightText("已成功");
        tradeStatusId = "SUCCESS";
        deviceTypeItem.setRightText("全部");
        deviceId = "";
        // -1 matches no tab: all tabs are deselected and the into-date fields are enabled again.
        toggleTimeTab(timeTabs, -1);
    }


    /**
     * 清除控件文本
     *
     * @param tvs 传入要清除的控件
     */
    private void clearTexts(TextView... tvs) {
        for (TextView tv : tvs) tv.setText("");
    }

    /**
     * 设置起始时间对应的Tab是否可选
     */
    private void updateTimeTabsEnabled(String selectTiem) {
        // Either into-date field triggers this. Clearing one field enables the tabs even if the
        // other field still holds a date.
        if (!TextUtils.isEmpty(selectTiem)) {
            for (int i = 0; i < timeTabs.length; i++) {
                timeTabs[i].setEnabled(false);
            }
        } else {
            for (int i = 0; i < timeTabs.length; i++) {
                timeTabs[i].setEnabled(true);
            }
        }
    }

    /**
     * 起始到账时间的输入框是否可以编辑
     */
    private void setIntoDateEnabled(boolean isenable) {
        // true means a time tab is selected, so the into-date fields are disabled; false enables
        // them.
        if (isenable) {
            intoStartEdit.setEnabled(false);
            intoEndEdit.setEnabled(false);
        } else {
            intoStartEdit.setEnabled(true);
            intoEndEdit.setEnabled(true);
        }
    }

    //监听到账时间的变化
    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String selectTiem = s.toString().trim();
            updateTimeTabsEnabled(selectTiem);
        }
    };

    @Override
    public void onSizeChange(boolean flag, int w, int h) {
    }
}
