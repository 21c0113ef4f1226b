/*
 * Collects a merchant's business details (name, address detail, area, merchant type and industry)
 * and saves them into an IntoPiecesInfo kept in ShareDataStore. eventOnClick restores any saved
 * info into the views. onResume copies type, industry and their codes from MerchantInfoCache once
 * the type or industry screen has been opened. loadAddressRules decides whether an area picker is
 * offered. Back, the title bar's left button and the next button all save, but only the next
 * button validates the input and then opens SettlementActivity.
 */
package com.albeza.albeza_v2.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import common.base.lib.util.ActivityNavigator;

import com.albeza.albeza_v2.remote.ResultDataQuery;
import com.albeza.albeza_v2.model.IntoPiecesInfo;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.ButtonStateHelper;
import com.albeza.albeza_v2.util.ButtonStateUtils;
import com.albeza.albeza_v2.util.MerchantInfoCache;
import com.albeza.albeza_v2.util.QueryStatusCache;
import com.albeza.albeza_v2.util.ShareDataStore;
import com.albeza.albeza_v2.util.StringUtils;
import com.albeza.albeza_v2.view.AreaPickerPopup;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.HorizontalItemView;
import com.albeza.v2_library.view.LabelEditText;
import com.albeza.v2_library.view.TitleBar;

public class BisInfoActivity extends ABBaseActivity implements View.OnClickListener, TitleBar.OnLeftClickListener {
    private Button nextButton;
    private LabelEditText merchantNameEdit, detailEdit;
    private HorizontalItemView areaItem, merchantTypeItem, industryItem;
    private TitleBar titleBar;
    private String area, merchantName, address;
    private IntoPiecesInfo intoPiecesInfo;
    /**
     * Set from saved info in eventOnClick or from MerchantInfoCache in onResume. The views show
     * only the type and industry names, so these fields are how the codes reach saveInfo.
     */
    private String bisType, bisTypeNo, industry, mcc;
    private AreaPickerPopup areaPicker;
    private LinearLayout merchantNameLayout,bisScopeLayout;
    /**
     * activity是否显示商户名和经营范围
     */
    private boolean showBisScope = true;

    /**
     * Enables the next button only when all five inputs are non-empty, the three item texts after
     * trimming; one blank field disables it. onResume calls this after each cache read.
     */
    private void updateNextButton() {
        if (!TextUtils.isEmpty(merchantNameEdit.getEditContent()) &&
                !TextUtils.isEmpty(detailEdit.getEditContent()) &&
                !TextUtils.isEmpty(areaItem.getRightText().trim())&&
                !TextUtils.isEmpty(merchantTypeItem.getRightText().trim())&&
                !TextUtils.isEmpty(industryItem.getRightText().trim())) {
            ButtonStateUtils.enableButton(activity, nextButton);
        } else {
            ButtonStateUtils.disableButton(activity, nextButton);
        }
    }


