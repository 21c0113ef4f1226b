/*
 * Binds the activity's six annotated view fields by id and clears them again in unbind. When no
 * root view is given, it looks the views up under the window's decor view.
 */
package com.albeza.albeza_v2.mvp.ui.act.home;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AddRequireQueryListAct_ViewBinding implements Unbinder {
  private AddRequireQueryListAct target;

  @UiThread
  public AddRequireQueryListAct_ViewBinding(AddRequireQueryListAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddRequireQueryListAct_ViewBinding(AddRequireQueryListAct target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type, so a layout mismatch shows up at bind time.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvAddrequestTotal = Utils.findRequiredViewAsType(source, R.id.tv_addrequest_total, "field 'tvAddrequestTotal'", TextView.class);
    target.tvAddrequestqueryMsg = Utils.findRequiredViewAsType(source, R.id.tv_addrequestquery_msg, "field 'tvAddrequestqueryMsg'", TextView.class);
    target.tvAddrequestqueryReset = Utils.findRequiredViewAsType(source, R.id.tv_addrequestquery_reset, "field 'tvAddrequestqueryReset'", TextView.class);
    target.lvAddquiredContentlist = Utils.findRequiredViewAsType(source, R.id.lv_addquired_contentlist, "field 'lvAddquiredContentlist'", ListView.class);
    target.refreshLayoutAddquired = Utils.findRequiredViewAsType(source, R.id.refreshLayout_addquired, "field 'refreshLayoutAddquired'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddRequireQueryListAct target = this.target;
    // Because target is set to null before the fields are cleared, a second unbind throws instead
    // of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvAddrequestTotal = null;
    target.tvAddrequestqueryMsg = null;
    target.tvAddrequestqueryReset = null;
    target.lvAddquiredContentlist = null;
    target.refreshLayoutAddquired = null;
  }
}
