/*
 * Puts the fragment's required ListView into its lv_list field when built and clears that field on
 * unbind; unbind works once, and a second call finds no target and throws.
 */
package com.albeza.albeza_v2.mvp.ui.fragment.home;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_kqb.R;

public class SettlementPriceFragment_ViewBinding implements Unbinder {
    private SettlementPriceFragment target;

    @UiThread
    public SettlementPriceFragment_ViewBinding(SettlementPriceFragment target, View source) {
        this.target = target;
        // ButterKnife's required lookup throws when the id is missing from the source view,
        // instead of leaving lv_list null.
        target.lv_list = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lv_list'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettlementPriceFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first is what makes a repeated unbind hit the exception above.
        this.target = null;

        target.lv_list = null;
    }
}
