/*
 * Screen for cash-back settings of an activity. It shows the activity type name and amount labels,
 * fields for a return amount and a return scale, and an error tip. Its binding class fills these
 * fields. Both buttons report to this activity's onClick, which tells them apart by id.
 */
package com.albeza.albeza_v2.mvp.ui.act.home;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.allen.library.SuperTextView;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.base.act.BaseMvpActivity;
import com.albeza.v2_library.view.SuperLabelEditText;
import com.albeza.v2_library.view.TitleBar;

/**
 *@explain:返现(活动)
 */
public class SettingReturnAct extends BaseMvpActivity implements View.OnClickListener {
    /**
     * Filled by SettingReturnAct_ViewBinding as required views; every id must be present in the
     * layout with a matching class.
     */
    @BindView(R.id.title_bar)
    TitleBar title_bar;
    @BindView(R.id.stv_activityTypeName)
    SuperTextView stv_activityTypeName;

    @BindView(R.id.stv_actamount)
    SuperTextView stv_actamount;
    @BindView(R.id.slet_return_amount)
    SuperLabelEditText slet_return_amount;
    @BindView(R.id.slet_return_scale)
    SuperLabelEditText slet_return_scale;
    @BindView(R.id.tv_errortips)
    TextView tv_errortips;
    @BindView(R.id.btn_cancle_confirm)
    Button btn_cancle_confirm;
    @BindView(R.id.btn_ok_confirm)
    Button btn_ok_confirm;

    @Override
    protected int getContentView() {
        // Layout that must hold all bound ids, or binding throws.
        return R.layout.activity_setting_return;
    }

    @Override
    protected void eventOnClick() {
        // Both buttons share this listener; onClick separates them by id.
        btn_cancle_confirm.setOnClickListener(this);
        btn_ok_confirm.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        setWhiteTitleBar(title_bar);
    }

    @Override
    protected void initData() {

    }


    @Override
    public void onClick(View v) {
        // An id matching neither case leaves the switch with no effect.
        switch (v.getId()){
            case R.id.btn_cancle_confirm:
                break;
            case R.id.btn_ok_confirm:
                break;
        }
    }
}
