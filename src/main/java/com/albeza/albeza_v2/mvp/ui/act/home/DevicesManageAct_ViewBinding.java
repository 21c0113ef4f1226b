/*
 * Binds DevicesManageAct's one annotated view: the constructor finds drop_down_view under the root
 * view, which is the window's decor view by default, and stores it in dropDownView. unbind clears
 * that reference and throws IllegalStateException if it is called a second time.
 */
package com.albeza.albeza_v2.mvp.ui.act.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2.view.DropDownView;
import com.albeza.albeza_v2_kqb.R;

public class DevicesManageAct_ViewBinding implements Unbinder {
    private DevicesManageAct target;

    @UiThread
    public DevicesManageAct_ViewBinding(DevicesManageAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DevicesManageAct_ViewBinding(DevicesManageAct target, View source) {
        this.target = target;

        target.dropDownView = Utils.findRequiredViewAsType(source, R.id.drop_down_view, "field 'dropDownView'", DropDownView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        DevicesManageAct target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the target first is what makes a repeated unbind fail fast.
        this.target = null;

        target.dropDownView = null;
    }
}
