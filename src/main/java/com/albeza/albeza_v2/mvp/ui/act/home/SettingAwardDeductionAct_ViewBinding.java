/*
 * Binds the views of SettingAwardDeductionAct into its fields and clears them again. The
 * one-argument constructor uses the activity window's decor view as the root and delegates to the
 * two-argument one. That constructor looks up each id under the root, checks its class and writes
 * it into the activity's package-visible field. unbind drops the stored activity, then nulls every
 * view field, so a second unbind throws.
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

public class SettingAwardDeductionAct_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are written; null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  private SettingAwardDeductionAct target;

  @UiThread
  public SettingAwardDeductionAct_ViewBinding(SettingAwardDeductionAct target) {
    // The decor view is the root of the whole window, so any id in the content layout lies under
    // it; the content must already be set, since each lookup below is required.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingAwardDeductionAct_ViewBinding(SettingAwardDeductionAct target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class makes the call throw, and
    // the quoted field name goes into the message.
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    target.ll_view2 = Utils.findRequiredViewAsType(source, R.id.ll_view2, "field 'll_view2'", LinearLayout.class);
    target.stv_title = Utils.findRequiredViewAsType(source, R.id.stv_title, "field 'stv_title'", SuperTextView.class);
    target.slet_rewardRate = Utils.findRequiredViewAsType(source, R.id.slet_rewardRate, "field 'slet_rewardRate'", SuperLabelEditText.class);
    target.slet_oneRewardAmount = Utils.findRequiredViewAsType(source, R.id.slet_oneRewardAmount, "field 'slet_oneRewardAmount'", SuperLabelEditText.class);
    target.slet_twoRewardAmount = Utils.findRequiredViewAsType(source, R.id.slet_twoRewardAmount, "field 'slet_twoRewardAmount'", SuperLabelEditText.class);
    target.slet_threeRewardAmount = Utils.findRequiredViewAsType(source, R.id.slet_threeRewardAmount, "field 'slet_threeRewardAmount'", SuperLabelEditText.class);
    target.slet_fourRewardAmount = Utils.findRequiredViewAsType(source, R.id.slet_fourRewardAmount, "field 'slet_fourRewardAmount'", SuperLabelEditText.class);
    target.tv_errortips2 = Utils.findRequiredViewAsType(source, R.id.tv_errortips2, "field 'tv_errortips2'", TextView.class);
    target.ll_view3 = Utils.findRequiredViewAsType(source, R.id.ll_view3, "field 'll_view3'", LinearLayout.class);
    target.slet_deductionAmount = Utils.findRequiredViewAsType(source, R.id.slet_deductionAmount, "field 'slet_deductionAmount'", SuperLabelEditText.class);
    target.btn_cancle_confirm = Utils.findRequiredViewAsType(source, R.id.btn_cancle_confirm, "field 'btn_cancle_confirm'", Button.class);
    target.btn_ok_confirm = Utils.findRequiredViewAsType(source, R.id.btn_ok_confirm, "field 'btn_ok_confirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingAwardDeductionAct target = this.target;
    // Guards against a second unbind, which throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so this binding no longer reaches the activity
    // afterwards.
    this.target = null;

    // Nulling the views lets them be collected with the old window even if the activity object
    // lives on; any later use of these fields in the activity throws NullPointerException.
    target.title_bar = null;
    target.ll_view2 = null;
    target.stv_title = null;
    target.slet_rewardRate = null;
    target.slet_oneRewardAmount = null;
    target.slet_twoRewardAmount = null;
    target.slet_threeRewardAmount = null;
    target.slet_fourRewardAmount = null;
    target.tv_errortips2 = null;
    target.ll_view3 = null;
    target.slet_deductionAmount = null;
    target.btn_cancle_confirm = null;
    target.btn_ok_confirm = null;
  }
}
