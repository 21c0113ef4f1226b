/*
 * Collects the first page of an agent sign-up: six text fields plus a province/city/area chosen
 * from a popup picker. initViews binds the fields in inputIds order and wires the picker, whose
 * callback fills the address row and the province, city and area fields. Pressing next checks
 * every field and merges the values into the AgentAddInfo held by ShareDataStore. It then opens
 * AgentAddStep2, which reads that same stored object.
 */
package com.albeza.albeza_v2.activity;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import common.base.lib.util.KeyboardUtils;
import common.base.lib.util.RegexUtils;

import com.albeza.albeza_v2.model.AgentAddInfo;
import com.albeza.albeza_v2.util.ShareDataStore;
import com.albeza.albeza_v2.util.StringUtils;
import com.albeza.albeza_v2.view.AreaPickerPopup;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.LabelEditText;
import com.albeza.v2_library.view.LeftRightText;

public class AgentAddStep1 extends ABBaseActivity implements View.OnClickListener{

    private LabelEditText[] inputFields;
    private AreaPickerPopup addressPicker;

    private Button nextButton;
    private LeftRightText addressField;

    /**
     * Order matters because the rest of the class reaches fields by index: 0 merchant name, 1
     * phone, 2 email, 3 contact, 4 the text saved as the address, 5 sale name.
     */
    private int[] inputIds = new int[]{R.id.et_merchant_name,
            R.id.et_phone,
            R.id.et_email,
            R.id.et_people_name,
            R.id.et_area,
            R.id.et_sale_name};

    /**
     * Set only by the picker callback, so they stay null until an address is picked; on next only
     * the address row text is checked, not these fields.
     */
    private String province;
    private String city;
    private String area;

    private AgentAddInfo agentInfo;

    @Override
    protected void eventOnClick() {
        nextButton.setOnClickListener(this);
        addressField.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agent_add_step_1;
    }

    @Override
    protected void initViews() {
        nextButton = (Button) getViewById(R.id.btn_next);
        inputFields = new LabelEditText[inputIds.length];
        for(int i = 0; i<inputFields.length; i++){
            inputFields[i] = (LabelEditText) getViewById(inputIds[i]);
        }
        inputFields[0].setFilter(10);
        inputFields[1].setFilter(11);
        inputFields[3].setFilter(10);
        inputFields[5].setFilter(10);
        addressField = (LeftRightText) getViewById(R.id.lrt_address);
        // Gives early feedback when the phone field loses focus holding text that fails the
        // leading-1-then-digits pattern; an empty field is not flagged here but is caught on next.
        inputFields[1].getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus && !TextUtils.isEmpty(inputFields[1].getEditContent()) && !RegexUtils.matches(inputFields[1].getEditContent(), "^[1][0-9]+\\d{9}")){
                    showToast("请填写正确的手机号");
                }
            }
        });
        addressPicker = new AreaPickerPopup(activity);
        addressPicker.setAddressSelectListener(new AreaPickerPopup.AddressSelectListener() {
            @Override
            public void onAddressSelect(String pro_city_area) {
                addressField.setRightText(pro_city_area);
                addressField.setRightTextColor(R.color.titlebar_title_txt_color);
                province = addressPicker.getProvince();
                area = addressPicker.getArea();
                // Keeps the picker's whole city string, since the end index equals its length;
                // step 2 handles its city differently.
                city = addressPicker.getCity().substring(0,addressPicker.getCity().length());
                addressPicker.dismiss();
            }
        });
        // Runs during view setup, before anything in this flow is saved; the merge on next builds
        // on whatever getAgentAddInfo returns afterwards, or on a new object when that is null.
        ShareDataStore.remove("agentAddInfo");
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.btn_next:

                // Fields are checked in inputIds order, and only the first empty one is reported.
                // Colons are stripped from its label for the toast, so a label "Email:" gives "
                // Email 未填写，请填写完整".
                for(LabelEditText editView : inputFields){
                    if(TextUtils.isEmpty(editView.getEditContent())){
                        showToast(" " + editView.getLabel().replace(":", "") + " 未填写，请填写完整");
                        return;
                    }
                }

                // A name passes only if it is made solely of letters, digits and CJK characters,
                // and it is still rejected when it also matches the letter-only/digit-only
                // pattern.
                if(!RegexUtils.matches(inputFields[0].getEditContent(),"^[a-zA-Z0-9\\u4E00-\\u9FA5]+$") || RegexUtils.matches(inputFields[0].getEditContent(),"^([A-Za-z]+)|([0-9]+)$")){
                    showToast("请填写有效的名称");
                    return;
                }
                if(!RegexUtils.matches(inputFields[1].getEditContent(), "^[1][0-9]+\\d{9}")){
                    showToast("请输入正确手机号");
                    return;
                }
                // The email is checked only after name and phone pass, so at most one toast
                // appears per press.
                if(!RegexUtils.matches(inputFields[2].getEditContent(), "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*")){
                    showToast("请输入正确邮箱");
                    return;
                }
                // The contact allows CJK characters, underscores and letters, but no digits, in
                // runs of 1 to 10. It gets the same second rejection as the merchant name.
                if(!RegexUtils.matches(inputFields[3].getEditContent(), "[\u4e00-\u9fa5_a-zA-Z]{1,10}") || RegexUtils.matches(inputFields[3].getEditContent(),"^([A-Za-z]+)|([0-9]+)$")){
                    showToast("请填写有效的联系人");
                    return;
                }
                // A row that still shows the placeholder text, or shows nothing, means no address
                // was picked.
                if("省/市/区".equals(addressField.getRighText()) || TextUtils.isEmpty(addressField.getRighText())){
                    showToast("请选择代理商地址");
                    return;
                }
                if(!RegexUtils.matches(inputFields[5].getEditContent(),"^[a-zA-Z0-9\\u4E00-\\u9FA5]+$") || RegexUtils.matches(inputFields[5].getEditContent(),"^([A-Za-z]+)|([0-9]+)$")){
                    showToast("请填写有效的销售名称");
                    return;
                }
                // Reuses the stored object when there is one, so fields step 2 saved before going
                // back (bank and account data) survive a second press of next. Only the step-1
                // fields are overwritten.
                agentInfo = ShareDataStore.getAgentAddInfo();
                if(agentInfo == null){
                    agentInfo = new AgentAddInfo();
                }
                //保存到ShareDataStore
                agentInfo.setAgentName(inputFields[0].getEditContent());
                agentInfo.setPhone(inputFields[1].getEditContent());
                agentInfo.setEmail(inputFields[2].getEditContent());

                agentInfo.setUserName(inputFields[3].getEditContent());
                agentInfo.setProvince(province);
                agentInfo.setCity(city);
                agentInfo.setArea(area);
                agentInfo.setAddress(inputFields[4].getEditContent());
                agentInfo.setSaleName(inputFields[5].getEditContent());

                ShareDataStore.saveAgentAddInfo(agentInfo);
                StringUtils.clearFocus(AgentAddStep1.this);
                goActivity(AgentAddStep2.class);
                break;
            case R.id.lrt_address:
                // Hides the keyboard before showing the picker anchored at the bottom of the
                // window.
                KeyboardUtils.hideSoftInput(this);
                if(addressPicker == null){
                    addressPicker = new AreaPickerPopup(activity);
                }
                addressPicker.showAtLocation(addressField, Gravity.BOTTOM, 0, 0);
                break;
        }
    }
}
