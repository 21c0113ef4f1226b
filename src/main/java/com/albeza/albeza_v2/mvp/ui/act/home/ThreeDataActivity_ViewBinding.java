/*
 * Binds the views of a ThreeDataActivity layout to its fields and clears them again. The
 * one-argument constructor passes the window's decor view as the search root to the two-argument
 * constructor. That constructor looks up each id with Utils.findRequiredViewAsType, which checks
 * the view's type and fails if the id is absent. unbind clears the stored target first and then
 * nulls every bound field, so the activity must not use these fields after unbind, and unbind can
 * run only once.
 */
package com.albeza.albeza_v2.mvp.ui.act.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.albeza.albeza_v2.view.RollTextView;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.TitleBar;

public class ThreeDataActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; null means the bindings have already been cleared.
   */
  private ThreeDataActivity target;

  @UiThread
  public ThreeDataActivity_ViewBinding(ThreeDataActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the activity's content
    // view can be found.
    this(target, target.getWindow().getDecorView());
  }

  @CallSuper
  @Override
  public void unbind() {
    ThreeDataActivity target = this.target;
    // A second unbind finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here so the activity holds no views after
    // unbind; when a binding is added to or removed from the constructor, change this list to
    // match.
    target.titleBar = null;
    target.ctl_yesterday = null;
    target.clt_monthy = null;
    target.tv_yesterday_trans = null;
    target.tv_yesterday_new_merchant = null;
    target.stv_agent = null;
    target.stv_merchant = null;
    target.stv_trans = null;
    target.stv_count = null;
    target.stv_new_agent = null;
    target.stv_new_merchant = null;
    target.transTrendLayout = null;
    target.newMerTrendLayout = null;
    target.newAgentTrendLayout = null;
    target.tv_reset = null;
    target.ll_tv_select_msg = null;
    target.tv_select_msg = null;
  }

  @UiThread
  public ThreeDataActivity_ViewBinding(ThreeDataActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is missing or the view has a
    // different type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.ctl_yesterday = Utils.findRequiredViewAsType(source, R.id.ctl_yesterday, "field 'ctl_yesterday'", ConstraintLayout.class);
    target.clt_monthy = Utils.findRequiredViewAsType(source, R.id.clt_monthy, "field 'clt_monthy'", ConstraintLayout.class);
    target.tv_yesterday_trans = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_trans, "field 'tv_yesterday_trans'", TextView.class);
    target.tv_yesterday_new_merchant = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_new_merchant, "field 'tv_yesterday_new_merchant'", TextView.class);
    target.stv_agent = Utils.findRequiredViewAsType(source, R.id.stv_agent, "field 'stv_agent'", SuperTextView.class);
    target.stv_merchant = Utils.findRequiredViewAsType(source, R.id.stv_merchant, "field 'stv_merchant'", SuperTextView.class);
    target.stv_trans = Utils.findRequiredViewAsType(source, R.id.stv_trans, "field 'stv_trans'", SuperTextView.class);
    target.stv_count = Utils.findRequiredViewAsType(source, R.id.stv_count, "field 'stv_count'", SuperTextView.class);
    target.stv_new_agent = Utils.findRequiredViewAsType(source, R.id.stv_new_agent, "field 'stv_new_agent'", SuperTextView.class);
    target.stv_new_merchant = Utils.findRequiredViewAsType(source, R.id.stv_new_merchant, "field 'stv_new_merchant'", SuperTextView.class);
    // The three trend layouts use ids that differ from their field names, so an id rename must be
    // made here and not only in the layout.
    target.transTrendLayout = Utils.findRequiredViewAsType(source, R.id.layout_trans_trend, "field 'transTrendLayout'", LinearLayout.class);
    target.newMerTrendLayout = Utils.findRequiredViewAsType(source, R.id.layout_newMerchant_trend, "field 'newMerTrendLayout'", LinearLayout.class);
    target.newAgentTrendLayout = Utils.findRequiredViewAsType(source, R.id.layout_newAgent_trend, "field 'newAgentTrendLayout'", LinearLayout.class);
    target.tv_reset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tv_reset'", TextView.class);
    target.ll_tv_select_msg = Utils.findRequiredViewAsType(source, R.id.ll_tv_select_msg, "field 'll_tv_select_msg'", LinearLayout.class);
    // The id must refer to a RollTextView in the layout, because the type check here rejects a
    // plain TextView.
    target.tv_select_msg = Utils.findRequiredViewAsType(source, R.id.tv_select_msg, "field 'tv_select_msg'", RollTextView.class);
  }
}
