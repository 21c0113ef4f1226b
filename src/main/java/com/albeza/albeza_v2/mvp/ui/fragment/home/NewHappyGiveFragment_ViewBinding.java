/*
 * Butter Knife binding that sets the fragment's lv_list from the inflated view, failing if
 * R.id.lv_list is missing or not a ListView, and clears it on unbind.
 */
package com.albeza.albeza_v2.mvp.ui.fragment.home;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_kqb.R;

public class NewHappyGiveFragment_ViewBinding implements Unbinder {
  private NewHappyGiveFragment target;

  @UiThread
  public NewHappyGiveFragment_ViewBinding(NewHappyGiveFragment target, View source) {
    this.target = target;

    target.lv_list = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lv_list'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHappyGiveFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_list = null;
  }
}
