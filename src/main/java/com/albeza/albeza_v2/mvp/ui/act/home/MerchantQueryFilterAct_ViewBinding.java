/*
 * Connects the view fields of MerchantQueryFilterAct to views found in a root view, and releases
 * them in unbind. The one-argument constructor uses the activity window's decor view as the root.
 * Utils.findRequiredViewAsType throws if an id is absent or the view has another type. unbind can
 * run only once per binding.
 */
package com.albeza.albeza_v2.mvp.ui.act.home;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.HorizontalItemView;
import com.albeza.v2_library.view.LabelEditText;
import com.albeza.v2_library.view.TitleBar;

public class MerchantQueryFilterAct_ViewBinding implements Unbinder {
  private MerchantQueryFilterAct target;

  @UiThread
  public MerchantQueryFilterAct_ViewBinding(MerchantQueryFilterAct target) {
    // The decor view is the window's top view, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantQueryFilterAct_ViewBinding(MerchantQueryFilterAct target, View source) {
    this.target = target;

    // Each field uses the same R.id as its @BindView annotation, and the quoted text names the
    // field in the error when the lookup fails.
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    target.let_agent_name = Utils.findRequiredViewAsType(source, R.id.let_agent_name, "field 'let_agent_name'", HorizontalItemView.class);
    target.let_merchant_info = Utils.findRequiredViewAsType(source, R.id.let_merchant_info, "field 'let_merchant_info'", LabelEditText.class);
    target.hiv_subteamId = Utils.findRequiredViewAsType(source, R.id.hiv_subteamId, "field 'hiv_subteamId'", HorizontalItemView.class);
    target.hiv_openProducts = Utils.findRequiredViewAsType(source, R.id.hiv_openProducts, "field 'hiv_openProducts'", HorizontalItemView.class);
    target.hiv_activation_status = Utils.findRequiredViewAsType(source, R.id.hiv_activation_status, "field 'hiv_activation_status'", HorizontalItemView.class);
    target.hiv_merchant_freezestatus = Utils.findRequiredViewAsType(source, R.id.hiv_merchant_freezestatus, "field 'hiv_merchant_freezestatus'", HorizontalItemView.class);
    target.hiv_merchant_status = Utils.findRequiredViewAsType(source, R.id.hiv_merchant_status, "field 'hiv_merchant_status'", HorizontalItemView.class);
    target.hiv_merchant_area = Utils.findRequiredViewAsType(source, R.id.hiv_merchant_area, "field 'hiv_merchant_area'", HorizontalItemView.class);
    target.btn_cancle_confirm = Utils.findRequiredViewAsType(source, R.id.btn_cancle_confirm, "field 'btn_cancle_confirm'", Button.class);
    target.btn_ok_confirm = Utils.findRequiredViewAsType(source, R.id.btn_ok_confirm, "field 'btn_ok_confirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantQueryFilterAct target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // activity.
    this.target = null;

    target.title_bar = null;
    target.let_agent_name = null;
    target.let_merchant_info = null;
    target.hiv_subteamId = null;
    target.hiv_openProducts = null;
    target.hiv_activation_status = null;
    target.hiv_merchant_freezestatus = null;
    target.hiv_merchant_status = null;
    target.hiv_merchant_area = null;
    target.btn_cancle_confirm = null;
    target.btn_ok_confirm = null;
  }
}
