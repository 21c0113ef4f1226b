/*
 * Collects the form data for an acquiring-merchant entry, checks it, and passes the filled
 * AcqMerInfoModel on to EditNaturalPhotosActivity. Selection fields open picker activities with
 * goActivityForResult. onActivityResult then shows each returned display name as text and keeps
 * its code in a view tag, which the submit step reads. The two area fields use separate
 * AreaPickerPopup instances, and their choices are also cached in the province/city/district and
 * account* fields. Bank data comes from BankQuery: leaving the card field looks up the issuing
 * bank, and tapping the branch item lists branches for the card and account city. When the extras
 * carry merchantEntryFlag "1", the form is prefilled from a passed model, and the existing entry
 * number and file list go on to the next screen.
 */
package com.albeza.albeza_v2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import common.base.lib.util.KeyboardUtils;
import common.base.lib.util.RegexUtils;

import com.albeza.albeza_v2.model.AcqMerFileInfoModel;
import com.albeza.albeza_v2.model.AcqMerInfoModel;
import com.albeza.albeza_v2.model.BankInfo;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.remote.BankQuery;
import com.albeza.albeza_v2.util.CardUtils;
import com.albeza.albeza_v2.util.DateUtil;
import com.albeza.albeza_v2.util.StringUtils;
import com.albeza.albeza_v2.util.AppConstants;
import com.albeza.albeza_v2.view.AreaPickerPopup;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.HorizontalItemView;
import com.albeza.v2_library.view.LabelEditText;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 收单入驻-填写资料
 */
public class EditReceivingmerchantEntryActivity extends ABBaseActivity implements View.OnClickListener, View.OnFocusChangeListener {
    //入驻类型
    private HorizontalItemView entryTypeItem;
    //经营区域
    private HorizontalItemView businessAreaItem;
    //账户类型
    private HorizontalItemView accountTypeItem;
    //开户地区
    private HorizontalItemView openAreaItem;
    //所属支行名称
    private HorizontalItemView branchNameItem;
    //联行行号
    private LabelEditText interbankNumberEdit;
    //商户名称
    private LabelEditText merchantNameEdit;
    //营业地址
    private LabelEditText businessAddressEdit;
    //法人姓名
    private LabelEditText legalPersonNameEdit;
    //法人身份证号
    private LabelEditText legalPersonIdEdit;
    //银行卡号
    private LabelEditText bankCardNumberEdit;
    //开户名称
    private LabelEditText openAccountEdit;
    //开户行
    private LabelEditText openBankEdit;
    //营业执照名称
    private LabelEditText licenseNameEdit;
    //营业执照编号
    private LabelEditText licenseNoEdit;
    //经营范围布局
    private LinearLayout businessScopeLayout;
    //一级类目
    private EditText oneScopeEdit;
    /**
     * Second-level category box. Its tag holds the chosen code, and both text and tag are cleared
     * whenever a new first-level category is picked.
     */
    private EditText twoScopeEdit;
    //身份证有效期布局
    private LinearLayout idNumberScopeLayout;
    /**
     * ID validity start and end dates. checkInput requires both, and DateUtil.compareDate must
     * report -1 for start against end.
     */
    private EditText idValidStartEdit;
    private EditText idValidEndEdit;
    //营业执照有效期布局
    private LinearLayout licenseScopeLayout;
    /**
     * Licence validity dates, checked the same way as the ID dates.
     */
    private EditText licenseValidStartEdit;
    private EditText licenseValidEndEdit;
    private Button submitButton;


    /**
     * Business-area picker. Its listener copies the chosen parts into province, city and district,
     * and the submit step reads those fields rather than parsing the item's text.
     */
    private AreaPickerPopup businessAreaPicker;
    private String province;
    private String city;
    private String district;

    /**
     * Account-area picker. Its selection fills accountProvince, accountCity and accountDistrict,
     * and a non-empty accountCity is required before any branch lookup.
     */
    private AreaPickerPopup openAreaPicker;
    private String accountProvince;
    private String accountCity;
    private String accountDistrict;

