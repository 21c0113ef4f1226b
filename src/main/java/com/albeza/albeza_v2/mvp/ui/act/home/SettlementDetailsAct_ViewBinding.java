/*
 * ButterKnife binding for SettlementDetailsAct. The constructor finds the title bar and list view
 * in the source view (the window's decor view by default) and writes them into the activity's
 * package-visible fields; it throws if a required id is missing or has the wrong type. unbind
 * nulls those fields and its own target reference, so a second call throws IllegalStateException.
 */
package com.albeza.albeza_v2.mvp.ui.act.home;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.TitleBar;

public class SettlementDetailsAct_ViewBinding implements Unbinder {
  private SettlementDetailsAct target;

  @UiThread
  public SettlementDetailsAct_ViewBinding(SettlementDetailsAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettlementDetailsAct_ViewBinding(SettlementDetailsAct target, View source) {
    this.target = target;

    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    target.lv_list = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lv_list'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettlementDetailsAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar = null;
    target.lv_list = null;
  }
}
