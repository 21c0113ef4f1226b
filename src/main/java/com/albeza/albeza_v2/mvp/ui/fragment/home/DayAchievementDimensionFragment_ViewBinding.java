/*
 * Finds the fragment's list, floating button and refresh layout by id in the inflated view, stores
 * them in the fragment's package-visible fields, and clears those fields again in unbind. Each
 * lookup uses Utils.findRequiredViewAsType and passes the quoted field name to it. This object
 * holds the fragment until unbind, and a second unbind call throws.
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

public class DayAchievementDimensionFragment_ViewBinding implements Unbinder {

    private DayAchievementDimensionFragment target;

    @UiThread
    public DayAchievementDimensionFragment_ViewBinding(DayAchievementDimensionFragment target, View source) {
        this.target = target;
        target.lv_incomelist = Utils.findRequiredViewAsType(source, R.id.lv_incomelist, "field 'lv_incomelist'", ListView.class);
        target.go_up = Utils.findRequiredViewAsType(source, R.id.go_up, "field 'go_up'", FloatingActionButton.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DayAchievementDimensionFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields means any later unbind reaches the exception above.
        this.target = null;
        target.lv_incomelist = null;
        target.go_up = null;
        target.refreshLayout = null;
    }
}
