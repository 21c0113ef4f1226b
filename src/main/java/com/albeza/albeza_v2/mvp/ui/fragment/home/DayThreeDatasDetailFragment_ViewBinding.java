/*
 * Connects the fragment's three view fields to views found by id in its layout, and disconnects
 * them on unbind. Each lookup goes through Utils.findRequiredViewAsType with the field name as the
 * message text. The binding keeps a reference to the fragment only until unbind, and calling
 * unbind twice throws.
 */
package com.albeza.albeza_v2.mvp.ui.fragment.home;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_kqb.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DayThreeDatasDetailFragment_ViewBinding implements Unbinder {
    private DayThreeDatasDetailFragment target;

    @UiThread
    public DayThreeDatasDetailFragment_ViewBinding(DayThreeDatasDetailFragment target, View source) {
        this.target = target;
        target.lv_incomelist = Utils.findRequiredViewAsType(source, R.id.lv_incomelist, "field 'lv_incomelist'", ListView.class);
        target.go_up = Utils.findRequiredViewAsType(source, R.id.go_up, "field 'go_up'", FloatingActionButton.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DayThreeDatasDetailFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before the fields turns any repeat unbind into the exception above.
        this.target = null;
        target.lv_incomelist = null;
        target.go_up = null;
        target.refreshLayout = null;

    }
}
