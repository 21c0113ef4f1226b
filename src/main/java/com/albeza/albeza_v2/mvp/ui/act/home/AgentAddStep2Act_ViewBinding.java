/*
 * Connects the activity's view fields to the views in its layout. The constructors look up each
 * view by id and assign it to the matching field, throwing if a view is missing or has the wrong
 * type. unbind sets every field back to null and may run only once.
 */
package com.albeza.albeza_v2.mvp.ui.act.home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.HorizontalItemView;
import com.albeza.v2_library.view.LabelEditTextCleared;
import com.albeza.v2_library.view.TitleBar;

public class AgentAddStep2Act_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; a null here means the bindings have already been cleared.
     */
    private AgentAddStep2Act target;

    @UiThread
    public AgentAddStep2Act_ViewBinding(AgentAddStep2Act target) {
        // Uses the window's decor view as the root, so views are searched across the whole content
        // of the activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AgentAddStep2Act_ViewBinding(AgentAddStep2Act target, View source) {
        this.target = target;

        // Each lookup names its field in the error message, so a missing or mistyped view shows
        // which field failed.
        target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
        target.iv_step3_line = Utils.findRequiredViewAsType(source, R.id.iv_step3_line, "field 'iv_step3_line'", ImageView.class);
        target.ctl_step4 = Utils.findRequiredViewAsType(source, R.id.ctl_step4, "field 'ctl_step4'", ConstraintLayout.class);
        target.let_name = Utils.findRequiredViewAsType(source, R.id.let_name, "field 'let_name'", LabelEditTextCleared.class);
        target.let_id_number = Utils.findRequiredViewAsType(source, R.id.let_id_number, "field 'let_id_number'", LabelEditTextCleared.class);
        target.hiv_account_type = Utils.findRequiredViewAsType(source, R.id.hiv_account_type, "field 'hiv_account_type'", HorizontalItemView.class);
        target.hiv_open_bank = Utils.findRequiredViewAsType(source, R.id.hiv_open_bank, "field 'hiv_open_bank'", HorizontalItemView.class);
        target.let_card_no = Utils.findRequiredViewAsType(source, R.id.let_card_no, "field 'let_card_no'", LabelEditTextCleared.class);
        target.let_open_phone = Utils.findRequiredViewAsType(source, R.id.let_open_phone, "field 'let_open_phone'", LabelEditTextCleared.class);
        target.hiv_open_area = Utils.findRequiredViewAsType(source, R.id.hiv_open_area, "field 'hiv_open_area'", HorizontalItemView.class);
        target.let_open_zh = Utils.findRequiredViewAsType(source, R.id.let_open_zh, "field 'let_open_zh'", EditText.class);
        target.let_interbank_number = Utils.findRequiredViewAsType(source, R.id.let_interbank_number, "field 'let_interbank_number'", LabelEditTextCleared.class);
        target.iv_open_zh = Utils.findRequiredViewAsType(source, R.id.iv_open_zh, "field 'iv_open_zh'", ImageView.class);
        target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AgentAddStep2Act target = this.target;
        // A second call to unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity from holding views after unbinding; any use of
        // them afterwards will find null.
        target.title_bar = null;
        target.iv_step3_line = null;
        target.ctl_step4 = null;
        target.let_name = null;
        target.let_id_number = null;
        target.hiv_account_type = null;
        target.hiv_open_bank = null;
        target.let_card_no = null;
        target.let_open_phone = null;
        target.hiv_open_area = null;
        target.let_open_zh = null;
        target.let_interbank_number = null;
        target.iv_open_zh = null;
        target.btn_next = null;
    }
}
