/*
 * Binds the title bar, scroll view, web view and next button of NoSignAgreementWebViewAct, and
 * sends taps on the next button to its onViewClicked. Every view is looked up under the given root
 * and must exist with the stated type. unbind clears the fields and the listener, and it can be
 * called only once.
 */
package com.albeza.albeza_v2.mvp.ui.act.setting;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albeza.albeza_v2.mvp.ui.view.ScrollWebView;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.TitleBar;

public class NoSignAgreementWebViewAct_ViewBinding implements Unbinder {
  private NoSignAgreementWebViewAct target;

  /**
   * Held so unbind can detach the click listener from the next button.
   */
  private View viewBtnNext;

  @UiThread
  public NoSignAgreementWebViewAct_ViewBinding(NoSignAgreementWebViewAct target) {
    // The root is the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoSignAgreementWebViewAct_ViewBinding(final NoSignAgreementWebViewAct target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.sv_view = Utils.findRequiredViewAsType(source, R.id.sv_view, "field 'sv_view'", ScrollView.class);
    target.web_infor = Utils.findRequiredViewAsType(source, R.id.x5webView, "field 'web_infor'", ScrollWebView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    // Debounced, so a rapid double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoSignAgreementWebViewAct target = this.target;
    // Throws on a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.sv_view = null;
    target.web_infor = null;
    target.btnNext = null;

    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
