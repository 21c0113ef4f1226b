/*
 * Collects a merchant's settlement account: account type, holder name, card number, bank, reserved
 * phone, area and branch, prefilled from the IntoPiecesInfo in ShareDataStore. loadData runs one
 * of three gRPC calls by integer key through NetworkTaskManager and reads the reply in onResult.
 * The account query fills the bank name. The branch query, which needs a card number and a city,
 * opens SelectBankActivity, and onActivityResult takes the chosen branch and its cnaps number from
 * that screen's result. Submit validates the inputs, then on success saves them, opens
 * ServiceRateActivity and closes. Leaving by back saves the inputs and reports a completed or
 * incomplete status to the caller and to QueryStatusCache.
 */
package com.albeza.albeza_v2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.rpc.CommonProto;
import app.rpc.MerAddServiceGrpc;
import app.rpc.MerchantProto;

import common.base.lib.util.KeyboardUtils;
import common.base.lib.util.RegexUtils;

import com.albeza.albeza_v2.model.BankInfo;
import com.albeza.albeza_v2.model.IntoPiecesInfo;
import com.albeza.albeza_v2.util.AppConfig;
import com.albeza.albeza_v2.util.AppConstants;
import com.albeza.albeza_v2.util.CardUtils;
import com.albeza.albeza_v2.util.NetworkTaskManager;
import com.albeza.albeza_v2.util.QueryStatusCache;
import com.albeza.albeza_v2.util.ShareDataStore;
import com.albeza.albeza_v2.view.AreaPickerPopup;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.LabelEditText;
import com.albeza.v2_library.view.LeftRightText;
import com.albeza.v2_library.view.TitleBar;

import io.grpc.ManagedChannel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 结算页面
 */

