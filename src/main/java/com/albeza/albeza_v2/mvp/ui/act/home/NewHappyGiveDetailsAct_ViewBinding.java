/*
 * Binds the fifteen views of the NewHappyGiveDetailsAct details screen to its fields and releases
 * them in unbind. Construction looks up each id under the root view and writes the cast view
 * straight into the activity's package-visible fields, so the activity can use them as soon as
 * this constructor returns. unbind nulls the same fields and then refuses to run again.
 */
package com.albeza.albeza_v2.mvp.ui.act.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.TitleBar;

public class NewHappyGiveDetailsAct_ViewBinding implements Unbinder {
    /**
     * Set once by the constructor and cleared by unbind; a null value is how a repeated unbind is
     * detected.
     */
    private NewHappyGiveDetailsAct target;

    @UiThread
    public NewHappyGiveDetailsAct_ViewBinding(NewHappyGiveDetailsAct target) {
        // Looks views up from the decor view, which includes the content view only once that view
        // has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewHappyGiveDetailsAct_ViewBinding(NewHappyGiveDetailsAct target, View source) {
        this.target = target;

        // A required lookup: the view must be present under this id with a compatible type, or
        // construction throws and the field stays unset.
        target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
        target.stv_activityTypeName = Utils.findRequiredViewAsType(source, R.id.stv_activityTypeName, "field 'stv_activityTypeName'", SuperTextView.class);
        target.stv_actamount = Utils.findRequiredViewAsType(source, R.id.stv_actamount, "field 'stv_actamount'", SuperTextView.class);
        target.stv_returnamount = Utils.findRequiredViewAsType(source, R.id.stv_returnamount, "field 'stv_returnamount'", SuperTextView.class);
        target.stv_returnscale = Utils.findRequiredViewAsType(source, R.id.stv_returnscale, "field 'stv_returnscale'", SuperTextView.class);
        target.stv_awardsscale = Utils.findRequiredViewAsType(source, R.id.stv_awardsscale, "field 'stv_awardsscale'", SuperTextView.class);
        target.stv_oneRewardAmount = Utils.findRequiredViewAsType(source, R.id.stv_oneRewardAmount, "field 'stv_oneRewardAmount'", SuperTextView.class);
        target.stv_twoRewardAmount = Utils.findRequiredViewAsType(source, R.id.stv_twoRewardAmount, "field 'stv_twoRewardAmount'", SuperTextView.class);
        target.stv_threeRewardAmount = Utils.findRequiredViewAsType(source, R.id.stv_threeRewardAmount, "field 'stv_threeRewardAmount'", SuperTextView.class);
        target.stv_fourRewardAmount = Utils.findRequiredViewAsType(source, R.id.stv_fourRewardAmount, "field 'stv_fourRewardAmount'", SuperTextView.class);
        target.stv_deductionAmount = Utils.findRequiredViewAsType(source, R.id.stv_deductionAmount, "field 'stv_deductionAmount'", SuperTextView.class);
        target.stv_title_dls = Utils.findRequiredViewAsType(source, R.id.stv_title_dls, "field 'stv_title_dls'", SuperTextView.class);
        target.stv_titlejlsz = Utils.findRequiredViewAsType(source, R.id.stv_titlejlsz, "field 'stv_titlejlsz'", SuperTextView.class);
        // The two containers are bound as plain LinearLayouts because the activity only toggles
        // their visibility.
        target.ll_deductionview = Utils.findRequiredViewAsType(source, R.id.ll_deductionview, "field 'll_deductionview'", LinearLayout.class);
        target.ll_mzbmk = Utils.findRequiredViewAsType(source, R.id.ll_mzbmk, "field 'll_mzbmk'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy keeps the activity reachable after this.target is cleared.
        NewHappyGiveDetailsAct target = this.target;
        if (target == null) {
            // Repeated calls fail here instead of nulling the fields a second time.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.title_bar = null;
        target.stv_activityTypeName = null;
        target.stv_actamount = null;
        target.stv_returnamount = null;
        target.stv_returnscale = null;
        target.stv_awardsscale = null;
        target.stv_oneRewardAmount = null;
        target.stv_twoRewardAmount = null;
        target.stv_threeRewardAmount = null;
        target.stv_fourRewardAmount = null;
        target.stv_deductionAmount = null;
        target.stv_title_dls = null;
        target.stv_titlejlsz = null;
        target.ll_deductionview = null;
        target.ll_mzbmk = null;
    }
}
