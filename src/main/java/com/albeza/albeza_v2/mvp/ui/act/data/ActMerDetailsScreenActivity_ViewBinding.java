/*
 * Fills the view fields of ActMerDetailsScreenActivity from a layout and clears them again. The
 * one-argument constructor uses the activity's window decor view as the search root and hands off
 * to the two-argument constructor. That constructor fills every field through Butter Knife's Utils
 * lookups, and unbind later nulls the same fields. The target field is the only state: it is set
 * on construction and cleared on unbind, and a null target is how a repeated unbind is detected.
 */
package com.albeza.albeza_v2.mvp.ui.act.data;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.HorizontalItemView;
import com.albeza.v2_library.view.LabelEditText;
import com.albeza.v2_library.view.TitleBar;

public class ActMerDetailsScreenActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is set to null by unbind, which marks the bindings as
   * cleared.
   */
  private ActMerDetailsScreenActivity target;

  @UiThread
  public ActMerDetailsScreenActivity_ViewBinding(ActMerDetailsScreenActivity target) {
    // The whole window's decor view is the search root, so the activity's content view must
    // already be set before this runs. Otherwise the required lookups find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActMerDetailsScreenActivity_ViewBinding(ActMerDetailsScreenActivity target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. The quoted
    // string names the field in the exception raised when the id is missing or the view has
    // another type.
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    target.hiv_agent = Utils.findRequiredViewAsType(source, R.id.hiv_agent, "field 'hiv_agent'", HorizontalItemView.class);
    target.hiv_merchantName = Utils.findRequiredViewAsType(source, R.id.hiv_merchantName, "field 'hiv_merchantName'", HorizontalItemView.class);
    target.let_merMobile = Utils.findRequiredViewAsType(source, R.id.let_merMobile, "field 'let_merMobile'", LabelEditText.class);
    target.hiv_actType = Utils.findRequiredViewAsType(source, R.id.hiv_actType, "field 'hiv_actType'", HorizontalItemView.class);
    target.hiv_subType = Utils.findRequiredViewAsType(source, R.id.hiv_subType, "field 'hiv_subType'", HorizontalItemView.class);
    target.hiv_joinActivity = Utils.findRequiredViewAsType(source, R.id.hiv_joinActivity, "field 'hiv_joinActivity'", HorizontalItemView.class);
    target.stv_awardExamineStatus = Utils.findRequiredViewAsType(source, R.id.stv_awardExamineStatus, "field 'stv_awardExamineStatus'", SuperTextView.class);
    target.hiv_dedExamineStatus = Utils.findRequiredViewAsType(source, R.id.hiv_dedExamineStatus, "field 'hiv_dedExamineStatus'", HorizontalItemView.class);
    target.hiv_examineStatus = Utils.findRequiredViewAsType(source, R.id.hiv_examineStatus, "field 'hiv_examineStatus'", HorizontalItemView.class);
    target.hiv_sortList = Utils.findRequiredViewAsType(source, R.id.hiv_sortList, "field 'hiv_sortList'", HorizontalItemView.class);
    target.btn_reset = Utils.findRequiredViewAsType(source, R.id.btn_reset, "field 'btn_reset'", Button.class);
    target.btn_confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    target.ll_deadLine = Utils.findRequiredViewAsType(source, R.id.ll_deadLine, "field 'll_deadLine'", LinearLayout.class);
    target.date_deadLine = Utils.findRequiredViewAsType(source, R.id.date_deadLine, "field 'date_deadLine'", LinearLayout.class);
    target.date_scope = Utils.findRequiredViewAsType(source, R.id.date_scope, "field 'date_scope'", LinearLayout.class);
    // The three separator lines are bound as plain View with no cast, so a view of any type with
    // these ids is accepted.
    target.line_examineStatus = Utils.findRequiredView(source, R.id.line_examineStatus, "field 'line_examineStatus'");
    target.line_sortList = Utils.findRequiredView(source, R.id.line_sortList, "field 'line_sortList'");
    target.line_deadLine = Utils.findRequiredView(source, R.id.line_deadLine, "field 'line_deadLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ActMerDetailsScreenActivity target = this.target;
    // A second unbind call is rejected with an exception instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored reference stops this object from holding the activity, and makes the
    // null check above catch any later call.
    this.target = null;

    // Nulls every field set in the constructor, so the activity keeps no references to views from
    // the old layout. Any field added to the constructor needs a matching line here.
    target.title_bar = null;
    target.hiv_agent = null;
    target.hiv_merchantName = null;
    target.let_merMobile = null;
    target.hiv_actType = null;
    target.hiv_subType = null;
    target.hiv_joinActivity = null;
    target.stv_awardExamineStatus = null;
    target.hiv_dedExamineStatus = null;
    target.hiv_examineStatus = null;
    target.hiv_sortList = null;
    target.btn_reset = null;
    target.btn_confirm = null;
    target.ll_deadLine = null;
    target.date_deadLine = null;
    target.date_scope = null;
    target.line_examineStatus = null;
    target.line_sortList = null;
    target.line_deadLine = null;
  }
}
