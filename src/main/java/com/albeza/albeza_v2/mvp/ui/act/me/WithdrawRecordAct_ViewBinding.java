/*
 * Connects the three view fields of WithdrawRecordAct to views found by id, and sets them back to
 * null on unbind.
 */
package com.albeza.albeza_v2.mvp.ui.act.me;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2._recadapter.CommonLinerRecyclerView;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.TitleBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class WithdrawRecordAct_ViewBinding implements Unbinder {
  private WithdrawRecordAct target;

  @UiThread
  public WithdrawRecordAct_ViewBinding(WithdrawRecordAct target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @CallSuper
  @Override
  public void unbind() {
    WithdrawRecordAct target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.titleBar = null;
    target.listView = null;
    target.refreshLayout = null;
  }

  @UiThread
  public WithdrawRecordAct_ViewBinding(WithdrawRecordAct target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titelBar, "field 'titleBar'", TitleBar.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", CommonLinerRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }
}
