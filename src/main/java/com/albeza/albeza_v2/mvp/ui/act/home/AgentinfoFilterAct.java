/*
 * Collects the filters for an agent list (an agent picked on another screen, an
 * include-subordinates option and a date range) and hands them back to the caller as a result
 * intent. Selections live on the views themselves. The agent number is the tag of let_agent_name,
 * and the include-subordinates code is the tag of hiv_includesub's right text view; the popup,
 * onActivityResult and resetFilter all write these. The confirm click reads those tags and the two
 * date fields, sets RESULT_OK and finishes, while cancel only resets the form and keeps the screen
 * open.
 */
package com.albeza.albeza_v2.mvp.ui.act.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.albeza.albeza_v2.model.SelectItem;
import com.albeza.albeza_v2.mvp.ui.act.data.ListAgentInfoAct;
import com.albeza.albeza_v2.util.DateUtil;
import com.albeza.albeza_v2.view.DataPickerPopup;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.base.act.BaseMvpActivity;
import com.albeza.v2_library.view.HorizontalItemView;
import com.albeza.v2_library.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class AgentinfoFilterAct extends BaseMvpActivity implements View.OnClickListener {

    @BindView(R.id.title_bar)
    TitleBar title_bar;
    /**
     * The date-range widgets are not bound by annotation; initView finds them inside the
     * entry_date layout, so they stay null until initView runs.
     */
    private LinearLayout entryDateLayout;
    private EditText startDateEdit;
    private EditText endDateEdit;
    @BindView(R.id.let_agent_name)
    HorizontalItemView let_agent_name;
    @BindView(R.id.hiv_includesub)
    HorizontalItemView hiv_includesub;
    @BindView(R.id.btn_cancle_confirm)
    Button btn_cancle_confirm;
    @BindView(R.id.btn_ok_confirm)
    Button btn_ok_confirm;

    // 是否包含下级 弹框
    private DataPickerPopup  filterPopup ;
    private String includeSubValue = "1";

    @Override
    protected int getContentView() {
        return R.layout.activity_agentinfo_filter;
    }

    @Override
    protected void eventOnClick() {
        btn_cancle_confirm.setOnClickListener(this);
        btn_ok_confirm.setOnClickListener(this);
        hiv_includesub.setOnClickListener(this);
        let_agent_name.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        setWhiteTitleBar(title_bar);

        // The default label and tag must agree, because confirm sends the tag and not the text.
        hiv_includesub.setRightText("是");
        hiv_includesub.getRightTv().setTag(includeSubValue);

        let_agent_name.setRightTextColor(mContext.getResources().getColor(R.color.color_C8C8C8));
        entryDateLayout = (LinearLayout) getViewById(R.id.entry_date);
        startDateEdit = entryDateLayout.findViewById(R.id.input_1);
        endDateEdit = entryDateLayout.findViewById(R.id.input_2);
        startDateEdit.setBackgroundColor(getResources().getColor(R.color.white));
        startDateEdit.setHint("开始时间");
        endDateEdit.setBackgroundColor(getResources().getColor(R.color.white));
        endDateEdit.setHint("结束时间");
        // With touch focus disabled, tapping does not put the field into keyboard editing; its
        // value is meant to come through DateUtil.bindTimePicker.
        startDateEdit.setFocusableInTouchMode(false);
        endDateEdit.setFocusableInTouchMode(false);
        DateUtil.bindTimePicker(mContext, startDateEdit, 0);
        DateUtil.bindTimePicker(mContext, endDateEdit, 0);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked; only a missing intent stops processing, and request codes
        // other than 103 and 106 fall through the switch with no effect.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 103:// 选择代理商
                String agentNo = data.getStringExtra("agentNo");
                data.getStringExtra("agentNode");
                String agentName = data.getStringExtra("agentName");
                let_agent_name.setRightText(agentName);
                // The agent number goes in the tag, and confirm reads it from there; the name is
                // only shown, and its colour switches from placeholder grey to normal text.
                let_agent_name.setTag(agentNo);
                let_agent_name.setRightTextColor(mContext.getResources().getColor(R.color.unify_txt_color_black));
                break;
            // This class itself launches only request 103; setIncludeSubItem writes the same text
            // and tag when the choice comes from the popup.
            case 106:// 是否包含下级
                String value = data.getStringExtra("sys_Name");
                String sysValue = data.getStringExtra("sys_Value");
                hiv_includesub.setRightText(value);
                hiv_includesub.getRightTv().setTag(sysValue);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancle_confirm:
                resetFilter();
                break;
            case R.id.btn_ok_confirm:
                let_agent_name.getRightText();
                // The tag is null until an agent is picked and empty after resetFilter; both cases
                // end up as an empty string in the extras.
                String agentNo = (String) let_agent_name.getTag();
                includeSubValue = (String) hiv_includesub.getRightTv().getTag();
                String tempStartDate = startDateEdit.getText().toString().trim();
                String tempEndDate = endDateEdit.getText().toString().trim();

                // Dates are widened to whole days: a picked day D becomes "D 00:00:00" for the
                // start and "D 23:59:59" for the end, and a blank field sends an empty string
                // rather than null.
                String startDate = TextUtils.isEmpty(tempStartDate) ? "" : String.format("%s 00:00:00", tempStartDate);
                String endDate = TextUtils.isEmpty(tempEndDate) ? "" : String.format("%s 23:59:59", tempEndDate);

                Bundle bundle = new Bundle();
                // The extra keyed agentName carries the agent number taken from the tag, not the
                // displayed name.
                bundle.putString("agentName", TextUtils.isEmpty(agentNo) ? "" : agentNo);
                bundle.putString("includesub", includeSubValue);
                bundle.putString("startDate", startDate);
                bundle.putString("endDate", endDate);

                Intent intent = new Intent();
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.hiv_includesub:
                showIncludeSubPopup();
                break;
            case R.id.let_agent_name:
                startActivityForResult(new Intent(mContext, ListAgentInfoAct.class), 103);
                break;
        }
    }

    // 重置筛选条件
    private void resetFilter() {
        // Restores the initView defaults plus the agent placeholder text and grey colour; the
        // empty tag makes the next confirm send an empty agent value.
        hiv_includesub.setRightText("是");
        hiv_includesub.getRightTv().setTag("1");
        let_agent_name.setRightText("代理商名称/手机号码/编号");
        let_agent_name.setRightTextColor(mContext.getResources().getColor(R.color.color_C8C8C8));
        let_agent_name.setTag("");
        startDateEdit.setText("");
        endDateEdit.setText("");
    }

    // 显示 是否包含下级 选项
    private void showIncludeSubPopup(){
        // The popup is built once and reused, so its options and listener stay fixed for the life
        // of the activity.
        if (filterPopup == null) {
            List<SelectItem> list = new ArrayList<>();
            // Each item pairs the shown label with the code sent as includesub: "1" for yes, "2"
            // for no, "3" for direct subordinates only.
            list.add(new SelectItem("是","1"));
            list.add(new SelectItem("否","2"));
            list.add(new SelectItem("仅直属下级","3"));
            filterPopup = new DataPickerPopup(mContext,list);
            filterPopup.setOnItemSelectListener( selectItem ->  setIncludeSubItem(selectItem) );
        }
        filterPopup.showAtLocation(hiv_includesub, Gravity.BOTTOM, 0, 0);
    }

    // 设置 是否包含下级
    private void setIncludeSubItem( SelectItem selectItem){
        String sysName = selectItem.getName();
        String sysValue = selectItem.getValue();
        // Text and tag are set together so the shown label matches the code that confirm reads.
        hiv_includesub.setRightText(sysName);
        hiv_includesub.getRightTv().setTag(sysValue);
    }
}
