/*
 * Binds the single dropDownView field from a root view and nulls it on unbind, throwing if unbind
 * is called a second time. titleBar is not bound here because it lives in the header inflated by
 * the activity.
 */
package com.albeza.albeza_v2.mvp.ui.act.data;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2.view.DropDownView;
import com.albeza.albeza_v2_kqb.R;

public class MerchantSummaryAct_ViewBinding implements Unbinder {
  private MerchantSummaryAct target;

  @UiThread
  public MerchantSummaryAct_ViewBinding(MerchantSummaryAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantSummaryAct_ViewBinding(MerchantSummaryAct target, View source) {
    this.target = target;

    target.dropDownView = Utils.findRequiredViewAsType(source, R.id.drop_down_view, "field 'dropDownView'", DropDownView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantSummaryAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dropDownView = null;
  }
}
