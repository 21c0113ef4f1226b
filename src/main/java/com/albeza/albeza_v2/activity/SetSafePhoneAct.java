/*
 * Shows the safe-phone form, with phone, captcha and SMS fields, and wires up its controls but
 * sends no requests. initViews binds the views, then eventOnClick styles the title bar and sets
 * the listeners. Save, change captcha and get SMS code only show a toast with their label, and the
 * delete icon clears the phone field.
 */
package com.albeza.albeza_v2.activity;

import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.readystatesoftware.systembartint.SystemBarTintManager;

import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.LabelEditText;
import com.albeza.v2_library.view.TitleBar;

public class SetSafePhoneAct extends ABBaseActivity implements View.OnClickListener {
    private TitleBar titleBar;
    private Button btnSaveConfirm;
    private ImageView ivImageCode;
    private ImageView ivDelAll;
    private TextView tvChangeImageCode;
    private TextView tvGetSmsCode;
    private LabelEditText letSafePhone;
    private LabelEditText letImageCode;
    private LabelEditText letSmsCode;


    /**
     * Same status-bar and title styling as SetSafePassWordAct: translucent from KITKAT on, white
     * tint, and the right title-bar item hidden.
     */
    private void initTitleBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }
        SystemBarTintManager config = new SystemBarTintManager(this);
        config.setStatusBarTintEnabled(true);
        config.setNavigationBarTintEnabled(true);
        config.setStatusBarTintColor(getResources().getColor(R.color.white));
        titleBar = (TitleBar) getViewById(R.id.title_bar);
        titleBar.setTitleBg(R.color.white);
        titleBar.setTiteTextViewColor(R.color.color_000000);
        titleBar.setShowRight(View.GONE);
    }


    @Override
    protected void eventOnClick() {
        initTitleBar();
        // Here the save button's listener is set in eventOnClick, together with the other three
        // controls.
        btnSaveConfirm.setOnClickListener(this);
        ivDelAll.setOnClickListener(this);
        tvChangeImageCode.setOnClickListener(this);
        //发送短信
        tvGetSmsCode.setOnClickListener(this);

        //安全手机号设置编辑框添加监听
        letSafePhone.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // The delete icon follows focus alone and shows even when the phone field is
                // empty; no text watcher updates it.
                if (b) {
                    ivDelAll.setVisibility(View.VISIBLE);
                } else {
                    ivDelAll.setVisibility(View.GONE);

                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_safe_phone;
    }

    @Override
    public void onClick(View view) {
        // Only the delete icon changes state, by clearing the phone field; the other three buttons
        // just show a short toast.
        switch (view.getId()) {
            case R.id.btn_save_confirm:
                Toast.makeText(activity, "保存提交", Toast.LENGTH_SHORT).show();
                break;
            case R.id.iv_del_all:
                letSafePhone.setEditContent("");
                break;
            case R.id.tv_changeimagecode:
                Toast.makeText(activity, "换一张", Toast.LENGTH_SHORT).show();

                break;
            case R.id.tv_getsmscode:
                Toast.makeText(activity, "获取短信验证码", Toast.LENGTH_SHORT).show();

                break;
            default:
                break;
        }

    }

    @Override
    protected void initViews() {
        // Binds the fields that eventOnClick then reads, so this must run before eventOnClick.
        letSmsCode = (LabelEditText) getViewById(R.id.let_smsCode);
        ivDelAll = (ImageView) getViewById(R.id.iv_del_all);
        letImageCode = (LabelEditText) getViewById(R.id.let_imagecode);
        letSafePhone = (LabelEditText) getViewById(R.id.let_safe_phone);
        tvGetSmsCode = (TextView) getViewById(R.id.tv_getsmscode);
        tvChangeImageCode = (TextView) getViewById(R.id.tv_changeimagecode);
        ivImageCode = (ImageView) getViewById(R.id.iv_imagecode);
        btnSaveConfirm = (Button) getViewById(R.id.btn_save_confirm);
    }
}
