/*
 * Binds merchant rows for a list whose transaction label depends on the current sort type. Each
 * bind picks a display name, truncating long names and falling back to the merchant number. It
 * scales the transaction money to 万 at or above 1,000,000 and builds a matching unit label. Direct
 * merchants show name or number over phone, while others show only the phone. setSortType only
 * stores the value, so the caller must refresh the list for rows already shown to pick up the new
 * label.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.allen.library.SuperTextView;
import com.albeza.albeza_v2.bean.MerchantManagerInfo;
import com.albeza.albeza_v2.util.FontUtil;
import com.albeza.albeza_v2.util.MoneyUtils;
import com.albeza.albeza_v2_kqb.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class MerchantChildrenAdapter extends SuperAdapter<MerchantManagerInfo.DataBean> {

    /**
     * One sort type is shared by every row and picks the prefix of the transaction label. It
     * starts as "DEFAULT_ORDER", which gives the current-month label.
     */
    private String sortType = "DEFAULT_ORDER"; // 默认排序

    public MerchantChildrenAdapter(Context mContext, List<MerchantManagerInfo.DataBean> data, int layoutId) {
        super(mContext, data, layoutId);
    }

    // 设置排序类型的方法
    public void setSortType(String sortType) {
        // The list is not refreshed here, so rows already bound keep their old label until they
        // are rebound.
        this.sortType = sortType;
    }

    public String getSortType() {
        return this.sortType;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, MerchantManagerInfo.DataBean item) {
        SuperTextView superTextView = (SuperTextView) holder.findViewById(R.id.stv_merchant_children);
        // 如果商户中心名称为空，就展示商户编号
        String merchantName = item.getMerchantName();
        // 如果商户中心名称字数达到15，就展示前12个字符，然后后面加上...
        if (!TextUtils.isEmpty(merchantName)) {
            // 超出14字符则截取并添加省略号
            if (merchantName.length() >= 15) {
                // Names of 15 or more characters keep their first 12 characters plus "...". A
                // 16-character name becomes 15 characters, and a 14-character name is left
                // untouched.
                merchantName = merchantName.substring(0, 12) + "...";
            }
        }
        // 对字符串"null"的判断
        if (!TextUtils.isEmpty(merchantName) && TextUtils.equals("null", merchantName) || TextUtils.isEmpty(merchantName)) {
            merchantName = item.getMerchantNo();
        }
        String merchantNo = item.getMerchantNo();
        String mobilePhone = item.getMobilePhone();
        String transMoney = item.getTransMoney();

        // Empty or null transMoney counts as 0. Any other text must be numeric, or
        // Double.parseDouble throws NumberFormatException.
        double moneyValue = 0;
        if (TextUtils.isEmpty(transMoney)) {
            moneyValue = 0;
        } else {
            moneyValue = Double.parseDouble(transMoney);
        }
        String format = "";
        // At or above one million, the value is divided by 10000 before formatting: 2,345,678
        // becomes 234.5678, which is then passed to formatTenThousand. Below the threshold, the
        // original string goes to formatAmount.
        if(moneyValue >= 1000000){
            // 大于一百万按照万为单位
            format = MoneyUtils.formatTenThousand(moneyValue / 10000);
        } else {
            format = MoneyUtils.formatAmount(transMoney);
        }

        // 获取交易量标签文本
        String tranMoneyLabelText = "";
        // The same threshold picks the unit, so "(万元)" always goes with a value divided by 10000.
        if(moneyValue >= 1000000){
            tranMoneyLabelText = "(万元)";
        } else {
            tranMoneyLabelText = "(元)";
        }
        // 根据排序类型设置标签
                    String tranMoneyLabel = String.format("本月交易量%s", tranMoneyLabelText);
        if (TextUtils.equals(sortType, "DEFAULT_ORDER") ||
            TextUtils.equals(sortType, "CUR_MONTH_TRANS_ASC") ||
            TextUtils.equals(sortType, "CUR_MONTH_TRANS_DESC")) {
                    tranMoneyLabel = String.format("本月交易量%s", tranMoneyLabelText);
        } else if (TextUtils.equals(sortType, "LAST_MONTH_TRANS_ASC") ||
                TextUtils.equals(sortType, "LAST_MONTH_TRANS_DESC")) {
                    // The last-month sort types relabel the same transMoney value. The number
                    // itself is not changed here.
                    tranMoneyLabel = String.format("上月交易量%s", tranMoneyLabelText);
        } else if (TextUtils.equals(sortType, "ALL_TRANS_ASC") ||
                TextUtils.equals(sortType, "ALL_TRANS_DESC")) {
                    tranMoneyLabel = String.format("累计交易量%s", tranMoneyLabelText);
        }

        // Direct merchants hide the single left text and use the top and bottom slots instead. The
        // first branch is reached only when both name and number are empty, since the name already
        // fell back to the number.
        if(item.isDirectMerchant()){
            if(TextUtils.isEmpty(merchantName)){
                // 展示id
                superTextView.getLeftTextView().setVisibility(View.GONE);
                superTextView.setLeftTopString(merchantNo)
                        .setLeftBottomString(mobilePhone)
                        .setRightTopString(MoneyUtils.addSeparator(format))
                        .setRightBottomString(tranMoneyLabel);
            }else{
                superTextView.getLeftTextView().setVisibility(View.GONE);
                // 展示商户中心名称
                superTextView.setLeftTopString(merchantName)
                        .setLeftBottomString(mobilePhone)
                        .setRightTopString(MoneyUtils.addSeparator(format))
                        .setRightBottomString(tranMoneyLabel);
            }
        }else{
            // 间推不展示id，也不展示商户中心名称
            superTextView.getLeftTextView().setVisibility(View.VISIBLE);
            // Indirect merchants clear the top and bottom left strings, so a recycled row does not
            // keep a direct merchant's name or number, and show only the phone.
            superTextView.setLeftTopString("").setLeftBottomString("").setLeftString(mobilePhone)
                        .setRightTopString(MoneyUtils.addSeparator(format))
                        .setRightBottomString(tranMoneyLabel);
        }
        // 设置DIN字体
        FontUtil.applyBoldFontFromAsset(superTextView.getLeftTextView(), "fonts/DIN.ttf");
        // The DIN font is applied on every bind, to both left views and the right top amount,
        // whichever layout was chosen.
        FontUtil.applyBoldFontFromAsset(superTextView.getLeftTopTextView(), "fonts/DIN.ttf");
        FontUtil.applyBoldFontFromAsset(superTextView.getRightTopTextView(), "fonts/DIN.ttf");
    }
}
