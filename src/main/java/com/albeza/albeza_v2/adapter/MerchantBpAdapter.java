/*
 * Renders a merchant's business platform entries as one-line rows, with the platform name on the
 * left and either a colored review status or the transaction amount on the right. Status codes 3,
 * 2 and 1 show review states. Any other value, null included, takes the approved branch and shows
 * the amount, formatted by MoneyUtils with thousand separators and a unit.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;

import lib.common.base.adapter.AgentShareHolder;
import lib.common.base.adapter.ViewHolderWrapper;

import com.allen.library.SuperTextView;
import com.albeza.albeza_v2.bean.MenchantDetailInfo;
import com.albeza.albeza_v2.util.MoneyUtils;
import com.albeza.albeza_v2_kqb.R;

public class MerchantBpAdapter extends AgentShareHolder<MenchantDetailInfo.DataBean.BpDatasBean> {
    public MerchantBpAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(ViewHolderWrapper viewHolder, MenchantDetailInfo.DataBean.BpDatasBean itemData) {
        SuperTextView stv_simpleName = (SuperTextView) viewHolder.getView(R.id.stv_simpleName);// 名称
        itemData.getBpId();
        String bpName = itemData.getBpName();
        String status = itemData.getBpStatus();
        String transAmount = itemData.getTransAmount();
        stv_simpleName.setLeftString(bpName);
        // Comparing from the constant side keeps a null status from throwing and sends it to the
        // final branch.
        if ("3".equals(status)) {
            stv_simpleName.setRightString("审核失败");
            stv_simpleName.setRightTextColor(context.getResources().getColor(R.color.btn_red));
        } else if ("2".equals(status)) {
            stv_simpleName.setRightString("待平台审核");
            stv_simpleName.setRightTextColor(context.getResources().getColor(R.color.gray_txt_color_1));
        } else if ("1".equals(status)) {
            stv_simpleName.setRightString("待一审");
            stv_simpleName.setRightTextColor(context.getResources().getColor(R.color.gray_txt_color_1));
        } else {// 审核成功
            stv_simpleName.setRightTextColor(context.getResources().getColor(R.color.gray_txt_color_1));
            stv_simpleName.setRightString(String.format("%s 元", MoneyUtils.addThousandSeparator(MoneyUtils.formatAmount(transAmount))));
            // An empty or null amount counts as 0 for the threshold test; a non-numeric string
            // makes parseDouble throw NumberFormatException.
            double temp = TextUtils.isEmpty(transAmount) ? 0 : Double.parseDouble(transAmount);
            // Sets the final right text. Amounts of 1,000,000 or more are divided by 10,000 and
            // given the ten-thousand unit, while smaller amounts keep the plain unit; for example,
            // 2500000 becomes 250 before MoneyUtils formatting.
            stv_simpleName.setRightString(String.format("%s %s",
                    MoneyUtils
                            .addThousandSeparator(temp >= 1000000 ? MoneyUtils.formatAmount(temp / 10000)
                                    : MoneyUtils.formatAmount(transAmount)), temp >= 1000000 ? "万元" : "元"));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_stv_item_simples;
    }
}
