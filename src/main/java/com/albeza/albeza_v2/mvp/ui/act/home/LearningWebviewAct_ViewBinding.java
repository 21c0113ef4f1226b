/*
 * Binds the WebView, title bar and sign button of LearningWebviewAct by resource id, searching
 * from the window's decor view, and nulls all three on unbind. Each lookup throws if the id is
 * absent or the view has another type, and a second unbind throws as well.
 */
package com.albeza.albeza_v2.mvp.ui.act.home;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.TitleBar;

public class LearningWebviewAct_ViewBinding implements Unbinder {
  private LearningWebviewAct target;

  @UiThread
  public LearningWebviewAct_ViewBinding(LearningWebviewAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearningWebviewAct_ViewBinding(LearningWebviewAct target, View source) {
    this.target = target;

    target.web_infor = Utils.findRequiredViewAsType(source, R.id.web_infor, "field 'web_infor'", WebView.class);
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    target.btn_confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearningWebviewAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the guard above rejects any later call.
    this.target = null;

    target.web_infor = null;
    target.title_bar = null;
    target.btn_confirm = null;
  }
}
