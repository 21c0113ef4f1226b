/*
 * Shows a merchant's stored details read-only: legal person, business info, address, settlement
 * account and a grid of photo items. onCreateView inflates the layout, findViews binds every
 * widget, and fillData then reads three sources from the hosting DataDetailsActivity. The fragment
 * must therefore be attached to that activity before its view is created, or the cast fails. Photo
 * items are sorted by numeric id for the grid. Detail items are dispatched by their string id to
 * fill and lock the matching field, and the account and ID numbers are masked.
 */
package com.albeza.albeza_v2.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import app.rpc.MerchantProto;

import com.albeza.albeza_v2.activity.DataDetailsActivity;
import com.albeza.albeza_v2.adapter.PaperAdapter;
import com.albeza.albeza_v2.util.CardUtils;
import com.albeza.albeza_v2.view.ScrollGridView;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.utils.HttpManager;
import com.albeza.v2_library.view.HorizontalItemView;
import com.albeza.v2_library.view.LabelEditText;
import com.albeza.v2_library.view.LeftRightText;

import java.util.Arrays;
import java.util.Comparator;

public class OtherInfoFragment extends BaseFragment {

    private View rootView;
    // 照片
    private ScrollGridView papersGrid;
    // 法人
    private LabelEditText legalPersonEdit, legalIdEdit;
    // 商户信息
    private LabelEditText merchantNameEdit;
    private HorizontalItemView areaItem;
    private LabelEditText addressDetailEdit;
    private HorizontalItemView merchantTypeItem, merchantIndustryItem;
    // 结算信息
    private LabelEditText settleAccountNameEdit, settleAccountNumberEdit;
    private LeftRightText settleBankRow, settleAccountZhRow, settleAccountAreaRow;
    private RadioGroup accountTypeGroup;
    private LabelEditText bankMobileEdit;
    // 基础数据
    private PaperAdapter paperAdapter;
    /**
     * papers feeds the photo grid, paperDetails holds the id/content pairs routed into fields, and
     * currentPaper is only the loop's working item.
     */
    private MerchantProto.PaperItem[] papers;
    private MerchantProto.PaperItem currentPaper;
    private MerchantProto.PaperItem[] paperDetails;
    private MerchantProto.MerchantInfo2 merchantInfo;

    private static OtherInfoFragment instance;

