/*
 * Finds the five @BindView views of AgentAddStep4HappyGiveAct by id, assigns them to its fields,
 * and sets those fields back to null in unbind. The field-name strings passed to
 * findRequiredViewAsType identify which field failed when a view with that id and type is missing.
 */
package com.albeza.albeza_v2.mvp.ui.act.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2._recadapter.CommonLinerRecyclerView;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.TitleBar;

public class AgentAddStep4HappyGiveAct_ViewBinding implements Unbinder {
  private AgentAddStep4HappyGiveAct target;

  @UiThread
  public AgentAddStep4HappyGiveAct_ViewBinding(AgentAddStep4HappyGiveAct target) {
    // Uses the window's decor view as the search root, so any view in the activity's content
    // hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentAddStep4HappyGiveAct_ViewBinding(AgentAddStep4HappyGiveAct target, View source) {
    this.target = target;

    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    target.iv_step3_line = Utils.findRequiredViewAsType(source, R.id.iv_step3_line, "field 'iv_step3_line'", ImageView.class);
    target.ctl_step3 = Utils.findRequiredViewAsType(source, R.id.ctl_step3, "field 'ctl_step3'", ConstraintLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", CommonLinerRecyclerView.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentAddStep4HappyGiveAct target = this.target;
    // Bindings can be released only once; a second unbind throws, because target has already been
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar = null;
    target.iv_step3_line = null;
    target.ctl_step3 = null;
    target.listView = null;
    target.btn_next = null;
  }
}
