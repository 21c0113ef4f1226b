/*
 * A filter screen that lets the user pick an agent and a date range and returns them to the caller
 * as a result. Starting values come from the launching bundle under the keys agentNo, agentName,
 * data (the range type), startTime and endTime. Three check boxes fill in today, yesterday or this
 * month, and two non-focusable text fields open DateUtil pickers whose callback switches the range
 * to custom. The fields startTime, endTime and rangeType are kept in step by onClick,
 * onTimeSelected and restoreFilter. Confirm requires both dates to be set or both to be empty,
 * then sends everything back under the same keys.
 */
package com.albeza.albeza_v2.mvp.ui.act.data;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.DateUtil;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.base.act.BaseMvpActivity;
import com.albeza.v2_library.view.HorizontalItemView;
import com.albeza.v2_library.view.TitleBar;

public class DataScreenActivity extends BaseMvpActivity implements View.OnClickListener, DateUtil.OnTimeSelectListener {
    @BindView(R.id.title_bar)
    TitleBar title_bar;
    @BindView(R.id.hiv_select_agent)
    HorizontalItemView hiv_select_agent;
    @BindView(R.id.rbtn_today)
    CheckBox rbtn_today;
    @BindView(R.id.rbtn_yesterday)
    CheckBox rbtn_yesterday;
    @BindView(R.id.rbtn_month)
    CheckBox rbtn_month;
    @BindView(R.id.date_deadLine)
    LinearLayout date_deadLine;
    @BindView(R.id.btn_reset)
    Button btn_reset;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;
    /**
     * These inputs are looked up inside the date_deadLine layout in initView rather than bound by
     * annotation.
     */
    private EditText startEdit, endEdit;//开始时间，结束时间
    /**
     * The selected dates as shown in the inputs; an empty string means that bound is unset, and
     * both empty means no date filter.
     */
    private String startTime, endTime;
    /**
     * Returned under the key data and read back from that key on load, with -1 as the default when
     * the key is absent.
     */
    private int rangeType = -1;  // 0 今天, 1 昨天, 2 本月 ； -1 自定义 OR 恢复默认
    private boolean dateEdited = false;
    private String agentName, agentNo; //代理商名称、编号
    @Override
    protected int getContentView() {
        return R.layout.activity_data_screen;
    }

    @Override
    protected void initView() {
        setWhiteTitleBar(title_bar);
        // input_1 and input_2 are children of the included layout, and onTimeSelected tells the
        // two inputs apart by these same ids.
        startEdit = (EditText) date_deadLine.findViewById(R.id.input_1);
        endEdit = (EditText) date_deadLine.findViewById(R.id.input_2);
        // initDateInputs reads strings[0] and strings[1], so passing fewer than two hints would
        // throw ArrayIndexOutOfBoundsException.
        initDateInputs(startEdit, endEdit, "开始时间", "结束时间");
    }

    /**
     * 开始时间和结束时间启用
     *
     * @param etStart
     * @param etEnd
     */
    private void initDateInputs(EditText etStart, EditText etEnd, String... strings) {
        etStart.setBackgroundColor(getResources().getColor(R.color.white));
        etStart.setHint(strings[0]);
        // With focus in touch mode turned off, the soft keyboard does not open, so the text
        // changes only through the picker bound in initData.
        etStart.setFocusableInTouchMode(false);
        etEnd.setBackgroundColor(getResources().getColor(R.color.white));
        etEnd.setHint(strings[1]);
        etEnd.setFocusableInTouchMode(false);
    }

    @Override
    protected void initData() {
        DateUtil.bindTimePickerWithCallback(mContext, startEdit, 0, this);
        DateUtil.bindTimePickerWithCallback(mContext, endEdit, 0, this);
        // This must run after initView has found startEdit and endEdit, because restoreFilter
        // writes into both.
        restoreFilter(true);
    }

    /**
     * When isLoad is true, the values the caller passed in the bundle are restored. When it is
     * false, the filter resets to the logged-in user's own agent from UserInfo, with no range and
     * empty dates. For example, a bundle with data=1 and no startTime checks only the yesterday
     * box and leaves both inputs empty.
     */
    private void restoreFilter(boolean isLoad) {
        agentNo = isLoad ? bundle.getString("agentNo") : UserInfo.getUserInfo2SP().getAgentNo();
        agentName =  isLoad ? bundle.getString("agentName") : UserInfo.getUserInfo2SP().getAgentName();
        rangeType = isLoad ? bundle.getInt("data", -1) : -1;
        hiv_select_agent.setRightText(agentName);
        if(isLoad) {
            // When the bundle carries no range (-1), the boxes keep their layout state instead of
            // being unchecked.
            if (rangeType != -1) {
                rbtn_today.setChecked(rangeType == 0);
                rbtn_yesterday.setChecked(rangeType == 1);
                rbtn_month.setChecked(rangeType == 2);
            }
        } else {
            rbtn_today.setChecked(false);
            rbtn_yesterday.setChecked(false);
            rbtn_month.setChecked(false);
        }
        // The empty-string default keeps both fields non-null, so the confirm checks treat a
        // missing value the same as a cleared one.
        startTime = isLoad ? bundle.getString("startTime", "") : "";
        endTime = isLoad ? bundle.getString("endTime", "") : "";
        startEdit.setText(startTime);
        endEdit.setText(endTime);
    }

