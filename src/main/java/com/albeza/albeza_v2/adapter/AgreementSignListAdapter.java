/*
 * Lists agreements using one fixed item layout given to SuperAdapter. Each row shows the item's
 * agreement name as the left text of a HorizontalItemView.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.albeza_v2.bean.AgreementSignListRsBean;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.HorizontalItemView;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class AgreementSignListAdapter extends SuperAdapter<AgreementSignListRsBean.DataBean> {

    public AgreementSignListAdapter(Context context, List<AgreementSignListRsBean.DataBean> items) {
        super(context, items, R.layout.item_agreement_list);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, AgreementSignListRsBean.DataBean item) {
        // A null item returns before the view is looked up, so that row's text is left unchanged.
        if (item == null) {
            return;
        }


        HorizontalItemView hiv_xieyi = (HorizontalItemView) holder.findViewById(R.id.hiv_xieyi);
        // The agreement name is the only value bound in each row.
        hiv_xieyi.setLeftText(item.getAgreementName());



    }
}
