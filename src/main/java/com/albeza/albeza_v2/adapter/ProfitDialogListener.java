/*
 * Applies a confirmed dialog choice. It stores the value and type on the row's model and updates
 * the row's text directly. It then puts the model back into the adapter's profitList at the
 * holder's current position and closes the dialog.
 */
package com.albeza.albeza_v2.adapter;

import com.albeza.albeza_v2_kqb.R;
import com.albeza.albeza_v2.view.ShareProfitSettingDialog;

class ProfitDialogListener implements ShareProfitSettingDialog.ShareProfitConfirmListener {
    final ProfitClickListener clickListener;
    final ShareProfitSettingDialog dialog;

    ProfitDialogListener(final ProfitClickListener clickListener, final ShareProfitSettingDialog dialog) {
        this.clickListener = clickListener;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        clickListener.model.setPercent(dialog.getValue());
        clickListener.model.setProfitType(dialog.getSelectedType());
        // The value is shown in unify_bg here, while a later rebind shows it in btn_blue. "固定金额"
        // gets no percent sign, so "3" stays "3" instead of "3%". Any other type changes only the
        // type text.
        switch (dialog.getSelectedType()) {
            case "代理成本":
            case "收益比率":
                clickListener.holder.setTextAndColor(R.id.tv_profit_percent, clickListener.model.getPercent() + "%", R.color.unify_bg);
                break;
            case "固定金额":
                clickListener.holder.setTextAndColor(R.id.tv_profit_percent, clickListener.model.getPercent(), R.color.unify_bg);
                break;
        }
        clickListener.holder.setText(R.id.tv_profit_type, clickListener.model.getProfitType());
        // Uses the holder's position at confirm time.
        clickListener.adapter.profitList.set(clickListener.holder.getPosition(), clickListener.model);
        dialog.dismiss();
    }

};
