/*
 * Shows document images in a grid. Each image is captioned with a name chosen from its type code
 * and coloured by its status.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import app.rpc.MerchantProto.PaperItem;
import lib.common.base.adapter.AgentShareHolder;
import lib.common.base.adapter.ViewHolderWrapper;

import com.albeza.albeza_v2_kqb.R;

public class PaperAdapter extends AgentShareHolder<PaperItem> {

	public PaperAdapter(Context context) {
		super(context);
	}

	@Override
	public void convert(ViewHolderWrapper holder, PaperItem model) {
		// Type codes "8" to "12" and "16" each pick a string resource. Any other code leaves
		// paper_name null, and that null is what the caption is set with.
		String paper_name = null;
		String type = model.type;

		switch (type) {
			case "8":
				paper_name = context.getResources().getString(R.string.scsfz);
				break;
			case "9":
				paper_name = context.getResources().getString(R.string.sfzzm);
				break;
			case "10":
				paper_name = context.getResources().getString(R.string.sfzfm);
				break;
			case "11":
				paper_name = context.getResources().getString(R.string.yhkzm);
				break;
			case "12":
				paper_name = context.getResources().getString(R.string.yyzz);
				break;
			case "16":
				paper_name = context.getResources().getString(R.string.htzp);
				break;
		}

		// Status "2" turns the file name red; any other status sets it back, for a recycled view.
		if ("2".equals(model.status)) {
			holder.setTextColor(R.id.tv_fileName, context.getResources().getColor(R.color.red));
		} else {
			holder.setTextColor(R.id.tv_fileName, context.getResources().getColor(R.color.unify_txt_color_black));
		}
		holder.setText(R.id.tv_fileName, paper_name);
		// The image is set from model.image on every bind, replacing whatever a recycled view
		// showed.
		holder.setImage(R.id.iv_demand, model.image);
	}

	@Override
	public int getLayoutId() {
		return R.layout.item_papers_girdview;
	}
}