    /**
     * 加载经营地址规则
     */
    private void loadAddressRules(){
        // Requests the address rules under the tag "Address". A result of "all" sets isAllArea, so
        // tapping the area item shows a toast instead of a picker. Any other result stores the
        // allowed provinces and cities and builds the picker here. On error only "add_all" is
        // written, isAllArea stays false, and showAreaPicker builds the picker on the first tap.
        ResultDataQuery.builder().setTag("Address")
                .setCallBack(new ResultDataQuery.ResultDataCallBack() {
                    @Override
                    public void onSuccess(Object tag, String result, String provinces, String citys) {
                        if (TextUtils.equals(result,"all")){
                            isAllArea=true;
                            ShareDataStore.putValue("add_all","all");
                        }else{
                            isAllArea=false;
                            ShareDataStore.putValue("add_province", provinces);
                            ShareDataStore.putValue("add_ci_ty", citys);
                            // Empties "add_all", which onDestroy or an earlier "all" result may
                            // have left as "all", while the province and city lists are stored.
                            ShareDataStore.putValue("add_all","");
                            areaPicker = new AreaPickerPopup(activity);
                            areaPicker.setAddressSelectListener(new AreaPickerPopup.AddressSelectListener() {
                                @Override
                                public void onAddressSelect(String area) {
                                    areaItem.setRightText(area);
                                    areaPicker.dismiss();
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Object tag, String msg) {
                        ShareDataStore.putValue("add_all","all");
                    }
                }).build().query();
    }

    private Intent pendingIntent;
    /**
     * Lets onResume return early after restoring saved info until a type or industry screen is
     * opened, so MerchantInfoCache values
     * do not overwrite the fields just filled from ShareDataStore.
     */
    private Boolean firstResume=true;
    /**
     * Changed only by the address rules callback; while true the area item never opens a picker.
     */
    private Boolean isAllArea=false;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_information;
    }

    @Override
    protected void initViews() {
        // Called before the view lookups; the callback uses areaItem only inside the picker's
        // selection listener, which runs after a pick.
        loadAddressRules();
        titleBar = ((TitleBar) getViewById(R.id.tb_bis_info));
        nextButton = ((Button) getViewById(R.id.btn_bisInfo_next));
        // Starts disabled; eventOnClick enables it only when the restored values fill all five
        // inputs.
        ButtonStateUtils.disableButton(activity, nextButton);
        detailEdit = ((LabelEditText) getViewById(R.id.let_bisInfo_add_detail));
        merchantNameEdit = ((LabelEditText) getViewById(R.id.let_bisInfo_merchant_name));
        areaItem = ((HorizontalItemView) getViewById(R.id.hiv_bisInfo_area));
        merchantTypeItem = ((HorizontalItemView) getViewById(R.id.hiv_bisInfo_merchant_type));
        industryItem = ((HorizontalItemView) getViewById(R.id.hiv_bisInfo_merchant_industry));
        detailEdit.getEditText().setTextColor(getResources().getColor(R.color.titlebar_title_txt_color));
        merchantNameLayout = ((LinearLayout) getViewById(R.id.ll_bisInfo_merchant_name));
        bisScopeLayout = ((LinearLayout) getViewById(R.id.ll_bisInfo_bis_scope));

        // showBisScope defaults to true, so both layouts stay visible unless that field is
        // changed.
        if (!showBisScope) {
            merchantNameLayout.setVisibility(View.GONE);
            bisScopeLayout.setVisibility(View.GONE);
        }
    }


    /**
     * 展示选择经营区域
     */
    private void showAreaPicker(){
        // Built here only when the rules query has not already created one; the same selection
        // listener is attached on this path.
        if (areaPicker == null) {
            final AreaPickerPopup picker = new AreaPickerPopup(activity);
            picker.setAddressSelectListener(new AreaPickerPopup.AddressSelectListener() {
                @Override
                public void onAddressSelect(String area) {
                    areaItem.setRightText(area);
                    picker.dismiss();
                }
            });
            areaPicker = picker;
        }
        areaPicker.showAtLocation(areaItem, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Creates intoPiecesInfo when none was stored, because every setter is called on it. Status becomes
     * "已完成" when only name and address are non-empty; area, type and industry do not affect it.
     * The result is always RESULT_OK, even for an unfinished form.
     */
    public void saveInfo() {
        // Stored values are trimmed, whereas the next button's checks read the untrimmed name.
        merchantName = merchantNameEdit.getEditContent().trim();
        area = areaItem.getRightText().trim();
        address = detailEdit.getEditContent().trim();
        if (intoPiecesInfo == null) {
            intoPiecesInfo = new IntoPiecesInfo();
        }
        intoPiecesInfo.setMerchantName(merchantName);
        intoPiecesInfo.setAddress(address);
        intoPiecesInfo.setBisType(bisType);
        intoPiecesInfo.setBisTypeNo(bisTypeNo);
        intoPiecesInfo.setMcc(mcc);
        intoPiecesInfo.setArea(area);
        intoPiecesInfo.setIndustry(industry);

        // Saved before the status is worked out, so an incomplete form is stored as well.
        ShareDataStore.saveIntoPiecesInfo(intoPiecesInfo);

        Log.d("requireItem", " bisType " + intoPiecesInfo.getBisType() + " bisTypeNo " + intoPiecesInfo.getBisTypeNo() + " Industry " + intoPiecesInfo.getIndustry() + " mcc " + intoPiecesInfo.getMcc());

        String status = "未完成";
        if (!TextUtils.isEmpty(merchantName) && !TextUtils.isEmpty(address)) {
            status = "已完成";
        }
        QueryStatusCache.getInstance().setBisInfo(status);
        Intent intent = new Intent();
        intent.putExtra("status", status);
        setResult(RESULT_OK, intent);
    }

    @Override
    protected void eventOnClick() {
        // Restores info from an earlier saveInfo; when nothing is stored, the views keep their
        // defaults and the code fields stay null.
        intoPiecesInfo = ShareDataStore.getIntoPiecesInfo();
        if (intoPiecesInfo != null) {
            merchantNameEdit.setEditContent(intoPiecesInfo.getMerchantName());
            detailEdit.setEditContent(intoPiecesInfo.getAddress());
            // The type name is shown only when an industry was saved, matching onResume, which
            // clears the type whenever the industry is empty.
            merchantTypeItem.setRightText(TextUtils.isEmpty(intoPiecesInfo.getIndustry()) ? "" : intoPiecesInfo.getBisType());
            industryItem.setRightText(intoPiecesInfo.getIndustry());
            areaItem.setRightText(intoPiecesInfo.getArea());

            // Keeps the codes so that a later saveInfo still has them when onResume skips the
            // cache read.
            bisType = intoPiecesInfo.getBisType();
            bisTypeNo = intoPiecesInfo.getBisTypeNo();
            mcc = intoPiecesInfo.getMcc();
            industry = intoPiecesInfo.getIndustry();

        }
        // Same five-field test as updateNextButton, but it can only enable; otherwise the disabled
        // state set in initViews remains.
        if (!TextUtils.isEmpty(merchantNameEdit.getEditContent()) &&
                !TextUtils.isEmpty(detailEdit.getEditContent()) &&
                !TextUtils.isEmpty(areaItem.getRightText().trim())&&
                !TextUtils.isEmpty(merchantTypeItem.getRightText().trim())&&
                !TextUtils.isEmpty(industryItem.getRightText().trim())) {

            ButtonStateUtils.enableButton(activity, nextButton);
        }
        nextButton.setOnClickListener(this);
        titleBar.setLeftOnClickListener(this);
        merchantTypeItem.setOnClickListener(this);
        industryItem.setOnClickListener(this);
        ButtonStateHelper.bindButton(nextButton, R.drawable.btn_select_style, R.drawable.btn_select_style, merchantNameEdit, detailEdit);
        ButtonStateHelper.setRightItemView(areaItem);
        areaItem.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is read; request code 3 carries the chosen area in the "area" extra and
        // replaces the item text.
        if (resultCode != RESULT_OK) return;
        if (requestCode == 3) {
            String area = data.getStringExtra("area");
            areaItem.setRightText(area);
        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hiv_bisInfo_area://经营区域
                if (isAllArea){
                    showToast("暂无经营地址可选");
                }else{
                    showAreaPicker();
                }

                break;
            case R.id.hiv_bisInfo_merchant_type:/*商户类别*/
                // Clearing firstResume makes the next onResume read MerchantInfoCache, which is
                // how the picked type gets back to this screen.
                firstResume=false;
                ActivityNavigator.startActivity(this, SimpleListActivity.class, null, 12);
                break;

            // The industry screen needs the type name in the "MerType" extra, so it is refused
            // while the type text is empty. It is started without a request code, and its choice
            // is read from MerchantInfoCache in onResume.
            case R.id.hiv_bisInfo_merchant_industry:
                if (TextUtils.isEmpty(merchantTypeItem.getRightText())) {
                    showToast("请选择商户类别");
                    return;
                }
                firstResume=false;
                pendingIntent = new Intent();
                pendingIntent.putExtra("MerType", merchantTypeItem.getRightText());
                pendingIntent.setClass(BisInfoActivity.this, MccActivity.class);
                startActivity(pendingIntent);
                break;
            case R.id.btn_bisInfo_next:
                // Checks run in order: a non-empty name, all Chinese characters, a
                // StringUtils.getByteLength of at least 8 (the toast words this as four Chinese
                // characters), a name different from the stored user name, then a non-blank area.
                // The first failure shows its toast and stops. Type and industry are not checked
                // here.
                merchantName = merchantNameEdit.getEditContent();
                if (TextUtils.isEmpty(merchantName)) {
                    showToast("请填写有效的商户名称");
                    return;
                } else {
                    if (!StringUtils.isAllChinese(merchantName)) {
                        showToast("商户名称，必须为中文汉字");
                        return;
                    } else {
                        int length = StringUtils.getByteLength(merchantName);
                        Log.d("String_length", length + "");
                        if (length < 8) {
                            showToast("商户名称，不能少于4个中文汉字");
                            return;
                        }
                    }
                    String name = UserInfo.getUserInfo2SP().getUserName();
                    if (name != null && name.equals(merchantName)) {
                        showToast("商户名称不能与用户姓名一致");
                        return;
                    }
                }
                if (TextUtils.isEmpty(areaItem.getRightText().trim())) {
                    showToast("经营地址不能空");
                    return;
                }
                // saveInfo runs before finish because a result set after finish is not delivered.
                saveInfo();
                finish();
                ActivityNavigator.startActivity(BisInfoActivity.this, SettlementActivity.class, null, 0);

                break;

        }

    }
    @Override
    protected void onDestroy() {
        // Leaves "add_all" as "all", the value also written on a query error or an "all" result,
        // until a later query replaces it.
        ShareDataStore.putValue("add_all","all");
        super.onDestroy();
    }


    @Override
    public void onLeftClick(View view) {
        saveInfo();
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 按返回键执行的方法
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onLeftClick(null);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips the cache read until a type or industry screen is opened, and only when saved info
        // was loaded.
        if (intoPiecesInfo!=null&&firstResume){
            return;
        }
        // bisType takes the cached type even when it is empty.
        String merType = MerchantInfoCache.getInstance().getMerType();
        bisType = merType;
        industry = MerchantInfoCache.getInstance().getIndustry();
        // An empty cached industry clears both items and both codes, even if a type is cached, and
        // updates the button before returning.
        if (TextUtils.isEmpty(industry)) {
            merchantTypeItem.setRightText("");
            bisTypeNo = null;
            industryItem.setRightText("");
            mcc = null;
            updateNextButton();
            return;
        }
        // Codes are read only for non-empty names; otherwise the codes restored earlier are kept.
        if (!TextUtils.isEmpty(merType)) {
            merchantTypeItem.setRightText(merType);
            bisTypeNo = MerchantInfoCache.getInstance().getMerTypeNo();
        }
        if (!TextUtils.isEmpty(industry)) {
            industryItem.setRightText(industry);
            mcc = MerchantInfoCache.getInstance().getMcc();
        }
        updateNextButton();

    }
}
