/*
 * Assigns AgentAddStep3Act's view fields to the views with matching ids, and sets them back to
 * null on unbind.
 */
package com.albeza.albeza_v2.mvp.ui.act.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2._recadapter.CommonLinerRecyclerView;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.TitleBar;

public class AgentAddStep3Act_ViewBinding implements Unbinder {
    private AgentAddStep3Act target;

    /**
     * With no explicit root, views are looked up under the activity window's decor view.
     */
    @UiThread
    public AgentAddStep3Act_ViewBinding(AgentAddStep3Act target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AgentAddStep3Act_ViewBinding(AgentAddStep3Act target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of the wrong type fails with an error
        // that names the quoted field.
        target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
        target.iv_step3_line = Utils.findRequiredViewAsType(source, R.id.iv_step3_line, "field 'iv_step3_line'", ImageView.class);
        target.ctl_step4 = Utils.findRequiredViewAsType(source, R.id.ctl_step4, "field 'ctl_step4'", ConstraintLayout.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", CommonLinerRecyclerView.class);
        target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
    }

    /**
     * Clears target before the fields, so a second unbind throws instead of running again.
     */
    @Override
    @CallSuper
    public void unbind() {
        AgentAddStep3Act target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_bar = null;
        target.iv_step3_line = null;
        target.ctl_step4 = null;
        target.listView = null;
        target.btn_next = null;
    }
}
