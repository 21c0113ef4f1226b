/*
 * Runs step two of adding an agent, where the user fills in the settlement account: holder name,
 * ID number, account type, card number, region, bank and branch. Values are kept in fields while
 * the user picks them through popups, bank lookups and the bank-selection screen, and they are
 * written into the shared AddAgentInfo account card only on submit. Changing the account type,
 * region or bank clears the branch and interbank number chosen earlier. A corporate account ("1")
 * goes straight to step three. A personal account ("2") is first sent as JSON to the presenter,
 * and the move to step three waits for showAgentCardCheckResult.
 */
package com.albeza.albeza_v2.mvp.ui.act.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.albeza.albeza_v2.activity.SelectBankActivity;
import com.albeza.albeza_v2.bean.AddAgentInfo;
import com.albeza.albeza_v2.bindcard.CheckAgentCardPresenter;
import com.albeza.albeza_v2.bindcard.CheckAgentCardView;
import com.albeza.albeza_v2.model.BankInfo;
import com.albeza.albeza_v2.model.SelectItem;
import com.albeza.albeza_v2.remote.BankQuery;
import com.albeza.albeza_v2.util.CardUtils;
import com.albeza.albeza_v2.util.StringUtils;
import com.albeza.albeza_v2.view.DataPickerPopup;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.annotation.BindPresenter;
import com.albeza.rxhttp.annotation.RequiresPresenter;
import com.albeza.rxhttp.base.act.BaseMvpActivity;
import com.albeza.rxhttp.utils.AddressPicker;
import com.albeza.v2_library.view.HorizontalItemView;
import com.albeza.v2_library.view.LabelEditTextCleared;
import com.albeza.v2_library.view.TitleBar;

import common.base.lib.util.KeyboardUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.utils.GsonUtil;

/**
 * 代理入网第二步 填写开户信息
 */
@RequiresPresenter(presenter = CheckAgentCardPresenter.class)
public class AgentAddStep2Act extends BaseMvpActivity implements View.OnClickListener, CheckAgentCardView, BankQuery.BankCallback {

    @BindView(R.id.title_bar)
    TitleBar title_bar;
    /**
     * The connector line and the step-four indicator start hidden and are shown in initData only
     * when the agent has the happy-back or happy-give option.
     */
    @BindView(R.id.iv_step3_line)
    ImageView iv_step3_line;
    @BindView(R.id.ctl_step4)
    ConstraintLayout ctl_step4;
    @BindView(R.id.let_name)
    LabelEditTextCleared let_name;
    @BindView(R.id.let_id_number)
    LabelEditTextCleared let_id_number;
    @BindView(R.id.hiv_account_type)
    HorizontalItemView hiv_account_type;
    @BindView(R.id.hiv_open_bank)
    HorizontalItemView hiv_open_bank;
    @BindView(R.id.let_card_no)
    LabelEditTextCleared let_card_no;
    @BindView(R.id.let_open_phone)
    LabelEditTextCleared let_open_phone;
    @BindView(R.id.hiv_open_area)
    HorizontalItemView hiv_open_area;
    /**
     * Branch field: corporate accounts type the branch here, while personal accounts tap it to
     * start a branch lookup in onClick.
     */
    @BindView(R.id.let_open_zh)
    EditText let_open_zh;
    /**
     * Interbank number input, shown only for corporate accounts, where it is typed by hand.
     */
    @BindView(R.id.let_interbank_number)
    LabelEditTextCleared let_interbank_number;
    /**
     * Arrow icon beside the branch field, shown only when the branch is picked from a list
     * (personal accounts).
     */
    @BindView(R.id.iv_open_zh)
    ImageView iv_open_zh;

    @BindView(R.id.btn_next)
    Button btn_next;

    /**
     * Injected presenter, used only to check personal accounts before moving on.
     */
    @BindPresenter
    CheckAgentCardPresenter presenter;

    /**
     * Singleton shared by all steps of the add-agent flow, so data entered here survives moving
     * between steps.
     */
    private AddAgentInfo agentInfo = null;
    /**
     * Either the card saved on an earlier visit or one created in submitAccountCard; on success
     * this same object is stored back into the singleton.
     */
    private AddAgentInfo.AccountCard accountCard; // 开户信息

    private DataPickerPopup accountTypePopup; // 账户类型选择框

