/*
 * Binds the detail screen's views into the fields of a MenchantDetailedAct and sends taps on the
 * confirm button to its onClickUpdatebiz method; unbind later drops all of those references. Every
 * lookup is required, so binding fails at once if an id is absent from source or the view has a
 * different type. An instance is single use: after one unbind it cannot be unbound again.
 */
package com.albeza.albeza_v2.mvp.ui.act.home;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.albeza.albeza_v2.view.ScrollListView;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.TitleBar;

public class MenchantDetailedAct_ViewBinding implements Unbinder {
  private MenchantDetailedAct target;

  /**
   * Kept only so that unbind can detach the click listener. The matching field on the target is
   * cleared separately.
   */
  private View viewBtnConfirm;

  @UiThread
  public MenchantDetailedAct_ViewBinding(MenchantDetailedAct target) {
    // With no explicit root, the search starts at the window's decor view, so the activity's
    // content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MenchantDetailedAct_ViewBinding(final MenchantDetailedAct target, View source) {
    this.target = target;

    View view;
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    target.stv_merchant_name = Utils.findRequiredViewAsType(source, R.id.stv_merchant_name, "field 'stv_merchant_name'", SuperTextView.class);
    target.stv_activity = Utils.findRequiredViewAsType(source, R.id.stv_activity, "field 'stv_activity'", SuperTextView.class);
    target.stv_bussness = Utils.findRequiredViewAsType(source, R.id.stv_bussness, "field 'stv_bussness'", SuperTextView.class);
    target.stv_devices = Utils.findRequiredViewAsType(source, R.id.stv_devices, "field 'stv_devices'", SuperTextView.class);
    target.stv_merchant_no = Utils.findRequiredViewAsType(source, R.id.stv_merchant_no, "field 'stv_merchant_no'", SuperTextView.class);
    target.stv_merchant_phone = Utils.findRequiredViewAsType(source, R.id.stv_merchant_phone, "field 'stv_merchant_phone'", SuperTextView.class);
    target.stv_activate_status = Utils.findRequiredViewAsType(source, R.id.stv_activate_status, "field 'stv_activate_status'", SuperTextView.class);
    target.stv_agent_name = Utils.findRequiredViewAsType(source, R.id.stv_agent_name, "field 'stv_agent_name'", SuperTextView.class);
    target.stv_current_trade = Utils.findRequiredViewAsType(source, R.id.stv_current_trade, "field 'stv_current_trade'", SuperTextView.class);
    target.stv_count_trade = Utils.findRequiredViewAsType(source, R.id.stv_count_trade, "field 'stv_count_trade'", SuperTextView.class);
    target.stv_sum_trade = Utils.findRequiredViewAsType(source, R.id.stv_sum_trade, "field 'stv_sum_trade'", SuperTextView.class);
    target.stv_count_sum_trade = Utils.findRequiredViewAsType(source, R.id.stv_count_sum_trade, "field 'stv_count_sum_trade'", SuperTextView.class);
    target.transTrendLayout = Utils.findRequiredViewAsType(source, R.id.layout_trans_trend, "field 'transTrendLayout'", LinearLayout.class);
    target.ll_activity = Utils.findRequiredViewAsType(source, R.id.ll_activity, "field 'll_activity'", LinearLayout.class);
    target.lv_list1 = Utils.findRequiredViewAsType(source, R.id.lv_list1, "field 'lv_list1'", ScrollListView.class);
    target.lv_list2 = Utils.findRequiredViewAsType(source, R.id.lv_list2, "field 'lv_list2'", ScrollListView.class);
    target.lv_list3 = Utils.findRequiredViewAsType(source, R.id.lv_list3, "field 'lv_list3'", ScrollListView.class);
    // The button is fetched as a plain View first because the same instance is both cast into the
    // target field and given the click listener.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onClickUpdatebiz'");
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    viewBtnConfirm = view;
    // The debouncing listener ignores taps that arrive before its re-enable, posted to the main
    // thread, has run. A quick double tap therefore does not call onClickUpdatebiz twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUpdatebiz();
      }
    });
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenchantDetailedAct target = this.target;
    // A second unbind fails here rather than doing nothing. this.target is nulled before the
    // fields so that any repeat call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar = null;
    target.stv_merchant_name = null;
    target.stv_activity = null;
    target.stv_bussness = null;
    target.stv_devices = null;
    target.stv_merchant_no = null;
    target.stv_merchant_phone = null;
    target.stv_activate_status = null;
    target.stv_agent_name = null;
    target.stv_current_trade = null;
    target.stv_count_trade = null;
    target.stv_sum_trade = null;
    target.stv_count_sum_trade = null;
    target.transTrendLayout = null;
    target.ll_activity = null;
    target.lv_list1 = null;
    target.lv_list2 = null;
    target.lv_list3 = null;
    target.btn_confirm = null;
    target.tv_tips = null;

    // The anonymous listener captures the activity. Removing it stops the button from keeping the
    // activity reachable after unbind.
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
