/*
 * Binds the views of SettingNotFullDeductAmountAct into its fields and clears them again. The
 * one-argument constructor takes the window's decor view as root and delegates. The other
 * constructor looks up each required id, checks its class and assigns the field. unbind first
 * drops the stored activity, then nulls every view field.
 */
package com.albeza.albeza_v2.mvp.ui.act.home;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.SuperLabelEditText;
import com.albeza.v2_library.view.TitleBar;

public class SettingNotFullDeductAmountAct_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which marks the binding as cleared.
   */
  private SettingNotFullDeductAmountAct target;

  @UiThread
  public SettingNotFullDeductAmountAct_ViewBinding(SettingNotFullDeductAmountAct target) {
    // Decor view covers the whole window, so the content layout must already be set for the
    // required lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingNotFullDeductAmountAct_ViewBinding(SettingNotFullDeductAmountAct target,
      View source) {
    this.target = target;

    // A missing id or wrong view class makes this throw, naming the quoted field.
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    target.stv_title = Utils.findRequiredViewAsType(source, R.id.stv_title, "field 'stv_title'", SuperTextView.class);
    target.stv_rewardRate = Utils.findRequiredViewAsType(source, R.id.stv_rewardRate, "field 'stv_rewardRate'", SuperTextView.class);
    target.slet_fullPrizeAmount = Utils.findRequiredViewAsType(source, R.id.slet_fullPrizeAmount, "field 'slet_fullPrizeAmount'", SuperLabelEditText.class);
    target.slet_notFullDeductAmount = Utils.findRequiredViewAsType(source, R.id.slet_notFullDeductAmount, "field 'slet_notFullDeductAmount'", SuperLabelEditText.class);
    target.tv_errortips = Utils.findRequiredViewAsType(source, R.id.tv_errortips, "field 'tv_errortips'", TextView.class);
    target.btn_cancle_confirm = Utils.findRequiredViewAsType(source, R.id.btn_cancle_confirm, "field 'btn_cancle_confirm'", Button.class);
    target.btn_ok_confirm = Utils.findRequiredViewAsType(source, R.id.btn_ok_confirm, "field 'btn_ok_confirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingNotFullDeductAmountAct target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null; touching them afterwards throws
    // NullPointerException.
    target.title_bar = null;
    target.stv_title = null;
    target.stv_rewardRate = null;
    target.slet_fullPrizeAmount = null;
    target.slet_notFullDeductAmount = null;
    target.tv_errortips = null;
    target.btn_cancle_confirm = null;
    target.btn_ok_confirm = null;
  }
}
