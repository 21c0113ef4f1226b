/*
 * Full-screen translucent popup that confirms a device action in one of two modes chosen by
 * setMode. Mode 0 shows the device count and an agent row that opens AgentQueryActivity; mode 1
 * shows only recycleText. Confirm reports the mode to CompleteListener and closes, except in mode
 * 0, where it stays open with a toast while the agent row still shows its placeholder text. Every
 * dismiss also edits the host's title bar, so the context must be a DeviceListActivity.
 */
package com.albeza.albeza_v2.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.albeza.albeza_v2.activity.AgentQueryActivity;
import com.albeza.albeza_v2.activity.DeviceListActivity;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.HorizontalItemView;
import com.albeza.v2_library.view.LeftRightText;
import common.base.lib.util.ActivityNavigator;

public class DeviceRecyclePopup extends PopupWindow implements View.OnClickListener {

    private Context context;
    private LeftRightText deviceCountView;
    private HorizontalItemView agentItem;
    private View rootLayout;
    private Button confirmButton;
    private View rootView;
    private CompleteListener listener;
    private int deviceCount = 1;
    private int mode;
    private boolean selectAll;
    private TextView recycleText;

    /**
     * Only stores the mode; row visibility matches it only after setMode is called.
     */
    public DeviceRecyclePopup(Context context, int mode) {
        super(context);
        this.context = context;
        this.mode = mode;
        initViews();
        bindListeners();
    }

    private void initViews() {
        rootView = View.inflate(context, R.layout.pop_device_issue_recycle, null);
        setContentView(rootView);
        setFocusable(true);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // ARGB black at alpha 0xb2, roughly 70% opaque.
        setBackgroundDrawable(new ColorDrawable(0xb2000000));

        recycleText = (TextView) rootView.findViewById(R.id.tv_recycle_device);
        deviceCountView = rootView.findViewById(R.id.lrt_device_count);
        agentItem = rootView.findViewById(R.id.hv_agent_name);
        confirmButton = rootView.findViewById(R.id.btn_confirm);
        rootLayout = rootView.findViewById(R.id.layout);
    }


    private void bindListeners() {
        rootLayout.setOnClickListener(this);
        agentItem.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

    }

    /**
     * 设置活动中选中的设备数量
     */
    public void setDeviceCount(int count) {
        this.deviceCount = count;
        // Shows the count with a unit suffix, e.g. 3 is shown as "3个".
        deviceCountView.setRightText(count + "个");
    }

    /**
     * Replacing the placeholder here is what lets confirm proceed in mode 0.
     */
    public void setAgentName(String agentName) {
        agentItem.setRightText(agentName);
    }

    public void setSelectAll(boolean selectAll) {
        this.selectAll = selectAll;
    }

    /**
     * Throws ClassCastException when context is not a DeviceListActivity. It runs on every close
     * made through dismiss, including the backdrop tap and confirm.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        // With selectAll, the right item is hidden; otherwise its icon is restored and its text
        // cleared.
        if (selectAll) {
            ((DeviceListActivity) context).getTitleBar().setShowRight(View.GONE);
        } else {
            ((DeviceListActivity) context).getTitleBar().setRightResource(R.drawable.screen);
            ((DeviceListActivity) context).getTitleBar().setRightTextView("");
        }
    }

    public void setMode(int mode) {
        this.mode = mode;
        switch (mode) {
            case 0:
                recycleText.setVisibility(View.GONE);
                deviceCountView.setVisibility(View.VISIBLE);
                agentItem.setVisibility(View.VISIBLE);
                break;
            case 1:
                recycleText.setVisibility(View.VISIBLE);
                deviceCountView.setVisibility(View.GONE);
                agentItem.setVisibility(View.GONE);
                break;
            // Other values are stored in mode but leave visibility unchanged.
            default:
                break;
        }
    }

    public void setListener(CompleteListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.layout:
                dismiss();
                break;
            case R.id.hv_agent_name:
                bundle = new Bundle();
                bundle.putString("intent_flag", "device_issue_flag");
                // Opens the query screen and leaves the popup open.
                ActivityNavigator.startActivity(context, AgentQueryActivity.class, bundle, 0);
                break;
            case R.id.btn_confirm:

                // Compares the row's text with the placeholder string; mode 1 skips this check.
                if (mode == 0 && "请选择代理商".equals(agentItem.getRightText())) {
                    Toast.makeText(context, "请选择代理商", Toast.LENGTH_SHORT).show();
                    // Returning here keeps the popup open and leaves the listener uncalled.
                    return;
                }
                if (listener != null) {
                    listener.onComplete(mode);
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface CompleteListener {
        void onComplete(int mode);
    }

}
