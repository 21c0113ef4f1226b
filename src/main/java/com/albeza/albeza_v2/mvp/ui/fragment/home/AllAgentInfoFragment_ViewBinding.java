/*
 * Binds the list, the jump-to-top button and the refresh layout of AllAgentInfoFragment by id, and
 * unbind nulls the same three fields and drops the target. A missing or wrongly typed view fails
 * in the constructor, and a second unbind throws IllegalStateException.
 */
package com.albeza.albeza_v2.mvp.ui.fragment.home;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_kqb.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AllAgentInfoFragment_ViewBinding implements Unbinder {
  private AllAgentInfoFragment target;

  @UiThread
  public AllAgentInfoFragment_ViewBinding(AllAgentInfoFragment target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message when the lookup fails.
    target.lv_agentlist = Utils.findRequiredViewAsType(source, R.id.lv_agentlist, "field 'lv_agentlist'", ListView.class);
    target.go_up = Utils.findRequiredViewAsType(source, R.id.go_up, "field 'go_up'", FloatingActionButton.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllAgentInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_agentlist = null;
    target.go_up = null;
    target.refreshLayout = null;
  }
}
