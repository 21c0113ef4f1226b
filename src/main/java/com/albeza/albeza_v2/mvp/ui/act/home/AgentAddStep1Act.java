/*
 * Collects an agent's name, phone, region, address, email and salesperson, checks the required
 * ones, and sends them as JSON to submitPresenter. When showAgentBaseCheckResult is called, the
 * details and display flags go into the shared AddAgentInfo singleton and step 2 opens. The
 * address picker fills province, city and area. showAgentDetail sets the flags that reveal the
 * step-4 views. initData clears the singleton before anything is entered.
 */
package com.albeza.albeza_v2.mvp.ui.act.home;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import common.base.lib.util.KeyboardUtils;

import com.albeza.albeza_v2.bean.AddAgentInfo;
import com.albeza.albeza_v2.bean.SuperAgentDetailInfo;
import com.albeza.albeza_v2.bindcard.CheckAgentBasePresenter;
import com.albeza.albeza_v2.bindcard.CheckAgentBaseView;
import com.albeza.albeza_v2.bindcard.GetAgentDetailPresenter;
import com.albeza.albeza_v2.bindcard.GetAgentDetailView;
import com.albeza.albeza_v2.util.StringUtils;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.annotation.BindPresenter;
import com.albeza.rxhttp.annotation.RequiresPresenter;
import com.albeza.rxhttp.base.act.BaseMvpActivity;
import com.albeza.rxhttp.utils.AddressPicker;
import com.albeza.rxhttp.utils.ListUtils;
import com.albeza.v2_library.view.TitleBar;

import rxhttp.wrapper.utils.GsonUtil;

/**
 *新增代理商 第一步：填写基本信息
 */

@RequiresPresenter(presenter = {GetAgentDetailPresenter.class, CheckAgentBasePresenter.class})
public class AgentAddStep1Act extends BaseMvpActivity implements View.OnClickListener, CheckAgentBaseView, GetAgentDetailView {
    @BindView(R.id.ctl_step4)
    ConstraintLayout ctl_step4;
    @BindView(R.id.btn_next)
    Button btn_next;
    @BindView(R.id.iv_step3_line)
    ImageView iv_step3_line;
    @BindView(R.id.title_bar)
    TitleBar title_bar;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.tv_more)
    TextView tv_more;
    @BindView(R.id.et_agentName)
    EditText et_agentName;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.et_email)
    EditText et_email;
    @BindView(R.id.et_saleName)
    EditText et_saleName;

    @BindPresenter
    GetAgentDetailPresenter dataPresenter;
    @BindPresenter
    CheckAgentBasePresenter submitPresenter;

    private String agentName;
    private String phone;
    private String province;
    private String city;
    private String area;
    private String address;
    private String email;
    private String saleName;
    private AddAgentInfo addAgentInfo = null;
    // Created on the first valid submit and reused after that, so each later submit overwrites the
    // same object.
    private AddAgentInfo.AgentInfo agentDetail = null;
    // showHappyBack and showHappyGive are only ever set to true, in showAgentDetail. All three
    // flags are copied into the singleton when the check succeeds.
    private boolean showSettle = false;
    private boolean showHappyBack = false;
    private boolean showHappyGive = false;


    @Override
    protected void initData() {
        AddAgentInfo.getInstance().clear();
        dataPresenter.onClose(this);
    }

    @Override
    protected void initView() {
        setWhiteTitleBar(title_bar);
    }

    @Override
    protected void eventOnClick() {
        tv_area.setOnClickListener(this);
        tv_more.setOnClickListener(this);
        btn_next.setOnClickListener(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_add_new_agent_step1;
    }

    // The callback stores province, city and area apart from the display text, and only the
    // display text is checked when submitting.
    private void showAddressPicker() {
        KeyboardUtils.hideSoftInput(AgentAddStep1Act.this);
        AddressPicker.builder(this).build().getAddress(new AddressPicker.OnAddressSelectedListener() {
            @Override
            public void onAddressSelected(String address, String province, String city, String area) {
                tv_area.setText(address);
                AgentAddStep1Act.this.province = province;
                AgentAddStep1Act.this.city = city;
                AgentAddStep1Act.this.area = area;
            }
        });
    }

    // The result string is not used; reaching this callback is enough to save the entered details
    // and flags before opening step 2.
    @Override
    public void showAgentBaseCheckResult(String rs) {
        //保存数据
        AddAgentInfo.getInstance().setAgentInfo(agentDetail);
        AddAgentInfo.getInstance().setShowSettle(showSettle);
        AddAgentInfo.getInstance().setShowHappyBack(showHappyBack);
        AddAgentInfo.getInstance().setShowHappyGive(showHappyGive);
        //清除数据
        StringUtils.clearFocus(this);
        //跳转下一步
        goActivity(AgentAddStep2Act.class);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_area:
            // Both views open the same picker.
            case R.id.tv_more://选择省市区
                showAddressPicker();
                break;
            case R.id.btn_next://提交数据 跳转
                // Fields are checked in screen order, and the first missing one shows its message
                // and stops the submit. Email and salesperson name may stay empty.
                agentName = et_agentName.getText().toString().trim();
                if (TextUtils.isEmpty(agentName)) {
                    showError("请输入代理商名称");
                    return;
                }
                phone = et_phone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showError("请输入代理商手机号码");
                    return;
                }
                // Only the displayed area text is checked, so province, city and area hold
                // whatever the picker last set.
                if (TextUtils.isEmpty(tv_area.getText())) {
                    showError("请选择省市区");
                    return;
                }
                address = et_address.getText().toString().trim();
                if (TextUtils.isEmpty(address)) {
                    showError("请输入详细地址");
                    return;
                }
                email = et_email.getText().toString().trim();
                saleName = et_saleName.getText().toString().trim();
                if (agentDetail == null) {
                    agentDetail = new AddAgentInfo.AgentInfo();
                }
                agentDetail.setAgentName(agentName);
                agentDetail.setMobilephone(phone);
                agentDetail.setProvince(province);
                agentDetail.setCity(city);
                agentDetail.setArea(area);
                agentDetail.setAddress(address);
                agentDetail.setEmail(email);
                agentDetail.setSaleName(saleName);

                // The details are sent as JSON, and nothing moves forward until
                // showAgentBaseCheckResult is called.
                submitPresenter.onStringError(AgentAddStep1Act.this, GsonUtil.toJson(agentDetail));

                break;
        }
    }

    // A null detail leaves every flag unchanged. The step-4 views appear when either parent list
    // is non-empty, and nothing here hides them again.
    @Override
    public void showAgentDetail(SuperAgentDetailInfo.DataBean rs) {
        if (rs == null) {
            return;
        }
        if (!ListUtils.isEmpty(rs.getHappyBackParent())){
            showHappyBack = true;
        }
        if (!ListUtils.isEmpty(rs.getNewHappyGiveParent())){
            showHappyGive = true;
        }
        if (showHappyBack || showHappyGive) {
            ctl_step4.setVisibility(View.VISIBLE);
            iv_step3_line.setVisibility(View.VISIBLE);
        }
    }
}
