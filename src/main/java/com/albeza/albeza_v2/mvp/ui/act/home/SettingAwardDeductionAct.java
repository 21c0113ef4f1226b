/*
 * Screen for reward items and a deduction amount. It supplies its layout, and the matching binding
 * class fills the annotated fields from that layout: a title bar, a rate field, four reward amount
 * fields, an error tip and a deduction amount field. The overridden hooks attach both buttons to
 * this activity as click listener and style the title bar. Clicks are told apart by view id in
 * onClick.
 */
package com.albeza.albeza_v2.mvp.ui.act.home;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.allen.library.SuperTextView;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.base.act.BaseMvpActivity;
import com.albeza.v2_library.view.SuperLabelEditText;
import com.albeza.v2_library.view.TitleBar;

/**
 *@explain:奖励项，及扣款项
 */
public class SettingAwardDeductionAct extends BaseMvpActivity implements View.OnClickListener {
    /**
     * Filled by SettingAwardDeductionAct_ViewBinding; every id here is looked up as a required
     * view, so the layout must contain it with a matching view class.
     */
    @BindView(R.id.title_bar)
    TitleBar title_bar;
    @BindView(R.id.ll_view2)
    LinearLayout ll_view2;
    @BindView(R.id.stv_title)
    SuperTextView stv_title;
    @BindView(R.id.slet_rewardRate)
    SuperLabelEditText slet_rewardRate;
    @BindView(R.id.slet_oneRewardAmount)
    SuperLabelEditText slet_oneRewardAmount;
    @BindView(R.id.slet_twoRewardAmount)
    SuperLabelEditText slet_twoRewardAmount;

    @BindView(R.id.slet_threeRewardAmount)
    SuperLabelEditText slet_threeRewardAmount;
    @BindView(R.id.slet_fourRewardAmount)
    SuperLabelEditText slet_fourRewardAmount;
    @BindView(R.id.tv_errortips2)
    TextView tv_errortips2;
    @BindView(R.id.ll_view3)
    LinearLayout ll_view3;
    @BindView(R.id.slet_deductionAmount)
    SuperLabelEditText slet_deductionAmount;
    @BindView(R.id.btn_cancle_confirm)
    Button btn_cancle_confirm;
    @BindView(R.id.btn_ok_confirm)
    Button btn_ok_confirm;

    @Override
    protected int getContentView() {
        // Layout that must hold every id bound above, or binding throws.
        return R.layout.activity_setting_settingawarddeduction;
    }

    @Override
    protected void eventOnClick() {
        // Both buttons share this activity as listener, so onClick must tell them apart by id.
        btn_cancle_confirm.setOnClickListener(this);
        btn_ok_confirm.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        // Needs title_bar already bound, because it is passed straight in.
        setWhiteTitleBar(title_bar);
    }

    @Override
    protected void initData() {

    }


    @Override
    public void onClick(View v) {
        // Dispatch on the clicked view's id; an id matching neither case falls out of the switch
        // with no effect.
        switch (v.getId()){
            case R.id.btn_cancle_confirm:
                break;
            case R.id.btn_ok_confirm:
                break;
        }
    }
}
