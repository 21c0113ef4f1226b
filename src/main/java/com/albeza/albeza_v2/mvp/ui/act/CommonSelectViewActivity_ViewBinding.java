/*
 * Connects the select screen's two view fields to views found by id, and clears them again on
 * unbind.
 */
package com.albeza.albeza_v2.mvp.ui.act;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2._recadapter.CommonLinerRecyclerView;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.TitleBar;

public class CommonSelectViewActivity_ViewBinding implements Unbinder {
  private CommonSelectViewActivity activity;

  @UiThread
  public CommonSelectViewActivity_ViewBinding(CommonSelectViewActivity target) {
    // With no root view given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonSelectViewActivity_ViewBinding(CommonSelectViewActivity target, View source) {
    this.activity = target;

    // A missing view, or one of another type, makes the lookup fail with an error naming the
    // field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", CommonLinerRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonSelectViewActivity activity = this.activity;
    // unbind works only once; a second call throws because the activity reference is already
    // cleared.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.titleBar = null;
    activity.listView = null;
  }
}