    /**
     * The text inputs are read into these fields on submit, while type, region, bank, branch and
     * interbank number are set by pickers and callbacks as the user chooses them.
     */
    private String accountName;         // 持卡人姓名
    private String idCardNo;            // 证件号码
    private String accountType;         // 账户类型
    private String accountNo;           // 银行卡号
    /**
     * Cleared to "" whenever the type, region or bank changes, so a number from an earlier choice
     * is never submitted.
     */
    private String cnapsNo;             // 联行行号
    private String accountProvince;     // 开户省
    private String accountCity;         // 开户市
    private String bankName;            // 银行名称
    private String subBank;    // 开户支行名称


    @Override
    protected int getContentView() {
        return R.layout.activity_add_new_agent_step2;
    }

    @Override
    protected void initView() {
        setWhiteTitleBar(title_bar);
        let_open_phone.setVisibility(View.GONE);  // 不显示开户预留手机号输入框
        // Interbank numbers are digits only, so the keyboard is restricted to numbers.
        let_interbank_number.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        // Grey placeholder colour until a region is chosen; it switches to the normal text colour
        // once one is set.
        hiv_open_area.setRightTextColor(mContext.getResources().getColor(R.color.color_C8C8C8));
    }

    @Override
    protected void initData() {
        agentInfo = AddAgentInfo.getInstance();

        // With either extra option there is a fourth step, so its indicator and the line leading
        // to it are shown.
        if (agentInfo.isShowHappyBack() || agentInfo.isShowHappyGive()) {
            ctl_step4.setVisibility(View.VISIBLE);
            iv_step3_line.setVisibility(View.VISIBLE);
        }

        accountCard = agentInfo.getAccountCard();
        // Null on a first visit; otherwise every field is refilled so the user can go back and
        // edit.
        if (accountCard != null) {
            let_name.setEditContent(accountCard.getAccountName());
            let_id_number.setEditContent(accountCard.getIdCardNo());
            let_card_no.setEditContent(accountCard.getAccountNo());

            accountType = accountCard.getAccountType();
            cnapsNo = accountCard.getCnapsNo();
            if (TextUtils.equals("1", accountType)) {
                let_interbank_number.setVisibility(View.VISIBLE);
                let_interbank_number.setEditContent(cnapsNo);
            }
            hiv_account_type.setRightText(TextUtils.equals("1", accountType) ? "对公" : "对私");

            accountProvince = accountCard.getAccountProvince();
            accountCity = accountCard.getAccountCity();
            // Shown as province and city joined by a dash, e.g. "广东省" and "深圳市" give "广东省-深圳市".
            hiv_open_area.setRightText(accountProvince + "-" + accountCity);
            hiv_open_area.setRightTextColor(mContext.getResources().getColor(R.color.lrt_textColor));

            bankName = accountCard.getBankName();
            hiv_open_bank.setRightText(bankName);

            subBank = accountCard.getSubBank();
            iv_open_zh.setVisibility(TextUtils.equals("1", accountType) ? View.GONE : View.VISIBLE);
            // Only corporate accounts can type the branch; for personal accounts the field is not
            // focusable, so a tap acts as a click that opens the lookup.
            let_open_zh.setFocusable(TextUtils.equals("1", accountType));
            let_open_zh.setCursorVisible(TextUtils.equals("1", accountType));
            if (TextUtils.equals("1", accountType)) { // 对公账户时让EditText聚焦
                let_open_zh.setFocusableInTouchMode(true);
                let_open_zh.requestFocus();
                let_open_zh.findFocus();
            }
            // Set after the focus setup so the restored branch text appears in both modes.
            let_open_zh.setText(subBank);
        }
    }

    @Override
    protected void eventOnClick() {
        hiv_account_type.setOnClickListener(this);
        hiv_open_bank.setOnClickListener(this);
        hiv_open_area.setOnClickListener(this);
        let_open_zh.setOnClickListener(this);
        btn_next.setOnClickListener(this);
    }