    /**
     * "1" marks editing an existing entry. Any other value, or null when the activity got no
     * extras, is handled as a new entry.
     */
    private String merchantEntryFlag;
    /**
     * Entry passed in for editing. It supplies the prefilled values and the acq_into_no that is
     * copied into the new model on submit.
     */
    private AcqMerInfoModel acqMerInfoModel;
    /**
     * Files of the entry being edited. They are forwarded to the next screen only when
     * merchantEntryFlag is "1".
     */
    private List<AcqMerFileInfoModel> fileInfoList;

    @Override
    protected void initViews() {

        entryTypeItem = (HorizontalItemView) getViewById(R.id.hiv_entry_type);

        businessAreaItem = (HorizontalItemView) getViewById(R.id.hiv_business_area);

        accountTypeItem = (HorizontalItemView) getViewById(R.id.hiv_account_type);

        openAreaItem = (HorizontalItemView) getViewById(R.id.hiv_open_area);

        branchNameItem = (HorizontalItemView) getViewById(R.id.hiv_branch_name);

        interbankNumberEdit = (LabelEditText) getViewById(R.id.hiv_interbank_number);

        merchantNameEdit = (LabelEditText) getViewById(R.id.let_merchant_name);

        businessAddressEdit = (LabelEditText) getViewById(R.id.let_business_address);

        legalPersonNameEdit = (LabelEditText) getViewById(R.id.let_legalperson_name);

        legalPersonIdEdit = (LabelEditText) getViewById(R.id.let_legalperson_idnumber);

        bankCardNumberEdit = (LabelEditText) getViewById(R.id.let_bankcard_number);
        // Only the card number's inner EditText gets this listener, so onFocusChange always refers
        // to the card field and triggers the bank-name lookup when it loses focus.
        bankCardNumberEdit.getEditText().setOnFocusChangeListener(this);

        openAccountEdit = (LabelEditText) getViewById(R.id.let_open_account);

        openBankEdit = (LabelEditText) getViewById(R.id.let_open_bank);

        licenseNameEdit = (LabelEditText) getViewById(R.id.let_businesslicense_name);

        licenseNoEdit = (LabelEditText) getViewById(R.id.let_businesslicense_no);

        businessScopeLayout = (LinearLayout) getViewById(R.id.il_business_scope);
        // All three range layouts reuse the ids input_1 and input_2. Each pair must therefore be
        // found through its own layout; a lookup on the whole activity could return another
        // layout's box.
        oneScopeEdit = (EditText) businessScopeLayout.findViewById(R.id.input_1);
        twoScopeEdit = (EditText) businessScopeLayout.findViewById(R.id.input_2);
        // Hints are taken in order: index 0 goes to the first box and index 1 to the second.
        // Passing fewer than two hints would throw ArrayIndexOutOfBoundsException.
        initScopeInputs(oneScopeEdit, twoScopeEdit, "一级类目", "二级类目");


        idNumberScopeLayout = (LinearLayout) getViewById(R.id.il_idnumber_scope);
        idValidStartEdit = (EditText) idNumberScopeLayout.findViewById(R.id.input_1);
        idValidEndEdit = (EditText) idNumberScopeLayout.findViewById(R.id.input_2);
        initScopeInputs(idValidStartEdit, idValidEndEdit, "开始日期", "结束日期");

        licenseScopeLayout = (LinearLayout) getViewById(R.id.il_businesslicense_scope);
        licenseValidStartEdit = (EditText) licenseScopeLayout.findViewById(R.id.input_1);
        licenseValidEndEdit = (EditText) licenseScopeLayout.findViewById(R.id.input_2);
        initScopeInputs(licenseValidStartEdit, licenseValidEndEdit, "开始日期", "结束日期");

        submitButton = (Button) getViewById(R.id.btn_into_entry);
    }


