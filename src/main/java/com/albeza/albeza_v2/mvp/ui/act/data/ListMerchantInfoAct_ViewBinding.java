/*
 * Connects the activity's four view fields to views found by id under a root view, and clears them
 * again on unbind. One constructor takes the root explicitly, and the other uses the activity
 * window's decor view. unbind nulls every field it set and can succeed only once for each binding.
 */
package com.albeza.albeza_v2.mvp.ui.act.data;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2._recadapter.CommonLinerRecyclerView;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ListMerchantInfoAct_ViewBinding implements Unbinder {
  private ListMerchantInfoAct target;

  @UiThread
  public ListMerchantInfoAct_ViewBinding(ListMerchantInfoAct target) {
    // The decor view only holds these ids after the content view has been set, so this constructor
    // must run after that.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListMerchantInfoAct_ViewBinding(ListMerchantInfoAct target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view is not
    // of the given class.
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    target.sv_searchview = Utils.findRequiredViewAsType(source, R.id.sv_searchview, "field 'sv_searchview'", SearchView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.lv_content = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lv_content'", CommonLinerRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListMerchantInfoAct target = this.target;
    // A second call to unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar = null;
    target.sv_searchview = null;
    target.refreshLayout = null;
    target.lv_content = null;
  }
}
