/*
 * Fills the annotated view fields of DataScreenActivity from its layout and clears them on unbind.
 * The one-argument constructor searches the window decor view and delegates to the two-argument
 * constructor. unbind nulls target first, so a second call throws, and then nulls each field.
 * date_deadLine is bound here, but the date inputs inside it are found by the activity itself.
 */
package com.albeza.albeza_v2.mvp.ui.act.data;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.HorizontalItemView;
import com.albeza.v2_library.view.TitleBar;

public class DataScreenActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null check in unbind relies on this.
   */
  private DataScreenActivity target;

  @UiThread
  public DataScreenActivity_ViewBinding(DataScreenActivity target) {
    // The activity's content view must already be set for these ids to be found under the decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataScreenActivity_ViewBinding(DataScreenActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if its id is missing under source or the
    // view is not of the given class.
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    target.hiv_select_agent = Utils.findRequiredViewAsType(source, R.id.hiv_select_agent, "field 'hiv_select_agent'", HorizontalItemView.class);
    target.rbtn_today = Utils.findRequiredViewAsType(source, R.id.rbtn_today, "field 'rbtn_today'", CheckBox.class);
    target.rbtn_yesterday = Utils.findRequiredViewAsType(source, R.id.rbtn_yesterday, "field 'rbtn_yesterday'", CheckBox.class);
    target.rbtn_month = Utils.findRequiredViewAsType(source, R.id.rbtn_month, "field 'rbtn_month'", CheckBox.class);
    target.date_deadLine = Utils.findRequiredViewAsType(source, R.id.date_deadLine, "field 'date_deadLine'", LinearLayout.class);
    target.btn_reset = Utils.findRequiredViewAsType(source, R.id.btn_reset, "field 'btn_reset'", Button.class);
    target.btn_confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataScreenActivity target = this.target;
    // Calling unbind twice throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field filled in the constructor; a new binding needs a matching line here.
    target.title_bar = null;
    target.hiv_select_agent = null;
    target.rbtn_today = null;
    target.rbtn_yesterday = null;
    target.rbtn_month = null;
    target.date_deadLine = null;
    target.btn_reset = null;
    target.btn_confirm = null;
  }
}
