package com.albeza.rxhttp.base.view._tab;

import android.view.View;

import androidx.annotation.IdRes;

/**
 * findViewById on any view, typed by the caller.
 */
public class ViewFindUtils {

    private ViewFindUtils() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View view, @IdRes int id) {
        return (T) view.findViewById(id);
    }
}
