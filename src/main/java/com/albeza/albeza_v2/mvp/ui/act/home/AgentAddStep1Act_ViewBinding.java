/*
 * Binds the first step of the add-agent form, its inputs, next button, step graphics and title
 * bar, into fields of the activity, and clears them again on unbind. Lookups are required, so a
 * missing id or a mismatched view type throws during construction. The no-root constructor
 * searches the window's decor view, so it expects the content view to be set already.
 */
package com.albeza.albeza_v2.mvp.ui.act.home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.TitleBar;

public class AgentAddStep1Act_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null to tell that it has already run.
     */
    private AgentAddStep1Act target;

    @UiThread
    public AgentAddStep1Act_ViewBinding(AgentAddStep1Act target) {
        // Delegates with the decor view as root, which only holds the form's views after
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AgentAddStep1Act_ViewBinding(AgentAddStep1Act target, View source) {
        this.target = target;

        // Each call throws if R.id.ctl_step4 or any later id is missing or holds a different view
        // type, so binding stops at the first failure.
        target.ctl_step4 = Utils.findRequiredViewAsType(source, R.id.ctl_step4, "field 'ctl_step4'", ConstraintLayout.class);
        target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
        target.iv_step3_line = Utils.findRequiredViewAsType(source, R.id.iv_step3_line, "field 'iv_step3_line'", ImageView.class);
        target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
        target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
        target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
        target.et_agentName = Utils.findRequiredViewAsType(source, R.id.et_agentName, "field 'et_agentName'", EditText.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
        target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
        target.et_saleName = Utils.findRequiredViewAsType(source, R.id.et_saleName, "field 'et_saleName'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing this.target before the fields means a repeated unbind throws instead of nulling
        // them twice.
        AgentAddStep1Act target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the activity's field reads give null, so no view access may
        // follow unbind.
        target.ctl_step4 = null;
        target.btn_next = null;
        target.iv_step3_line = null;
        target.title_bar = null;
        target.tv_area = null;
        target.tv_more = null;
        target.et_agentName = null;
        target.et_phone = null;
        target.et_address = null;
        target.et_email = null;
        target.et_saleName = null;
    }
}
