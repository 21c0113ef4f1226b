/*
 * Closes the replace-product dialog through the binder's dialog reference and submits nothing.
 */
package com.albeza.albeza_v2.mvp.ui.act.home;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final ReplaceBpDialogBinder binder;

    CancelClickListener(final ReplaceBpDialogBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onClick(View v) {
        binder.dialog.dismiss();
    }
}
