/*
 * Connects DataTrendActivity's annotated view fields to the views of its layout, and later
 * disconnects them. The one-argument constructor searches the activity window's decor view. The
 * two-argument form assigns each field by resource id and expected type through
 * Utils.findRequiredViewAsType, whose quoted field name labels the failure when a view is missing
 * or of another type. unbind drops the target and nulls every bound field, so the activity must
 * not touch these views afterwards.
 */
package com.albeza.albeza_v2.mvp.ui.act.data;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.TitleBar;

public class DataTrendActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null and uses that to detect a second call.
     */
    private DataTrendActivity target;

    @UiThread
    public DataTrendActivity_ViewBinding(DataTrendActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DataTrendActivity_ViewBinding(DataTrendActivity target, View source) {
        this.target = target;

        target.title_bar = Utils.findRequiredViewAsType(source, R.id.titelBar, "field 'title_bar'", TitleBar.class);
        target.incomeTrendLayout = Utils.findRequiredViewAsType(source, R.id.layout_income_trend, "field 'incomeTrendLayout'", LinearLayout.class);
        target.transTrendLayout = Utils.findRequiredViewAsType(source, R.id.layout_trans_trend, "field 'transTrendLayout'", LinearLayout.class);
        target.newMerTrendLayout = Utils.findRequiredViewAsType(source, R.id.layout_newMerchant_trend, "field 'newMerTrendLayout'", LinearLayout.class);
        target.newAgentTrendLayout = Utils.findRequiredViewAsType(source, R.id.layout_newAgent_trend, "field 'newAgentTrendLayout'", LinearLayout.class);
        target.btn_scope = Utils.findRequiredViewAsType(source, R.id.btn_scope, "field 'btn_scope'", TextView.class);
        target.tv_screen = Utils.findRequiredViewAsType(source, R.id.tv_screen, "field 'tv_screen'", TextView.class);
        target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
        target.ll_current_agent = Utils.findRequiredViewAsType(source, R.id.ll_current_agent, "field 'll_current_agent'", RelativeLayout.class);
        target.tv_agentName = Utils.findRequiredViewAsType(source, R.id.tv_agentName, "field 'tv_agentName'", TextView.class);
        target.tv_reset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tv_reset'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        DataTrendActivity target = this.target;
        if (target == null) {
            // A second unbind fails here instead of quietly doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.title_bar = null;
        target.incomeTrendLayout = null;
        target.transTrendLayout = null;
        target.newMerTrendLayout = null;
        target.newAgentTrendLayout = null;
        target.btn_scope = null;
        target.tv_screen = null;
        target.iv_screen = null;
        target.ll_current_agent = null;
        target.tv_agentName = null;
        target.tv_reset = null;
    }
}