    /**
     * 初始化'有效范围'布局相关的控件
     */
    private void initScopeInputs(EditText edit1, EditText edit2, String... hittxt) {
        edit1.setBackgroundColor(getResources().getColor(R.color.white));
        edit1.setHint(hittxt[0]);
        // With focus in touch mode disabled, a tap does not focus the box or raise the keyboard.
        // The tap goes straight to the click handler or date dialog bound in eventOnClick.
        edit1.setFocusableInTouchMode(false);

        edit2.setBackgroundColor(getResources().getColor(R.color.white));
        edit2.setHint(hittxt[1]);
        edit2.setFocusableInTouchMode(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_receivingmerchant_entry;
    }

    /**
     * Reads views assigned in initViews, so it depends on initViews having run first. The extras
     * are handled last, after both area pickers exist.
     */
    @Override
    protected void eventOnClick() {

        submitButton.setOnClickListener(this);
        entryTypeItem.setOnClickListener(this);
        accountTypeItem.setOnClickListener(this);
        businessAreaItem.setOnClickListener(this);
        openAreaItem.setOnClickListener(this);
        interbankNumberEdit.setOnClickListener(this);

        branchNameItem.setOnClickListener(this);
        oneScopeEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // select_key "1" asks CommonSelectViewActivity2 for the top-level category list.
                // The pick comes back under request code 101.
                bundle.putString("select_key", "1");
                goActivityForResult(CommonSelectViewActivity2.class, bundle, 101);
            }
        });
        twoScopeEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first-level code lives in the tag, not the text. Both must be non-empty, so
                // a name with no code still blocks opening the second-level list.
                String oneScopeValue = (String) oneScopeEdit.getTag();
                if (TextUtils.isEmpty(oneScopeEdit.getText().toString().trim()) || TextUtils.isEmpty(oneScopeValue)) {
                    showToast("请选择一级类目！");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("select_key", "2");
                // Passes the parent code so the picker can list its children. The pick comes back
                // under request code 102.
                bundle.putString("select_key_value", oneScopeValue);
                goActivityForResult(CommonSelectViewActivity2.class, bundle, 102);
            }
        });
        // All four date boxes are bound to DateUtil's date dialog with the same third argument of
        // 0.
        DateUtil.bindDateDialog(activity, idValidStartEdit, 0);
        DateUtil.bindDateDialog(activity, idValidEndEdit, 0);
        DateUtil.bindDateDialog(activity, licenseValidStartEdit, 0);
        DateUtil.bindDateDialog(activity, licenseValidEndEdit, 0);
        initBusinessAreaPicker();
        initOpenAreaPicker();

        if (extras != null) {
            // The default "0" applies only when the key is missing from the extras. A bundle
            // without the key still counts as a new entry.
            merchantEntryFlag = extras.getString("merchantEntryFlag", "0");
            if (TextUtils.equals(merchantEntryFlag, "1")) {
                // Disabling the entry-type item keeps the merchant type of an existing entry from
                // being changed. fillForm restores that type from the model.
                entryTypeItem.setEnabled(false);
                acqMerInfoModel = (AcqMerInfoModel) extras.getSerializable("AcqMerInfoModel");
                fileInfoList = (ArrayList<AcqMerFileInfoModel>) extras.getSerializable("AcqMerFileInfoModelList");
                fillForm(acqMerInfoModel);
            }
        }
    }

    private void initOpenAreaPicker() {
        openAreaPicker = new AreaPickerPopup(activity);
        openAreaPicker.setCascadable(true);
        openAreaPicker.setAddressSelectListener(new AreaPickerPopup.AddressSelectListener() {
            @Override
            public void onAddressSelect(String model) {
                // A new account area invalidates the branch and interbank number chosen for the
                // old area. The branch item goes back to its placeholder, which checkInput refuses
                // until a branch is picked again.
                branchNameItem.setRightText("请选择所属支行");
                interbankNumberEdit.setEditContent("");
                accountProvince = openAreaPicker.getProvince();
                accountCity = openAreaPicker.getCity();
                accountDistrict = openAreaPicker.getDistrict();
                // The account area always shows three parts, unlike the business area, which drops
                // an empty district. An empty district leaves a trailing dash, e.g. "A-B-".
                openAreaItem.setRightText(String.format("%s-%s-%s", accountProvince, accountCity, accountDistrict));
                openAreaPicker.dismiss();
            }
        });
    }

    private void initBusinessAreaPicker() {
        businessAreaPicker = new AreaPickerPopup(activity);
        businessAreaPicker.setCascadable(true);
        businessAreaPicker.setAddressSelectListener(new AreaPickerPopup.AddressSelectListener() {
            @Override
            public void onAddressSelect(String model) {
                province = businessAreaPicker.getProvince();
                city = businessAreaPicker.getCity();
                district = businessAreaPicker.getDistrict();
                // Example: province "A", city "B" and an empty district display as "A-B". With
                // district "C" the text is "A-B-C".
                if (TextUtils.isEmpty(district)) {
                    businessAreaItem.setRightText(String.format("%s-%s", province, city));
                } else {
                    businessAreaItem.setRightText(String.format("%s-%s-%s", province, city, district));
                }

                businessAreaPicker.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hiv_business_area:
                KeyboardUtils.hideSoftInput(this);
                if (businessAreaPicker == null) {
                    businessAreaPicker = new AreaPickerPopup(activity);
                }
                businessAreaPicker.showAtLocation(businessAreaItem, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.hiv_open_area:
                KeyboardUtils.hideSoftInput(this);
                if (openAreaPicker == null) {
                    openAreaPicker = new AreaPickerPopup(activity);
                }
                openAreaPicker.showAtLocation(openAreaItem, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.hiv_entry_type: {
                Bundle bundle = new Bundle();
                // The label and value arrays are sent as a parallel pair. The picker returns one
                // matching label and value as sys_Name and sys_Value, which are handled under
                // request code 105.
                String[] select_key = getResources().getStringArray(R.array.receivingmerchant_type);
                String[] select_key_value = getResources().getStringArray(R.array.receivingmerchant_type_value);
                bundle.putStringArray("select_key", select_key);
                bundle.putStringArray("select_key_value", select_key_value);
                goActivityForResult(CommonSelectViewActivity.class, bundle, 105);
                break;
            }
            case R.id.hiv_account_type: {
                Bundle bundle = new Bundle();
                String[] select_key = getResources().getStringArray(R.array.account_type);
                // Same parallel-array scheme for account types; the result arrives under request
                // code 106.
                String[] select_key_value = getResources().getStringArray(R.array.account_type_value);
                bundle.putStringArray("select_key", select_key);
                bundle.putStringArray("select_key_value", select_key_value);
                goActivityForResult(CommonSelectViewActivity.class, bundle, 106);
                break;
            }
            case R.id.hiv_branch_name: {
                // A branch lookup needs a valid card number and an account city. If either is
                // missing, a toast is shown and no query is sent.
                String bankcard = bankCardNumberEdit.getEditContent();
                if (!CardUtils.getInstance().isValidBankCard(bankcard)) {
                    showToast("请输入有效的银行卡号");
                    return;
                }
                if (TextUtils.isEmpty(accountCity)) {
                    showToast("请选择开户行地区");
                    return;
                }
                queryBranchBanks(bankcard, accountCity);
            }
            break;
            case R.id.hiv_interbank_number:
                Bundle bundle = new Bundle();
                // Opens a web page for looking up interbank numbers. It is started without a
                // request code, so nothing is returned to this screen.
                bundle.putString("title", "联行行号查询");
                bundle.putString("intent_flag", "canps_query");
                bundle.putString("canps_query", AppConstants.ServerConfig.WEBSITE_URL);
                goActivity(WebViewActivity.class, bundle);
                break;
            case R.id.btn_into_entry:
                // checkInput shows its own toast for the first field that fails, so this branch
                // only stops.
                if (!checkInput()) {
                    return;
                }
                // Codes for merchant type, account type and both categories come from view tags.
                // Names, numbers and free text come from the fields' contents.
                AcqMerInfoModel merInfo = new AcqMerInfoModel();
                //入驻类型
                merInfo.setMerchant_type((String) entryTypeItem.getRightTv().getTag());
                //商户名称
                merInfo.setMerchant_name(merchantNameEdit.getEditContent());
                //法人姓名
                merInfo.setLegal_person(legalPersonNameEdit.getEditContent());
                //法人身份证号
                merInfo.setLegal_person_id(legalPersonIdEdit.getEditContent());
                //身份证有效期开始
                merInfo.setId_valid_start(idValidStartEdit.getText().toString().trim());
                //身份证有效期结束
                merInfo.setId_valid_end(idValidEndEdit.getText().toString().trim());
                //经营区域-省
                merInfo.setProvince(province);
                //经营区域-市
                merInfo.setCity(city);
                //经营区域-区
                merInfo.setDistrict(district);
                //营业地址
                merInfo.setAddress(businessAddressEdit.getEditContent());
                //一级类目
                merInfo.setOne_scope((String) oneScopeEdit.getTag());
                merInfo.setOne_scope_name(oneScopeEdit.getText().toString().trim());
                //二级类目
                merInfo.setTwo_scope((String) twoScopeEdit.getTag());
                merInfo.setTwo_scope_name(twoScopeEdit.getText().toString().trim());
                //营业执照名称
                merInfo.setCharter_name(licenseNameEdit.getEditContent());
                //营业执照编号
                merInfo.setCharter_no(licenseNoEdit.getEditContent());
                //营业执照有效期开始
                merInfo.setCharter_valid_start(licenseValidStartEdit.getText().toString().trim());
                //营业执照有效期结束
                merInfo.setCharter_valid_end(licenseValidEndEdit.getText().toString().trim());
                //账户类型
                merInfo.setAccount_type((String) accountTypeItem.getRightTv().getTag());
                //银行卡号
                merInfo.setBank_no(bankCardNumberEdit.getEditContent());
                //开户名称
                merInfo.setAccount_name(openAccountEdit.getEditContent());
                //开户行
                merInfo.setAccount_bank(openBankEdit.getEditContent());
                //开户地区-省
                merInfo.setAccount_province(accountProvince);
                //开户地区-市
                merInfo.setAccount_city(accountCity);
                //开户地区-区
                merInfo.setAccount_district(accountDistrict);
                //所属支行
                merInfo.setBank_branch(branchNameItem.getRightText());
                //联行行号
                merInfo.setLine_number(interbankNumberEdit.getEditContent());
                //入件编号
                if (TextUtils.equals(merchantEntryFlag, "1") && acqMerInfoModel != null) {
                    // Only an edit carries over the existing entry number. A new entry leaves it
                    // unset.
                    merInfo.setAcq_into_no(acqMerInfoModel.getAcq_into_no());
                }
                //代理商编号
                merInfo.setAgent_no(UserInfo.getUserInfo2SP().getAgentNo());
                //一级代理商编号
                merInfo.setOne_agent_no(UserInfo.getUserInfo2SP().getOneAgentNo());

                // Started with startActivity rather than for a result, so this screen stays behind
                // it and gets nothing back.
                Intent intent = new Intent(activity, EditNaturalPhotosActivity.class);
                Bundle bundleNext = new Bundle();
                bundleNext.putString("merchantEntryFlag", merchantEntryFlag);
                bundleNext.putSerializable("AcqMerInfoModel", merInfo);
                if (TextUtils.equals(merchantEntryFlag, "1")) {
                    bundleNext.putSerializable("AcqMerFileInfoModelList", (Serializable) fileInfoList);
                }
                intent.putExtras(bundleNext);
                activity.startActivity(intent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result with no data, such as a picker closed without a choice, is ignored.
        // resultCode is never checked.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 100:
                // Request 100 comes from SelectBankActivity. The chosen bank's name fills the
                // branch item and its cnaps number fills the interbank field, so the two always
                // change together.
                BankInfo bank = (BankInfo) data.getSerializableExtra("TAG");
                if (bank != null) {
                    String bankName = bank.getBank_name();
                    String number = bank.getCnaps_no();
                    branchNameItem.setRightText(bankName);
                    interbankNumberEdit.setEditContent(number);
                }
                break;

            case 101:
                String one_scope_txt = data.getStringExtra("sys_Name");
                String one_scope_val = data.getStringExtra("sys_Value");
                // A new first-level category clears the second-level text and tag. This prevents
                // an old child code from being submitted under a new parent.
                oneScopeEdit.setText(one_scope_txt);
                oneScopeEdit.setTag(one_scope_val);
                twoScopeEdit.setText("");
                twoScopeEdit.setTag("");
                break;

            case 102:
                String two_select_name = data.getStringExtra("sys_Name");
                String two_select_value = data.getStringExtra("sys_Value");
                twoScopeEdit.setText(two_select_name);
                twoScopeEdit.setTag(two_select_value);
                break;

            case 105:
                String entryTypeTxt = data.getStringExtra("sys_Name");
                String entryTypeTxtValue = data.getStringExtra("sys_Value");
                // The label is shown to the user while the code goes into the tag. Submit and
                // fillForm both work with the tag value.
                entryTypeItem.setRightText(entryTypeTxt);
                entryTypeItem.getRightTv().setTag(entryTypeTxtValue);
                break;
            case 106:
                String accountTypeTxt = data.getStringExtra("sys_Name");
                String accountTypeTxtValue = data.getStringExtra("sys_Value");
                accountTypeItem.setRightText(accountTypeTxt);
                accountTypeItem.getRightTv().setTag(accountTypeTxtValue);
                break;
            default:
                break;
        }
    }

    /**
     * 查询联行信息
     */
    private void queryBranchBanks(String cardno, String city) {
        // Each of the three callbacks below dismisses this progress indicator, whichever path the
        // query takes.
        showProgress();
        // Drops the last character of the city before querying. For example, a three-character
        // name is sent as its first two characters. The caller has already refused an empty city,
        // so the substring end is never negative.
        city = city.substring(0, city.length() - 1);
        // 2：按卡号和城市查询支行列表
        BankQuery.builder(2)
                .setAccountNo(cardno)
                .setCity(city)
                .setCallback(new BankQuery.BankCallback() {
                    @Override
                    public void onBankList(String url, List<BankInfo> bankInfos) {
                        // Query mode 2 delivers branches through onBankList. The list is handed to
                        // SelectBankActivity, and the choice returns as request 100.
                        dismissProgress();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("list", (Serializable) bankInfos);
                        goActivityForResult(SelectBankActivity.class, bundle, 100);
                    }

                    @Override
                    public void onSuccess(String url, String data) {
                        // Mode 2 does nothing with plain data beyond closing the progress
                        // indicator.
                        dismissProgress();
                    }

                    @Override
                    public void onFailure(String url, String msg) {
                        dismissProgress();
                        // A failure with an empty message closes the progress indicator silently.
                        if (!TextUtils.isEmpty(msg))
                            showToast(msg);
                    }
                }).build().execute();

    }

    /**
     * 通过银行卡号，查询开户行名称信息
     */
    private void queryBankByCard(String bankcardNo) {
        // An empty card number returns before any progress is shown, so there is no indicator to
        // dismiss.
        if (TextUtils.isEmpty(bankcardNo)) {
            return;
        }
        showProgress();
        // 0：按卡号查询开户行
        BankQuery.builder(0)
                .setAccountNo(bankcardNo)
                .setCallback(new BankQuery.BankCallback() {
                    @Override
                    public void onBankList(String url, List<BankInfo> bankInfos) {
                        dismissProgress();
                    }

                    @Override
                    public void onSuccess(String url, String data) {
                        dismissProgress();
                        // Query mode 0 delivers the bank name as plain data through onSuccess, and
                        // it fills the open-bank field. That field is later required by
                        // checkInput.
                        openBankEdit.setEditContent(data);
                    }

                    @Override
                    public void onFailure(String url, String msg) {
                        dismissProgress();
                        if (!TextUtils.isEmpty(msg))
                            showToast(msg);
                    }
                }).build().execute();
    }


    /**
     * 表单校验
     */
    private boolean checkInput() {

        // Fields are checked roughly in form order, and the method stops at the first failure, so
        // each submit shows at most one toast.
        String entryTypeStr = entryTypeItem.getRightText();
        // The placeholder text counts as nothing selected.
        if (TextUtils.isEmpty(entryTypeStr) || TextUtils.equals("请选择收单商户进件类型", entryTypeStr)) {
            showToast("请选择进件类型");
            return false;
        }
        if (TextUtils.isEmpty(merchantNameEdit.getEditContent())) {
            showToast("请输入商户名称");
            return false;
        }
        if (!StringUtils.isAllChinese(merchantNameEdit.getEditContent())) {
            showToast("商户名称，必须为中文汉字");
            return false;
        }
        // The name is already known to be all Chinese. The toast describes the minimum byte length
        // of 8 as four Chinese characters.
        int length = StringUtils.getByteLength(merchantNameEdit.getEditContent());
        Log.d("String_length", length + "");
        if (length < 8) {
            showToast("商户名称，不能少于4个中文汉字");
            return false;
        }
        if (TextUtils.isEmpty(oneScopeEdit.getText().toString().trim())) {
            showToast("请选择一级类目");
            return false;
        }
        if (TextUtils.isEmpty(twoScopeEdit.getText().toString().trim())) {
            showToast("请选择二级级类目");
            return false;
        }
        if (TextUtils.isEmpty(businessAreaItem.getRightText()) || TextUtils.equals("请选择省市区", businessAreaItem.getRightText())) {
            showToast("请选择经营地区");
            return false;
        }
        if (TextUtils.isEmpty(businessAddressEdit.getEditContent())) {
            showToast("请输入详细地址");
            return false;
        }
        // Accepts 1 to 10 characters, each from the U+4E00 to U+9FA5 range, an underscore or a
        // Latin letter. For example, a name with a space or a digit is refused.
        if (TextUtils.isEmpty(legalPersonNameEdit.getEditContent()) || !RegexUtils.matches(legalPersonNameEdit.getEditContent(), "[\u4e00-\u9fa5_a-zA-Z]{1,10}")) {
            showToast("请填写有效的法人姓名");
            return false;
        }
        if (CardUtils.getInstance().isInvalidIdCard(legalPersonIdEdit.getEditContent())) {
            showToast("请填写有效的身份证号");
            return false;
        }
        if (TextUtils.isEmpty(idValidStartEdit.getText().toString().trim()) || TextUtils.isEmpty(idValidEndEdit.getText().toString().trim())) {
            showToast("身份证有效期不能为空");
            return false;
        }
        // Any result other than -1 is refused, so the pair passes only when compareDate reports -1
        // for start against end.
        if (DateUtil.compareDate(idValidStartEdit.getText().toString().trim(), idValidEndEdit.getText().toString().trim()) != -1) {
            showToast("请填写有效的身份证有效期");
            return false;
        }
        if (TextUtils.isEmpty(accountTypeItem.getRightText()) || TextUtils.equals("请选择账户类型", accountTypeItem.getRightText())) {
            showToast("请选择账户类型");
            return false;
        }
        if (!CardUtils.getInstance().isValidBankCard(bankCardNumberEdit.getEditContent())) {
            showToast("请输入有效的银行卡号");
            return false;
        }

        if (TextUtils.isEmpty(openAccountEdit.getEditContent())) {
            showToast("请输入开户名称");
            return false;
        }
        // The name must be made of letters, digits and Chinese characters. It is also refused if
        // the second pattern matches; that pattern pairs a letters-only run anchored at the start
        // with a digits-only run anchored at the end. For example, "ABC" is refused.
        if (!RegexUtils.matches(openAccountEdit.getEditContent(), "^[a-zA-Z0-9\\u4E00-\\u9FA5]+$") || RegexUtils.matches(openAccountEdit.getEditContent(), "^([A-Za-z]+)|([0-9]+)$")) {
            showToast(activity.getResources().getString(R.string.mer_name_rex));
            return false;
        }
        if (TextUtils.isEmpty(openAreaItem.getRightText()) || TextUtils.equals("请选择开户地区", openAreaItem.getRightText())) {
            showToast("请选择开户地区");
            return false;
        }
        // This field is normally filled by the card lookup in queryBankByCard when the card field
        // loses focus.
        if (TextUtils.isEmpty(openBankEdit.getEditContent())) {
            showToast("请输入开户名");
            return false;
        }
        // The placeholder is what the account-area listener writes after an area change, so a
        // stale branch cannot get past this check.
        if (TextUtils.isEmpty(branchNameItem.getRightText()) || TextUtils.equals(branchNameItem.getRightText(), "请选择所属支行")) {
            showToast("请选择所属支行");
            return false;
        }
        if (TextUtils.isEmpty(licenseNameEdit.getEditContent())) {
            showToast("请输入营业执照名称");
            return false;
        }

        if (TextUtils.isEmpty(licenseNoEdit.getEditContent())) {
            showToast("请输入营业执照编号");
            return false;
        }

        if (TextUtils.isEmpty(licenseValidStartEdit.getText().toString().trim()) || TextUtils.isEmpty(licenseValidEndEdit.getText().toString().trim())) {
            showToast("请选择营业执照有效期");
            return false;
        }
        // Same -1 rule as the ID dates.
        if (DateUtil.compareDate(licenseValidStartEdit.getText().toString().trim(), licenseValidEndEdit.getText().toString().trim()) != -1) {
            showToast("请填写有效的营业执照有效期");
            return false;
        }

        return true;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Acts only when the card field loses focus. An invalid number shows a toast and skips the
        // bank lookup.
        if (hasFocus == false) {
            String bankcard = bankCardNumberEdit.getEditContent();
            if (!CardUtils.getInstance().isValidBankCard(bankcard)) {
                showToast("请输入有效的银行卡号");
                return;
            }
            queryBankByCard(bankcard);
        }
    }


    /**
     * Prefills the form for editing. It writes the same cached fields and tags the pickers would,
     * so checkInput and the submit step treat restored values like fresh selections. A null model
     * leaves the form empty.
     */
    private void fillForm(AcqMerInfoModel acqMerInfoModel) {
        if (acqMerInfoModel == null) {
            return;
        }
        //入驻信息
        String[] receivingmerchant_type = getResources().getStringArray(R.array.receivingmerchant_type);
        // Code "1" shows the first label of receivingmerchant_type. Any other code, null included,
        // shows the second label, while the tag keeps the raw code as is.
        if (TextUtils.equals(acqMerInfoModel.getMerchant_type(), "1")) {
            entryTypeItem.setRightText(receivingmerchant_type[0]);
            entryTypeItem.getRightTv().setTag(acqMerInfoModel.getMerchant_type());
        } else {
            entryTypeItem.setRightText(receivingmerchant_type[1]);
            entryTypeItem.getRightTv().setTag(acqMerInfoModel.getMerchant_type());
        }
        merchantNameEdit.setEditContent(acqMerInfoModel.getMerchant_name());

        oneScopeEdit.setText(acqMerInfoModel.getOne_scope_name());
        oneScopeEdit.setTag(acqMerInfoModel.getOne_scope());

        twoScopeEdit.setText(acqMerInfoModel.getTwo_scope_name());
        twoScopeEdit.setTag(acqMerInfoModel.getTwo_scope());

        province = acqMerInfoModel.getProvince();
        city = acqMerInfoModel.getCity();
        district = acqMerInfoModel.getDistrict();
        // Uses the same format as the business-area listener, so a missing district gives
        // "province-city".
        if (TextUtils.isEmpty(district)) {
            businessAreaItem.setRightText(String.format("%s-%s", province, city));
        } else {
            businessAreaItem.setRightText(String.format("%s-%s-%s", province, city, district));
        }
        businessAddressEdit.setEditContent(acqMerInfoModel.getAddress());
        legalPersonNameEdit.setEditContent(acqMerInfoModel.getLegal_person());
        legalPersonIdEdit.setEditContent(acqMerInfoModel.getLegal_person_id());
        idValidStartEdit.setText(acqMerInfoModel.getId_valid_start());
        idValidEndEdit.setText(acqMerInfoModel.getId_valid_end());

        //账户信息
        String account_type = acqMerInfoModel.getAccount_type();
        String[] account_type_array = getResources().getStringArray(R.array.account_type);
        // Account type follows the same rule: "1" shows the first label of account_type and
        // anything else the second, with the raw code kept in the tag.
        if (TextUtils.equals(account_type, "1")) {
            accountTypeItem.setRightText(account_type_array[0]);
            accountTypeItem.getRightTv().setTag(account_type);
        } else {
            accountTypeItem.setRightText(account_type_array[1]);
            accountTypeItem.getRightTv().setTag(account_type);
        }
        bankCardNumberEdit.setEditContent(acqMerInfoModel.getBank_no());
        openAccountEdit.setEditContent(acqMerInfoModel.getAccount_name());
        openBankEdit.setEditContent(acqMerInfoModel.getAccount_bank());
        accountProvince = acqMerInfoModel.getAccount_province();
        accountCity = acqMerInfoModel.getAccount_city();
        accountDistrict = acqMerInfoModel.getAccount_district();

        // Always three parts, matching the account-area listener. The string also differs from the
        // placeholder, so the area check in checkInput passes.
        openAreaItem.setRightText(String.format("%s-%s-%s", accountProvince, accountCity, accountDistrict));
        // Branch and interbank number are restored together, so the entry validates without a new
        // branch lookup.
        branchNameItem.setRightText(acqMerInfoModel.getBank_branch());
        interbankNumberEdit.setEditContent(acqMerInfoModel.getLine_number());
        licenseNameEdit.setEditContent(acqMerInfoModel.getCharter_name());
        licenseNoEdit.setEditContent(acqMerInfoModel.getCharter_no());
        licenseValidStartEdit.setText(acqMerInfoModel.getCharter_valid_start());
        licenseValidEndEdit.setText(acqMerInfoModel.getCharter_valid_end());
    }


}
