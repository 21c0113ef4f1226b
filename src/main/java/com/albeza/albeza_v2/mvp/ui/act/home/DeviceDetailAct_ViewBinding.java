/*
 * Binds DeviceDetailAct's view fields. The constructor looks up each view id under a root view and
 * assigns the typed result to the activity's matching field. unbind sets those fields back to
 * null. Utils.findRequiredViewAsType throws when an id is missing or its view has another type, so
 * the layout must contain every listed id with the expected view class.
 */
package com.albeza.albeza_v2.mvp.ui.act.home;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.LeftRightText;
import com.albeza.v2_library.view.TitleBar;

public class DeviceDetailAct_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind runs; null afterwards marks the bindings as cleared.
     */
    private DeviceDetailAct target;

    @UiThread
    public DeviceDetailAct_ViewBinding(DeviceDetailAct target) {
        // Uses the activity window's decor view as root, so each lookup searches the whole window
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeviceDetailAct_ViewBinding(DeviceDetailAct target, View source) {
        this.target = target;

        target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
        target.lrt_SN = Utils.findRequiredViewAsType(source, R.id.lrv_device_sn, "field 'lrt_SN'", LeftRightText.class);
        target.lrt_terminal = Utils.findRequiredViewAsType(source, R.id.lrv_terminal, "field 'lrt_terminal'", LeftRightText.class);
        target.lrt_PSAM = Utils.findRequiredViewAsType(source, R.id.lrv_psam, "field 'lrt_PSAM'", LeftRightText.class);
        target.lrt_deviceState = Utils.findRequiredViewAsType(source, R.id.lrv_device_state, "field 'lrt_deviceState'", LeftRightText.class);
        target.lrt_deviceModel = Utils.findRequiredViewAsType(source, R.id.lrv_device_model, "field 'lrt_deviceModel'", LeftRightText.class);
        target.lrt_startTime = Utils.findRequiredViewAsType(source, R.id.lrv_start_time, "field 'lrt_startTime'", LeftRightText.class);
        target.lrt_putTime = Utils.findRequiredViewAsType(source, R.id.lrv_put_time, "field 'lrt_putTime'", LeftRightText.class);
        target.lrt_agentName = Utils.findRequiredViewAsType(source, R.id.lrv_agent_name, "field 'lrt_agentName'", LeftRightText.class);
        target.lrt_agentNo = Utils.findRequiredViewAsType(source, R.id.lrv_agent_no, "field 'lrt_agentNo'", LeftRightText.class);
        target.lrt_merchant_number = Utils.findRequiredViewAsType(source, R.id.lrv_merchant_number, "field 'lrt_merchant_number'", LeftRightText.class);
        target.lrt_merchant_name = Utils.findRequiredViewAsType(source, R.id.lrv_merchant_name, "field 'lrt_merchant_name'", LeftRightText.class);
        target.iv_copy = Utils.findRequiredViewAsType(source, R.id.iv_copy, "field 'iv_copy'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before the field is nulled, so a second unbind call
        // finds null and throws instead of repeating the clearing.
        DeviceDetailAct target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulls every field assigned in the constructor, so the activity no longer holds its views
        // once bindings are cleared.
        target.title_bar = null;
        target.lrt_SN = null;
        target.lrt_terminal = null;
        target.lrt_PSAM = null;
        target.lrt_deviceState = null;
        target.lrt_deviceModel = null;
        target.lrt_startTime = null;
        target.lrt_putTime = null;
         target.lrt_agentName = null;
        target.lrt_agentNo = null;
        target.lrt_merchant_number = null;
        target.lrt_merchant_name = null;

        target.iv_copy = null;
    }
}
