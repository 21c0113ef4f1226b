/*
 * Binds the list, refresh layout and title bar of NewsCenterActivity by id and nulls them again in
 * unbind, which throws if called a second time.
 */
package com.albeza.albeza_v2.mvp.ui.act.home;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.TitleBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class NewsCenterActivity_ViewBinding implements Unbinder {
    private NewsCenterActivity target;

    @UiThread
    public NewsCenterActivity_ViewBinding(NewsCenterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewsCenterActivity_ViewBinding(NewsCenterActivity target, View source) {
        this.target = target;

        target.lv_content = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lv_content'", ListView.class);
        // RefreshLayout is bound by its interface type, so the view under this id must implement
        // it.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        // The field is named titleBar but is looked up under the id title_bar, and the error
        // message names the field.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsCenterActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.lv_content = null;
        target.refreshLayout = null;
        target.titleBar = null;
    }
}
