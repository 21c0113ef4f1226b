/*
 * Lists business-product types with a caller-supplied layout. Each row shows the bp name and hides
 * the secondary text view.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.view.View;

import com.albeza.albeza_v2.bean.BpInfo;
import com.albeza.albeza_v2_kqb.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class BpTypeAdapter extends SuperAdapter<BpInfo.DataBean> {

	public BpTypeAdapter(Context context, List<BpInfo.DataBean> items, int layoutResId) {
		super(context, items, layoutResId);
	}

	@Override
	public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, BpInfo.DataBean item) {
		holder.setText(R.id.tv_dataName, item.getBpName());
		// The secondary text is hidden on every bind, so no row ever shows it, recycled views
		// included.
		holder.findViewById(R.id.tv_subDataName).setVisibility(View.GONE);
	}
}
