/*
 * Lists people, writing name, phone, email, role and state into left-right text views. The state
 * text is green when it equals the "正常" label and red for any other value.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import lib.common.base.adapter.AgentShareHolder;
import lib.common.base.adapter.ViewHolderWrapper;

import com.albeza.albeza_v2.model.PersonInfo;
import com.albeza.albeza_v2_kqb.R;

public class PersonListAdapter extends AgentShareHolder<PersonInfo>{

	public PersonListAdapter(Context context) {
		super(context);
	}

	@Override
	public void convert(ViewHolderWrapper holder, PersonInfo model) {
		holder.setLeftRightText(R.id.lrt_name, model.getName());
		holder.setLeftRightText(R.id.lrt_phone, model.getPhone());
		holder.setLeftRightText(R.id.et_email, model.getEmail());
		holder.setLeftRightText(R.id.lrt_role, model.getRole());
		if ("正常".equals(model.getState())){
			holder.setLeftRightText(R.id.lrt_state, model.getState()).setRightTextColor(R.color.green);
		}else{
			holder.setLeftRightText(R.id.lrt_state, model.getState()).setRightTextColor(R.color.red);
		}
	}

	/**
	 * Returns the entry at that position in the current dataList. A position outside the list
	 * throws IndexOutOfBoundsException.
	 */
	public PersonInfo getPersonInfo(int position) {
		return dataList.get(position);
	}

	@Override
	public int getLayoutId() {
		return R.layout.item_person_list;
	}

}
