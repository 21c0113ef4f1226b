/*
 * Switches a button between enabled and disabled. Both methods apply the same white text color,
 * full background alpha and btn_select_style background, so only the setEnabled flag differs; the
 * button must already have a background, since its alpha is set first.
 */
package com.albeza.albeza_v2.util;

import android.content.Context;
import android.widget.Button;

import com.albeza.albeza_v2_kqb.R;

public final class ButtonStateUtils {

    /**
     * 禁用按钮
     */
    public static void disableButton(final Context context, final Button v) {
        v.setEnabled(false);
        v.setTextColor(context.getResources().getColor(R.color.unify_grounding_white));
        v.getBackground().setAlpha(255);
        v.setBackgroundResource(R.drawable.btn_select_style);
    }

    /**
     * 启用按钮
     */
    public static void enableButton(final Context context, final Button v) {
        v.setEnabled(true);
        v.setTextColor(context.getResources().getColor(R.color.unify_grounding_white));
        v.getBackground().setAlpha(255);
        v.setBackgroundResource(R.drawable.btn_select_style);
    }


}
