/*
 * Binds the title bar of InComeDetailAct by resource id, searching from the window's decor view.
 * unbind clears it and throws if called a second time.
 */
package com.albeza.albeza_v2.mvp.ui.act.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.TitleBar;

public class InComeDetailAct_ViewBinding implements Unbinder {
  private InComeDetailAct target;

  @UiThread
  public InComeDetailAct_ViewBinding(InComeDetailAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InComeDetailAct_ViewBinding(InComeDetailAct target, View source) {
    this.target = target;

    // Throws if the layout has no title_bar view of type TitleBar.
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InComeDetailAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar = null;
  }
}
