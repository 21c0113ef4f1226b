/*
 * Connects DevicesManageFilterAct's view fields to its layout through ButterKnife. The constructor
 * looks up each view by id inside a source view and assigns the matching field; unbind clears
 * those fields and this instance's reference to the activity.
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

public class DevicesManageFilterAct_ViewBinding implements Unbinder {
  private DevicesManageFilterAct activity;

  @UiThread
  public DevicesManageFilterAct_ViewBinding(DevicesManageFilterAct target) {
    // Without an explicit source, views are searched in the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DevicesManageFilterAct_ViewBinding(DevicesManageFilterAct target, View source) {
    this.activity = target;

    // findRequiredViewAsType fails if the id is missing or the view is of another type; the quoted
    // field name appears in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.let_sn_min = Utils.findRequiredViewAsType(source, R.id.let_sn_min, "field 'let_sn_min'", LabelEditText.class);
    target.let_sn_max = Utils.findRequiredViewAsType(source, R.id.let_sn_max, "field 'let_sn_max'", LabelEditText.class);
    target.let_terminalId = Utils.findRequiredViewAsType(source, R.id.let_terminalId, "field 'let_terminalId'", LabelEditText.class);
    target.let_merName = Utils.findRequiredViewAsType(source, R.id.let_merName, "field 'let_merName'", LabelEditText.class);
    target.hiv_device_state = Utils.findRequiredViewAsType(source, R.id.hiv_device_state, "field 'hiv_device_state'", HorizontalItemView.class);
    target.hiv_activation_state = Utils.findRequiredViewAsType(source, R.id.hiv_activation_state, "field 'hiv_activation_state'", HorizontalItemView.class);
    target.hiv_hlf_subtypes = Utils.findRequiredViewAsType(source, R.id.hiv_hlf_subtypes, "field 'hiv_hlf_subtypes'", HorizontalItemView.class);
    target.hiv_agentName = Utils.findRequiredViewAsType(source, R.id.hiv_agentName, "field 'hiv_agentName'", HorizontalItemView.class);
    target.hiv_includeSub = Utils.findRequiredViewAsType(source, R.id.hiv_includeSub, "field 'hiv_includeSub'", HorizontalItemView.class);
    target.btn_confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    target.btn_reset = Utils.findRequiredViewAsType(source, R.id.btn_reset, "field 'btn_reset'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DevicesManageFilterAct activity = this.activity;
    if (activity == null) {
      // A second unbind throws, because the first one set the activity reference to null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    // Nulling the fields drops the activity's references to its views; any access to them after
    // unbind sees null.
    activity.titleBar = null;
    activity.let_sn_min = null;
    activity.let_sn_max = null;
    activity.let_terminalId = null;
    activity.let_merName = null;
    activity.hiv_device_state = null;
    activity.hiv_activation_state = null;
    activity.hiv_hlf_subtypes = null;
    activity.hiv_agentName = null;
    activity.hiv_includeSub = null;
    activity.btn_confirm = null;
    activity.btn_reset = null;
  }
}
