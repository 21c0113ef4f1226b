/*
 * Puts the fragment's required HorizontalItemView into its hiv_myCard field when built and clears
 * that field on unbind; unbind works once, and a second call finds no target and throws.
 */
package com.albeza.albeza_v2.mvp.ui.fragment.me;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.HorizontalItemView;

public class FragmentManageCenter_ViewBinding implements Unbinder {
    private FragmentManageCenter target;

    @UiThread
    public FragmentManageCenter_ViewBinding(FragmentManageCenter target, View source) {
        this.target = target;
        // ButterKnife's required lookup throws if hiv_myCard is absent from source, so the field
        // is never left null after construction.
        target.hiv_myCard = Utils.findRequiredViewAsType(source, R.id.hiv_myCard, "field 'hiv_myCard'", HorizontalItemView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentManageCenter target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the field is what makes a second unbind fail fast.
        this.target = null;

        target.hiv_myCard = null;
    }
}
