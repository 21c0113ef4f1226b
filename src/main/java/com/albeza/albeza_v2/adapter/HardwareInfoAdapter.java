/*
 * Shows a merchant's hardware entries, one per row. Each row is a single two-sided text view with
 * the entry's value on the left and its description on the right.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import lib.common.base.adapter.AgentShareHolder;
import lib.common.base.adapter.ViewHolderWrapper;

import com.allen.library.SuperTextView;
import com.albeza.albeza_v2.bean.MenchantDetailInfo;
import com.albeza.albeza_v2_kqb.R;

public class HardwareInfoAdapter extends AgentShareHolder<MenchantDetailInfo.DataBean.HardwaresBean> {

	public HardwareInfoAdapter(Context context) {
		super(context);
	}

	@Override
	public void convert(ViewHolderWrapper holder,
					 MenchantDetailInfo.DataBean.HardwaresBean model) {
		// The row layout holds one text view with left and right parts, looked up by id on every
		// bind.
		SuperTextView simple_name = (SuperTextView) holder.getView(R.id.stv_simpleName);

		String key = model.getKey();
		String value = model.getValue();
		String description = model.getDescription();

		simple_name.setLeftString(value);
		simple_name.setRightString(description);
	}

	@Override
	public int getLayoutId() {
		return R.layout.layout_stv_item_simples;
	}
}
