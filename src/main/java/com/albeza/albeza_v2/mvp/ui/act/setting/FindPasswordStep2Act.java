/*
 * Runs the second step of login password recovery, using what FindPasswordAct hands over: the
 * step-one result, the captcha key and the phone type. The user picks the agent whose password to
 * reset (unless there is only one) and types the new password twice. Both copies are encrypted
 * with PasswordEncryptor and sent along with the key and the step-one type, mobile number and
 * token. On success the stored user info is removed and the app returns to the login screen.
 */
package com.albeza.albeza_v2.mvp.ui.act.setting;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.albeza.albeza_v2.activity.LoginActivity;
import com.albeza.albeza_v2.app.MyApplication;
import com.albeza.albeza_v2.bean.SeekLoginPwdFirstResultInfo;
import com.albeza.albeza_v2.crypto.PasswordEncryptor;
import com.albeza.albeza_v2.model.SelectItem;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.presenter.setting.SeekLoginPwdSecondPresenter;
import com.albeza.albeza_v2.presenter.setting.SeekLoginPwdSecondView;
import com.albeza.albeza_v2.util.AppManager;
import com.albeza.albeza_v2.utils2.SelectPopupHelper;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.annotation.RequiresPresenter;
import com.albeza.rxhttp.base.act.BaseMvpActivity;
import com.albeza.rxhttp.utils.ListUtils;
import com.albeza.v2_library.view.HorizontalItemView;
import com.albeza.v2_library.view.LabelEditText;
import com.albeza.v2_library.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

