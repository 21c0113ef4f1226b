/*
 * Fills an agent list row with a title, name, masked phone and a coloured status label; the base
 * holder supplies the row from getLayoutId and calls convert for each item.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import lib.common.base.adapter.AgentShareHolder;
import lib.common.base.adapter.ViewHolderWrapper;

import com.albeza.albeza_v2.util.StringUtils;
import com.albeza.albeza_v2_kqb.R;

import app.rpc.AgentListData;

public class AgentListAdapter extends AgentShareHolder<AgentListData.AgentItem> {

    public AgentListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_agent_list;
    }

    @Override
    public void convert(ViewHolderWrapper helper, AgentListData.AgentItem model){

        helper.setText(R.id.tv_title,model.title);
        helper.setRightText(R.id.hv_name,model.name);
        // The phone passes through StringUtils.maskPhone rather than being shown as given.
        helper.setRightText(R.id.hv_phone, StringUtils.maskPhone(model.phone));
        // Status codes are compared as strings: "0" shows intake closed in red, "1" shows normal
        // in green and "2" shows frozen in red; any other value, or null, sets neither the state
        // text nor its colour.
        if("0".equals(model.status)){
            helper.setRightText(R.id.hv_state,"关闭进件").setRightTextColor(R.color.red);
        }else if("1".equals(model.status)){
            helper.setRightText(R.id.hv_state,"正常").setRightTextColor(R.color.green);
        }else if("2".equals(model.status)){
            helper.setRightText(R.id.hv_state,"冻结").setRightTextColor(R.color.red);
        }
  }
}
