/*
 * When the current row is tapped, it opens a dropdown anchored to that row. The dropdown lists
 * every product the dialog was built with. The pick returns through a BpSelectCallback, which
 * updates the current row, the activity's replaceable list and the update row's colour.
 */
package com.albeza.albeza_v2.mvp.ui.act.home;

import com.allen.library.SuperTextView;
import com.albeza.albeza_v2.util.DropDownPopups;

class CurrentBpClickListener implements SuperTextView.OnSuperTextViewClickListener {
    final ReplaceBpDialogBinder binder;
    final SuperTextView currentBpView;
    final SuperTextView updateBpView;

    CurrentBpClickListener(final ReplaceBpDialogBinder binder, final SuperTextView currentBpView,
                           final SuperTextView updateBpView) {
        this.binder = binder;
        this.currentBpView = currentBpView;
        this.updateBpView = updateBpView;
    }

    @Override
    public void onClickListener(SuperTextView v) {
        DropDownPopups.showBpPopup(binder.activity,
                currentBpView, binder.dataBeans, new BpSelectCallback(this));
    }
}
