/*
 * Backs the agreement list. The base adapter receives the list and the item layout at
 * construction, and each bind puts the agreement's name into the left text of the row's item view.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.albeza_v2.bean.AgreementSignListRsBean;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.HorizontalItemView;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class AgreementSignAdapter extends SuperAdapter<AgreementSignListRsBean.DataBean> {

    public AgreementSignAdapter(Context context, List<AgreementSignListRsBean.DataBean> list) {
        super(context, list, R.layout.item_agreement_list);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewtype, int position, AgreementSignListRsBean.DataBean data) {
        // A null entry leaves the row untouched, so a recycled view keeps the text it showed
        // before.
        if (data == null) return;
        HorizontalItemView hiv_xy = (HorizontalItemView) holder.findViewById(R.id.hiv_xieyi);
        hiv_xy.setLeftText(data.getAgreementName());
    }

}
