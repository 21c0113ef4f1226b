/*
 * Connects the month achievement fragment to its layout. The constructor looks up the list, the
 * back-to-top button and the refresh layout by id in the inflated source view and assigns each one
 * to the fragment's matching field. unbind nulls those fields and drops the stored target, so
 * calling it a second time throws IllegalStateException.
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

public class MonthAchievementDimensionFragment_ViewBinding implements Unbinder {
    private MonthAchievementDimensionFragment target;

    @UiThread
    public MonthAchievementDimensionFragment_ViewBinding(MonthAchievementDimensionFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the requested
        // class; the quoted field name is used in that error message.
        target.lv_incomelist = Utils.findRequiredViewAsType(source, R.id.lv_incomelist, "field 'lv_incomelist'", ListView.class);
        target.go_up = Utils.findRequiredViewAsType(source, R.id.go_up, "field 'go_up'", FloatingActionButton.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MonthAchievementDimensionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so that a repeated unbind fails at the check
        // above.
        this.target = null;

        target.lv_incomelist = null;
        target.go_up = null;
        target.refreshLayout = null;
    }
}
