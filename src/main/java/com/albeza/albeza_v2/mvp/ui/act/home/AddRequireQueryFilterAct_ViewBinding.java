/*
 * Finds each view field of AddRequireQueryFilterAct by its layout id and assigns it, then clears
 * those fields in unbind. Every lookup is required, so building the binding before the activity's
 * layout is inflated, or with an id missing from it, throws. unbind may run only once per
 * instance.
 */
package com.albeza.albeza_v2.mvp.ui.act.home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.HorizontalItemView;
import com.albeza.v2_library.view.LabelEditText;
import com.albeza.v2_library.view.TitleBar;

public class AddRequireQueryFilterAct_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null to mark the binding as cleared.
   */
  private AddRequireQueryFilterAct target;

  @UiThread
  public AddRequireQueryFilterAct_ViewBinding(AddRequireQueryFilterAct target) {
    // The decor view is the search root, so ids anywhere in the window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddRequireQueryFilterAct_ViewBinding(AddRequireQueryFilterAct target, View source) {
    this.target = target;

    // The quoted text names the field in the exception thrown when the id is absent or the view
    // has another class.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.letAgentName = Utils.findRequiredViewAsType(source, R.id.let_agent_name, "field 'letAgentName'", HorizontalItemView.class);
    target.hivIncludesub = Utils.findRequiredViewAsType(source, R.id.hiv_includesub, "field 'hivIncludesub'", HorizontalItemView.class);
    target.letMerchantInfo = Utils.findRequiredViewAsType(source, R.id.let_merchant_info, "field 'letMerchantInfo'", LabelEditText.class);
    target.input1 = Utils.findRequiredViewAsType(source, R.id.input_1, "field 'input1'", EditText.class);
    target.input2 = Utils.findRequiredViewAsType(source, R.id.input_2, "field 'input2'", EditText.class);
    target.hivMerchantBusproduct = Utils.findRequiredViewAsType(source, R.id.hiv_merchant_busproduct, "field 'hivMerchantBusproduct'", HorizontalItemView.class);
    target.hivMerchantHardwavetype = Utils.findRequiredViewAsType(source, R.id.hiv_merchant_hardwavetype, "field 'hivMerchantHardwavetype'", HorizontalItemView.class);
    target.btnAddrequestqueryCancleConfirm = Utils.findRequiredViewAsType(source, R.id.btn_addrequestquery_cancle_confirm, "field 'btnAddrequestqueryCancleConfirm'", Button.class);
    target.btnAddrequestqueryOkConfirm = Utils.findRequiredViewAsType(source, R.id.btn_addrequestquery_ok_confirm, "field 'btnAddrequestqueryOkConfirm'", Button.class);
    target.hivMerchantStatus = Utils.findRequiredViewAsType(source, R.id.hiv_merchant_status, "field 'hivMerchantStatus'", HorizontalItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddRequireQueryFilterAct target = this.target;
    // A repeated unbind finds the target already null and throws, instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each of the eleven view fields the constructor set. A field bound above needs a
    // matching line here.
    target.titleBar = null;
    target.letAgentName = null;
    target.hivIncludesub = null;
    target.letMerchantInfo = null;
    target.input1 = null;
    target.input2 = null;
    target.hivMerchantBusproduct = null;
    target.hivMerchantHardwavetype = null;
    target.btnAddrequestqueryCancleConfirm = null;
    target.btnAddrequestqueryOkConfirm = null;
    target.hivMerchantStatus = null;
  }
}
