/*
 * When the dialog's submit is tapped, it sends the merchant number and the current and chosen
 * product ids to the replace presenter, then closes the dialog.
 */
package com.albeza.albeza_v2.mvp.ui.act.home;

import android.view.View;

import com.allen.library.SuperTextView;

class SubmitClickListener implements View.OnClickListener {
    final ReplaceBpDialogBinder binder;
    final SuperTextView currentBpView;
    final SuperTextView updateBpView;

    SubmitClickListener(final ReplaceBpDialogBinder binder, final SuperTextView currentBpView,
                        final SuperTextView updateBpView) {
        this.binder = binder;
        this.currentBpView = currentBpView;
        this.updateBpView = updateBpView;
    }

    @Override
    public void onClick(View v) {
        // Both ids are read back from the row tags set by the binder and the dropdown callbacks.
        String currentBpId = (String) currentBpView.getTag();
        String updateBpId = (String) updateBpView.getTag();
        binder.activity.bpPresenter.onTripleStrings(binder.activity, binder.activity.merchantNo,
            currentBpId, updateBpId);
        // The dialog closes right after the request is handed off, without waiting for the
        // presenter's result.
        binder.dialog.dismiss();
    }
}
