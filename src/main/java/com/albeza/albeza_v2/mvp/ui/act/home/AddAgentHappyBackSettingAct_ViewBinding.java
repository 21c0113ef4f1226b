/*
 * Binds the add-agent cashback settings screen's views into the activity's fields: one constructor
 * looks up each id in the given root view, and unbind later sets every field back to null. The
 * one-argument constructor uses the activity window's decor view, so it has to run after the
 * layout is set. If any id is missing or has the wrong view type, the lookup throws, so the layout
 * and the field types must stay in step.
 */
package com.albeza.albeza_v2.mvp.ui.act.home;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.SuperLabelEditText;
import com.albeza.v2_library.view.TitleBar;
import com.allen.library.SuperTextView;

/**
 * Holds the activity between binding and unbind; a null value marks the bindings as cleared.
 */
public class AddAgentHappyBackSettingAct_ViewBinding implements Unbinder {
    private AddAgentHappyBackSettingAct target;

    @UiThread
    public AddAgentHappyBackSettingAct_ViewBinding(AddAgentHappyBackSettingAct target) {
        // Uses the decor view as the search root, so views are found anywhere in the window's
        // hierarchy once setContentView has run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddAgentHappyBackSettingAct_ViewBinding(AddAgentHappyBackSettingAct target, View source) {
        // The target is kept before the lookups, so unbind knows which activity to clear.
        this.target = target;

        // Each lookup checks that the view exists and casts it to the given class, throwing with
        // the quoted field name if either check fails.
        target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
        target.stv_title = Utils.findRequiredViewAsType(source, R.id.stv_title, "field 'stv_title'", SuperTextView.class);
        target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
        target.ll_view3 = Utils.findRequiredViewAsType(source, R.id.ll_view3, "field 'll_view3'", LinearLayout.class);
        target.stv_activityTypeName = Utils.findRequiredViewAsType(source, R.id.stv_activityTypeName, "field 'stv_activityTypeName'", SuperTextView.class);
        target.stv_actamount = Utils.findRequiredViewAsType(source, R.id.stv_actamount, "field 'stv_actamount'", SuperTextView.class);
        target.slet_return_amount = Utils.findRequiredViewAsType(source, R.id.slet_return_amount, "field 'slet_return_amount'", SuperLabelEditText.class);
        target.slet_return_scale = Utils.findRequiredViewAsType(source, R.id.slet_return_scale, "field 'slet_return_scale'", SuperLabelEditText.class);
        // stv_rewardRate is bound as a SuperLabelEditText, not a SuperTextView, so the activity
        // field and the layout view must both use that type.
        target.stv_rewardRate = Utils.findRequiredViewAsType(source, R.id.stv_rewardRate, "field 'stv_rewardRate'", SuperLabelEditText.class);
        target.slet_fullPrizeAmount = Utils.findRequiredViewAsType(source, R.id.slet_fullPrizeAmount, "field 'slet_fullPrizeAmount'", SuperLabelEditText.class);
        target.slet_notFullDeductAmount = Utils.findRequiredViewAsType(source, R.id.slet_notFullDeductAmount, "field 'slet_notFullDeductAmount'", SuperLabelEditText.class);
        // The ids keep the spelling btn_cancle_confirm, so a rename has to change the layout id
        // and the field together.
        target.btn_cancle_confirm = Utils.findRequiredViewAsType(source, R.id.btn_cancle_confirm, "field 'btn_cancle_confirm'", Button.class);
        target.btn_ok_confirm = Utils.findRequiredViewAsType(source, R.id.btn_ok_confirm, "field 'btn_ok_confirm'", Button.class);
        target.tv_errortips1 = Utils.findRequiredViewAsType(source, R.id.tv_errortips1, "field 'tv_errortips1'", TextView.class);
        target.tv_errortips2 = Utils.findRequiredViewAsType(source, R.id.tv_errortips2, "field 'tv_errortips2'", TextView.class);
        target.ll_cashback = Utils.findRequiredViewAsType(source, R.id.ll_cashback, "field 'll_cashback'", LinearLayout.class);
        target.ll_rewardDeduce = Utils.findRequiredViewAsType(source, R.id.ll_rewardDeduce, "field 'll_rewardDeduce'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy is taken so this.target can be cleared before the fields are.
        AddAgentHappyBackSettingAct target = this.target;
        // A second call finds null and throws, so each binding can be unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to the views; code that touches them
        // after unbind gets null.
        target.title_bar = null;
        target.stv_title = null;
        target.tv_tips = null;
        target.ll_view3 = null;
        target.stv_activityTypeName = null;
        target.stv_actamount = null;
        target.slet_return_amount = null;
        target.slet_return_scale = null;
        target.stv_rewardRate = null;
        target.slet_fullPrizeAmount = null;
        target.slet_notFullDeductAmount = null;
        target.btn_cancle_confirm = null;
        target.btn_ok_confirm = null;
        target.tv_errortips1 = null;
        target.tv_errortips2 = null;
        target.ll_cashback = null;
        target.ll_rewardDeduce = null;
    }
}
