/*
 * Connects the views in DevAllFragment's layout to its fields, and sends clicks from six of those
 * views to the fragment's single onViewClick handler. The constructor looks up each view in the
 * source hierarchy and casts it to the field's type. For each clickable view it also keeps the
 * View in a private field, so unbind can detach that listener later. Call unbind once after
 * construction: it nulls the fragment's fields and removes each stored listener, and a second call
 * throws.
 */
package com.albeza.albeza_v2.mvp.ui.fragment.home;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albeza.albeza_v2._recadapter.CommonLinerRecyclerView;
import com.albeza.albeza_v2.view.RollTextView;
import com.albeza.albeza_v2_kqb.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DevAllFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment from construction until unbind. A null value means the bindings were
     * already cleared.
     */
    private DevAllFragment target;

    /**
     * These are the views that got click listeners. They are kept only so unbind can clear those
     * listeners and drop the references.
     */
    private View cbDevCheckView;
    private View tvCheckNumberView;
    private View btnCancleView;
    private View btnRecoveryView;
    private View tvResetView;
    private View rightArrowView;

    /**
     * Runs on the UI thread. Every lookup is required: if an id is absent from source, or the view
     * is not of the requested class, the library throws and binding stops part-way, so fields
     * assigned earlier stay set.
     */
    @UiThread
    public DevAllFragment_ViewBinding(final DevAllFragment target, View source) {
        this.target = target;

        target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", CommonLinerRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
        View view;
        // This view both fills a field and receives clicks, so it is found once as a plain View
        // and then cast for the field. The description string names both uses for the library's
        // error message.
        view = Utils.findRequiredView(source, R.id.cb_dev_check, "field 'cb_dev_check' and method 'onViewClick'");
        target.cb_dev_check = Utils.castView(view, R.id.cb_dev_check, "field 'cb_dev_check'", CheckBox.class);
        cbDevCheckView = view;
        // The debouncing listener drops a repeat click that arrives before the earlier one is
        // handled. It passes the clicked view on, so onViewClick can tell the six sources apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_check_number, "field 'tv_check_number' and method 'onViewClick'");
        target.tv_check_number = Utils.castView(view, R.id.tv_check_number, "field 'tv_check_number'", TextView.class);
        tvCheckNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // ll_recovery is only looked up and cast. It gets no listener, so unbind does not need its
        // View.
        target.ll_recovery = Utils.findRequiredViewAsType(source, R.id.ll_recovery, "field 'll_recovery'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_cancle, "field 'btn_cancle' and method 'onViewClick'");
        target.btn_cancle = Utils.castView(view, R.id.btn_cancle, "field 'btn_cancle'", Button.class);
        btnCancleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_recovery, "field 'btn_recovery' and method 'onViewClick'");
        target.btn_recovery = Utils.castView(view, R.id.btn_recovery, "field 'btn_recovery'", Button.class);
        btnRecoveryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tv_reset' and method 'onViewClick'");
        target.tv_reset = Utils.castView(view, R.id.tv_reset, "field 'tv_reset'", TextView.class);
        tvResetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.ll_tv_select_msg = Utils.findRequiredViewAsType(source, R.id.ll_tv_select_msg, "field 'll_tv_select_msg'", LinearLayout.class);
        target.tv_select_msg = Utils.findRequiredViewAsType(source, R.id.tv_select_msg, "field 'tv_select_msg'", RollTextView.class);
        target.go_up = Utils.findRequiredViewAsType(source, R.id.go_up, "field 'go_up'", FloatingActionButton.class);
        // tv_check_right_arrow has no field on the fragment and is bound only for clicks, so
        // rightArrowView is its sole reference here.
        view = Utils.findRequiredView(source, R.id.tv_check_right_arrow, "method 'onViewClick'");
        rightArrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target into a local first lets the null check reject a second unbind before
        // anything is cleared.
        DevAllFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field set in the constructor is nulled, so the fragment stops referring to views of
        // a layout that is going away.
        target.listView = null;
        target.refreshLayout = null;
        target.ll_bottom = null;
        target.cb_dev_check = null;
        target.tv_check_number = null;
        target.ll_recovery = null;
        target.btn_cancle = null;
        target.btn_recovery = null;
        target.tv_reset = null;
        target.ll_tv_select_msg = null;
        target.tv_select_msg = null;
        target.go_up = null;

        // Each anonymous listener captured the fragment as target. Removing them stops the views
        // from keeping the fragment reachable after unbind.
        cbDevCheckView.setOnClickListener(null);
        cbDevCheckView = null;
        tvCheckNumberView.setOnClickListener(null);
        tvCheckNumberView = null;
        btnCancleView.setOnClickListener(null);
        btnCancleView = null;
        btnRecoveryView.setOnClickListener(null);
        btnRecoveryView = null;
        tvResetView.setOnClickListener(null);
        tvResetView = null;
        rightArrowView.setOnClickListener(null);
        rightArrowView = null;
    }
}
