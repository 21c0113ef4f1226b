/*
 * Fills one SuperTextView per merchant with a name or number, a phone, and a transaction volume
 * whose label follows the current sort type. Direct merchants show the name on the left top row
 * with the phone below it. Other merchants clear those rows and show only the phone in the left
 * text. setOrderType changes only the label used on later binds and does not notify the list
 * itself.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.allen.library.SuperTextView;
import com.albeza.albeza_v2.bean.MerchantManagerInfo;
import com.albeza.albeza_v2.util.MoneyUtils;
import com.albeza.albeza_v2.util.FontUtil;
import com.albeza.albeza_v2_kqb.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class MerchantManagerAdapter extends SuperAdapter<MerchantManagerInfo.DataBean> {


    /**
     * Sort key compared against fixed strings in onBind; an unknown value keeps the current-month
     * label.
     */
    private String orderType;// 排序类型

    public MerchantManagerAdapter(Context context, List<MerchantManagerInfo.DataBean> items, int layoutResId) {
        super(context, items, layoutResId);
        this.orderType = "DEFAULT_ORDER";// 排序类型 默认
    }

    @Override
    public void onBind(SuperViewHolder holder, final int position, int itemViewType, MerchantManagerInfo.DataBean merchantListInfo) {
        SuperTextView superTv = (SuperTextView) holder.findViewById(R.id.stv_merchant_children);

        String merchantName = merchantListInfo.getMerchantName();
        // Names of 15 or more characters become the first 12 plus three dots, e.g. a 20-character
        // name shows as 15 characters; names of 12 to 14 characters stay whole.
        if (!TextUtils.isEmpty(merchantName) && merchantName.length() >= 15) {
            merchantName = merchantName.substring(0, 12) + "...";
        }
        // && binds tighter than ||, so this reads as "empty or equal to the text null", and either
        // case falls back to the merchant number.
        if (!TextUtils.isEmpty(merchantName) && TextUtils.equals("null", merchantName) || TextUtils.isEmpty(merchantName)) {
            merchantName = merchantListInfo.getMerchantNo();
        }
        String mNo = merchantListInfo.getMerchantNo();// 编号
        String mPhone = merchantListInfo.getMobilePhone();// 手机号
        String tempCurMonthVolume = merchantListInfo.getTransMoney();
        double dCurMonthVolume = 0;
        // A non-empty volume must parse as a number, or parseDouble throws out of onBind; an empty
        // one counts as zero.
        if (!TextUtils.isEmpty(tempCurMonthVolume)) {
            dCurMonthVolume = Double.parseDouble(tempCurMonthVolume);
        }
        String resultVolume = null;
        // Volumes of one million or more are shown in units of ten thousand, e.g. 2500000 becomes
        // 250 with the 万元 label; smaller ones format the original string under 元.
        if (dCurMonthVolume >= 1000000) {
            resultVolume = MoneyUtils.formatAmount(dCurMonthVolume / 10000.0);
        } else {
            resultVolume = MoneyUtils.formatAmount(tempCurMonthVolume);
        }
        String volumeUnit = dCurMonthVolume >= 1000000 ? "(万元)" : "(元)";
        String mVolume = String.format("本月交易量" + "%s", volumeUnit);
        if (TextUtils.equals(orderType, "DEFAULT_ORDER") || TextUtils.equals(orderType, "CUR_MONTH_TRANS_ASC") || TextUtils.equals(orderType, "CUR_MONTH_TRANS_DESC")) {
            mVolume = String.format("本月交易量" + "%s", volumeUnit);
        } else if (TextUtils.equals(orderType, "LAST_MONTH_TRANS_ASC") || TextUtils.equals(orderType, "LAST_MONTH_TRANS_DESC")) {
            mVolume = String.format("上月交易量" + "%s", volumeUnit);
        } else if (TextUtils.equals(orderType, "ALL_TRANS_ASC") || TextUtils.equals(orderType, "ALL_TRANS_DESC")) {
            mVolume = String.format("累计交易量" + "%s", volumeUnit);
        }
        if (merchantListInfo.isDirectMerchant()) {
            //直营商户,直接显示自己的商户编号
            if (TextUtils.isEmpty(merchantName)) {
                superTv.getLeftTextView().setVisibility(View.GONE);
                superTv.setLeftTopString(mNo)// 名字
                        .setLeftBottomString(mPhone)// 电话
                        .setRightTopString(MoneyUtils.formatMoney(resultVolume))// 交易量
                        .setRightBottomString(mVolume);
            } else {
                superTv.getLeftTextView().setVisibility(View.GONE);
                superTv.setLeftTopString(merchantName)// 名字
                        .setLeftBottomString(mPhone)// 电话
                        .setRightTopString(MoneyUtils.formatMoney(resultVolume))// 交易量
                        .setRightBottomString(mVolume);
            }
        } else {
            // Non-direct rows blank the top and bottom left texts, since a recycled view may still
            // hold a direct merchant's name and phone.
            superTv.getLeftTextView().setVisibility(View.VISIBLE);
            superTv.setLeftTopString("")// 名字
                    .setLeftBottomString("")// 电话号码
                    .setLeftString(mPhone)// 电话号码
                    .setRightTopString(MoneyUtils.formatMoney(resultVolume))// 交易量
                    .setRightBottomString(mVolume);

        }
        // Fonts are set on every bind, including on the left text while it is hidden.
        FontUtil.applyFontFromAsset(superTv.getLeftTextView(), "fonts/DIN.ttf");
        FontUtil.applyFontFromAsset(superTv.getLeftTopTextView(), "fonts/DIN.ttf");
        FontUtil.applyFontFromAsset(superTv.getRightTopTextView(), "fonts/DIN.ttf");
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }


}
