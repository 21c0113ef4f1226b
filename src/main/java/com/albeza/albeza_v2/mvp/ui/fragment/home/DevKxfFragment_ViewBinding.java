/*
 * Connects the views in DevKxfFragment's layout to its fields, and sends clicks from six views to
 * the fragment's onViewClick handler. The constructor finds each view in the source hierarchy and
 * casts it to the field's type. For each view that also takes clicks, it keeps the View in a
 * private field so the listener can be removed later. Call unbind once after construction: it
 * nulls the fields and the stored listeners, and throws if called again.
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

public class DevKxfFragment_ViewBinding implements Unbinder {
    /**
     * A null value means unbind has already run. The constructor sets it and unbind clears it
     * first.
     */
    private DevKxfFragment target;

    /**
     * These views are kept only to detach their click listeners in unbind. The fragment's own
     * fields point at the same objects, cast to narrower types.
     */
    private View cbDevCheckView;
    private View tvCheckNumberView;
    private View btnUpdateActView;
    private View btnDevXfView;
    private View tvResetView;
    private View rightArrowView;

    /**
     * Call this on the UI thread. Each required lookup throws if the id is missing or the view has
     * another class; any fields bound before the failure keep their values.
     */
    @UiThread
    public DevKxfFragment_ViewBinding(final DevKxfFragment target, View source) {
        this.target = target;

        target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", CommonLinerRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        View view;
        // The view is looked up once as a View and reused for both the typed field and the
        // listener. The description string covers both uses for error messages.
        view = Utils.findRequiredView(source, R.id.cb_dev_check, "field 'cb_dev_check' and method 'onViewClick'");
        target.cb_dev_check = Utils.castView(view, R.id.cb_dev_check, "field 'cb_dev_check'", CheckBox.class);
        cbDevCheckView = view;
        // All six listeners call the same onViewClick method with the clicked view. The debouncing
        // base class ignores a second tap that comes before the first is processed.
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
        // ll_bottom is bound here, after the check views, and it has no listener.
        target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_update_act, "field 'btn_update_act' and method 'onViewClick'");
        target.btn_update_act = Utils.castView(view, R.id.btn_update_act, "field 'btn_update_act'", Button.class);
        btnUpdateActView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_dev_xf, "field 'btn_dev_xf' and method 'onViewClick'");
        target.btn_dev_xf = Utils.castView(view, R.id.btn_dev_xf, "field 'btn_dev_xf'", Button.class);
        btnDevXfView = view;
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
        // tv_check_right_arrow is bound only for its click. No fragment field receives it, so
        // rightArrowView is the only reference kept.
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
        // Reading target into a local first lets the null check catch a repeated unbind before any
        // state changes.
        DevKxfFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // These lines null every field the constructor assigned. A view added above must also be
        // nulled here, or the fragment keeps holding it.
        target.listView = null;
        target.refreshLayout = null;
        target.cb_dev_check = null;
        target.tv_check_number = null;
        target.ll_bottom = null;
        target.btn_update_act = null;
        target.btn_dev_xf = null;
        target.tv_reset = null;
        target.ll_tv_select_msg = null;
        target.tv_select_msg = null;
        target.go_up = null;

        // Removing each listener breaks the link from the view back to the fragment captured in
        // the anonymous class.
        cbDevCheckView.setOnClickListener(null);
        cbDevCheckView = null;
        tvCheckNumberView.setOnClickListener(null);
        tvCheckNumberView = null;
        btnUpdateActView.setOnClickListener(null);
        btnUpdateActView = null;
        btnDevXfView.setOnClickListener(null);
        btnDevXfView = null;
        tvResetView.setOnClickListener(null);
        tvResetView = null;
        rightArrowView.setOnClickListener(null);
        rightArrowView = null;
    }
}
