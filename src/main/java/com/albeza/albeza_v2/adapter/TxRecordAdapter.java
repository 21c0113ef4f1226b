/*
 * Formats one account transaction per row: the balance after it, the date and time, a type label,
 * the signed amount, and an icon chosen by the transaction type. Amounts are shown as strings
 * followed by the yuan sign.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;

import lib.common.base.adapter.AgentShareHolder;
import lib.common.base.adapter.ViewHolderWrapper;

import com.albeza.albeza_v2_kqb.R;

import java.util.Date;

import app.rpc.WithdrawCashProto.TxRecordModel;

public class TxRecordAdapter extends AgentShareHolder<TxRecordModel> {
    public TxRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(ViewHolderWrapper helper, TxRecordModel item) {
        // A null record sets nothing, so the row's views are left unchanged.
        if(item == null) {
            return;
        }
        // The str_balance text is joined to "%s元" and used as the format pattern, and the balance
        // is put in place of %s.
        helper.setText(R.id.tv_account_balance,String.format(context.getString(R.string.str_balance)+"%s元",item.balance));
        // The date part comes from txDate and the time part from txTime. Each is turned into a
        // Date as a millisecond value, so both fields must be epoch milliseconds.
        helper.setText(R.id.tv_tx_time,
                DateFormat.format("yyyy-MM-dd", new Date(item.txDate)).toString() +
                " " + DateFormat.format("HH:mm:ss", new Date(item.txTime)).toString());
        helper.setText(R.id.tv_tx_typecn,item.txTypeCn);
        String txAmount = item.txAmount;
        // Lower-casing makes the type check case-insensitive, so "CREDIT" and "credit" both show
        // the increase icon. A null txType throws here.
        String type = item.txType.toLowerCase();
        // Only credit, debit, freeze and unfreeze set an icon. Any other type leaves the image
        // view unchanged.
        if(TextUtils.equals(type,"credit")) {
            helper.setImageResource(R.id.tv_transaction_type, R.drawable.increase);
        } else if (TextUtils.equals(type, "debit")) {
            helper.setImageResource(R.id.tv_transaction_type, R.drawable.reduce);
        } else if (TextUtils.equals(type, "freeze")) {
            helper.setImageResource(R.id.tv_transaction_type, R.drawable.frozen);
        } else if (TextUtils.equals(type, "unfreeze")) {
            helper.setImageResource(R.id.tv_transaction_type, R.drawable.unfreeze);
        }
        // The amount string is shown as given, with only the yuan sign appended.
        helper.setText(R.id.tv_transaction_amount,txAmount+"元");
    }
    @Override
    public int getLayoutId() {
        return R.layout.item_tx_record2;
    }
}
