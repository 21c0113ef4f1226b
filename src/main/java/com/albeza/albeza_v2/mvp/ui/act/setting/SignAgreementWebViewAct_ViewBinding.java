/*
 * Binds the signing web page activity's views into its fields with ButterKnife. A constructor
 * looks up each required view by id in a source view and casts it to the field's type, and
 * unbind() nulls those fields again. unbind may run only once per binding.
 */
package com.albeza.albeza_v2.mvp.ui.act.setting;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.TitleBar;

public class SignAgreementWebViewAct_ViewBinding implements Unbinder {
    private SignAgreementWebViewAct target;

    @UiThread
    public SignAgreementWebViewAct_ViewBinding(SignAgreementWebViewAct target) {
        // Uses the window's decor view as the search root, so any view in the activity's window
        // can be found by id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SignAgreementWebViewAct_ViewBinding(SignAgreementWebViewAct target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        // The web_infor field is filled from the view with id x5webView, typed as the platform
        // WebView.
        target.web_infor = Utils.findRequiredViewAsType(source, R.id.x5webView, "field 'web_infor'", WebView.class);
        target.ivewSign = Utils.findRequiredViewAsType(source, R.id.ivew_sign, "field 'ivewSign'", ImageView.class);
        target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
        target.layoutSignimage = Utils.findRequiredViewAsType(source, R.id.layout_signimage, "field 'layoutSignimage'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SignAgreementWebViewAct target = this.target;
        // A second unbind finds target already null and throws here instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.web_infor = null;
        target.ivewSign = null;
        target.txtDate = null;
        target.layoutSignimage = null;
    }
}
