package com.albeza.rxhttp.base.view;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Dialogs the base activities and fragments share.
 */
public class DialogHelper {

    private DialogHelper() {
    }

    /**
     * An indeterminate spinner with the message; the caller shows it.
     */
    public static ProgressDialog getProgressDialog(Context context, String message) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(message);
        return progressDialog;
    }
}