    @Override
    protected void eventOnClick() {
        hiv_select_agent.setOnClickListener(this);
        btn_reset.setOnClickListener(this);
        btn_confirm.setOnClickListener(this);
        rbtn_today.setOnClickListener(this);
        rbtn_yesterday.setOnClickListener(this);
        rbtn_month.setOnClickListener(this);
    }

    @Override
    public void onTimeSelected(View iv, String time) {
        switch (iv.getId()) {
            case R.id.input_1:
                startEdit.setText(time);
                startTime = time;
                break;
            case R.id.input_2:
                endEdit.setText(time);
                endTime = time;
                break;
        }
        rbtn_today.setChecked(false);
        rbtn_yesterday.setChecked(false);
        rbtn_month.setChecked(false);

        dateEdited = true;
        rangeType = -1;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data == null) {
            return;
        }
        if (requestCode == 100) {
            agentNo = data.getStringExtra("agentNo");
            agentName = data.getStringExtra("agentName");
            hiv_select_agent.setRightText(agentName);
        }
    }

    @Override
    public void onClick(View v) {
        // Each preset box acts like a radio button that can also be switched off. Checking one
        // fills both dates and unchecks the other two. Unchecking it clears both dates and sets
        // the range back to -1.
        switch (v.getId()) {
            case R.id.hiv_select_agent: //选择查询的代理商
                goActivityForResult(ListAgentInfoAct.class, 100);
                break;
            case R.id.rbtn_today: //今天被点击
                // isChecked already holds the new state here, because a CheckBox toggles itself
                // before calling its click listener.
                if(rbtn_today.isChecked()) {
                    rangeType = 0;
                    startTime = DateUtil.getDateByDayOffset(0);
                    endTime = DateUtil.getDateByDayOffset(0);
                    rbtn_yesterday.setChecked(false);
                    rbtn_month.setChecked(false);
                } else {
                    startTime = "";
                    endTime = "";
                    rangeType = -1;
                }
                startEdit.setText(startTime);
                endEdit.setText(endTime);
                break;
            case R.id.rbtn_yesterday: //昨天被点击
                if(rbtn_yesterday.isChecked()) {
                    rangeType = 1;
                    startTime = DateUtil.getDateByDayOffset(-1);
                    endTime = DateUtil.getDateByDayOffset(-1);
                    rbtn_today.setChecked(false);
                    rbtn_month.setChecked(false);
                }  else {
                    startTime = "";
                    endTime = "";
                    rangeType = -1;
                }
                startEdit.setText(startTime);
                endEdit.setText(endTime);
                break;
            case R.id.rbtn_month: //本月被点击
                if(rbtn_month.isChecked()) {
                    rangeType = 2;
                    // This month runs from its first day to its last day, as DateUtil computes
                    // them.
                    startTime = DateUtil.getFirstDayOfMonth(0);
                    endTime = DateUtil.getLastDayOfMonth(0);
                    rbtn_today.setChecked(false);
                    rbtn_yesterday.setChecked(false);
                }  else {
                    startTime = "";
                    endTime = "";
                    rangeType = -1;
                }
                startEdit.setText(startTime);
                endEdit.setText(endTime);
                break;
            case R.id.btn_reset: //重置
                // Reset returns to the logged-in user's agent, not to the values the screen was
                // opened with.
                restoreFilter(false);
                break;
            case R.id.btn_confirm: // 点击确定
                // A single date on its own is rejected, while both set or both empty pass. For
                // example, startTime "" with a non-empty endTime shows the start-time error and
                // keeps the screen open.
                if (TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                    showError("请选择开始时间");
                    return;
                } else if (!TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) { //开始日期，结束日期
                    showError("请选择结束时间");
                    return;
                }
                // The result uses the same keys this screen reads on load, so the caller can pass
                // them straight back the next time it opens the filter.
                Intent intent = new Intent();
                intent.putExtra("agentNo", agentNo);
                intent.putExtra("agentName", agentName);
                intent.putExtra("data", rangeType);
                intent.putExtra("startTime", startTime);
                intent.putExtra("endTime", endTime);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }
}
