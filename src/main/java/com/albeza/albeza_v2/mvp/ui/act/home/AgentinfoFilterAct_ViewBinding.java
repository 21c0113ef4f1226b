/*
 * Binds the five annotated view fields of AgentinfoFilterAct to views found by id and nulls them
 * again on unbind; the date-range widgets are looked up separately in initView.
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
import com.albeza.v2_library.view.TitleBar;

public class AgentinfoFilterAct_ViewBinding implements Unbinder {
  private AgentinfoFilterAct target;

  @UiThread
  public AgentinfoFilterAct_ViewBinding(AgentinfoFilterAct target) {
    // The one-argument form uses the window's decor view as the lookup root, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentinfoFilterAct_ViewBinding(AgentinfoFilterAct target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and the quoted field name appears in that error.
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    target.let_agent_name = Utils.findRequiredViewAsType(source, R.id.let_agent_name, "field 'let_agent_name'", HorizontalItemView.class);
    target.hiv_includesub = Utils.findRequiredViewAsType(source, R.id.hiv_includesub, "field 'hiv_includesub'", HorizontalItemView.class);
    target.btn_cancle_confirm = Utils.findRequiredViewAsType(source, R.id.btn_cancle_confirm, "field 'btn_cancle_confirm'", Button.class);
    target.btn_ok_confirm = Utils.findRequiredViewAsType(source, R.id.btn_ok_confirm, "field 'btn_ok_confirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentinfoFilterAct target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.title_bar = null;
    target.let_agent_name = null;
    target.hiv_includesub = null;
    target.btn_cancle_confirm = null;
    target.btn_ok_confirm = null;
  }
}
