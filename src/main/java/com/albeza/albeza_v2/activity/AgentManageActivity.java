/*
 * Collects agent search filters (name, creation start and end dates, and a level choice) and opens
 * AgentListActivity with them in a bundle. initViews finds the views and stops the date fields
 * from taking focus on touch. eventOnClick then binds the date pickers, the radio group and the
 * confirm button, so it relies on initViews having set those views. The title bar's right action
 * opens the sub-agent creation flow only when the saved user info grants the share-activity right.
 */
package com.albeza.albeza_v2.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.DateUtil;
import com.albeza.albeza_v2.util.StringUtils;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.LabelEditText;
import com.albeza.v2_library.view.TitleBar;

/**
 * 代理商管理
 *
 */
public class AgentManageActivity extends ABBaseActivity implements View.OnClickListener {

    private TitleBar titleBar;
    //代理商名称
    private LabelEditText agentNameInput;
    //创建时间
    private LinearLayout createTimeLayout;
    private EditText createStartInput;
    private EditText createEndInput;
    //代理等级
    private RadioGroup hasChildGroup;
    //确定
    private Button confirmButton;

    /**
     * True while the first radio button is checked; it starts true and is sent as has_child.
     */
    private boolean hasChild = true;

    @Override
    protected void eventOnClick() {
        titleBar.setRightOnClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View v) {
                // The right is read from the saved user info on each tap; without it, a generic
                // error string is shown.
                boolean hasRight = UserInfo.getUserInfo2SP().isRightShareActivity();
                if (hasRight){
                    goActivity(AgentAddStep1.class);
                }else{
                    showToast(getString(R.string.str_error));
                }
            }
        });
        // initViews turned off focus-in-touch-mode for both date fields, so a tap does not focus
        // them for typing, and these bindings supply the dates.
        DateUtil.bindTimePicker(activity, createStartInput, 0);
        DateUtil.bindTimePicker(activity, createEndInput, 0);
        hasChildGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The group's first child stands for having sub-agents; any other checked id
                // clears the flag.
                if (hasChildGroup.getChildAt(0).getId() == checkedId) {
                    hasChild = true;
                } else {
                    hasChild = false;
                }
            }
        });
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                goToAgentList();
                break;
        }
    }

    @Override
    protected void initViews() {
        // Hides the soft keyboard when the screen opens.
        common.base.lib.util.KeyboardUtils.hideSoftInput(this);
        titleBar = (TitleBar) getViewById(R.id.title_bar);
        titleBar.setShowRight(View.VISIBLE);
        titleBar.setRightTextView("开设下级");
        titleBar.setRightTextColor(R.color.unify_grounding_white);
        agentNameInput = (LabelEditText) getViewById(R.id.agent_name);
        createTimeLayout = (LinearLayout) getViewById(R.id.create_time);
        createStartInput = (EditText) createTimeLayout.findViewById(R.id.input_1);
        createEndInput = (EditText) createTimeLayout.findViewById(R.id.input_2);
        // Dates are entered through the pickers rather than typed.
        createStartInput.setFocusableInTouchMode(false);
        createEndInput.setFocusableInTouchMode(false);
        hasChildGroup = (RadioGroup) getViewById(R.id.radio_group);
        confirmButton = (Button) getViewById(R.id.btn_confirm);
    }

    private void goToAgentList() {
        Bundle bundle = new Bundle();
        // These keys are the ones AgentListActivity reads from its extras; an empty input is sent
        // as an empty string.
        bundle.putString("agent_name", agentNameInput.getEditContent());
        bundle.putString("create_start_time", createStartInput.getText().toString());
        bundle.putString("create_end_time", createEndInput.getText().toString());
        bundle.putBoolean("has_child", hasChild);
        goActivity(AgentListActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agent_manage;
    }
}
