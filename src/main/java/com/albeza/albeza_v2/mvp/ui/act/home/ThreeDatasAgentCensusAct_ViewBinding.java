/*
 * Binds four views of ThreeDatasAgentCensusAct by id and releases them on unbind. The one-argument
 * constructor searches the window's decor view. unbind clears the target before nulling the
 * fields, so a second call throws. The title bar and header are not bound here because the
 * activity takes them from its inflated header.
 */
package com.albeza.albeza_v2.mvp.ui.act.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.albeza.albeza_v2._recadapter.CommonLinerRecyclerView;
import com.albeza.albeza_v2.view.DropDownView;
import com.albeza.albeza_v2_kqb.R;

public class ThreeDatasAgentCensusAct_ViewBinding implements Unbinder {
  private ThreeDatasAgentCensusAct target;

  @UiThread
  public ThreeDatasAgentCensusAct_ViewBinding(ThreeDatasAgentCensusAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @CallSuper
  @Override
  public void unbind() {
    ThreeDatasAgentCensusAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dropDownView = null;
    target.stv_sort = null;
    target.stv_date = null;
    target.listView = null;
  }

  @UiThread
  public ThreeDatasAgentCensusAct_ViewBinding(ThreeDatasAgentCensusAct target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is not of the given type.
    target.dropDownView = Utils.findRequiredViewAsType(source, R.id.drop_down_view, "field 'dropDownView'", DropDownView.class);
    target.stv_sort = Utils.findRequiredViewAsType(source, R.id.stv_sort, "field 'stv_sort'", SuperTextView.class);
    target.stv_date = Utils.findRequiredViewAsType(source, R.id.stv_date, "field 'stv_date'", SuperTextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", CommonLinerRecyclerView.class);
  }
}
