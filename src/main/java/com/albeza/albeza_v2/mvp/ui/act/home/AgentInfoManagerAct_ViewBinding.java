/*
 * Finds AgentInfoManagerAct's title bar by id, assigns it to the activity's only bound field, and
 * sets that field back to null in unbind.
 */
package com.albeza.albeza_v2.mvp.ui.act.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.TitleBar;

public class AgentInfoManagerAct_ViewBinding implements Unbinder {
  private AgentInfoManagerAct target;

  @UiThread
  public AgentInfoManagerAct_ViewBinding(AgentInfoManagerAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentInfoManagerAct_ViewBinding(AgentInfoManagerAct target, View source) {
    this.target = target;

    // Fails with a message naming title_bar if the layout has no TitleBar with this id.
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentInfoManagerAct target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar = null;
  }
}
