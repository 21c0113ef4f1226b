/*
 * Looks up the six views of the merchant list screen and stores them in the matching fields of
 * MerchantManagerAct; unbind clears them again. Each lookup is required, so a missing id or a
 * mismatched view type fails at bind time.
 */
package com.albeza.albeza_v2.mvp.ui.act.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.albeza.albeza_v2._recadapter.CommonLinerRecyclerView;
import com.albeza.albeza_v2.view.DropDownView;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.TitleBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class MerchantManagerAct_ViewBinding implements Unbinder {
  private MerchantManagerAct target;

  @UiThread
  public MerchantManagerAct_ViewBinding(MerchantManagerAct target) {
    // Searches from the window's decor view, so the activity's layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantManagerAct_ViewBinding(MerchantManagerAct target, View source) {
    this.target = target;

    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.lv_merchantRecord = Utils.findRequiredViewAsType(source, R.id.lv_merchantRecord, "field 'lv_merchantRecord'", CommonLinerRecyclerView.class);
    target.stv_totalView_tag = Utils.findRequiredViewAsType(source, R.id.stv_totalView_tag, "field 'stv_totalView_tag'", SuperTextView.class);
    target.go_up = Utils.findRequiredViewAsType(source, R.id.go_up, "field 'go_up'", FloatingActionButton.class);
    target.dropDownView = Utils.findRequiredViewAsType(source, R.id.drop_down_view, "field 'dropDownView'", DropDownView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantManagerAct target = this.target;
    // Guards against a second unbind; the target reference is dropped before the fields, so any
    // repeat call fails here. No listeners are attached in this binding, so clearing the fields is
    // the whole cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar = null;
    target.refreshLayout = null;
    target.lv_merchantRecord = null;
    target.stv_totalView_tag = null;
    target.go_up = null;
    target.dropDownView = null;
  }
}
