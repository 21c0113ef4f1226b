/*
 * Looks up every view of the bind-new-settle-card screen, stores each in the matching field of
 * BindNewSettleCardAct, and clears those fields again on unbind. The one-argument constructor
 * searches the activity window's decor view, so it must run after the layout has been set. The
 * two-argument constructor does the actual lookups against any root view. Each lookup goes through
 * Utils.findRequiredViewAsType, so a missing id or a view of the wrong class fails at bind time
 * rather than when the field is first used. The target reference also serves as the "still bound"
 * flag, which limits unbind to one call per binding.
 */
package com.albeza.albeza_v2.mvp.ui.act.me;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.CustomRoundAngleImageView;
import com.albeza.v2_library.view.HorizontalItemView;
import com.albeza.v2_library.view.LabelEditText;
import com.albeza.v2_library.view.LabelEditTextCleared;
import com.albeza.v2_library.view.TitleBar;

public class BindNewSettleCardAct_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is set in the constructor and nulled by unbind, so null
   * here means the bindings were already cleared.
   */
  private BindNewSettleCardAct target;

  @UiThread
  public BindNewSettleCardAct_ViewBinding(BindNewSettleCardAct target) {
    // Delegates with the window's decor view as the search root, which covers all content set on
    // the activity; called before setContentView, it would find none of the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindNewSettleCardAct_ViewBinding(BindNewSettleCardAct target, View source) {
    this.target = target;

    // The layout id is spelled titelBar while the field is title_bar. The quoted "field
    // 'title_bar'" text only labels the error if the lookup fails, so renaming the id in the
    // layout means changing this line too.
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.titelBar, "field 'title_bar'", TitleBar.class);
    target.let_name = Utils.findRequiredViewAsType(source, R.id.let_name, "field 'let_name'", LabelEditTextCleared.class);
    target.let_id_number = Utils.findRequiredViewAsType(source, R.id.let_id_number, "field 'let_id_number'", LabelEditTextCleared.class);
    target.hiv_account_type = Utils.findRequiredViewAsType(source, R.id.hiv_account_type, "field 'hiv_account_type'", HorizontalItemView.class);
    target.hiv_open_bank = Utils.findRequiredViewAsType(source, R.id.hiv_open_bank, "field 'hiv_open_bank'", HorizontalItemView.class);
    target.let_card_no = Utils.findRequiredViewAsType(source, R.id.let_card_no, "field 'let_card_no'", LabelEditTextCleared.class);
    target.let_open_phone = Utils.findRequiredViewAsType(source, R.id.let_open_phone, "field 'let_open_phone'", LabelEditTextCleared.class);
    target.hiv_open_area = Utils.findRequiredViewAsType(source, R.id.hiv_open_area, "field 'hiv_open_area'", HorizontalItemView.class);
    // Unlike the other let_ fields, let_open_zh is bound as a plain EditText, so the field in the
    // activity must be declared as EditText or a supertype for the cast to succeed.
    target.let_open_zh = Utils.findRequiredViewAsType(source, R.id.let_open_zh, "field 'let_open_zh'", EditText.class);
    target.let_interbank_number = Utils.findRequiredViewAsType(source, R.id.let_interbank_number, "field 'let_interbank_number'", LabelEditTextCleared.class);
    target.iv_open_zh = Utils.findRequiredViewAsType(source, R.id.iv_open_zh, "field 'iv_open_zh'", ImageView.class);
    target.let_imagecode = Utils.findRequiredViewAsType(source, R.id.let_imagecode, "field 'let_imagecode'", LabelEditText.class);
    target.iv_imagecode = Utils.findRequiredViewAsType(source, R.id.iv_imagecode, "field 'iv_imagecode'", ImageView.class);
    target.tv_changeimagecode = Utils.findRequiredViewAsType(source, R.id.tv_changeimagecode, "field 'tv_changeimagecode'", TextView.class);
    target.let_smsCode = Utils.findRequiredViewAsType(source, R.id.let_smsCode, "field 'let_smsCode'", LabelEditText.class);
    target.tv_getsmscode = Utils.findRequiredViewAsType(source, R.id.tv_getsmscode, "field 'tv_getsmscode'", TextView.class);
    target.ll_real_info_root = Utils.findRequiredViewAsType(source, R.id.ll_real_info_root, "field 'll_real_info_root'", LinearLayout.class);
    target.rl_idcard_zm = Utils.findRequiredViewAsType(source, R.id.rl_idcard_zm, "field 'rl_idcard_zm'", RelativeLayout.class);
    target.rl_idcard_fm = Utils.findRequiredViewAsType(source, R.id.rl_idcard_fm, "field 'rl_idcard_fm'", RelativeLayout.class);
    target.iv_idcard_zm = Utils.findRequiredViewAsType(source, R.id.iv_idcard_zm, "field 'iv_idcard_zm'", CustomRoundAngleImageView.class);
    target.iv_idcard_fm = Utils.findRequiredViewAsType(source, R.id.iv_idcard_fm, "field 'iv_idcard_fm'", CustomRoundAngleImageView.class);
    target.iv_idcard_zm_tig = Utils.findRequiredViewAsType(source, R.id.iv_idcard_zm_tig, "field 'iv_idcard_zm_tig'", ImageView.class);
    target.iv_idcard_fm_tig = Utils.findRequiredViewAsType(source, R.id.iv_idcard_fm_tig, "field 'iv_idcard_fm_tig'", ImageView.class);
    target.btn_cancle = Utils.findRequiredViewAsType(source, R.id.btn_cancle, "field 'btn_cancle'", Button.class);
    target.btn_confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    // These last three fields use camelCase names while their ids use underscores; the mapping is
    // written out here and is not derived from the names.
    target.letOpenBankPublic = Utils.findRequiredViewAsType(source, R.id.let_open_bank_public, "field 'letOpenBankPublic'", LabelEditTextCleared.class);
    target.llOpenPhoneContainer = Utils.findRequiredViewAsType(source, R.id.ll_open_phone_container, "field 'llOpenPhoneContainer'", LinearLayout.class);
    target.llOpenZh = Utils.findRequiredViewAsType(source, R.id.ll_open_zh, "field 'llOpenZh'", LinearLayout.class);
  }

  /**
   * Marked CallSuper, so any subclass that overrides unbind has to call this version, or the
   * fields stay set and the double-unbind check is skipped.
   */
  @Override
  @CallSuper
  public void unbind() {
    BindNewSettleCardAct target = this.target;
    // A second unbind finds target already null and throws, so each binding must be paired with
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference to the activity first; the local copy is still used to
    // reset the fields below.
    this.target = null;

    // Every bound field is nulled so the activity no longer references the view tree after
    // unbinding; any field added to the constructor must also be reset here.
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
    target.let_imagecode = null;
    target.iv_imagecode = null;
    target.tv_changeimagecode = null;
    target.let_smsCode = null;
    target.tv_getsmscode = null;
    target.ll_real_info_root = null;
    target.rl_idcard_zm = null;
    target.rl_idcard_fm = null;
    target.iv_idcard_zm = null;
    target.iv_idcard_fm = null;
    target.iv_idcard_zm_tig = null;
    target.iv_idcard_fm_tig = null;
    target.btn_cancle = null;
    target.btn_confirm = null;
    target.letOpenBankPublic = null;
    target.llOpenPhoneContainer = null;
    target.llOpenZh = null;
  }
}
