/*
 * Butter Knife binding that finds four required views in the activity's decor view and stores them
 * in the activity's fields. unbind nulls those fields again and works only once per binding.
 */
package com.albeza.albeza_v2.mvp.ui.act.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2.view.DropDownView;
import com.albeza.albeza_v2.view.RollTextView;
import com.albeza.albeza_v2_kqb.R;

public class ThreeDatasDetailAct_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value means the bindings are already
     * gone.
     */
    private ThreeDatasDetailAct target;

    @UiThread
    public ThreeDatasDetailAct_ViewBinding(ThreeDatasDetailAct target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        ThreeDatasDetailAct target;
        // Copies the field to a local and tests it, which separates the first unbind from a
        // repeated one.
        if ((target = this.target) != null) {
            this.target = null;
            target.dropDownView = null;
            target.tv_reset = null;
            target.ll_tv_select_msg = null;
            target.tv_select_msg = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }

    @UiThread
    public ThreeDatasDetailAct_ViewBinding(ThreeDatasDetailAct target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.dropDownView = Utils.findRequiredViewAsType(source, R.id.drop_down_view, "field 'dropDownView'", DropDownView.class);
        target.tv_reset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tv_reset'",TextView.class);
        target.ll_tv_select_msg = Utils.findRequiredViewAsType(source, R.id.ll_tv_select_msg, "field 'll_tv_select_msg'",LinearLayout.class);
        target.tv_select_msg = Utils.findRequiredViewAsType(source, R.id.tv_select_msg, "field 'tv_select_msg'",RollTextView.class);
    }
}