public class SettlementActivity extends ABBaseActivity
        implements RadioGroup.OnCheckedChangeListener,
        View.OnClickListener, TitleBar.OnLeftClickListener, View.OnFocusChangeListener {
    private TitleBar titleBar;
    private LabelEditText accountNameInput;
    private LabelEditText accountNoInput;
    private LeftRightText bankLayout;
    private LeftRightText areaLayout;
    private LeftRightText branchLayout;
    private Button nextButton;

    private RadioGroup accountTypeGroup;
    private LabelEditText mobilePhoneInput;
    private RadioButton privateRadio;
    private TextView unitedBankQueryView;
    /**
     * The label "对私" or "对公", set from the radio group or from stored data and persisted by
     * saveInputs.
     */
    private String accountType;
    private String accountName;
    /**
     * The last card number read from the input; each query reads it again before using it.
     */
    private String accountNo;
    private String bankName;
    private String bankMobilePhone;
    /**
     * Comes from stored data or from the branch picked in SelectBankActivity; checkInfoComplete
     * requires it.
     */
    private String cnapsNo;
    private String area;
    /**
     * Filled only when an area is picked in the popup, and the branch query needs it.
     */
    private String city;
    private AreaPickerPopup areaPicker;
    private String branchName;
    //用户基本信息
    private IntoPiecesInfo intoPiecesInfo;
    private BankInfo selectedBank;
    private List<BankInfo> bankList;
    private Bundle bankBundle;
    /**
     * These keys go to NetworkTaskManager and come back as commentId in both callbacks to select
     * the request and the reply handling.
     */
    private final int TASK_ACCOUNT_QUERY = 0;
    private final int TASK_SUBMIT = 1;
    private final int TASK_BRANCH_QUERY = 2;
    /**
     * Set by checkInfoComplete to "已完成" or "未完成" and sent back to the caller.
     */
    private String statusText = "未完成";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_settlement;
    }

    @Override
    protected void initViews() {
        titleBar = (TitleBar) getViewById(R.id.tb_settlement);
        accountNameInput = (LabelEditText) getViewById(R.id.let_settle_account_name);
        accountNoInput = (LabelEditText) getViewById(R.id.let_settle_account_number);
        bankLayout = (LeftRightText) getViewById(R.id.lrt_settle_account_bank);
        mobilePhoneInput = (LabelEditText) getViewById(R.id.lrt_settle_bank_mobile_phone);
        areaLayout = (LeftRightText) getViewById(R.id.lrt_settle_account_area);
        branchLayout = (LeftRightText) getViewById(R.id.lrt_settle_account_zh);
        nextButton = (Button) getViewById(R.id.btn_settle_next);
        unitedBankQueryView = (TextView) getViewById(R.id.tv_settle_united_bank_query);
        accountTypeGroup = (RadioGroup) getViewById(R.id.rgp_into_account_type);
        privateRadio = (RadioButton) getViewById(R.id.rbtn_person_private);
        String temp = activity.getResources().getString(R.string.lib_app_no);
        // For app number "33" or "34" the button is hidden with INVISIBLE, so it keeps its space
        // in the row.
        if (TextUtils.equals(temp, "33") || TextUtils.equals(temp, "34")) {
            privateRadio.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void eventOnClick() {


        titleBar.setLeftOnClickListener(this);
        // The listener is attached before the programmatic click so that clicking the first child
        // gives accountType a value.
        accountTypeGroup.setOnCheckedChangeListener(this);
        accountTypeGroup.getChildAt(0).performClick();
        nextButton.setOnClickListener(this);
        unitedBankQueryView.setOnClickListener(this);
        areaLayout.setOnClickListener(this);
        branchLayout.setOnClickListener(this);
        bankLayout.setOnClickListener(this);
        mobilePhoneInput.setOnClickListener(this);
        areaLayout.setRightText(area);
        accountNoInput.getEditText().setOnFocusChangeListener(this);
        areaPicker = new AreaPickerPopup(activity);
        // After a pick, city is derived from the popup's full address minus its last character; an
        // empty full address would make substring throw.
        areaPicker.setAddressSelectListener(new AreaPickerPopup.AddressSelectListener() {
            @Override
            public void onAddressSelect(String address) {
                area = address;
                areaLayout.setRightTextWithColor(address, R.color.titlebar_title_txt_color);
                areaPicker.dismiss();
                String fullAddress = areaPicker.getFullAddress();
                city = fullAddress.substring(0, fullAddress.length() - 1);
                Log.d("bank", " 城市: " + city);
            }
        });
        // If no stored info exists, the fields stay blank, and submitting later stops at the
        // missing-ID-card check.
        intoPiecesInfo = ShareDataStore.getIntoPiecesInfo();
        if (intoPiecesInfo != null) {
            accountType = intoPiecesInfo.getAccountType();
            if (!TextUtils.isEmpty(accountType)) {
                // The stored label picks a radio child: index 0 for "对私" and index 1 for "对公"; the
                // click then sets accountType again through onCheckedChanged.
                if ("对私".equals(accountType)) {
                    accountTypeGroup.getChildAt(0).performClick();
                } else if ("对公".equals(accountType)) {
                    accountTypeGroup.getChildAt(1).performClick();
                }
            } else {
                // 如果没有，默认设置为对私
                accountType = "对私";
            }
            accountNameInput.setEditContent(intoPiecesInfo.getAccountName());
            accountNoInput.setEditContent(intoPiecesInfo.getAccountNo());
            bankLayout.setRightText(intoPiecesInfo.getBankName());
            mobilePhoneInput.setEditContent(intoPiecesInfo.getBankMobilePhone());
            cnapsNo = intoPiecesInfo.getCnapsNo();
            areaLayout.setRightText(intoPiecesInfo.getZhAddress());
            branchLayout.setRightText(intoPiecesInfo.getZh());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request and result codes are not checked; any returned intent that carries a BankInfo
        // under "TAG" updates the branch.
        if (data == null)
            return;
        selectedBank = (BankInfo) data.getSerializableExtra("TAG");
        if (selectedBank != null) {

            branchName = selectedBank.getBank_name();
            branchLayout.setRightTextWithColor(branchName, R.color.gray_text_color);
            // The selected branch's cnaps number replaces any stored value and is what
            // checkInfoComplete requires.
            cnapsNo = selectedBank.getCnaps_no();
        }
    }


    /**
     * 账户类型
     *
     * @param group    checkId所属的RadioGroup的对象
     * @param checkedId 被点击的RadioButton的id
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only these two ids change accountType; any other id keeps the previous value.
        switch (checkedId) {
            case R.id.rbtn_bis_public:
                accountType = "对私";
                break;
            case R.id.rbtn_person_private:
                accountType = "对公";
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.lrt_settle_account_bank:
                // 查询银行名称
                accountNo = accountNoInput.getEditContent();
                // Tapping the bank row re-queries the bank name for the current card number; an
                // empty card number does nothing.
                if (!TextUtils.isEmpty(accountNo)) {
                    loadData(TASK_ACCOUNT_QUERY);
                }
                break;
            case R.id.lrt_settle_account_zh:
                Log.d("branch", "支行");
                //  查询开户支行信息
                accountNo = accountNoInput.getEditContent();
                // Both tasks start back to back: the branch list for the card and city, plus a
                // fresh bank-name lookup.
                if (!TextUtils.isEmpty(accountNo) && !TextUtils.isEmpty(city)) {
                    loadData(TASK_BRANCH_QUERY);
                    loadData(TASK_ACCOUNT_QUERY);
                } else {
                    showToast("请填写正确的银行卡号和开户行地区");
                }
                break;
            case R.id.btn_settle_next:
                accountName = accountNameInput.getEditContent().trim();
                accountNo = accountNoInput.getEditContent().trim();
                bankName = bankLayout.getRighText();
                bankMobilePhone = mobilePhoneInput.getEditContent();
                // Allows 1 to 10 Chinese characters, letters or underscores; "张三" passes, while
                // "Tom Lee" fails because of the space.
                if (TextUtils.isEmpty(accountName) || !RegexUtils.matches(accountName, "[\u4e00-\u9fa5_a-zA-Z]{1,10}")) {
                    showToast("请填写有效的用户名");
                    break;
                }

                // The submit request needs the ID card number from stored info, so a missing
                // record or number blocks it here.
                if (intoPiecesInfo == null || TextUtils.isEmpty(intoPiecesInfo.getIdCardNo())) {
                    showToast("身份证未填写，请先在基本信息界面填写");
                    break;
                }
                if (TextUtils.isEmpty(accountNo)) {
                    showToast("开户帐号");
                    break;
                } else {
                    // A card number containing "*" is rejected before the CardUtils check runs.
                    if (accountNo.contains("*") || !CardUtils.isValidBankCard(accountNo)) {
                        showToast("请输入正确的开户帐号");
                        break;
                    }
                }
                if (TextUtils.isEmpty(bankMobilePhone)) {
                    showToast("请输入预留手机号");
                    break;
                } else {
                    if (!CardUtils.isValidPhone(bankMobilePhone)) {
                        showToast("请输入正确的预留手机号");
                        break;
                    }
                }
                // Besides the check, this call records the status in the cache and in the activity
                // result.
                if (!checkInfoComplete()) {
                    showToast("资料填写不完整");
                    break;
                }
                loadData(TASK_SUBMIT);
                break;
            case R.id.tv_settle_united_bank_query:
                //  联行行号查询
                bundle = new Bundle();
                bundle.putString("title", "联行行号查询");
                bundle.putString("intent_flag", "canps_query");
                bundle.putString("canps_query", AppConstants.ServerConfig.WEBSITE_URL);
                goActivity(WebViewActivity.class, bundle);
                break;
            case R.id.lrt_settle_account_area:
                // The check uses the last stored card number; onFocusChange reads the input again
                // and runs the bank-name query before the picker opens.
                if (!TextUtils.isEmpty(accountNo))
                    onFocusChange(null, false);
                showAreaPicker();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press is handled, and returning true stops the default back
        // handling; onLeftClick saves and reports status before closing.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            onLeftClick(null);
            this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onFocusChange(View view, boolean b) {
        // Losing focus on the card input triggers the bank-name lookup, so the bank row fills in
        // without a tap.
        if (!b) {
            accountNo = accountNoInput.getEditContent();
            if (!TextUtils.isEmpty(accountNo)) {
                loadData(TASK_ACCOUNT_QUERY);
            }
        }
    }


    /**
     * 检查输入项
     */
    private boolean checkInfoComplete() {
        boolean complete = true;
        // Area and branch text are not checked, but cnapsNo is. For example, if every field is
        // filled except cnapsNo, the status is "未完成".
        if (TextUtils.isEmpty(accountName) ||
                TextUtils.isEmpty(accountNo) ||
                TextUtils.isEmpty(bankName) ||
                TextUtils.isEmpty(bankMobilePhone) ||
                TextUtils.isEmpty(cnapsNo)
                ) {
            complete = false;
        }
        if (complete) {
            statusText = "已完成";
        } else {
            statusText = "未完成";
        }
        // The status is stored in the cache and also returned as the "status" extra with
        // RESULT_OK, whether or not the data is complete.
        QueryStatusCache.getInstance().setSettlement(statusText);
        Intent intent = new Intent();
        intent.putExtra("status", statusText);
        setResult(RESULT_OK, intent);
        return complete;
    }


    /**
     * 开户帐号确定
     */
    private void onAccountNoConfirmed() {
        accountNo = accountNoInput.getEditContent().trim();
        if (TextUtils.isEmpty(accountNo)) {
            return;
        }
        loadData(TASK_BRANCH_QUERY);
    }

    /**
     * 显示省市区选择
     */
    private void showAreaPicker() {
        // The soft keyboard is hidden first so it doesn't cover the popup shown at the bottom.
        KeyboardUtils.hideSoftInput(activity);
        if (areaPicker == null)
            areaPicker = new AreaPickerPopup(activity);
        areaPicker.showAtLocation(areaLayout, Gravity.BOTTOM, 0, 0);
    }


    @Override
    protected void loadData(final int key) {
        // Each call shows progress, and onResult dismisses it; the branch click starts two calls,
        // each with its own show and dismiss.
        showProgress();
        NetworkTaskManager.getInstance().execute(AppConstants.ServerConfig.currentHost, AppConstants.ServerConfig.currentChannelId, key, new NetworkTaskManager.ChannelTask() {
            @Override
            public Object runOnChannel(ManagedChannel channel, int commentId) {
                // Every request gets a new blocking stub with a 5-second deadline, so a slower
                // server call fails instead of waiting.
                MerAddServiceGrpc.MerAddServiceBlockingStub stub = MerAddServiceGrpc.newBlockingStub(channel).
                        withDeadlineAfter(5, TimeUnit.SECONDS);
                switch (commentId) {
                    case TASK_ACCOUNT_QUERY:
                        MerchantProto.CheckSettleAccountNoRequest request = new MerchantProto.CheckSettleAccountNoRequest();
                        // Request fields read the activity fields at the moment the call runs.
                        request.accountNo = accountNo;
                        MerchantProto.CheckSettleAccountNoResponse response = stub.checkSettleAccountNo(request);
                        return response;
                    case TASK_SUBMIT:
                        MerchantProto.BaseInfoCheckRequest bindBankCard = new MerchantProto.BaseInfoCheckRequest();
                        bindBankCard.accountName = accountName;
                        bindBankCard.accountNo = accountNo;
                        bindBankCard.idCardNo = intoPiecesInfo.getIdCardNo();
                        bindBankCard.bankMobilePhone = bankMobilePhone;
                        bindBankCard.teamId = AppConfig.getInstance().getTeamId();
                        bindBankCard.proId = intoPiecesInfo.getProId();
                        MerchantProto.BaseInfoCheckResponse resp = stub.baseInfoCheck(bindBankCard);
                        return resp;
                    case TASK_BRANCH_QUERY:
                        MerchantProto.GetBankAndCnapRequest searchRequest = new MerchantProto.GetBankAndCnapRequest();
                        searchRequest.accountNo = accountNo;
                        searchRequest.city = city;
                        MerchantProto.GetBankAndCnapResponse bankListResponse = stub.getBankAndCnap(searchRequest);
                        return bankListResponse;
                    default:
                        return null;
                }
            }

            @Override
            public void onResult(Object result, int commentId) {
                dismissProgress();
                // A null result, which includes an unknown key, shows a generic failure toast.
                if (result == null) {
                    showToast("查询失败");
                    return;
                }
                switch (commentId) {
                    case TASK_ACCOUNT_QUERY:
                        MerchantProto.CheckSettleAccountNoResponse response = (MerchantProto.CheckSettleAccountNoResponse) result;
                        CommonProto.ResultStatus status = response.status;
                        // When status.enabled is false, the server's status name is shown and the
                        // bank row keeps its old text.
                        if (!status.enabled) {
                            showToast(status.name);
                            return;
                        }
                        bankName = response.bankName;
                        bankLayout.setRightText(bankName);
                        break;
                    case TASK_SUBMIT:
                        MerchantProto.BaseInfoCheckResponse baseResponse = (MerchantProto.BaseInfoCheckResponse) result;
                        CommonProto.ResultStatus result1 = baseResponse.result;
                        if (!result1.enabled) {
                            showToast(result1.name);
                            return;
                        }
                        // Inputs are saved and the screen closes only after the server accepts the
                        // data.
                        goActivity(ServiceRateActivity.class);
                        saveInputs();
                        finish();
                        break;
                    case TASK_BRANCH_QUERY:
                        MerchantProto.GetBankAndCnapResponse listResponse = (MerchantProto.GetBankAndCnapResponse) result;
                        // The old list is cleared before the status check, so a failed query also
                        // drops earlier results.
                        if (bankList != null && bankList.size() > 0)
                            bankList.clear();
                        CommonProto.ResultStatus status2 = listResponse.status;
                        if (!status2.enabled) {
                            showToast(status2.name);
                            return;
                        }
                        MerchantProto.BankItem[] cneapCodeList = listResponse.banks;
                        bankList = new ArrayList<>();
                        //在这里面，解析支行名称
                        for (MerchantProto.BankItem cneapCode : cneapCodeList) {

                            BankInfo bankInfo = new BankInfo(cneapCode.bankName, cneapCode.cnapsNo);
                            bankList.add(bankInfo);
                        }
                        // Only a non-empty list opens the picker with request code 100; an empty
                        // reply shows nothing.
                        if (bankList != null && bankList.size() > 0) {
                            bankBundle = new Bundle();
                            bankBundle.putSerializable("list", (Serializable) bankList);
                            goActivityForResult(SelectBankActivity.class, bankBundle, 100);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Reads every widget again, so edits made after validation are what gets stored. Area and
     * branch are taken from the rows' displayed text. Without stored info, nothing is saved.
     */
    public void saveInputs() {
        accountNo = accountNoInput.getEditContent().trim();
        accountName = accountNameInput.getEditContent().trim();
        bankName = bankLayout.getRighText();
        bankMobilePhone = mobilePhoneInput.getEditContent().trim();
        area = areaLayout.getRighText();
        branchName = branchLayout.getRighText();
        if (intoPiecesInfo != null) {
            intoPiecesInfo.setAccountName(accountName);
            intoPiecesInfo.setAccountNo(accountNo);
            intoPiecesInfo.setBankName(bankName);
            intoPiecesInfo.setBankMobilePhone(bankMobilePhone);
            intoPiecesInfo.setCnapsNo(cnapsNo);
            intoPiecesInfo.setAccountType(accountType);
            intoPiecesInfo.setZhAddress(area);
            intoPiecesInfo.setZh(branchName);
            ShareDataStore.saveIntoPiecesInfo(intoPiecesInfo);
        }
    }

    @Override
    public void onLeftClick(View view) {
        // Saving runs before the status check, and the status then goes to the caller through
        // setResult before finish.
        saveInputs();
        checkInfoComplete();
        finish();
    }
}
