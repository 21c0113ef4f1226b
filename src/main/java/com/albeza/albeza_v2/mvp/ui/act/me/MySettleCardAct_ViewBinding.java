/*
 * Binds the title bar and card list of MySettleCardAct from the activity's decor view and clears
 * both on unbind. A missing id or a wrong view class fails immediately through
 * findRequiredViewAsType. Unbinding twice throws, because the first call nulls the target field.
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

public class MySettleCardAct_ViewBinding implements Unbinder {
  private MySettleCardAct target;

  @UiThread
  public MySettleCardAct_ViewBinding(MySettleCardAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySettleCardAct_ViewBinding(MySettleCardAct target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", CommonLinerRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySettleCardAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Both fields are reset so the activity no longer references its views after unbinding.
    target.titleBar = null;
    target.listView = null;
  }
}