    /**
     * 提交开户信息
     */
    private void submitAccountCard() {
        // Checks run in this order and stop at the first missing value, showing one error at a
        // time.
        accountName = let_name.getEditContent();
        if (TextUtils.isEmpty(accountName)) {
            showError("请输入持卡人姓名");
            return;
        }

        idCardNo = let_id_number.getEditContent();
        if (TextUtils.isEmpty(idCardNo)) {
            showError("请输入持卡人身份证号码");
            return;
        }

        // accountType is only set by the type picker or the prefill, never typed, so empty means
        // no choice has been made yet.
        if (TextUtils.isEmpty(accountType)) {
            showError("请选择账户类型");
            return;
        }

        accountNo = let_card_no.getEditContent();
        if (TextUtils.isEmpty(accountNo)) {
            showError("请输入银行卡号");
            return;
        }

        if (TextUtils.isEmpty(accountProvince)) {
            showError("请选择开户行地区");
            return;
        }

        // For corporate accounts the branch and interbank number are typed, so they are read here;
        // for personal accounts they already hold what the bank-selection screen returned.
        if(TextUtils.equals("1", accountType)){
            subBank = let_open_zh.getText().toString().trim();
            cnapsNo = let_interbank_number.getEditContent();
        }

        if (TextUtils.equals("1", accountType) && TextUtils.isEmpty(cnapsNo)) {
            showError("请输入联行行号");
            return;
        }

        // For personal accounts this stays empty until a branch is picked, so it also catches a
        // branch cleared by a later change of region or bank.
        if (TextUtils.isEmpty(subBank)) {
            showError("请选择开户支行");
            return;
        }

        // On a first visit there is no saved card, so a new one is created before the values are
        // copied in.
        if (accountCard == null) {
            accountCard = new AddAgentInfo.AccountCard();
        }
        accountCard.setAccountName(accountName);
        accountCard.setIdCardNo(idCardNo);
        accountCard.setAccountNo(accountNo);
        accountCard.setAccountProvince(accountProvince);
        accountCard.setAccountCity(accountCity);
        accountCard.setAccountType(accountType);
        accountCard.setBankName(bankName);
        accountCard.setCnapsNo(cnapsNo);
        accountCard.setSubBank(subBank);

        // Corporate accounts skip the presenter check and are saved and advanced at once.
        if (TextUtils.equals("1", accountType)) {
            AddAgentInfo.getInstance().setAccountCard(accountCard);
            StringUtils.addActivity(this);
            goActivity(AgentAddStep3Act.class);
        } else {
            // The card is sent as JSON; saving and navigation happen later in
            // showAgentCardCheckResult.
            presenter.onStringReady(this, GsonUtil.toJson(accountCard));
        }
    }

    /**
     * 账户类型选择后回调
     *
     * @param item 选择的项目
     */
    private void onAccountTypeSelected(SelectItem item) {
        // The value is "1" for 对公 (corporate) or "2" for 对私 (personal), as listed in
        // showAccountTypePicker.
        this.accountType = item.getValue();
        hiv_account_type.setRightText(item.getName());
        hiv_account_type.getRightTv().setTag(accountType);
        // The same visibility and focus rules as the prefill in initData, applied to the new type.
        let_interbank_number.setVisibility(TextUtils.equals("1", accountType) ? View.VISIBLE : View.GONE);
        iv_open_zh.setVisibility(TextUtils.equals("1", accountType) ? View.GONE : View.VISIBLE);
        let_open_zh.setFocusable(TextUtils.equals("1", accountType));
        let_open_zh.setCursorVisible(TextUtils.equals("1", accountType));
        if (TextUtils.equals("1", accountType)) { // 对公账户时让EditText聚焦
            let_open_zh.setFocusableInTouchMode(true);
            let_open_zh.requestFocus();
            let_open_zh.findFocus();
        }
        // A branch or number picked under the other type does not apply to the new one, so both
        // are cleared.
        let_open_zh.setText("");

        this.subBank = "";
        this.cnapsNo = "";
    }

