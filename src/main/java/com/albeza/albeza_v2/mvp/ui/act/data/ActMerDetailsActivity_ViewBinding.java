/*
 * Binder for the activity-merchant screen. It looks up eleven views by id and assigns them to the
 * activity's fields, and unbind sets the same fields to null. The title bar and header view are
 * not bound here; the activity takes those from its inflated header.
 */
package com.albeza.albeza_v2.mvp.ui.act.data;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2._recadapter.CommonLinerRecyclerView;
import com.albeza.albeza_v2.view.DropDownView;
import com.albeza.albeza_v2_kqb.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActMerDetailsActivity_ViewBinding implements Unbinder {
  private ActMerDetailsActivity activity;

  @UiThread
  public ActMerDetailsActivity_ViewBinding(ActMerDetailsActivity target) {
    // With no root view given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActMerDetailsActivity_ViewBinding(ActMerDetailsActivity target, View source) {
    // The target is kept so unbind can clear its fields and detect a repeated call.
    this.activity = target;

    // Each lookup requires the view to exist with the given type; otherwise it fails with a
    // message naming the field.
    target.dropDownView = Utils.findRequiredViewAsType(source, R.id.drop_down_view, "field 'dropDownView'", DropDownView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ll_current_agent = Utils.findRequiredViewAsType(source, R.id.ll_current_agent, "field 'll_current_agent'", RelativeLayout.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.ll_selected = Utils.findRequiredViewAsType(source, R.id.ll_selected, "field 'll_selected'", LinearLayout.class);
    target.tv_agentName = Utils.findRequiredViewAsType(source, R.id.tv_agentName, "field 'tv_agentName'", TextView.class);
    target.tv_reset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tv_reset'", TextView.class);
    target.lv_content = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lv_content'", CommonLinerRecyclerView.class);
    target.go_up = Utils.findRequiredViewAsType(source, R.id.go_up, "field 'go_up'", FloatingActionButton.class);
    target.ll_bottom_tips = Utils.findRequiredViewAsType(source, R.id.ll_bottom_tips, "field 'll_bottom_tips'", LinearLayout.class);
    target.btn_iKnow = Utils.findRequiredViewAsType(source, R.id.btn_iKnow, "field 'btn_iKnow'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActMerDetailsActivity activity = this.activity;
    // Only one unbind is allowed; a second call finds the reference already null and throws.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // Clearing the fields drops the activity's references to its views.
    activity.dropDownView = null;
    activity.refreshLayout = null;
    activity.ll_current_agent = null;
    activity.tv_count = null;
    activity.ll_selected = null;
    activity.tv_agentName = null;
    activity.tv_reset = null;
    activity.lv_content = null;
    activity.go_up = null;
    activity.ll_bottom_tips = null;
    activity.btn_iKnow = null;
  }
}
