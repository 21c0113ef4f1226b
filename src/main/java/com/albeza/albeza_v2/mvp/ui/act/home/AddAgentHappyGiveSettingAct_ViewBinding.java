/*
 * Looks up each view field of AddAgentHappyGiveSettingAct by its layout id when the binding is
 * built, and clears those same fields again in unbind. The constructor has to run after the
 * activity's content view is set, because every lookup is required. Butter Knife's
 * findRequiredViewAsType throws when an id is absent from the view tree or the view has another
 * class, and it puts the quoted field description in the message. unbind may be called only once
 * per binding, and the stored target shows whether the views are still bound.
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

public class AddAgentHappyGiveSettingAct_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that is how a second unbind
   * is detected.
   */
  private AddAgentHappyGiveSettingAct target;

  @UiThread
  public AddAgentHappyGiveSettingAct_ViewBinding(AddAgentHappyGiveSettingAct target) {
    // Uses the window's decor view as the search root, so the lookups cover the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAgentHappyGiveSettingAct_ViewBinding(AddAgentHappyGiveSettingAct target, View source) {
    this.target = target;

    // Each line writes straight into a package-visible field of the activity. If a layout id is
    // missing from the inflated layout, this line throws when the binding is built.
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    target.ll_cashback = Utils.findRequiredViewAsType(source, R.id.ll_cashback, "field 'll_cashback'", LinearLayout.class);
    target.stv_activityTypeName = Utils.findRequiredViewAsType(source, R.id.stv_activityTypeName, "field 'stv_activityTypeName'", SuperTextView.class);
    target.stv_actamount = Utils.findRequiredViewAsType(source, R.id.stv_actamount, "field 'stv_actamount'", SuperTextView.class);
    target.slet_return_amount = Utils.findRequiredViewAsType(source, R.id.slet_return_amount, "field 'slet_return_amount'", SuperLabelEditText.class);
    target.slet_return_scale = Utils.findRequiredViewAsType(source, R.id.slet_return_scale, "field 'slet_return_scale'", SuperLabelEditText.class);
    target.tv_errortips1 = Utils.findRequiredViewAsType(source, R.id.tv_errortips1, "field 'tv_errortips1'", TextView.class);
    target.ll_rewardDeduce = Utils.findRequiredViewAsType(source, R.id.ll_rewardDeduce, "field 'll_rewardDeduce'", LinearLayout.class);
    target.stv_title_dls = Utils.findRequiredViewAsType(source, R.id.stv_title_dls, "field 'stv_title_dls'", SuperTextView.class);
    target.slet_rewardRate = Utils.findRequiredViewAsType(source, R.id.slet_rewardRate, "field 'slet_rewardRate'", SuperLabelEditText.class);
    target.slet_oneRewardAmount = Utils.findRequiredViewAsType(source, R.id.slet_oneRewardAmount, "field 'slet_oneRewardAmount'", SuperLabelEditText.class);
    target.slet_twoRewardAmount = Utils.findRequiredViewAsType(source, R.id.slet_twoRewardAmount, "field 'slet_twoRewardAmount'", SuperLabelEditText.class);
    target.slet_threeRewardAmount = Utils.findRequiredViewAsType(source, R.id.slet_threeRewardAmount, "field 'slet_threeRewardAmount'", SuperLabelEditText.class);
    target.slet_fourRewardAmount = Utils.findRequiredViewAsType(source, R.id.slet_fourRewardAmount, "field 'slet_fourRewardAmount'", SuperLabelEditText.class);
    target.tv_errortips2 = Utils.findRequiredViewAsType(source, R.id.tv_errortips2, "field 'tv_errortips2'", TextView.class);
    target.ll_view3 = Utils.findRequiredViewAsType(source, R.id.ll_view3, "field 'll_view3'", LinearLayout.class);
    target.stv_title_bdbkk = Utils.findRequiredViewAsType(source, R.id.stv_title_bdbkk, "field 'stv_title_bdbkk'", SuperTextView.class);
    target.slet_deductionAmount = Utils.findRequiredViewAsType(source, R.id.slet_deductionAmount, "field 'slet_deductionAmount'", SuperLabelEditText.class);
    target.tv_errortips3 = Utils.findRequiredViewAsType(source, R.id.tv_errortips3, "field 'tv_errortips3'", TextView.class);
    target.btn_cancle_confirm = Utils.findRequiredViewAsType(source, R.id.btn_cancle_confirm, "field 'btn_cancle_confirm'", Button.class);
    target.btn_ok_confirm = Utils.findRequiredViewAsType(source, R.id.btn_ok_confirm, "field 'btn_ok_confirm'", Button.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Takes a local copy and nulls the stored target before clearing any fields, so the binding is
    // marked cleared while the field writes below can still reach the activity.
    AddAgentHappyGiveSettingAct target = this.target;
    // A second call finds the target already null and fails here, instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops, one for one, every view reference the constructor set, so the activity holds no views
    // after unbinding. A field added to the constructor needs a matching line here.
    target.title_bar = null;
    target.ll_cashback = null;
    target.stv_activityTypeName = null;
    target.stv_actamount = null;
    target.slet_return_amount = null;
    target.slet_return_scale = null;
    target.tv_errortips1 = null;
    target.ll_rewardDeduce = null;
    target.stv_title_dls = null;
    target.slet_rewardRate = null;
    target.slet_oneRewardAmount = null;
    target.slet_twoRewardAmount = null;
    target.slet_threeRewardAmount = null;
    target.slet_fourRewardAmount = null;
    target.tv_errortips2 = null;
    target.ll_view3 = null;
    target.stv_title_bdbkk = null;
    target.slet_deductionAmount = null;
    target.tv_errortips3 = null;
    target.btn_cancle_confirm = null;
    target.btn_ok_confirm = null;
    target.tv_tips = null;
  }
}
