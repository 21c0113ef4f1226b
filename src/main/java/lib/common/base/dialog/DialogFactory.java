/*
 * Builds AlertDialogHolder prompts and returns them without showing them, so callers must show
 * them. The four-argument confirm overload fills in the 取消/确定 labels and delegates to the
 * six-argument one, which sets the title, the message, a negative button with no listener and a
 * positive button carrying the caller's listener. The single-button variant sets only a positive
 * button.
 */
package lib.common.base.dialog;

import android.content.Context;
import android.view.View;

import com.common.lib.dialog.AlertDialogHolder;

/**
 * 常用提示对话框
 */
public class DialogFactory {

    /** "取消"/"确定" 两个按钮, 确定时回调 */
    public static AlertDialogHolder createConfirmDialog(Context context, String title, String message,
                                                        View.OnClickListener confirmListener) {
        return createConfirmDialog(context, title, message, "取消", "确定", confirmListener);
    }

    public static AlertDialogHolder createConfirmDialog(Context context, String title, String message,
                                                        String negativeText, String positiveText,
                                                        View.OnClickListener confirmListener) {
        AlertDialogHolder dialog = new AlertDialogHolder(context);
        // The negative button gets a null listener, so only the positive button's click reaches
        // caller code.
        dialog.setTitleText(title).setMessageText(message)
                .setNegativeButton(negativeText, null)
                .setPositiveButton(positiveText, confirmListener);
        return dialog;
    }

    public static AlertDialogHolder createSingleButtonDialog(Context context, String title, String message,
                                                             String buttonText, View.OnClickListener listener) {
        AlertDialogHolder dialog = new AlertDialogHolder(context);
        dialog.setTitleText(title).setMessageText(message).setPositiveButton(buttonText, listener);
        return dialog;
    }
}
