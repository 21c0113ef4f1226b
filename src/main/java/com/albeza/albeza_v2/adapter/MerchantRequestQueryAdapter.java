/*
 * Fills a merchant intake query row: the numeric status string picks a status text and colour, and
 * then the merchant number, name, phone, business product, creation time and review opinion are
 * written out.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.widget.TextView;

import lib.common.base.adapter.AgentShareHolder;
import lib.common.base.adapter.ViewHolderWrapper;

import com.allen.library.SuperTextView;
import com.albeza.albeza_v2.bean.MerchantInfoListRsBean;
import com.albeza.albeza_v2_kqb.R;

/**
 * 代理商进件查询adapter
 */
public class MerchantRequestQueryAdapter extends AgentShareHolder<MerchantInfoListRsBean.DataBean> {

    public MerchantRequestQueryAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_addrequestquery_list;
    }

    @Override
    public void convert(ViewHolderWrapper helper, MerchantInfoListRsBean.DataBean item) {
        if (item == null) {
            return;
        }
        SuperTextView stv_addrequestquery_merchno = helper.getView(R.id.stv_addrequestquery_merchno);//商户编号
        SuperTextView stv_addrequestquery_merchname = helper.getView(R.id.stv_addrequestquery_merchname);//商户名称
        SuperTextView stv_addrequestquery_phoneno = helper.getView(R.id.stv_addrequestquery_phoneno);//商户号码
        SuperTextView stv_addrequestquery_status = helper.getView(R.id.stv_addrequestquery_status);//商户请求状态
        SuperTextView stv_addrequestquery_busproduct = helper.getView(R.id.stv_addrequestquery_busproduct);//业务产品
        SuperTextView stv_addrequestquery_createtime = helper.getView(R.id.stv_addrequestquery_createtime);//申请时间
        TextView tv_addrequired_opinion = helper.getView(R.id.tv_addrequired_opinion);//审核意见

        // Status arrives as a string and goes through Integer.parseInt, so a null or non-numeric
        // value throws NumberFormatException here.
        int statInt = Integer.parseInt(item.getStatus());
        // 根据状态选择状态文字及颜色
        int status = 0;
        int color = R.color.gray_txt_color_1;
        // Statuses 1 to 3 use the red button colour and 4 keeps the default grey; any other code
        // leaves the status resource at 0.
        switch (statInt) {
            case 1:
                status = R.string.status_1;
                color = R.color.btn_red;
                break;
            case 2:
                status = R.string.status_2;
                color = R.color.btn_red;
                break;
            case 3:
                status = R.string.status_3;
                color = R.color.btn_red;
                break;
            case 4:
                status = R.string.status_4;
                break;
        }

        // color starts as a real resource and is never set to 0, so only status decides this. For
        // an unknown status the status text is cleared and the default colour is applied.
        if (status != 0 && color != 0) {
            stv_addrequestquery_status.setCenterString("" + context.getResources().getString(status));
            stv_addrequestquery_status.setCenterTextColor(context.getResources().getColor(color));
            // The opinion text takes the same colour as the status, so a red status also makes the
            // review opinion red.
            tv_addrequired_opinion.setTextColor(context.getResources().getColor(color));
        } else {
            stv_addrequestquery_status.setCenterString("");
            stv_addrequestquery_status.setCenterTextColor(context.getResources().getColor(color));
            tv_addrequired_opinion.setTextColor(context.getResources().getColor(color));
        }

        // Concatenating with "" turns a null field into the text "null" rather than passing null
        // to the view.
        stv_addrequestquery_merchno.setCenterString("" + item.getMerchant_no());
        stv_addrequestquery_merchname.setCenterString("" + item.getMerchant_name());
        stv_addrequestquery_phoneno.setCenterString("" + item.getMobilephone());
        stv_addrequestquery_busproduct.setCenterString("" + item.getBp_name());
        stv_addrequestquery_createtime.setCenterString("" + item.getCreate_time());

        // The same concatenation applies to the opinion, so a missing opinion shows as "null".
        tv_addrequired_opinion.setText("" + item.getExamination_opinions());
    }
}
