/*
 * Collects merchant-query filters and returns them to the caller as a string map under
 * "into_filter". State, device and product are picked in child screens started with request codes
 * 4, 1 and 9. onActivityResult then updates their labels and stored codes. Merchant name or
 * number, phone, dates and agent are typed or picked directly on this screen. hasNext toggles
 * whether the agent field is visible and whether agentId is sent. Reset restores the defaults
 * without leaving; confirm builds the map, sets RESULT_OK and finishes.
 */
package com.albeza.albeza_v2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.albeza.albeza_v2.util.LogUtils;
import common.base.lib.util.ActivityNavigator;
import common.base.lib.util.RegexUtils;

import com.albeza.albeza_v2.util.DateUtil;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.HorizontalItemView;
import com.albeza.v2_library.view.LabelEditText;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class IntoQueryFilterActivity extends ABBaseActivity implements View.OnClickListener{

    private TextView cancelView, resetView;
    private HorizontalItemView stateItem;
    private TextView createTimeView;
    private TextView endTimeView;
    private HorizontalItemView deviceItem;
    private LabelEditText nameOrNumberEdit;
    private LabelEditText phoneEdit;
    private HorizontalItemView productItem;
    private LabelEditText agentEdit;
    private Button confirmButton;
    /**
     * "-1" stands for all states; it is set at start, on reset and when the state picker returns
     * isAll.
     */
    private String stateCode = "-1";
    private ImageView hasNextIcon;
    /**
     * Toggled by the icon; the agent field is visible only while this is true.
     */
    private boolean hasNext = false;
    /**
     * Empty means any device; otherwise it holds the hp_id of the chosen device type.
     */
    private String deviceId = "";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_into_query_filter;
    }

    @Override
    protected void initViews() {
        cancelView = (TextView)getViewById(R.id.tv_cancle);
        resetView =(TextView)getViewById(R.id.tv_reset);
        stateItem = (HorizontalItemView) getViewById(R.id.tv_state_all);
        createTimeView =(TextView)getViewById(R.id.tv_create_time);
        endTimeView = (TextView)getViewById(R.id.tv_end_time);
        hasNextIcon = (ImageView)getViewById(R.id.iv_has_next);
        deviceItem =(HorizontalItemView) getViewById(R.id.tv_device_all);
        nameOrNumberEdit = (LabelEditText) getViewById(R.id.tv_nameOrNumber);
        phoneEdit = (LabelEditText)getViewById(R.id.tv_phone);
        // Caps the phone input at 11 characters.
        phoneEdit.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        phoneEdit.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if(!TextUtils.isEmpty(phoneEdit.getEditContent()) ){
                        // The pattern needs a leading 1, at least one more digit and then nine
                        // digits, so at least 11 characters. With the 11-character cap, that means
                        // exactly 11 digits starting with 1. For example, "13812345678" matches
                        // and "1381234567" does not. A mismatch only shows a toast when focus
                        // leaves; confirm sends whatever text is there.
                        if (!RegexUtils.matches(phoneEdit.getEditContent(), "^[1][0-9]+\\d{9}"))//验证手机号码
                        {
                            showToast("请填写正确的手机号");
                        }
                    }
                }
            }
        });
        productItem = (HorizontalItemView)getViewById(R.id.tv_product);
        agentEdit = (LabelEditText)getViewById(R.id.tv_agent_nameOrNumber);
        confirmButton = (Button) getViewById(R.id.btn_confirm);
        hasNextIcon.setSelected(hasNext);
        // Stays hidden until hasNext is toggled on.
        agentEdit.setVisibility(View.GONE);
    }

    @Override
    protected void eventOnClick() {
        cancelView.setOnClickListener(this);
        resetView.setOnClickListener(this);
        stateItem.setOnClickListener(this);
        productItem.setOnClickListener(this);
        hasNextIcon.setOnClickListener(this);
        deviceItem.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        // Whatever text the two date views hold at confirm time is sent as createTime and endTime;
        // reset sets both to "".
        DateUtil.bindDateDialog(activity,createTimeView,0);
        DateUtil.bindDateDialog(activity,endTimeView,0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Code 4 is the state picker: isAll restores "全部" and "-1"; otherwise the label and
            // code come from the result extras.
            if (requestCode == 4) {
                if (data.getBooleanExtra("isAll", false)) {
                    stateItem.setRightText("全部");
                    stateCode = "-1";
                } else {
                    String state = data.getStringExtra("state");
                    stateCode = data.getStringExtra("stateCode");
                    stateItem.setRightText(state);
                    Log.d("state", "state >>> " + state);
                }
            }else if (requestCode ==1){
                if (data.getBooleanExtra("isAll", false)) {
                    deviceItem.setRightText("全部");
                    deviceId = "";
                } else {
                    String deviceType = data.getStringExtra("device_type");
                    if (TextUtils.isEmpty(deviceType)){
                        deviceItem.setRightText("全部");
                        deviceId = "";
                    }else{
                        deviceItem.setRightText(deviceType);
                        deviceId = data.getStringExtra("hp_id");
                    }

                }
            }else if (requestCode == 9) {
                String bp_id = data.getStringExtra("bp_id");
                String bp_name = data.getStringExtra("bp_name");
                productItem.setRightText(bp_name);
                productItem.setTag(bp_id);
                LogUtils.debug("TAG", bp_id + bp_name);
            }

        }

    }
    /**
     * 重置
     */
    private void resetFilters() {
        stateItem.setRightText("全部");
        stateCode = "-1";
        nameOrNumberEdit.setEditContent("");
        phoneEdit.setEditContent("");
        // The tag is not cleared here, but confirm skips the product while the label reads "请选择",
        // so an old id is not sent.
        productItem.setRightText("请选择");
        createTimeView.setText("");
        endTimeView.setText("");
        agentEdit.setEditContent("");
        hasNext = false;
        hasNextIcon.setSelected(false);
        // Hidden again because hasNext is now false, matching what the icon toggle does.
        agentEdit.setVisibility(View.GONE);
        deviceItem.setRightText("全部");
        deviceId = "";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancle:
                finish();
                break;
            case R.id.tv_reset:
                resetFilters();
                break;
            case R.id.btn_confirm:
                Map<String, String> map = new HashMap<>();
                map.put("status", stateCode);
                map.put("merId", nameOrNumberEdit.getEditContent());
                map.put("phone", phoneEdit.getEditContent());
                // The product is added only when one was picked; otherwise the key is missing,
                // which IntoQueryActivity.getFilterValue turns into "".
                if (!"请选择".equals(productItem.getRightText())){
                    map.put("product", (String)productItem.getTag());
                }

                map.put("createTime",createTimeView.getText().toString());
                map.put("endTime",endTimeView.getText().toString());
                // The agent text is sent only while hasNext is on; text typed before hiding stays
                // in the field but is not sent.
                map.put("agentId",hasNext?agentEdit.getEditContent():"");
                // Sent as "1" or "0"; IntoQueryActivity passes both on unchanged.
                map.put("hasNext",hasNext?"1":"0");
                map.put("device",deviceId);

                Intent intent = new Intent();
                intent.putExtra("into_filter",(Serializable) map);
                setResult(RESULT_OK,intent);
                finish();
                break;
            case R.id.tv_product:// 商品
                Bundle bundle = new Bundle();
                bundle.putString("intent_flag", "product_list");
                // Uses request code 9, which matches the product branch in onActivityResult.
                ActivityNavigator.startActivity(activity, ChooseActivity.class, bundle, 9);

                break;
            case R.id.tv_state_all:
                ActivityNavigator.startActivity(activity,MerchantStateActivity.class,null,4);
                break;
            case R.id.iv_has_next:
                // Flipping the flag here keeps the icon, the flag and the agent field's visibility
                // in step.
                hasNext =!hasNext;
                hasNextIcon.setSelected(hasNext);
                agentEdit.setVisibility(hasNext?View.VISIBLE:View.GONE);
                break;
            case R.id.tv_device_all:
                bundle = new Bundle();
                // Passes isSingle false to PosTypeActivity; its result is handled under code 1.
                bundle.putBoolean("isSingle",false);
                ActivityNavigator.startActivity(activity, PosTypeActivity.class, bundle, 1);
                break;
        }
    }
}