    /**
     * 显示账户类型选择界面
     */
    private void showAccountTypePicker() {
        // Built on first use and reused, so the two options and the listener are set up only once.
        if (accountTypePopup == null) {
            List<SelectItem> list = new ArrayList<>();
            list.add(new SelectItem("对公", "1"));
            list.add(new SelectItem("对私", "2"));
            accountTypePopup = new DataPickerPopup(mContext, list);
            accountTypePopup.setOnItemSelectListener(item -> onAccountTypeSelected(item));
        }
        accountTypePopup.showAtLocation(hiv_account_type, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 显示开户行地区选择界面
     */
    private void showOpenAreaPicker() {
        // The soft keyboard is closed first so it does not cover the address picker.
        KeyboardUtils.hideSoftInput(this);
        AddressPicker.builder(this).setArea(false).build().getAddress(new AddressPicker.OnAddressSelectedListener() {
            @Override
            public void onAddressSelected(String address, String province, String city, String district) {
                // Only province and city are kept; the address and district are ignored.
                accountProvince = province;
                accountCity = city;
                hiv_open_area.setRightText(accountProvince + "-" + accountCity);
                hiv_open_area.setRightTextColor(mContext.getResources().getColor(R.color.lrt_textColor));
                // Branches depend on the city, so a new region clears the branch and its interbank
                // number.
                let_open_zh.setText("");
                subBank = "";
                cnapsNo = "";
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.hiv_account_type: // 账户类型
                showAccountTypePicker();
                break;

            case R.id.hiv_open_bank: // 开户银行
                // The card number is read when tapped and checked with CardUtils before any
                // network query.
                accountNo = let_card_no.getEditContent();
                if (!CardUtils.getInstance().isValidBankCard(accountNo)) {
                    showError("请输入有效的银行卡号");
                    return;
                }
                // The loading indicator is hidden in onSuccess, onFailure or onBankList, whichever
                // callback answers.
                showLoading();
                BankQuery.builder(0).setAccountNo(accountNo).setCallback(this).build().execute();
                break;

            case R.id.hiv_open_area: // 开户行地区
                showOpenAreaPicker();
                break;

            case R.id.let_open_zh: // 开户支行
                // Corporate branches are typed, so a tap does nothing more.
                if (TextUtils.equals("1", accountType)) {
                    return;
                }

                accountNo = let_card_no.getEditContent();
                if (!CardUtils.getInstance().isValidBankCard(accountNo)) {
                    showError("请输入有效的银行卡号");
                    return;
                }

                // Branch lookup is filtered by city, so a region must be chosen first.
                if (TextUtils.isEmpty(accountCity)) {
                    showError("请选择开户地区");
                    return;
                }

                showLoading();
                BankQuery.builder(2)
                        .setAccountNo(accountNo)
                        .setCity(accountCity.contains("市") ? accountCity.replace("市", "") : accountCity)
                        .setCallback(this)
                        .build().execute();
                break;

            case R.id.btn_next: // 下一步
                submitAccountCard();
                break;

            default:
                break;

        }
    }

    @Override
    public void showAgentCardCheckResult(String cardInfo) {
        // Called after the presenter check passes; stores the card filled in submitAccountCard and
        // moves to step three.
        AddAgentInfo.getInstance().setAccountCard(accountCard);
        StringUtils.addActivity(this);
        goActivity(AgentAddStep3Act.class);
    }

    @Override
    public void onSuccess(String type, String info) {
        hideLoading();
        // A new bank makes the earlier branch and interbank number invalid, so both are cleared on
        // screen and in the fields.
        bankName = info;
        hiv_open_bank.setRightText(info);

        this.let_open_zh.setText("");
        this.subBank = "";
        this.cnapsNo = "";
        let_interbank_number.setEditContent("");
    }

    @Override
    public void onFailure(String type, String message) {
        hideLoading();
        showError(message);
    }

    @Override
    public void onBankList(String type, List<BankInfo> list) {
        hideLoading();
        Bundle bundle = new Bundle();
        // The list is passed to SelectBankActivity; request code 101 is handled in
        // onActivityResult.
        bundle.putSerializable("list", (Serializable) list);
        goActivityForResult(SelectBankActivity.class, bundle, 101);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        // Results with no data are ignored.
        if (resultData == null) {
            return;
        }

        switch (requestCode) {
            // Sets the type from the returned value and name and applies the same visibility,
            // focus and reset steps as onAccountTypeSelected.
            case 100:
                this.accountType = resultData.getStringExtra("sys_Value");
                hiv_account_type.setRightText(resultData.getStringExtra("sys_Name"));
                hiv_account_type.getRightTv().setTag(accountType);
                let_interbank_number.setVisibility(TextUtils.equals("1", accountType) ? View.VISIBLE : View.GONE);
                iv_open_zh.setVisibility(TextUtils.equals("1", accountType) ? View.INVISIBLE : View.VISIBLE);
                let_open_zh.setFocusable(TextUtils.equals("1", accountType));
                let_open_zh.setCursorVisible(TextUtils.equals("1", accountType));
                if (TextUtils.equals("1", accountType)) { // 对公账户时让EditText聚焦
                    let_open_zh.setFocusableInTouchMode(true);
                    let_open_zh.requestFocus();
                    let_open_zh.findFocus();
                }
                let_open_zh.setText("");

                this.subBank = "";
                this.cnapsNo = "";
                break;

            case 101:
                // Corporate branches are typed by hand, so a picked bank is ignored.
                if (TextUtils.equals("1", accountType)) { // 如果是对公 不走这个回调
                    return;
                }
                // The chosen branch comes back under the "TAG" extra and supplies both the branch
                // name and its interbank number.
                BankInfo bank = (BankInfo) resultData.getSerializableExtra("TAG");
                if (bank != null) {
                    this.subBank = bank.getBank_name();
                    this.cnapsNo = bank.getCnaps_no();

                    this.let_open_zh.setText(subBank);
                }
                break;

            default:
                break;
        }
    }
}
