/*
 * Lists the replaceable platforms nested under a platform entry, using the same row ids as
 * BpDataAdapter: the platform name goes on the first line and the secondary line is hidden.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.view.View;

import com.albeza.albeza_v2.bean.BpInfo;
import com.albeza.albeza_v2_kqb.R;

import java.util.List;

/**
 * 二级 可替换业务平台
 */

public class CanReplaceBpAdapter extends org.byteam.superadapter.SuperAdapter<BpInfo.DataBean.CanReplaceBpListBean> {

    public CanReplaceBpAdapter(Context mContext, List<BpInfo.DataBean.CanReplaceBpListBean> mData, int layoutId) {
        super(mContext, mData, layoutId);
    }

    @Override
    public void onBind(org.byteam.superadapter.SuperViewHolder holder, int viewType, int layoutPosition, BpInfo.DataBean.CanReplaceBpListBean item) {
        holder.setText(R.id.tv_dataName, item.getBpName());
        // Hidden on each bind, so the row always collapses to the name alone.
        holder.findViewById(R.id.tv_subDataName).setVisibility(View.GONE);
    }
}
