/*
 * Binds one agent per row into a three-field item layout. The name and mobile phone go straight
 * into the centre text of their views, and the status code is turned into a label.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import lib.common.base.adapter.AgentShareHolder;
import lib.common.base.adapter.ViewHolderWrapper;

import com.allen.library.SuperTextView;
import com.albeza.albeza_v2.bean.AgentLoeerLeveLInfo;
import com.albeza.albeza_v2_kqb.R;

public class AgentLevelAdapter extends AgentShareHolder<AgentLoeerLeveLInfo.DataBean> {

	public AgentLevelAdapter(Context context) {
		super(context);
	}

	@Override
	public int getLayoutId() {
		return R.layout.item_list_allagentinfo;
	}

	@Override
	public void convert(ViewHolderWrapper holder, AgentLoeerLeveLInfo.DataBean model) {
		SuperTextView stv_agentName = (SuperTextView) holder.getView(R.id.stv_agentName);
		SuperTextView stv_agentPhone = (SuperTextView) holder.getView(R.id.stv_agentPhone);
		SuperTextView stv_agentstatus = (SuperTextView) holder.getView(R.id.stv_agentstatus);

		stv_agentName.setCenterString(model.getAgentName());
		stv_agentPhone.setCenterString(model.getMobilephone());
		// Codes "1", "0" and "2" each get their own label. Any other code, e.g. "5", shows "---".
		String status = model.getStatus();
        if (status.equals("1")) {
            stv_agentstatus.setCenterString("正常");
        } else if (status.equals("0")) {
            stv_agentstatus.setCenterString("关闭进件");
        } else  if (status.equals("2")) {
            stv_agentstatus.setCenterString("冻结");
        } else {
            stv_agentstatus.setCenterString ("---");
        }

	}

}
