/*
 * Binds merchant list rows: number, name, phone, status, business product and creation time are
 * each shown as text in a SuperTextView. Every row reports view type 1. Callers can set a
 * DetailActionListener, whose callbacks take an ActMerDetailsInfo detail record rather than a row
 * bean.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.allen.library.SuperTextView;
import com.albeza.albeza_v2._recadapter.BaseRecyclerAdapter;
import com.albeza.albeza_v2._recadapter.BaseViewHolder;
import com.albeza.albeza_v2.bean.ActMerDetailsInfo;
import com.albeza.albeza_v2.bean.MerchantInfoListRsBean;
import com.albeza.albeza_v2_kqb.R;

public class MerchantInfoAdapter extends BaseRecyclerAdapter<MerchantInfoListRsBean.DataBean> {

    private String searchKey;
    private DetailActionListener listener;

    public MerchantInfoAdapter(@NonNull Context mContext) {
        super(mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_addrequestquery_list;
    }

    /**
     * Every field is prefixed with an empty string, so numbers become text and a null field is
     * shown as the text "null".
     */
    @Override
    public void bindItem(BaseViewHolder holder, MerchantInfoListRsBean.DataBean item, int position, int itemtype) {
        if (item == null) {
            return;
        }

        SuperTextView merchantno =  holder.getView(R.id.stv_addrequestquery_merchno);
        SuperTextView merchantname =  holder.getView(R.id.stv_addrequestquery_merchname);
        SuperTextView phoneno =  holder.getView(R.id.stv_addrequestquery_phoneno);
        SuperTextView status =  holder.getView(R.id.stv_addrequestquery_status);
        SuperTextView busproduct =  holder.getView(R.id.stv_addrequestquery_busproduct);
        SuperTextView createtime =  holder.getView(R.id.stv_addrequestquery_createtime);

        merchantno.setCenterString(""+item.getMerchant_no());
        merchantname.setCenterString(""+item.getMerchant_name());
        phoneno.setCenterString(""+item.getMobilephone());
        status.setCenterString(""+item.getStatus());
        busproduct.setCenterString(""+item.getBp_name());
        createtime.setCenterString(""+item.getCreate_time());
    }

    public void setDetailActionListener(DetailActionListener listener) {
        this.listener = listener;
    }

    /**
     * All rows share this single view type.
     */
    @Override
    public int getViewType2(int position) {
        return 1;
    }

    /**
     * Callbacks for a tap and a long press on a detail record.
     */
    public static interface DetailActionListener {
        void onDetailClick(ActMerDetailsInfo.DataBean.MerActDetail mad);

        void onDetailLongClick(ActMerDetailsInfo.DataBean.MerActDetail mad);
    }
}
