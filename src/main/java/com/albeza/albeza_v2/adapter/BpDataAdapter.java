/*
 * Shows business platform entries in a SuperAdapter list, filling only the first line of a
 * two-line row layout with the platform name.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.view.View;

import com.albeza.albeza_v2.bean.BpInfo;
import com.albeza.albeza_v2_kqb.R;

import java.util.List;

/**
 * 二级 业务平台 adapter
 */
public class BpDataAdapter extends org.byteam.superadapter.SuperAdapter<BpInfo.DataBean> {

    public BpDataAdapter(Context mContext, List<BpInfo.DataBean> mData, int layoutId) {
        super(mContext, mData, layoutId);
    }

    @Override
    public void onBind(org.byteam.superadapter.SuperViewHolder holder, int viewType, int layoutPosition, BpInfo.DataBean item) {
        holder.setText(R.id.tv_dataName, item.getBpName());
        // The secondary text view is hidden on every bind, so no row, recycled or new, ever shows
        // it.
        View expand = holder.findViewById(R.id.tv_subDataName);
        expand.setVisibility(View.GONE);
    }
}
