/*
 * Binds the eleven views of HappyBackDetailsAct to its fields by resource id and releases them
 * again. The constructor looks up each view, casts it and stores it on the activity. unbind drops
 * the reference to the activity, nulls every field, and can run only once.
 */
package com.albeza.albeza_v2.mvp.ui.act.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.TitleBar;

public class HappyBackDetailsAct_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private HappyBackDetailsAct target;

  @UiThread
  public HappyBackDetailsAct_ViewBinding(HappyBackDetailsAct target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HappyBackDetailsAct_ViewBinding(HappyBackDetailsAct target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field when the id is missing or
    // the view is not of the given class, so layout ids and field types must stay in step.
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    target.stv_activityTypeName = Utils.findRequiredViewAsType(source, R.id.stv_activityTypeName, "field 'stv_activityTypeName'", SuperTextView.class);
    target.stv_actamount = Utils.findRequiredViewAsType(source, R.id.stv_actamount, "field 'stv_actamount'", SuperTextView.class);
    target.stv_returnamount = Utils.findRequiredViewAsType(source, R.id.stv_returnamount, "field 'stv_returnamount'", SuperTextView.class);
    target.stv_returnscale = Utils.findRequiredViewAsType(source, R.id.stv_returnscale, "field 'stv_returnscale'", SuperTextView.class);
    target.ll_mzbmk = Utils.findRequiredViewAsType(source, R.id.ll_mzbmk, "field 'll_mzbmk'", LinearLayout.class);
    target.stv_tip = Utils.findRequiredViewAsType(source, R.id.stv_tip, "field 'stv_tip'", SuperTextView.class);
    target.tv_area_msg = Utils.findRequiredViewAsType(source, R.id.tv_area_msg, "field 'tv_area_msg'", TextView.class);
    target.stv_awardsscale = Utils.findRequiredViewAsType(source, R.id.stv_awardsscale, "field 'stv_awardsscale'", SuperTextView.class);
    target.stv_rewardRate = Utils.findRequiredViewAsType(source, R.id.stv_rewardRate, "field 'stv_rewardRate'", SuperTextView.class);
    target.stv_notFullDeductAmount = Utils.findRequiredViewAsType(source, R.id.stv_notFullDeductAmount, "field 'stv_notFullDeductAmount'", SuperTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HappyBackDetailsAct target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled so the check above rejects any later call.
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.title_bar = null;
    target.stv_activityTypeName = null;
    target.stv_actamount = null;
    target.stv_returnamount = null;
    target.stv_returnscale = null;
    target.ll_mzbmk = null;
    target.stv_tip = null;
    target.tv_area_msg = null;
    target.stv_awardsscale = null;
    target.stv_rewardRate = null;
    target.stv_notFullDeductAmount = null;
  }
}
