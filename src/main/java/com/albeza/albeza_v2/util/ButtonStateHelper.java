/*
 * Lights up or greys out a button as the user types. A shared TextWatcher checks every bound
 * LabelEditText after each change and, when a rightItemView is set, also requires its right text
 * to be non-empty. Both watcher and rightItemView are static: the latest bindButton overwrites the
 * field, earlier watchers stay attached and keep working, and one rightItemView applies to every
 * bound button. The button is re-evaluated only on a text change, so binding or calling
 * setRightItemView does not update it by itself.
 */
package com.albeza.albeza_v2.util;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;

import com.albeza.v2_library.view.HorizontalItemView;
import com.albeza.v2_library.view.LabelEditText;

/**
 * 描述:底部按钮的点亮和灰显工具类
 *
 */
public class ButtonStateHelper {
    private static ButtonStateWatcher watcher;
    private static HorizontalItemView rightItemView;


    public static void bindButton(Button button, int enableBg, int unEnableBg, LabelEditText... editTexts){
        watcher = new ButtonStateWatcher(button,enableBg,unEnableBg,editTexts);
        for (int i = 0; i < editTexts.length; i++) {
            LabelEditText editText = editTexts[i];
            editText.getEditText().addTextChangedListener(watcher);
        }
    }

    /**
     * Passing null removes the extra right-text condition from later checks.
     */
    public static void setRightItemView(HorizontalItemView itemView){
        rightItemView = itemView;
    }

    static class ButtonStateWatcher implements TextWatcher{
        private Button button;
        private int enableBg;
        private int unEnableBg;
        private String[] texts;
        private LabelEditText[] editTexts;
        private boolean allFilled;

        public ButtonStateWatcher(Button button, int enableBg, int unEnableBg, LabelEditText... editText) {
            this.button = button;
            this.enableBg = enableBg;
            this.unEnableBg = unEnableBg;
            this.editTexts = editText;
            this.texts = new String[editText.length];
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Recomputed from scratch on every change, so emptying any one field disables the
            // button even when the field just edited is filled.
            allFilled = true;
            for (int i = 0; i < editTexts.length; i++) {
                LabelEditText editText = editTexts[i];
                texts[i] = editText.getEditText().getText().toString();
                if (TextUtils.isEmpty(texts[i])){
                    allFilled = false;
                }
            }
            if(allFilled){
                if (rightItemView != null) {
                    // With all fields filled, an empty right text still keeps the button disabled.
                    if (!TextUtils.isEmpty(rightItemView.getRightText())) {
                        button.setEnabled(true);
                        button.setTextColor(Color.parseColor("#ffffff"));
                        button.getBackground().setAlpha(255);
                        button.setBackgroundResource(enableBg);
                    } else {
                        button.setEnabled(false);
                        button.setBackgroundResource(unEnableBg);
                        button.getBackground().setAlpha(255);
                        // Disabled look is light blue text on the unEnableBg resource; the enabled
                        // look uses white text on enableBg.
                        button.setTextColor(Color.parseColor("#89c0f5"));
                    }
                }else {
                    button.setEnabled(true);
                    button.setTextColor(Color.parseColor("#ffffff"));
                    button.getBackground().setAlpha(255);
                    button.setBackgroundResource(enableBg);
                }
            }else {
                button.setEnabled(false);
                button.setBackgroundResource(unEnableBg);
                button.getBackground().setAlpha(255);
                button.setTextColor(Color.parseColor("#89c0f5"));
            }
        }
    }

}
