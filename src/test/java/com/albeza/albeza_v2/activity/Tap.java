package com.albeza.albeza_v2.activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A tap on a word as a user makes it: the touch lands on the view that shows the word (visible and
 * laid out with a height) and goes to it, or, where it takes no clicks, to the nearest view around
 * it that does (the row of a HorizontalItemView or LeftRightText).
 */
final class Tap {

    private Tap() {
    }

    static boolean tap(View root, String word) {
        View target = find(root, word);
        if (target == null) return false;
        while (!target.isClickable() && target.getParent() instanceof View) target = (View) target.getParent();
        target.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return true;
    }

    private static View find(View v, String word) {
        if (v.getVisibility() != View.VISIBLE || v.getHeight() == 0) return null;
        if (v instanceof TextView && word.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), word);
                if (found != null) return found;
            }
        }
        return null;
    }
}
