/*
 * Connects the views in ShareBenefitTXActivity's layout to that activity's fields and later
 * disconnects them. The constructors look up each view by id under a root view, the window's decor
 * view by default, and assign it to the matching field; unbind nulls every field and drops the
 * target.
 */
package com.albeza.albeza_v2.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.TitleBar;

public class ShareBenefitTXActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already removed.
   */
  private ShareBenefitTXActivity target;

  @UiThread
  public ShareBenefitTXActivity_ViewBinding(ShareBenefitTXActivity target) {
    // With no root given, lookups search the whole window through its decor view, so this must run
    // after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareBenefitTXActivity_ViewBinding(ShareBenefitTXActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is missing or the view
    // has another type, so every id below must exist in the bound layout.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tv_txmoney = Utils.findRequiredViewAsType(source, R.id.tv_txmoney, "field 'tv_txmoney'", TextView.class);
    target.tv_tixian_all = Utils.findRequiredViewAsType(source, R.id.tv_tixian_all, "field 'tv_tixian_all'", TextView.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
    target.tv_idcardhint = Utils.findRequiredViewAsType(source, R.id.tv_idcardhint, "field 'tv_idcardhint'", TextView.class);
    target.et_idcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'et_idcard'", EditText.class);
    target.ctl_select_card = Utils.findRequiredViewAsType(source, R.id.ctl_select_card, "field 'ctl_select_card'", LinearLayout.class);
    target.iv_bank_icon = Utils.findRequiredViewAsType(source, R.id.iv_bank_icon, "field 'iv_bank_icon'", ImageView.class);
    target.tv_accountInfo = Utils.findRequiredViewAsType(source, R.id.tv_accountInfo, "field 'tv_accountInfo'", TextView.class);
    target.tv_freezeAmount = Utils.findRequiredViewAsType(source, R.id.tv_freezeAmount, "field 'tv_freezeAmount'", TextView.class);
    target.tv_preFreezeAmount = Utils.findRequiredViewAsType(source, R.id.tv_preFreezeAmount, "field 'tv_preFreezeAmount'", TextView.class);
    target.tv_adjustAmount = Utils.findRequiredViewAsType(source, R.id.tv_adjustAmount, "field 'tv_adjustAmount'", TextView.class);
    target.btn_tx = Utils.findRequiredViewAsType(source, R.id.btn_tx, "field 'btn_tx'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareBenefitTXActivity target = this.target;
    // A second unbind throws IllegalStateException instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tv_txmoney = null;
    target.tv_tixian_all = null;
    target.tv_hint = null;
    target.et_money = null;
    target.tv_idcardhint = null;
    target.et_idcard = null;
    target.ctl_select_card = null;
    target.iv_bank_icon = null;
    target.tv_accountInfo = null;
    target.tv_freezeAmount = null;
    target.tv_preFreezeAmount = null;
    target.tv_adjustAmount = null;
    target.btn_tx = null;
  }
}
