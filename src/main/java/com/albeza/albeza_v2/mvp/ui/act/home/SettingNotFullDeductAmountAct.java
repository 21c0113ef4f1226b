/*
 * Screen for the amount deducted when a target is not met in an activity. It shows a title, a
 * reward rate label, fields for the full prize amount and the deduction amount, and an error tip.
 * Its binding class fills these fields. Both buttons report to this activity's onClick, which
 * tells them apart by id.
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
 *@explain:未达标扣款金额(活动)
 */
public class SettingNotFullDeductAmountAct extends BaseMvpActivity implements View.OnClickListener {
    /**
     * Filled by SettingNotFullDeductAmountAct_ViewBinding as required views; each id must exist in
     * the layout with a matching class.
     */
    @BindView(R.id.title_bar)
    TitleBar title_bar;
    @BindView(R.id.stv_title)
    SuperTextView stv_title;

    @BindView(R.id.stv_rewardRate)
    SuperTextView stv_rewardRate;
    @BindView(R.id.slet_fullPrizeAmount)
    SuperLabelEditText slet_fullPrizeAmount;
    @BindView(R.id.slet_notFullDeductAmount)
    SuperLabelEditText slet_notFullDeductAmount;
    @BindView(R.id.tv_errortips)
    TextView tv_errortips;
    @BindView(R.id.btn_cancle_confirm)
    Button btn_cancle_confirm;
    @BindView(R.id.btn_ok_confirm)
    Button btn_ok_confirm;

    @Override
    protected int getContentView() {
        // Layout that must contain every bound id, or binding throws.
        return R.layout.activity_setting_notfulldeduct;
    }

    @Override
    protected void eventOnClick() {
        // One shared listener for both buttons; onClick picks the branch by id.
        btn_cancle_confirm.setOnClickListener(this);
        btn_ok_confirm.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        // title_bar must already be bound here.
        setWhiteTitleBar(title_bar);
    }

    @Override
    protected void initData() {

    }


    @Override
    public void onClick(View v) {
        // Ids matching neither case leave the switch with no effect.
        switch (v.getId()){
            case R.id.btn_cancle_confirm:
                break;
            case R.id.btn_ok_confirm:
                break;
        }
    }
}
