/*
 * Shows one merchant entry record as read-only rows. newInstance packs the merchant model, an
 * audit status string and the file list into the arguments, and onViewCreated reads them back and
 * binds every row view. It then hands the model to fillData, which maps status, type and account
 * codes to string-array entries and joins multi-part fields. The edit button shows only when the
 * audit status argument is "3", and it forwards the same model and file list to the edit activity.
 * The review-opinion field gets a touch listener so its text can scroll inside the outer
 * ScrollView.
 */
package com.albeza.albeza_v2.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.Nullable;

import com.albeza.albeza_v2.activity.EditReceivingmerchantEntryActivity;
import com.albeza.albeza_v2.model.AcqMerFileInfoModel;
import com.albeza.albeza_v2.model.AcqMerInfoModel;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.LabelEditText;
import com.albeza.v2_library.view.LeftRightText;
import com.albeza.v2_library.view.MyLinearLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BaseInfoFragment extends BaseFragment implements View.OnClickListener, View.OnTouchListener {
    private LeftRightText verifyStatusItem;
    private LabelEditText verifySuggestion;
    private LeftRightText entryDateItem;
    private LeftRightText editDateItem;
    private LeftRightText inputTypeItem;
    private LeftRightText merchantNameItem;
    private LeftRightText scopeBusinessItem;
    private LeftRightText businessAddressItem;
    private LeftRightText legalPersonNameItem;
    private LeftRightText legalPersonIdItem;
    private LeftRightText legalPersonValidityItem;
    private LeftRightText accountTypeItem;
    private LeftRightText bankNumberItem;
    private LeftRightText openNameItem;
    private LeftRightText openBankItem;
    private LeftRightText openAddressItem;
    private LeftRightText branchBankItem;
    private LeftRightText interbankNumberItem;
    private LeftRightText businessLicenceNameItem;
    private LeftRightText businessLicenceNoItem;
    private LeftRightText businessLicenceValidityItem;
    private Button editButton;
    private ScrollView scrollView;
    private MyLinearLayout contentLayout;

    /**
     * Comes from the "audit_status" argument, not from the model. It decides whether the edit
     * button is shown and whether a click on it does anything.
     */
    private String auditStatus;
    /**
     * Kept after filling the rows so that onClick can pass the same objects on to the edit
     * activity.
     */
    private AcqMerInfoModel merchantInfo;
    private List<AcqMerFileInfoModel> fileList;

    /**
     * Reports whether the EditText's text is taller than its visible area. The visible height is
     * the view height minus the compound top and bottom padding, and the content height comes from
     * the text layout. For example, height 200 with padding 10 and 10 gives 180; a layout height
     * of 300 leaves a scroll range of 120.
     */
    private boolean canScroll(EditText editText) {
        //控件实际的高度
        int cHeight = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //内容实际的高度
        int lHeight = editText.getLayout().getHeight();
        //控件的scrollY值
        int scrollY = editText.getScrollY();
        // If the layout exactly fills the visible area there is no range, so the parent may keep
        // handling the drag.
        if (lHeight - cHeight == 0) {
            return false;
        }
        // With range 120 the bound is 119: at scrollY 0 the second test holds (0 < 119), and at
        // scrollY 119 the first holds. When the text is shorter than the box the range is negative
        // and scrollY 0 fails both tests.
        if (scrollY > 0 || scrollY < lHeight - cHeight - 1) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * These keys must match the ones onViewCreated reads back. The list is cast to Serializable here and to
     * ArrayList in onViewCreated, so pass an ArrayList or null.
     */
    public static BaseInfoFragment newInstance(AcqMerInfoModel acqMerInfoModel, String audit_status, List<AcqMerFileInfoModel> acqMerFileInfoModelList) {
        BaseInfoFragment baseInfoFragment = new BaseInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("audit_status", audit_status);
        bundle.putSerializable("AcqMerInfoModel", acqMerInfoModel);
        bundle.putSerializable("AcqMerFileInfoModelList", (Serializable) acqMerFileInfoModelList);
        baseInfoFragment.setArguments(bundle);
        return baseInfoFragment;

    }

    /**
     * A null model returns at once and leaves every row as the layout inflated it.
     */
    private void fillData(AcqMerInfoModel acqMerInfoModel){
        if (acqMerInfoModel == null){
            return;
        }
        // Status "1" maps to entry 0 and "2" to entry 1. Every other value, including null, maps
        // to entry 2, so the array needs at least three entries.
        String[] verifyStatus = activity.getResources().getStringArray(R.array.verify_status);
          String audit_status = acqMerInfoModel.getAudit_status();
        if(TextUtils.equals(audit_status,"1")){
            verifyStatusItem.setRightText(verifyStatus[0]);
        }else if(TextUtils.equals(audit_status,"2")){
            verifyStatusItem.setRightText(verifyStatus[1]);
        }else {
            verifyStatusItem.setRightText(verifyStatus[2]);
        }
        // The opinion row is hidden when there is no text. Otherwise it is shown disabled, so the
        // fragment only displays the review opinion.
        if(TextUtils.isEmpty(acqMerInfoModel.getExamination_opinions())){
            verifySuggestion.setVisibility(View.GONE);
        }else {
            verifySuggestion.setVisibility(View.VISIBLE);
            verifySuggestion.setEnabled(false);
            verifySuggestion.setEditContent(acqMerInfoModel.getExamination_opinions());
        }
        entryDateItem.setRightText(acqMerInfoModel.getCreate_time());

        // The edit-date row only appears once the record carries an update time.
        if (TextUtils.isEmpty(acqMerInfoModel.getUpdate_time())){
            editDateItem.setVisibility(View.GONE);
        }else {
            editDateItem.setVisibility(View.VISIBLE);
            editDateItem.setRightText(acqMerInfoModel.getUpdate_time());
        }
        // Only "1" selects the first merchant-type label. Any other value, null included, falls to
        // the second.
        String[] merchantTypes = activity.getResources().getStringArray(R.array.receivingmerchant_type);
        if (TextUtils.equals(acqMerInfoModel.getMerchant_type(),"1")){
            inputTypeItem.setRightText(merchantTypes[0]);
        }else {
            inputTypeItem.setRightText(merchantTypes[1]);

        }
        merchantNameItem.setRightText(acqMerInfoModel.getMerchant_name());
        // String.format prints null parts as "null". For example, "A" and "B" give "A-B", and a
        // missing second part gives "A-null".
        String scopeBusiness = String.format("%s-%s",acqMerInfoModel.getOne_scope_name(),acqMerInfoModel.getTwo_scope_name());
        scopeBusinessItem.setRightText(scopeBusiness);
        // Province, city, district and street are run together with no separator between them.
        String businessAddress = String.format("%s%s%s%s",acqMerInfoModel.getProvince(),acqMerInfoModel.getCity(),acqMerInfoModel.getDistrict(),acqMerInfoModel.getAddress());
        businessAddressItem.setRightText(businessAddress);
        legalPersonNameItem.setRightText(acqMerInfoModel.getLegal_person());
        legalPersonIdItem.setRightText(acqMerInfoModel.getLegal_person_id());
        String idValidity = String.format("%s-%s",acqMerInfoModel.getId_valid_start(),acqMerInfoModel.getId_valid_end());
        legalPersonValidityItem.setRightText(idValidity);
        // Same two-way mapping as the merchant type: "1" gives entry 0 and anything else gives
        // entry 1.
        String[] accountTypes = activity.getResources().getStringArray(R.array.account_type);
        if (TextUtils.equals(acqMerInfoModel.getAccount_type(),"1")){
            accountTypeItem.setRightText(accountTypes[0]);
        }else {
            accountTypeItem.setRightText(accountTypes[1]);

        }
        bankNumberItem.setRightText(acqMerInfoModel.getBank_no());
        openNameItem.setRightText(acqMerInfoModel.getAccount_name());
        openBankItem.setRightText(acqMerInfoModel.getAccount_bank());
        // The account location joins three parts with no separator, like the business address.
        String openAddress = String.format("%s%s%s",acqMerInfoModel.getAccount_province(),acqMerInfoModel.getAccount_city(),acqMerInfoModel.getAccount_district());
        openAddressItem.setRightText(openAddress);
        branchBankItem.setRightText(acqMerInfoModel.getBank_branch());
        interbankNumberItem.setRightText(acqMerInfoModel.getLine_number());
        businessLicenceNameItem.setRightText(acqMerInfoModel.getCharter_name());
        businessLicenceNoItem.setRightText(acqMerInfoModel.getCharter_no());
        // The start and end dates are joined with a hyphen, as in the ID validity row.
        String businessLicenceValidity = String.format("%s-%s",acqMerInfoModel.getCharter_valid_start(),acqMerInfoModel.getCharter_valid_end());
        businessLicenceValidityItem.setRightText(businessLicenceValidity);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();
        // The argument keys here must match those written in newInstance. A fragment created
        // without arguments fails at the first read.
        merchantInfo = (AcqMerInfoModel) bundle.getSerializable("AcqMerInfoModel");
        // Falls back to "" when the key is missing, so the edit button stays hidden.
        auditStatus = bundle.getString("audit_status","");
        fileList = (ArrayList<AcqMerFileInfoModel>) bundle.getSerializable("AcqMerFileInfoModelList");

        verifyStatusItem = (LeftRightText) view.findViewById(R.id.lrt_verify_status);
        scrollView = (ScrollView) view.findViewById(R.id.sv);
        verifySuggestion = (LabelEditText) view.findViewById(R.id.lrt_verify_suggestion);
        // Caps the opinion text at 100 characters.
        verifySuggestion.getEditText().setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(100)
        });
        // The listener is attached to the inner EditText, whose id is the one onTouch matches.
        verifySuggestion.getEditText().setOnTouchListener(this);
        entryDateItem = (LeftRightText) view.findViewById(R.id.lrt_entry_date);
        editDateItem = (LeftRightText) view.findViewById(R.id.lrt_edit_date);
        inputTypeItem = (LeftRightText) view.findViewById(R.id.lrt_input_type);
        merchantNameItem = (LeftRightText) view.findViewById(R.id.lrt_merchant_name);
        scopeBusinessItem = (LeftRightText) view.findViewById(R.id.lrt_scope_business);
        businessAddressItem = (LeftRightText) view.findViewById(R.id.lrt_business_address);
        legalPersonNameItem = (LeftRightText) view.findViewById(R.id.lrt_legalperson_name);
        legalPersonIdItem = (LeftRightText) view.findViewById(R.id.lrt_legalperson_idnumber);
        legalPersonValidityItem = (LeftRightText) view.findViewById(R.id.lrt_legalperson_validitydate);
        accountTypeItem = (LeftRightText) view.findViewById(R.id.lrt_account_type);
        bankNumberItem = (LeftRightText) view.findViewById(R.id.lrt_bank_number);
        openNameItem = (LeftRightText) view.findViewById(R.id.lrt_open_name);
        openBankItem = (LeftRightText) view.findViewById(R.id.lrt_open_bank);
        openAddressItem = (LeftRightText) view.findViewById(R.id.lrt_open_address);
        branchBankItem = (LeftRightText) view.findViewById(R.id.lrt_branch_bank);
        interbankNumberItem = (LeftRightText) view.findViewById(R.id.lrt_interbank_number);
        businessLicenceNameItem = (LeftRightText) view.findViewById(R.id.lrt_businesslicence_name);
        businessLicenceNoItem = (LeftRightText) view.findViewById(R.id.lrt_businesslicence_no);
        businessLicenceValidityItem = (LeftRightText) view.findViewById(R.id.lrt_businesslicence_validitydate);

        editButton = (Button) view.findViewById(R.id.btn_edit);
        editButton.setOnClickListener(this);

        // onClick repeats the same "3" check, so a click does nothing in any other status.
        if (TextUtils.equals(auditStatus,"3")){
            editButton.setVisibility(View.VISIBLE);
        }else {
            editButton.setVisibility(View.GONE);

        }

        // Runs last because fillData writes into the views bound above.
        fillData(merchantInfo);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent, so the root's layout_ attributes are not
        // applied.
        return inflater.inflate(R.layout.fragment_merchantentrybaseinfo, null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_edit:
                if(TextUtils.equals(auditStatus,"3")){
                    Intent intent = new Intent(activity,EditReceivingmerchantEntryActivity.class);
                    Bundle bundle = new Bundle();
                    // The edit activity receives flag "1" and the same objects under the same keys
                    // that newInstance uses.
                    bundle.putString("merchantEntryFlag","1");
                    bundle.putSerializable("AcqMerInfoModel",merchantInfo);
                    bundle.putSerializable("AcqMerFileInfoModelList",(Serializable) fileList);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                }
                break;
        }
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Keeps the outer ScrollView from taking the drag while the opinion text can scroll
        // itself. Disallowing interception passes up through the ancestor ViewGroups, and it is
        // lifted again on ACTION_UP.
        switch (v.getId()){
            case R.id.et_input:
                if (canScroll(verifySuggestion.getEditText())) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
        }
        // Returning false leaves the EditText to handle the event itself, so its own scrolling
        // still runs.
        return false;
    }
}