    /**
     * Requires findViews to have run first, since every branch writes to the bound views.
     */
    private void fillData() {
        Log.d("rowan", "OtherInfoFragment");
        // 证件照片
        papers = ((DataDetailsActivity)getActivity()).getPhotoRates();
        // 商户信息
        merchantInfo = ((DataDetailsActivity)getActivity()).getMerchantInfo();
        paperDetails = ((DataDetailsActivity) getActivity()).getPhotos();
        if (null != papers) {
            Arrays.sort(papers, new Comparator<MerchantProto.PaperItem>() {
                @Override
                public int compare(MerchantProto.PaperItem item1, MerchantProto.PaperItem item2) {
                    // Ids are parsed as integers, so "10" sorts after "9" rather than after "1". A
                    // non-numeric id makes Integer.valueOf throw NumberFormatException.
                    return Integer.valueOf(item1.id).compareTo(Integer.valueOf(item2.id));
                }
            });
            // 用项目中的gridview适配器
            paperAdapter = new PaperAdapter(getActivity());
            // Arrays.asList gives a fixed-size list backed by the sorted array.
            paperAdapter.setList(Arrays.asList(papers));
        }
        if (null != merchantInfo) {
            // 法人
            legalPersonEdit.setEditContent( merchantInfo.legalPerson);
            legalPersonEdit.setEnableEdit(false);
            // 商户名称
            merchantNameEdit.setEditContent( merchantInfo.merchantName);
            merchantNameEdit.setEnableEdit(false);
            // 商户类型
            merchantTypeItem.setRightText( merchantInfo.merchantType);
            merchantTypeItem.setItemEnabled(false);
            // 所属行业
            merchantIndustryItem.setRightText( merchantInfo.industry);
        }
        // 按 id 逐项填充
        if (null != paperDetails) {
            for (int i = 0; i < paperDetails.length; i++) {
                Log.d("rowan", " id: " + paperDetails[i].id);
                currentPaper = paperDetails[i];
                // The switch is on the string id, so a null id would throw. Ids with no matching
                // case fall to default and are ignored.
                switch (currentPaper.id) {
                    case "7":
                        // 经营地址
                        String[] addressParts = currentPaper.content.split("-");
                        if (addressParts.length > 1) {
                            // For "Prov-City-Dist-Road 1", the area is the text before the last
                            // dash with dashes removed ("ProvCityDist"), and the detail is "Road
                            // 1".
                            areaItem.setRightText(currentPaper.content.substring(0, currentPaper.content.lastIndexOf("-")).replace("-", ""));
                            addressDetailEdit.setEditContent(addressParts[addressParts.length - 1]);
                        } else if (addressParts.length == 1){
                            areaItem.setRightText(addressParts[0]);
                            addressDetailEdit.setEditContent("");
                        } else {
                            areaItem.setRightText("");
                            addressDetailEdit.setEditContent("");
                        }
                        areaItem.setItemEnabled(false);
                        addressDetailEdit.setEnableEdit(false);
                        break;
                    case "1":
                        // 入账类型
                        switch (currentPaper.content) {
                            case "对公":
                                // Clicking child 1 checks it, and disabling child 0 stops the user
                                // switching back. This relies on the layout's child order.
                                accountTypeGroup.getChildAt(1).performClick();
                                // 对公
                                accountTypeGroup.getChildAt(0).setEnabled(false);
                                break;
                            case "对私":
                                accountTypeGroup.getChildAt(0).performClick();
                                // 对私
                                accountTypeGroup.getChildAt(1).setEnabled(false);
                                break;
                        }
                        break;
                    case "2":
                        // 开户姓名
                        settleAccountNameEdit.setEditContent( currentPaper.content);
                        settleAccountNameEdit.setEnableEdit(false);
                        break;
                    case "4":
                        // 开户行
                        settleAccountZhRow.setRightText( currentPaper.content);
                        break;
                    case "15":
                        // 银行所属地区
                        settleAccountAreaRow.setRightText( currentPaper.content);
                        break;
                    case "3":
                        // 银行账号脱敏
                        if (!TextUtils.isEmpty(currentPaper.content)) {
                            // Keeps only the last four characters behind twelve stars, e.g.
                            // "6222021234567890" becomes "************7890". Content shorter than
                            // four characters gives a negative index and throws.
                            String endStr = currentPaper.content.substring(currentPaper.content.length() - 4);
                            String startStr = "************";
                            settleAccountNumberEdit.setEditContent( startStr + endStr);
                            settleAccountNumberEdit.setEnableEdit(false);
                        }
                        break;
                    case "42":
                        // 绑定手机号
                        if (!TextUtils.isEmpty(currentPaper.content)) {
                            bankMobileEdit.setEditContent( CardUtils.maskPhoneNo( currentPaper.content));
                            bankMobileEdit.setEnableEdit(false);
                        } else {
                            // An empty stored number falls back to the logged-in mobile from
                            // HttpManager. Both branches mask the number and lock the field.
                            bankMobileEdit.setEditContent(CardUtils.maskPhoneNo(HttpManager.getInstance().getMobile()));
                            bankMobileEdit.setEnableEdit(false);
                        }
                        break;
                    case "6":
                        // 法人身份证号码脱敏
                        if (!TextUtils.isEmpty(currentPaper.content)) {
                            // Fourteen stars plus the last four characters give an 18-character
                            // display. As above, content under four characters throws.
                            String endStr = currentPaper.content.substring(currentPaper.content.length() - 4);
                            String startStr = "**************";
                            legalIdEdit.setEditContent( startStr + endStr);
                            legalIdEdit.setEnableEdit(false);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
        // When papers is null and no adapter was built earlier, null is passed here and the grid
        // shows no items.
        papersGrid.setAdapter(paperAdapter);
    }


    /**
     * Must run after rootView is inflated. It also applies fixed state to some widgets before
     * fillData runs.
     */
    private void findViews() {
        // 证件照片
        papersGrid = (ScrollGridView) rootView.findViewById(R.id.gv_papers);
        // 法人
        legalPersonEdit = (LabelEditText) rootView.findViewById(R.id.let_legal_person);
        legalIdEdit = (LabelEditText) rootView.findViewById(R.id.let_legal_id);
        // 商户信息
        merchantNameEdit = (LabelEditText) rootView.findViewById(R.id.let_bisInfo_merchant_name);
        addressDetailEdit = (LabelEditText) rootView.findViewById(R.id.let_bisInfo_add_detail);
        // 结算信息
        settleAccountNameEdit = (LabelEditText) rootView.findViewById(R.id.let_settle_account_name);
        settleAccountNumberEdit = (LabelEditText) rootView.findViewById(R.id.let_settle_account_number);
        settleBankRow = (LeftRightText) rootView.findViewById(R.id.lrt_settle_account_bank);
        bankMobileEdit = (LabelEditText) rootView.findViewById(R.id.lrt_settle_bank_mobile_phone);
        // Locked here up front. The "42" case in fillData locks it again after filling.
        bankMobileEdit.setEnableEdit(false);
        // 隐藏开户银行
        settleBankRow.setVisibility(View.GONE);
        settleAccountZhRow = (LeftRightText) rootView.findViewById(R.id.lrt_settle_account_zh);
        // Two lines leave room for long branch names without truncation.
        settleAccountZhRow.getRTextView().setLines(2);
        settleAccountAreaRow = (LeftRightText) rootView.findViewById(R.id.lrt_settle_account_area);
        areaItem = (HorizontalItemView) rootView.findViewById(R.id.hiv_bisInfo_area);
        merchantTypeItem = (HorizontalItemView) rootView.findViewById(R.id.hiv_bisInfo_merchant_type);
        merchantIndustryItem = (HorizontalItemView) rootView.findViewById(R.id.hiv_bisInfo_merchant_industry);
        accountTypeGroup = (RadioGroup) rootView.findViewById(R.id.rgp_into_account_type);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_others_info, container,
                false);
        findViews();
        // Runs last because it needs the views bound in findViews.
        fillData();
        return rootView;
    }
}
