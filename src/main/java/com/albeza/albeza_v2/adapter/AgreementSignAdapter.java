package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.albeza_v2.bean.AgreementSignListRsBean;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.HorizontalItemView;

import java.util.List;

import k.b.a.q_2;
import k.b.a.r;

/**
 * The row layout is fixed to item_agreement_list. Each row shows only the agreement name.
 */
public class AgreementSignAdapter extends q_2<AgreementSignListRsBean.DataBean> {

    public AgreementSignAdapter(Context context, List<AgreementSignListRsBean.DataBean> list) {
        super(context, list, R.layout.item_agreement_list);
    }

    @Override
    public void d(r holder, int viewtype, int position, AgreementSignListRsBean.DataBean data) {
        // A null entry leaves the row as it was.
        if (data == null) return;
        HorizontalItemView hiv_xy = (HorizontalItemView) holder.C(R.id.hiv_xieyi);
        hiv_xy.setLeftText(data.getAgreementName());
    }

}
