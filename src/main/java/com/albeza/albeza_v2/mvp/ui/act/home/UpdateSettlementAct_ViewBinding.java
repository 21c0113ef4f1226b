/*
 * Butter Knife binding that finds the title bar, the list and the two buttons in the activity's
 * decor view and assigns them to its fields. unbind nulls them again and may be called only once.
 */
package com.albeza.albeza_v2.mvp.ui.act.home;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.TitleBar;

public class UpdateSettlementAct_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    private UpdateSettlementAct target;

    @UiThread
    public UpdateSettlementAct_ViewBinding(UpdateSettlementAct target) {
        // Searches the window's decor view, so the activity must have set its content before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdateSettlementAct target;
        // A repeated unbind finds the field null and throws instead of clearing twice.
        if ((target = this.target) != null) {
            this.target = null;
            target.title_bar = null;
            target.lv_list = null;
            target.btn_cancle_confirm = null;
            target.btn_ok_confirm = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }

    @UiThread
    public UpdateSettlementAct_ViewBinding(UpdateSettlementAct target, View source) {
        this.target = target;
        // Each lookup throws if its id is missing or the view has another type; the quoted text
        // names the field in that error.
        target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
        target.lv_list = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lv_list'", ListView.class);
        target.btn_cancle_confirm = Utils.findRequiredViewAsType(source, R.id.btn_cancle_confirm, "field 'btn_cancle_confirm'", Button.class);
        target.btn_ok_confirm = Utils.findRequiredViewAsType(source, R.id.btn_ok_confirm, "field 'btn_ok_confirm'", Button.class);
    }
}
