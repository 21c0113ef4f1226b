/*
 * Binds the views of a NewHappyGiveActivityAct screen to its fields and later releases them. The
 * constructor looks each view up by id under a root view, casts it to the field's type and assigns
 * it directly into the activity. unbind then nulls those same fields and drops the stored
 * activity, so one instance covers one bind-then-unbind cycle, and the views must exist in the
 * layout before construction.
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

import com.allen.library.SuperTextView;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.SuperLabelEditText;
import com.albeza.v2_library.view.TitleBar;

public class NewHappyGiveActivityAct_ViewBinding implements Unbinder {
    /**
     * The activity being bound; it is non-null from construction until unbind, and null afterwards
     * marks the bindings as already cleared.
     */
    private NewHappyGiveActivityAct target;

    @UiThread
    public NewHappyGiveActivityAct_ViewBinding(NewHappyGiveActivityAct target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set when this runs, or the required lookups below find nothing.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewHappyGiveActivityAct_ViewBinding(NewHappyGiveActivityAct target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another type makes ButterKnife throw,
        // and the quoted field description is what its error message names.
        target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
        target.stv_activityTypeName = Utils.findRequiredViewAsType(source, R.id.stv_activityTypeName, "field 'stv_activityTypeName'", SuperTextView.class);
        target.stv_actamount = Utils.findRequiredViewAsType(source, R.id.stv_actamount, "field 'stv_actamount'", SuperTextView.class);
        target.slet_return_amount = Utils.findRequiredViewAsType(source, R.id.slet_return_amount, "field 'slet_return_amount'", SuperLabelEditText.class);
        target.slet_return_scale = Utils.findRequiredViewAsType(source, R.id.slet_return_scale, "field 'slet_return_scale'", SuperLabelEditText.class);
        target.tv_errortips1 = Utils.findRequiredViewAsType(source, R.id.tv_errortips1, "field 'tv_errortips1'", TextView.class);
        target.ll_view2 = Utils.findRequiredViewAsType(source, R.id.ll_view2, "field 'll_view2'", LinearLayout.class);
        target.stv_title = Utils.findRequiredViewAsType(source, R.id.stv_title, "field 'stv_title'", SuperTextView.class);
        target.stv_bdb = Utils.findRequiredViewAsType(source, R.id.stv_bdb, "field 'stv_bdb'", SuperTextView.class);
        target.slet_rewardRate = Utils.findRequiredViewAsType(source, R.id.slet_rewardRate, "field 'slet_rewardRate'", SuperLabelEditText.class);
        target.slet_oneRewardAmount = Utils.findRequiredViewAsType(source, R.id.slet_oneRewardAmount, "field 'slet_oneRewardAmount'", SuperLabelEditText.class);
        target.slet_twoRewardAmount = Utils.findRequiredViewAsType(source, R.id.slet_twoRewardAmount, "field 'slet_twoRewardAmount'", SuperLabelEditText.class);
        target.slet_threeRewardAmount = Utils.findRequiredViewAsType(source, R.id.slet_threeRewardAmount, "field 'slet_threeRewardAmount'", SuperLabelEditText.class);
        target.slet_fourRewardAmount = Utils.findRequiredViewAsType(source, R.id.slet_fourRewardAmount, "field 'slet_fourRewardAmount'", SuperLabelEditText.class);
        target.tv_errortips2 = Utils.findRequiredViewAsType(source, R.id.tv_errortips2, "field 'tv_errortips2'", TextView.class);
        target.ll_view3 = Utils.findRequiredViewAsType(source, R.id.ll_view3, "field 'll_view3'", LinearLayout.class);
        target.slet_deductionAmount = Utils.findRequiredViewAsType(source, R.id.slet_deductionAmount, "field 'slet_deductionAmount'", SuperLabelEditText.class);
        target.tv_errortips3 = Utils.findRequiredViewAsType(source, R.id.tv_errortips3, "field 'tv_errortips3'", TextView.class);
        target.btn_cancle_confirm = Utils.findRequiredViewAsType(source, R.id.btn_cancle_confirm, "field 'btn_cancle_confirm'", Button.class);
        target.btn_ok_confirm = Utils.findRequiredViewAsType(source, R.id.btn_ok_confirm, "field 'btn_ok_confirm'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the reference into a local so the stored field can be cleared first while the
        // activity's fields are still reachable for nulling.
        NewHappyGiveActivityAct target = this.target;
        if (target == null) {
            // A second unbind on the same instance ends here, with every field already null from
            // the first call.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling each view field stops the activity from holding the view hierarchy; any code
        // that reads these fields after unbind gets null.
        target.title_bar = null;
        target.stv_activityTypeName = null;
        target.stv_actamount = null;
        target.slet_return_amount = null;
        target.slet_return_scale = null;
        target.tv_errortips1 = null;
        target.ll_view2 = null;
        target.stv_title = null;
        target.stv_bdb = null;
        target.slet_rewardRate = null;
        target.slet_oneRewardAmount = null;
        target.slet_twoRewardAmount = null;
        target.slet_threeRewardAmount = null;
        target.slet_fourRewardAmount = null;
        target.tv_errortips2 = null;
        target.ll_view3 = null;
        target.slet_deductionAmount = null;
        target.tv_errortips3 = null;
        target.btn_cancle_confirm = null;
        target.btn_ok_confirm = null;
    }
}
