/*
 * Binds the views of the FindPasswordStep2Act layout into the activity's fields, and sends taps on
 * the agent-type row and the confirm button to its onViewClicked. The clicked view is passed
 * along, so the activity can tell the two apart. The constructor looks up every view under the
 * given root and fails at once if one is missing or has the wrong type. unbind later nulls those
 * fields and detaches both listeners, and it may run only once per binding.
 */
package com.albeza.albeza_v2.mvp.ui.act.setting;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.HorizontalItemView;
import com.albeza.v2_library.view.LabelEditText;
import com.albeza.v2_library.view.TitleBar;

public class FindPasswordStep2Act_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; once it is null, the binding counts as cleared.
   */
  private FindPasswordStep2Act target;

  /**
   * Kept so unbind can remove the click listener set on this view.
   */
  private View viewHivAgentType;

  private View viewBtnConfirm;

  @UiThread
  public FindPasswordStep2Act_ViewBinding(FindPasswordStep2Act target) {
    // Uses the window's decor view as the root, so this must run after the activity's content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPasswordStep2Act_ViewBinding(final FindPasswordStep2Act target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.hiv_agent_type, "field 'hivAgentType' and method 'onViewClicked'");
    target.hivAgentType = Utils.castView(view, R.id.hiv_agent_type, "field 'hivAgentType'", HorizontalItemView.class);
    viewHivAgentType = view;
    // The debouncing listener ignores a second click that arrives before the first is handled, so
    // a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.letNewPass = Utils.findRequiredViewAsType(source, R.id.let_new_pass, "field 'letNewPass'", LabelEditText.class);
    target.letNewPass2 = Utils.findRequiredViewAsType(source, R.id.let_new_pass2, "field 'letNewPass2'", LabelEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stv_phoneType = Utils.findRequiredViewAsType(source, R.id.stv_phoneType, "field 'stv_phoneType'", SuperTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPasswordStep2Act target = this.target;
    // A second unbind call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.hivAgentType = null;
    target.letNewPass = null;
    target.letNewPass2 = null;
    target.btnConfirm = null;
    target.stv_phoneType = null;

    viewHivAgentType.setOnClickListener(null);
    viewHivAgentType = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
