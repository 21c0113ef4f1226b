/*
 * Binds the five view fields of ProductSummaryFragment to views in its layout with ButterKnife,
 * and clears them again. The constructor looks up each id in source. unbind nulls the same fields
 * and drops the target, so the two run in that order and unbind runs only once.
 */
package com.albeza.albeza_v2.mvp.ui.fragment.data;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2._recadapter.CommonLinerRecyclerView;
import com.albeza.albeza_v2_kqb.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class ProductSummaryFragment_ViewBinding implements Unbinder {
  private ProductSummaryFragment target;

  @UiThread
  public ProductSummaryFragment_ViewBinding(ProductSummaryFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name goes into that error message.
    target.ll_total = Utils.findRequiredViewAsType(source, R.id.ll_total, "field 'll_total'", LinearLayout.class);
    target.tv_total_agent = Utils.findRequiredViewAsType(source, R.id.tv_total_agent, "field 'tv_total_agent'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", CommonLinerRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.go_up = Utils.findRequiredViewAsType(source, R.id.go_up, "field 'go_up'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductSummaryFragment target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_total = null;
    target.tv_total_agent = null;
    target.listView = null;
    target.refreshLayout = null;
    target.go_up = null;
  }
}
