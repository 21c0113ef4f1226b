/*
 * Binds six views of SignAgreementAct by id under a root view: the title bar, hint text, writing
 * container, clear label, hint image and upload button. The constructor fails if any of them is
 * missing or has another type. It sets no click listeners, since the activity wires its own in
 * eventOnClick, so unbind only nulls the fields; a second unbind throws.
 */
package com.albeza.albeza_v2.mvp.ui.act.setting;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.TitleBar;

public class SignAgreementAct_ViewBinding implements Unbinder {
  private SignAgreementAct target;

  @UiThread
  public SignAgreementAct_ViewBinding(SignAgreementAct target) {
    // Using the decor view as the root requires the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignAgreementAct_ViewBinding(SignAgreementAct target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.txtHint = Utils.findRequiredViewAsType(source, R.id.txt_hint, "field 'txtHint'", TextView.class);
    target.writeLayout = Utils.findRequiredViewAsType(source, R.id.writeLayout, "field 'writeLayout'", LinearLayout.class);
    target.tvClean = Utils.findRequiredViewAsType(source, R.id.tv_clean, "field 'tvClean'", TextView.class);
    target.ivHint = Utils.findRequiredViewAsType(source, R.id.iv_hint, "field 'ivHint'", ImageView.class);
    target.btnUpload = Utils.findRequiredViewAsType(source, R.id.btn_upload, "field 'btnUpload'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignAgreementAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.txtHint = null;
    target.writeLayout = null;
    target.tvClean = null;
    target.ivHint = null;
    target.btnUpload = null;
  }
}
