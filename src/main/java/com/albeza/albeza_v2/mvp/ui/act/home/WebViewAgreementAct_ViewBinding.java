/*
 * Links the agreement screen's fields to views found by id, and unbind releases them. The Java
 * field names are camelCase while the ids are snake_case, so btnNext is found under R.id.btn_next
 * and each pair is written out explicitly here.
 */
package com.albeza.albeza_v2.mvp.ui.act.home;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.TitleBar;

/**
 * Binds the WebView, next button, its bottom bar and the title bar of WebViewAgreementAct. Each id
 * is required in the layout.
 */
public class WebViewAgreementAct_ViewBinding implements Unbinder {
  private WebViewAgreementAct target;

  @UiThread
  public WebViewAgreementAct_ViewBinding(WebViewAgreementAct target) {
    // The decor view only contains these ids once the activity's layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewAgreementAct_ViewBinding(WebViewAgreementAct target, View source) {
    this.target = target;

    // Throws if R.id.webview is absent or not a WebView, stopping construction.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewAgreementAct target = this.target;
    // Unbinding a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.btnNext = null;
    target.llBottom = null;
    target.titleBar = null;
  }
}
