/*
 * Binds the twelve annotated view fields of BindingCardAct to views found by id and nulls them all
 * on unbind. The title bar field comes from the titelBar id, and let_open_zh is bound as a plain
 * EditText, unlike the labelled input fields.
 */
package com.albeza.albeza_v2.mvp.ui.act.home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.HorizontalItemView;
import com.albeza.v2_library.view.LabelEditTextCleared;
import com.albeza.v2_library.view.TitleBar;

public class BindingCardAct_ViewBinding implements Unbinder {
  private BindingCardAct target;

  @UiThread
  public BindingCardAct_ViewBinding(BindingCardAct target) {
    // Uses the window's decor view as the lookup root, so the layout must already be attached
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindingCardAct_ViewBinding(BindingCardAct target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has another type, so the layout must
    // provide all twelve views; the quoted string names the field in that error.
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.titelBar, "field 'title_bar'", TitleBar.class);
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
    target.btn_confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindingCardAct target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running the
    // nulling again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Only the bound views are released; the presenters and the form-state strings in
    // BindingCardAct keep their values.
    target.title_bar = null;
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
    target.btn_confirm = null;
  }
}
