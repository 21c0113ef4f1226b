/*
 * Runs the security center screen, which has a toggle that asks for the login password before it
 * shows the gesture settings, a picker that stores a cache-time choice, and links to the password
 * change and gesture update pages. initViews binds the views, fills the picker list and restores
 * the last picked label; eventOnClick then attaches listeners to those bound views. When the
 * toggle is switched on, its listener opens the password dialog, and the dialog's buttons then
 * decide whether the toggle stays on. The picker callback writes the chosen label and a derived
 * time to dataHelper, and initViews reads that label back on the next visit.
 */
package com.albeza.albeza_v2.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import com.common.lib.dialog.AlertDialogHolder;
import common.base.lib.util.ActivityNavigator;

import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.mypicker.OptionPicker;
import com.albeza.albeza_v2.util.ShareDataStore;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.HorizontalItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * 安全中心设置页面
 *
 */
public class SecurityCenterActivity extends ABBaseActivity implements View.OnClickListener {
    /**
     * Labels shown in the picker. Their order must match the position cases in showTimePicker, so
     * reordering or inserting entries changes which time each label saves. Index 0 is also the
     * label shown when nothing has been saved.
     */
    private static final String[] cacheTimeOptions = new String[]{"立即", "2分钟", "5分钟", "10分钟", "30分钟"};
    private HorizontalItemView alertPwdItem;
    private HorizontalItemView gestureItem;
    private HorizontalItemView updateGestureItem;
    private ToggleButton mTogBtn_check;
    private LinearLayout ll_showsetting;

