/*
 * Binds ListAgentInfoAct's title bar, search view, refresh layout and list to their layout views
 * by id and expected type, and clears them again in unbind. The one-argument constructor uses the
 * activity window's decor view as the search root. Each lookup names its field so the failure
 * message says which view was missing or of the wrong type.
 */
package com.albeza.albeza_v2.mvp.ui.act.data;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2._recadapter.CommonLinerRecyclerView;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ListAgentInfoAct_ViewBinding implements Unbinder {
    private ListAgentInfoAct target;

    @UiThread
    public ListAgentInfoAct_ViewBinding(ListAgentInfoAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ListAgentInfoAct_ViewBinding(ListAgentInfoAct target, View source) {
        this.target = target;

        target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
        target.sv_searchview = Utils.findRequiredViewAsType(source, R.id.sv_searchview, "field 'sv_searchview'", SearchView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.lv_content = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lv_content'", CommonLinerRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ListAgentInfoAct target = this.target;
        // unbind may run only once; a second call throws because target is already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.title_bar = null;
        target.sv_searchview = null;
        target.refreshLayout = null;
        target.lv_content = null;
    }
}
