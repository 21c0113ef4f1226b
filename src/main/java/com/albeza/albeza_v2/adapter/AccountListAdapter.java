/*
 * Binds each AccountInfo record into one row of the item_account_list layout, using the shared
 * BaseListAdapter, which inflates the layout returned by getLayoutId and calls bindView for each
 * row.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import common.ui.list.adapter.BaseListAdapter;
import common.ui.list.adapter.ListViewHolder;

import com.albeza.albeza_v2.model.AccountInfo;
import com.albeza.albeza_v2_kqb.R;

/**
 * 账户listView适配器
 */
public class AccountListAdapter extends BaseListAdapter<AccountInfo> {

    public AccountListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_account_list;
    }

    @Override
    public void bindView(ListViewHolder holder, AccountInfo model) {
        holder.setValue(R.id.lrt_account_time,model.getTime());
        holder.setValue(R.id.lrt_account_income, model.getIncome());
        holder.setValue(R.id.lrt_account_sum, model.getSum());
        holder.setValue(R.id.lrt_account_use_sum, model.getUseSum());
        holder.setValue(R.id.lrt_account_digest,model.getDigest());
        // The digest color is set on every bind, so a recycled row always shows its digest in
        // green whatever it showed before.
        holder.setTextColor(R.id.lrt_account_digest,R.color.green);
    }
}