@RequiresPresenter(presenter = SeekLoginPwdSecondPresenter.class)
public class FindPasswordStep2Act extends BaseMvpActivity<SeekLoginPwdSecondPresenter> implements SeekLoginPwdSecondView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.hiv_agent_type)
    HorizontalItemView hivAgentType;
    @BindView(R.id.let_new_pass)
    LabelEditText letNewPass;
    @BindView(R.id.let_new_pass2)
    LabelEditText letNewPass2;
    @BindView(R.id.stv_phoneType)
    SuperTextView stv_phoneType;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    /**
     * Step-one result from the "SeekLoginPwdFirstResultInfo" extra; it supplies the agent list,
     * token, type and mobile number.
     */
    private SeekLoginPwdFirstResultInfo firstResult;
    private List<SelectItem> agentItems = new ArrayList<>();
    /**
     * Captcha key from step one ("key_uuid"), sent unchanged with the reset request.
     */
    private String keyUuid = "";
    /**
     * "1" selects the shorter hint below; any other value, including the empty default, selects
     * the administrator hint.
     */
    private String phoneType = "";

    // 新密码规则提示信息
    private String adminPwdHint = "仅支持设置管理员账号的新密码；\n" +
                                    "新密码必须包含大小写字母、数字、特殊字符且密码长度大于八位；";
    /**
     * Shown when phoneType is "1". The other hint adds a line limiting the reset to the
     * administrator account's password.
     */
    private String mixedPwdHint = "新密码必须包含大小写字母、数字、特殊字符且密码长度大于八位；";

    @Override
    protected int getContentView() {
        return R.layout.activity_findpassword_step2;
    }

    @Override
    protected void eventOnClick() {

    }

    @Override
    protected void initData() {

    }



    /**
     * Checks run in order and stop at the first failure with one message: an agent is chosen, the
     * first password is not empty, then both entries are equal. An empty second entry is therefore
     * caught by the equality check.
     */
    private boolean validateInput() {
        String agentTypeStr = (String) hivAgentType.getRightTv().getTag();
        String newPassStr   = letNewPass.getEditContent();
        String newPassStr2  = letNewPass2.getEditContent();

        if (TextUtils.isEmpty(agentTypeStr)) {
            showError("请选择找回的代理商");
            return false;
        }
        if (TextUtils.isEmpty(newPassStr)) {
            showError("新密码不能为空");
            return false;
        }
        // The comparison is on the plain text, before either copy is encrypted.
        if (!newPassStr.equals(newPassStr2)) {
            showError("两次输入的密码不一致");
            return false;
        }
        return true;
    }



    @OnClick({R.id.btn_confirm, R.id.hiv_agent_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                if (!validateInput()) {
                    return;
                }
                String newPassStr   = letNewPass.getEditContent();
                String newPassStr2  = letNewPass2.getEditContent();
                String agentTypeStr = (String) hivAgentType.getRightTv().getTag();
                // Token, type and mobile number all come from the step-one result, not from this
                // screen.
                String token        = firstResult.getToken();
                String seekType     = firstResult.getType();
                String contact      = firstResult.getMobileNo();
                // Both entries are encrypted separately and sent together. If either call throws,
                // the stack trace is printed and no request is made, with no message to the user.
                try {
                    newPassStr = PasswordEncryptor.encrypt(newPassStr);
                    newPassStr2 = PasswordEncryptor.encrypt(newPassStr2);
                    getPresenter().onSevenStrings(this, keyUuid, seekType, contact, token, agentTypeStr, newPassStr, newPassStr2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.hiv_agent_type:
                // Without step-one data there is no agent list to show.
                if (firstResult == null)
                    return;
                showAgentPicker(firstResult.getAgentList());
                break;
        }
    }

    private void showAgentPicker(List<SeekLoginPwdFirstResultInfo.DataBean> agents) {
        // An empty or missing agent list leaves the popup unopened.
        if (ListUtils.isEmpty(agents))
            return;
        // Cleared so that reopening the popup lists each agent once.
        agentItems.clear();
        for (SeekLoginPwdFirstResultInfo.DataBean agent : agents) {
            String agentNameStr = agent.getAgentName();
            String agentNoStr   = agent.getAgentNo();
            agentItems.add(new SelectItem(agentNameStr, agentNoStr));
        }
        SelectPopupHelper.builder(mContext)
                .setItems(agentItems)
                .build()
                .show(hivAgentType, new SelectPopupHelper.OnItemSelectedListener() {
                    @Override
                    public void onSelected(SelectItem selectItem) {
                        String agentNameStr = selectItem.getName();
                        String agentNoStr   = selectItem.getValue();
                        hivAgentType.setRightText(agentNameStr);
                        // The agent number, not the name, is stored as the tag that validateInput
                        // and the confirm branch read.
                        hivAgentType.getRightTv().setTag(agentNoStr);
                    }
                });
    }

    @Override
    protected void initView() {
        setWhiteTitleBar(titleBar);
        if (bundle != null) {
            firstResult = (SeekLoginPwdFirstResultInfo) bundle.getSerializable("SeekLoginPwdFirstResultInfo");
            keyUuid = bundle.getString("key_uuid", "");
            phoneType = bundle.getString("phoneType", "");
            // For example, phoneType "1" shows mixedPwdHint, while "2" shows adminPwdHint.
            stv_phoneType.setLeftString(TextUtils.equals(phoneType, "1") ? mixedPwdHint : adminPwdHint);
            List<SeekLoginPwdFirstResultInfo.DataBean> agents = firstResult.getAgentList();
            // 只有一个代理商，选项不可选
            if (!ListUtils.isEmpty(agents) && agents.size() == 1) {
                hivAgentType.setRightText(agents.get(0).getAgentName());
                hivAgentType.getRightTv().setTag(agents.get(0).getAgentNo());
                hivAgentType.setRightIconVisible(false);
                hivAgentType.setEnabled(false);
            }
        }

        // 密码输入框
        letNewPass.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        letNewPass2.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    // 密码修改成功，返回登录页
    @Override
    public void onResetLoginPwdSuccess(String msg) {
        // Stored user info is cleared before the login screen is started.
        UserInfo.removeUserInfo();
        Intent it = new Intent(this, LoginActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing LoginActivity in the task to the top and
        // drops the activities above it. AppManager's finishAll and this activity's own finish()
        // then run.
        it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(it);
        MyApplication.getInstance().cacheEnabled = false;
        AppManager.getInstance().finishAll();
        finish();
    }
}
