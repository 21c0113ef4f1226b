/*
 * ButterKnife binding for TestRxhttpActivity. It looks up btn_test once, stores it in the activity
 * field, and keeps its own buttonView reference so unbind can detach the click listener later.
 * Clicks pass through DebouncingOnClickListener, which drops rapid repeat taps, before calling
 * onloginClick. unbind clears the field, the listener and both references; calling it a second
 * time throws IllegalStateException.
 */
package com.albeza.albeza_v2.mvp.ui.act.home;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_kqb.R;

public class TestRxhttpActivity_ViewBinding implements Unbinder {
  private TestRxhttpActivity target;

  private View buttonView;

  @UiThread
  public TestRxhttpActivity_ViewBinding(TestRxhttpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestRxhttpActivity_ViewBinding(final TestRxhttpActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_test, "field 'btn_test' and method 'onloginClick'");
    target.btn_test = Utils.castView(view, R.id.btn_test, "field 'btn_test'", Button.class);
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onloginClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TestRxhttpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_test = null;

    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
