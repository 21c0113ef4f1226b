/*
 * Finds the views that AgentDetailInfoAct declares for its bound fields by id, casts each to its
 * declared type, and assigns it to that field: the title bar, four SuperTextView rows for agent
 * number, name, phone and registration date, a bottom container, and two confirm buttons. unbind
 * sets every one of these fields back to null and detaches this binding from the activity.
 */
package com.albeza.albeza_v2.mvp.ui.act.home;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.TitleBar;

public class AgentDetailInfoAct_ViewBinding implements Unbinder {
  private AgentDetailInfoAct target;

  /**
   * Binds against the activity's whole window, with the decor view as the lookup root.
   */
  @UiThread
  public AgentDetailInfoAct_ViewBinding(AgentDetailInfoAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup names its field, so a missing id or a view of the wrong type is reported against
   * that field.
   */
  @UiThread
  public AgentDetailInfoAct_ViewBinding(AgentDetailInfoAct target, View source) {
    this.target = target;

    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    target.stv_agent_no = Utils.findRequiredViewAsType(source, R.id.stv_agent_no, "field 'stv_agent_no'", SuperTextView.class);
    target.stv_agent_name = Utils.findRequiredViewAsType(source, R.id.stv_agent_name, "field 'stv_agent_name'", SuperTextView.class);
    target.stv_agent_phoneNo = Utils.findRequiredViewAsType(source, R.id.stv_agent_phoneNo, "field 'stv_agent_phoneNo'", SuperTextView.class);
    target.stv_agent_registerdate = Utils.findRequiredViewAsType(source, R.id.stv_agent_registerdate, "field 'stv_agent_registerdate'", SuperTextView.class);
    target.ll_bottomroot = Utils.findRequiredViewAsType(source, R.id.ll_bottomroot, "field 'll_bottomroot'", LinearLayout.class);
    target.btn_cancle_confirm = Utils.findRequiredViewAsType(source, R.id.btn_cancle_confirm, "field 'btn_cancle_confirm'", Button.class);
    target.btn_ok_confirm = Utils.findRequiredViewAsType(source, R.id.btn_ok_confirm, "field 'btn_ok_confirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentDetailInfoAct target = this.target;
    // target is set to null on the first unbind, so any later call fails instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar = null;
    target.stv_agent_no = null;
    target.stv_agent_name = null;
    target.stv_agent_phoneNo = null;
    target.stv_agent_registerdate = null;
    target.ll_bottomroot = null;
    target.btn_cancle_confirm = null;
    target.btn_ok_confirm = null;
  }
}
