/*
 * Connects the twenty-four views of HomeFragment's layout to the fragment's fields and releases
 * them on unbind. None of them gets a click handler. The constructor looks up each id in source,
 * checks the view's class and assigns it. unbind first rejects a repeated call, then nulls the
 * same fields in the same order.
 */
package com.albeza.albeza_v2.mvp.ui.fragment.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.albeza.albeza_v2.view.ScrollGridView;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.TitleBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Call this on the UI thread. Each lookup throws if its id is missing or the view has another
   * class, so the layout must contain all of these views. Fields bound before a failing lookup
   * stay set.
   */
  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    target.tv_tipmsg = Utils.findRequiredViewAsType(source, R.id.tv_tipmsg, "field 'tv_tipmsg'", TextView.class);
    // refreshLayout is requested as the RefreshLayout interface, so any view under that id that
    // implements it passes the type check.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    // Here the field name differs from the id: advPager takes rl_adv and is typed as a plain
    // RelativeLayout.
    target.advPager = Utils.findRequiredViewAsType(source, R.id.rl_adv, "field 'advPager'", RelativeLayout.class);
    // gridView is bound from gv_shop as a ScrollGridView.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gv_shop, "field 'gridView'", ScrollGridView.class);
    target.ll_Agency = Utils.findRequiredViewAsType(source, R.id.ll_Agency, "field 'll_Agency'", LinearLayout.class);
    target.stv_BindingCard = Utils.findRequiredViewAsType(source, R.id.stv_BindingCard, "field 'stv_BindingCard'", SuperTextView.class);
    target.stv_safe = Utils.findRequiredViewAsType(source, R.id.stv_safe, "field 'stv_safe'", SuperTextView.class);
    target.stv_taggger = Utils.findRequiredViewAsType(source, R.id.stv_taggger, "field 'stv_taggger'", SuperTextView.class);
    target.stv_Agency = Utils.findRequiredViewAsType(source, R.id.stv_Agency, "field 'stv_Agency'", SuperTextView.class);
    target.stv_taggger2 = Utils.findRequiredViewAsType(source, R.id.stv_taggger2, "field 'stv_taggger2'", SuperTextView.class);
    target.stv_income = Utils.findRequiredViewAsType(source, R.id.stv_income, "field 'stv_income'", SuperTextView.class);
    target.stv_trans_count = Utils.findRequiredViewAsType(source, R.id.stv_trans_count, "field 'stv_trans_count'", SuperTextView.class);
    target.stv_trans = Utils.findRequiredViewAsType(source, R.id.stv_trans, "field 'stv_trans'", SuperTextView.class);
    target.stv_new_agent = Utils.findRequiredViewAsType(source, R.id.stv_new_agent, "field 'stv_new_agent'", SuperTextView.class);
    target.stv_new_agent_trans = Utils.findRequiredViewAsType(source, R.id.stv_new_agent_trans, "field 'stv_new_agent_trans'", SuperTextView.class);
    // The six month-data views use separate numbered ids, 01 to 06, each with its own field.
    target.stv_monthdata01 = Utils.findRequiredViewAsType(source, R.id.stv_monthdata01, "field 'stv_monthdata01'", SuperTextView.class);
    target.stv_monthdata02 = Utils.findRequiredViewAsType(source, R.id.stv_monthdata02, "field 'stv_monthdata02'", SuperTextView.class);
    target.stv_monthdata03 = Utils.findRequiredViewAsType(source, R.id.stv_monthdata03, "field 'stv_monthdata03'", SuperTextView.class);
    target.stv_monthdata04 = Utils.findRequiredViewAsType(source, R.id.stv_monthdata04, "field 'stv_monthdata04'", SuperTextView.class);
    target.stv_monthdata05 = Utils.findRequiredViewAsType(source, R.id.stv_monthdata05, "field 'stv_monthdata05'", SuperTextView.class);
    target.stv_monthdata06 = Utils.findRequiredViewAsType(source, R.id.stv_monthdata06, "field 'stv_monthdata06'", SuperTextView.class);
    target.ll_lowerlevel = Utils.findRequiredViewAsType(source, R.id.ll_lowerlevel, "field 'll_lowerlevel'", LinearLayout.class);
    target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target means unbind has already run, and the exception stops it from running twice.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set is nulled here. A view added to the constructor must be
    // added to this list too, or the fragment keeps a reference to it after its layout is gone.
    target.title_bar = null;
    target.tv_tipmsg = null;
    target.refreshLayout = null;
    target.advPager = null;
    target.gridView = null;
    target.ll_Agency = null;
    target.stv_BindingCard = null;
    target.stv_safe = null;
    target.stv_taggger = null;
    target.stv_Agency = null;
    target.stv_taggger2 = null;
    target.stv_income = null;
    target.stv_trans_count = null;
    target.stv_trans = null;
    target.stv_new_agent = null;
    target.stv_new_agent_trans = null;
    target.stv_monthdata01 = null;
    target.stv_monthdata02 = null;
    target.stv_monthdata03 = null;
    target.stv_monthdata04 = null;
    target.stv_monthdata05 = null;
    target.stv_monthdata06 = null;
    target.ll_lowerlevel = null;
    target.ll_all = null;
  }
}
