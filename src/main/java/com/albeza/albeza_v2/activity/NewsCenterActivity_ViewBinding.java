/*
 * ButterKnife view binding for NewsCenterActivity: the constructors find the list view and the
 * refresh layout by id inside the given view, or the window's decor view by default, and assign
 * them to the activity's fields. unbind clears those fields and the stored target.
 */
package com.albeza.albeza_v2.activity;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_kqb.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class NewsCenterActivity_ViewBinding implements Unbinder {
  private NewsCenterActivity target;

  @UiThread
  public NewsCenterActivity_ViewBinding(NewsCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsCenterActivity_ViewBinding(NewsCenterActivity target, View source) {
    this.target = target;

    // A missing view or a view of the wrong type fails here, with the field name in the message.
    target.lv_content = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lv_content'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsCenterActivity target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_content = null;
    target.refreshLayout = null;
  }
}
