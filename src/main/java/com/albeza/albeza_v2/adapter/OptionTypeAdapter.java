/*
 * Binds a popup option row: the value is shown in red when the option is checked and in grey
 * otherwise, with a description line shown only when the description is not empty.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import lib.common.base.adapter.AgentShareHolder;
import lib.common.base.adapter.ViewHolderWrapper;

import com.albeza.albeza_v2.bean.OptionTypeInfo;
import com.albeza.albeza_v2_kqb.R;

public class OptionTypeAdapter extends AgentShareHolder<OptionTypeInfo> {
    public OptionTypeAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.popu_item_data;
    }

    @Override
    public void convert(ViewHolderWrapper helper, OptionTypeInfo item) {
        boolean b = item.isChecked();
        helper.setText(R.id.tv_dataName, item.getValue());

        if(b){
            helper.setTextColor(R.id.tv_dataName,this.context.getResources().getColor(R.color.btn_red));
        }else {
            helper.setTextColor(R.id.tv_dataName,this.context.getResources().getColor(R.color.unify_text_color4));
        }
        // TextUtils.isEmpty treats both null and "" as empty, so the sub-line is hidden in either
        // case; its text is still set afterwards.
        if(TextUtils.isEmpty(item.getDescription())){
            helper.getView(R.id.tv_subDataName).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.tv_subDataName).setVisibility(View.VISIBLE);
        }

        helper.setText(R.id.tv_subDataName,item.getDescription());
    }
}
