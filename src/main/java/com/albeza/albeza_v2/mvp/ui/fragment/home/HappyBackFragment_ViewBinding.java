/*
 * Connects the single ListView in HappyBackFragment's layout to its lv_list field, and clears it
 * again on unbind.
 */
package com.albeza.albeza_v2.mvp.ui.fragment.home;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_kqb.R;

public class HappyBackFragment_ViewBinding implements Unbinder {
    private HappyBackFragment target;

    @UiThread
    public HappyBackFragment_ViewBinding(HappyBackFragment target, View source) {
        this.target = target;

        target.lv_list = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lv_list'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HappyBackFragment target = this.target;
        // A second unbind throws, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lv_list = null;
    }
}
