/*
 * Connects the ten view fields of WithdrawRecordScreenAct to views found by id under a root view,
 * and sets them all back to null on unbind. The one-argument constructor uses the activity's decor
 * view as that root, and unbind may be called only once.
 */
package com.albeza.albeza_v2.mvp.ui.act.me;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.TitleBar;

public class WithdrawRecordScreenAct_ViewBinding implements Unbinder {
  private WithdrawRecordScreenAct target;

  @UiThread
  public WithdrawRecordScreenAct_ViewBinding(WithdrawRecordScreenAct target) {
    // Delegates to the two-argument constructor with the window's decor view, so every id is
    // searched in the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @CallSuper
  @Override
  public void unbind() {
    WithdrawRecordScreenAct target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clears the back-reference before the fields so this binding no longer holds the activity.
    this.target = null;

    target.titleBar = null;
    target.ctl_select_card = null;
    target.radioGroup = null;
    target.rbtn_successed = null;
    target.rbtn_doing = null;
    target.rbtn_failed = null;
    target.btn_reset = null;
    target.btn_confirm = null;
    target.iv_bank_icon = null;
    target.tv_accountInfo = null;
  }

  @UiThread
  public WithdrawRecordScreenAct_ViewBinding(WithdrawRecordScreenAct target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or its view is not of the given class; the
    // quoted text names the field in the error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titelBar, "field 'titleBar'", TitleBar.class);
    target.ctl_select_card = Utils.findRequiredViewAsType(source, R.id.ctl_select_card, "field 'ctl_select_card'", ConstraintLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    // The three radio buttons are bound separately from radioGroup, although restoreFilters
    // reaches them through the group's children by index.
    target.rbtn_successed = Utils.findRequiredViewAsType(source, R.id.rbtn_successed, "field 'rbtn_successed'", RadioButton.class);
    target.rbtn_doing = Utils.findRequiredViewAsType(source, R.id.rbtn_doing, "field 'rbtn_doing'", RadioButton.class);
    target.rbtn_failed = Utils.findRequiredViewAsType(source, R.id.rbtn_failed, "field 'rbtn_failed'", RadioButton.class);
    target.btn_reset = Utils.findRequiredViewAsType(source, R.id.btn_reset, "field 'btn_reset'", Button.class);
    target.btn_confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    target.iv_bank_icon = Utils.findRequiredViewAsType(source, R.id.iv_bank_icon, "field 'iv_bank_icon'", ImageView.class);
    target.tv_accountInfo = Utils.findRequiredViewAsType(source, R.id.tv_accountInfo, "field 'tv_accountInfo'", TextView.class);
  }
}
