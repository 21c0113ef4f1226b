/*
 * Filter screen for merchant entries that gathers a review status, a merchant name and a start and
 * end date, then hands them back to the caller as result extras. The status is chosen on
 * CommonSelectViewActivity under request code 105. The chosen display name goes into the status
 * row's right text, and its value is stored as the tag of that text view, which confirm reads
 * back. The date fields cannot be typed into; they are filled through pickers. Reset restores the
 * defaults without closing the screen.
 */
package com.albeza.albeza_v2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.albeza.albeza_v2.util.DateUtil;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.HorizontalItemView;
import com.albeza.v2_library.view.LabelEditText;

/**
 * 商户进件
 */
public class MerchantEntryFilterActivity extends ABBaseActivity implements View.OnClickListener {
    private HorizontalItemView verifyStatusItem;//审核状态
    private LabelEditText merchantNameInput;//商户名称
    private LinearLayout entryDateLayout;
    private EditText startDateInput;
    private EditText endDateInput;
    private Button resetButton;
    private Button confirmButton;

    @Override
    protected void eventOnClick() {
        // All three clicks are routed to onClick, which tells them apart by view id.
        verifyStatusItem.setOnClickListener(this);//审核状态
        resetButton.setOnClickListener(this);//重置
        confirmButton.setOnClickListener(this);//确定
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK for request 105 changes the status; a cancelled selection keeps the
        // previous choice.
        switch (resultCode) {
            case RESULT_OK:
                if (requestCode == 105) {//审核状态
                    // These keys must match the extras the selection screen sets on its result.
                    String sys_Name = data.getStringExtra("sys_Name");
                    String sys_Value = data.getStringExtra("sys_Value");
                    verifyStatusItem.setRightText(sys_Name);
                    // The display name and the value are kept apart: the name is shown and the
                    // value rides on the tag for confirm.
                    verifyStatusItem.getRightTv().setTag(sys_Value);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 点击回调
     */
    @Override
    public void onClick(View v) {
        // Only the status case fills this bundle; the other cases ignore it.
        Bundle bundle=new Bundle();
        switch (v.getId()) {
            case R.id.hiv_verify_status://审核状态
                String[] statusName = getResources().getStringArray(R.array.verify_status);
                String[] statusValue = getResources().getStringArray(R.array.verify_status_value);
                // The names and their values go over as two arrays under separate keys for the
                // selection screen to show and return.
                bundle.putStringArray("select_key",statusName);
                bundle.putStringArray("select_key_value",statusValue);
                goActivityForResult(CommonSelectViewActivity.class,bundle,105);
                break;
            case R.id.btn_resetting:
                //重置
                resetFilters();
                break;
            case R.id.btn_confirm://确定
                Intent intent = new Intent();
                // The tag is null until a status is picked or reset runs; in both the null and
                // empty cases "" is sent.
                String id = (String) verifyStatusItem.getRightTv().getTag();
                intent.putExtra("verify_statusValue", TextUtils.isEmpty(id) ? "" : id);//审核状态
                // The name is passed as getEditContent returns it, while the two dates below are
                // trimmed.
                intent.putExtra("merchantName", merchantNameInput.getEditContent());//商户名称
                intent.putExtra("start_date",startDateInput.getText().toString().trim());//开始日期
                intent.putExtra("end_date",endDateInput.getText().toString().trim());//结束日期
                // The dates are returned as entered, with no check that the start is before the
                // end.
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * 初始化组件
     */
    @Override
    protected void initViews() {
        //初始化组件
        verifyStatusItem = (HorizontalItemView) getViewById(R.id.hiv_verify_status);//审核状态
        merchantNameInput = (LabelEditText) getViewById(R.id.let_merchantname);//商户名称
        resetButton = (Button) getViewById(R.id.btn_resetting);//重置
        confirmButton = (Button) getViewById(R.id.btn_confirm);//确定
        entryDateLayout = (LinearLayout) getViewById(R.id.entry_date);//开始，结束日期
        // Both date inputs sit inside the included entry_date layout under its generic ids, so
        // they are looked up there rather than on the activity.
        startDateInput = (EditText) entryDateLayout.findViewById(R.id.input_1);
        endDateInput = (EditText) entryDateLayout.findViewById(R.id.input_2);
        //显示进件日期
        startDateInput.setBackgroundColor(getResources().getColor(R.color.white));
        startDateInput.setHint("开始日期");
        endDateInput.setBackgroundColor(getResources().getColor(R.color.white));
        endDateInput.setHint("结束日期");
        //设置不可编辑
        startDateInput.setFocusableInTouchMode(false);
        endDateInput.setFocusableInTouchMode(false);
        DateUtil.bindTimePicker(activity, startDateInput, 0);
        DateUtil.bindTimePicker(activity, endDateInput, 0);
    }

    /**
     * 页面布局
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_entry_filter;
    }

    // 重置筛选条件已选值
    private void resetFilters(){
        // The tag is set to "", the same value confirm sends when no status was chosen.
        verifyStatusItem.setRightText("全部");//审核状态设置全部
        verifyStatusItem.getRightTv().setTag("");//清空审核状态tag数值
        merchantNameInput.setEditContent("");//清空商户名称
        startDateInput.setText("");//清空开始日期
        endDateInput.setText("");//清空结束日期
    }

}
