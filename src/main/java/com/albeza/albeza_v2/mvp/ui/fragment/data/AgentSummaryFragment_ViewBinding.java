/*
 * Binds the agent summary fragment's list, refresh layout and back-to-top button from its root
 * view with ButterKnife, and unbind() clears them once. Each lookup is required, so the layout
 * must contain all three ids with matching view types.
 */
package com.albeza.albeza_v2.mvp.ui.fragment.data;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2._recadapter.CommonLinerRecyclerView;
import com.albeza.albeza_v2_kqb.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class AgentSummaryFragment_ViewBinding implements Unbinder {
    private AgentSummaryFragment target;

    @UiThread
    public AgentSummaryFragment_ViewBinding(AgentSummaryFragment target, View source) {
        this.target = target;

        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", CommonLinerRecyclerView.class);
        // RefreshLayout is an interface, so the found view is cast to that interface rather than
        // to a concrete widget class.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.go_up = Utils.findRequiredViewAsType(source, R.id.go_up, "field 'go_up'", FloatingActionButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AgentSummaryFragment target = this.target;
        // Calling unbind a second time throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.refreshLayout = null;
        target.go_up = null;
    }
}