    private AlertDialogHolder checkLogin;
    private Dialog dialog;
    /**
     * Picker rows copied from cacheTimeOptions by initData. initData appends without clearing, so
     * each extra call would duplicate the rows.
     */
    private final List<String> mList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_security_center;
    }

    /**
     * Puts the chosen label on the gesture row, and null or empty input becomes an empty string.
     * Nothing happens if initViews has not bound the row yet.
     */
    private void setGestureText(String value) {

        if (gestureItem != null) {
            if (!TextUtils.isEmpty(value)) {
                gestureItem.setRightText(value);
            } else {
                gestureItem.setRightText("");
            }
        }
    }

    /**
     * Builds a new dialog with a password field on every call. The dialog's buttons, not the
     * toggle listener that opened it, settle the final toggle state.
     */
    private void showCheckLoginDialog() {

        checkLogin = new AlertDialogHolder(activity);
        View view = View.inflate(activity, R.layout.app_checklogin_dialog, null);
        final EditText et_checklogin = (EditText) view.findViewById(R.id.et_checklogin);
        checkLogin.setTitleText("").setMessageText("")
                .setCustomView(view)
                .setNegativeButton(activity.getString(R.string.cancel), new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Cancelling turns the toggle off. That setChecked(false) goes back
                        // through the checked-change listener, which also hides the settings
                        // block.
                        mTogBtn_check.setChecked(false);
                        ll_showsetting.setVisibility(View.GONE);
                    }
                })
                .setPositiveButton(activity.getString(R.string.ok), new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        String password_input = et_checklogin.getText().toString().trim();
                        // The trimmed input is compared with the login password stored in
                        // ShareDataStore. Blank input is rejected first, so an empty entry never
                        // reaches the equality check.
                        String pwdStr = ShareDataStore.getString("login_password");
                        if (TextUtils.isEmpty(password_input)) {
                            showToast("密码不能为空！");
                            mTogBtn_check.setChecked(false);
                            ll_showsetting.setVisibility(View.GONE);
                            return;
                        } else if (!TextUtils.equals(password_input, pwdStr)) {
                            showToast("密码错误，请重试！");
                            mTogBtn_check.setChecked(false);
                            ll_showsetting.setVisibility(View.GONE);
                            return;
                        } else {
                            // If the stored flag is missing it defaults to true. In that case the
                            // toggle is turned back off and the user is sent to create a gesture.
                            // Otherwise the toggle stays on, and setChecked(true) on an already
                            // checked toggle does not fire the listener, so the dialog does not
                            // reopen.
                            boolean isFirstGesture = (boolean) ShareDataStore.getValue("isFirstGesture", true);
                            if (isFirstGesture) {
                                mTogBtn_check.setChecked(false);
                                ll_showsetting.setVisibility(View.GONE);
                                goActivity(SetGesturePageActivity.class);
                            } else {
                                mTogBtn_check.setChecked(true);
                                ll_showsetting.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
        if (!checkLogin.isShowing()) {
            checkLogin.show();
        }
    }

    /**
     * Builds a new picker from the given list on every click. Choosing a row updates the label and
     * saves the derived time; cancelling does nothing.
     */
    private void showTimePicker(List<String> mList) {
        dialog = new OptionPicker.PickerBuilder(this)
                .setData(mList)
                .setMode(1)
                .setCancelText("取消")
                .setListener(new OptionPicker.PickerListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onItemCheck(String value, int position) {
                        setGestureText(value);
                        // time starts at 1 and is multiplied by the number of minutes times 60.
                        // Position 0 keeps 1, position 1 gives 120, position 4 gives 1800, and any
                        // other position sets 0.
                        int time = 1;
                        switch (position) {
                            case 0://立即
                                break;
                            case 1://2分钟
                                time *= 2 * 60;
                                break;
                            case 2://5分钟
                                time *= 5 * 60;
                                break;
                            case 3://10分钟
                                time *= 10 * 60;
                                break;
                            case 4://30分钟
                                time *= 30 * 60;
                                break;
                            default:
                                time = 0;
                                break;
                        }

                        // Saves the value of SystemClock.currentThreadTimeMillis() under
                        // cacheTime, with time as its expiry argument, then stores time and the
                        // label under their own keys. itemValue is the key initViews reads back as
                        // the row text.
                        dataHelper.saveWithExpiry("cacheTime", "" + SystemClock.currentThreadTimeMillis(), time);
                        dataHelper.saveString("cacheTime_key", "" + time);
                        dataHelper.saveString("itemValue", value);
                    }
                })
                .build();
        dialog.show();
    }

    private void initData() {
        for (int i = 0; i < cacheTimeOptions.length; i++) {
            mList.add(cacheTimeOptions[i]);
        }
    }

    @Override
    protected void initViews() {
        alertPwdItem = (HorizontalItemView) getViewById(R.id.alert_pwd);
        mTogBtn_check = (ToggleButton) getViewById(R.id.mTogBtn_check);
        ll_showsetting = (LinearLayout) getViewById(R.id.ll_showsetting);
        gestureItem = (HorizontalItemView) getViewById(R.id.hiv_gesture);
        updateGestureItem = (HorizontalItemView) getViewById(R.id.hiv_update_gesture);

        initData();
        String mValues = dataHelper
                .getString("itemValue");
        // An empty or missing saved label falls back to the first option, so the row is not blank
        // on a first visit.
        if (TextUtils.isEmpty(mValues)) {
            setGestureText(cacheTimeOptions[0]);
        } else {
            setGestureText(mValues);
        }
    }

    @Override
    protected void eventOnClick() {

        alertPwdItem.setOnClickListener(this);
        gestureItem.setOnClickListener(this);
        updateGestureItem.setOnClickListener(this);
        // Checking the toggle only opens the password dialog. The settings block becomes visible
        // only from the dialog's positive button.
        mTogBtn_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    showCheckLoginDialog();// 手势密码
                } else {
                    ll_showsetting.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.alert_pwd:
                // Opens the password page with intent_flag set to modify_pwd; the trailing 0 is
                // passed to ActivityNavigator as it stands.
                Bundle bundle = new Bundle();
                bundle.putString("intent_flag", "modify_pwd");
                ActivityNavigator.startActivity(activity, PwdActivity.class, bundle, 0);
                break;
            case R.id.hiv_gesture:
                showTimePicker(mList);
                break;
            case R.id.hiv_update_gesture:
                //更新手势密码
                String userId = UserInfo.getUserInfo2SP().getAgentNo();
                Bundle extras = new Bundle();
                extras.putString("userID", userId);
                Intent intent = new Intent(this, CreateGestureActivity2.class);
                intent.putExtras(extras);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
