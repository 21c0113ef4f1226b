/*
 * Shows the details of one cash-back activity. initView reads a serialized detail bean and two
 * switch flags from the launching bundle, fills the amount, ratio and reward rows, then calls
 * showPrizeTip to set the section heading, the row visibility and the formula note. The two switch
 * fields carry the flags between those steps. showPrizeTip gets them as arguments and only adjusts
 * what initView already set. No click handling or data loading is wired up, so everything on
 * screen comes from the bundle.
 */
package com.albeza.albeza_v2.mvp.ui.act.home;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.allen.library.SuperTextView;
import com.albeza.albeza_v2.bean.AgentDetailEditInfo2;
import com.albeza.albeza_v2.util.MoneyUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.base.act.BaseMvpActivity;
import com.albeza.v2_library.view.TitleBar;

import java.math.BigDecimal;

public class HappyBackDetailsAct extends BaseMvpActivity implements View.OnClickListener {

    @BindView(R.id.title_bar)
    TitleBar title_bar;
    @BindView(R.id.stv_activityTypeName)
    SuperTextView stv_activityTypeName;
    @BindView(R.id.stv_actamount)
    SuperTextView stv_actamount;
    @BindView(R.id.stv_returnamount)
    SuperTextView stv_returnamount;
    @BindView(R.id.stv_returnscale)
    SuperTextView stv_returnscale;
    @BindView(R.id.ll_mzbmk)
    LinearLayout ll_mzbmk;
    @BindView(R.id.stv_tip)
    SuperTextView stv_tip;
    @BindView(R.id.tv_area_msg)
    TextView tv_area_msg;
    @BindView(R.id.stv_awardsscale)
    SuperTextView stv_awardsscale;//奖励比例
    @BindView(R.id.stv_rewardRate)
    SuperTextView stv_rewardRate;//满奖金额
    @BindView(R.id.stv_notFullDeductAmount)
    SuperTextView stv_notFullDeductAmount;//不满扣金额

    /**
     * Set once in initView from the bundle, and every value shown on screen is read from it.
     */
    AgentDetailEditInfo2.DataBean.HappyBackDetailBean happyBackDetail;

    /**
     * Copied from the bundle in initView; 0 is also what it holds when the extra is absent.
     */
    int fullPrizeSwitch = 0;//满奖开关开启状态 1:开启，0关闭
    int notFullDeductSwitch = 0;//不满扣开关开启状态 1:开启，0关闭
    //公式
    String returnFormula = "① 下级代理商获得的返现金额=返现金额*返现比例";
    /**
     * Fixed note texts: the first is shown in every case, the second only in the two cases where
     * the full-prize switch is 1.
     */
    String rewardFormula = "② 下级代理商获得的奖励金额=奖励金额*奖励比例";

    /**
     * 动态设置返现区域显示信息
     */
    private void showPrizeTip(int fullPrizeSwitch ,int notFullDeductSwitch){
        // There are four cases, keyed on the exact values 0 and 1. (1,1) gives heading 满奖不满扣设置 and
        // both formulas. (1,0) gives heading 满奖设置, shows the reward-amount row, hides the deduct
        // row and shows both formulas. (0,1) gives heading 不满扣设置, hides the award-ratio and reward
        // rows, shows the deduct row and only the return formula. Anything else, such as (0,0) or
        // a switch of 2, leaves the heading untouched and shows only the return formula.
        if(fullPrizeSwitch == 1 && notFullDeductSwitch == 1){//满奖开启, 不满扣开启
            // The heading is two 14sp spans: the title in unify_text_color36, then (选填) in
            // color_C8C8C8. String.format on text without placeholders returns it unchanged.
            SpannableStringBuilder spannableStringBuilder = new SpanUtils().append("满奖不满扣设置")
                    .setForegroundColor(mContext.getResources().getColor(R.color.unify_text_color36)).setFontSize(14,true)
                    .append(String.format("(选填)"))
                    .setForegroundColor(mContext.getResources().getColor(R.color.color_C8C8C8)).setFontSize(14,true).create();
            stv_tip.setLeftTopString(spannableStringBuilder);

            String returnMsg = returnFormula;
            String rewardMsg = rewardFormula;
            // The four tabs after the line break indent the second formula so it lines up under
            // the first, past the 注： label.
            tv_area_msg.setText("注：\t"+returnMsg + "\n\t\t\t\t"+rewardMsg);

        }else if(fullPrizeSwitch == 1 && notFullDeductSwitch == 0){//满奖开启， 不满扣关闭
            SpannableStringBuilder spannableStringBuilder = new SpanUtils().append("满奖设置")
                    .setForegroundColor(mContext.getResources().getColor(R.color.unify_text_color36)).setFontSize(14,true)
                    .append(String.format("(选填)"))
                    .setForegroundColor(mContext.getResources().getColor(R.color.color_C8C8C8)).setFontSize(14,true).create();
            stv_tip.setLeftTopString(spannableStringBuilder);
            stv_rewardRate.setVisibility(View.VISIBLE);
            stv_notFullDeductAmount.setVisibility(View.GONE);
            String returnMsg = returnFormula;
            String rewardMsg = rewardFormula;
            tv_area_msg.setText("注：\t"+returnMsg + "\n\t\t\t\t"+rewardMsg);

        }else if(fullPrizeSwitch == 0 && notFullDeductSwitch == 1){//满奖关闭， 不满扣开启
            SpannableStringBuilder fullSpannable = new SpanUtils().append("不满扣设置")
                    .setForegroundColor(mContext.getResources().getColor(R.color.unify_text_color36)).setFontSize(14,true)
                    .append(String.format("(选填)"))
                    .setForegroundColor(mContext.getResources().getColor(R.color.color_C8C8C8)).setFontSize(14,true).create();
            // Only this case changes the award-ratio row, and nothing in this class makes it
            // visible again, so in the other cases it keeps its layout visibility.
            stv_awardsscale.setVisibility(View.GONE);
            stv_tip.setLeftTopString(fullSpannable);

            stv_rewardRate.setVisibility(View.GONE);
            stv_notFullDeductAmount.setVisibility(View.VISIBLE);
            String returnMsg = returnFormula;
            tv_area_msg.setText("注：\t"+returnMsg);
        }else{

            // No heading is set here, so stv_tip keeps its layout text. When both switches are 0,
            // initView has already hidden ll_mzbmk.
            String returnMsg = returnFormula;
            tv_area_msg.setText("注：\t"+returnMsg);
        }
    }

    @Override
    protected int getContentView() {
        // Layout that must hold every id bound in HappyBackDetailsAct_ViewBinding.
        return R.layout.activity_happyback_details;
    }

    @Override
    protected void initView() {
        setWhiteTitleBar(title_bar);
        // The launching intent must carry the bean under this key; otherwise getSerializable
        // returns null and the next line dereferences it.
        happyBackDetail = (AgentDetailEditInfo2.DataBean.HappyBackDetailBean)bundle.getSerializable("ser_obj_HappyBackBean");
        stv_activityTypeName.setLeftString(happyBackDetail.getActivityTypeName());

        BigDecimal transAmount = happyBackDetail.getTransAmount();
        BigDecimal cashBackAmount = happyBackDetail.getCashBackAmount();
        BigDecimal taxRate = happyBackDetail.getTaxRate();
        // Amounts get a 元 suffix after MoneyUtils formatting. The rate gets a bare % with no
        // scaling, so a stored 80 shows as MoneyUtils' text for 80 followed by %.
        stv_actamount.setCenterString(String.format("%s元", MoneyUtils.formatDecimal(transAmount)));
        stv_returnamount.setCenterString(String.format("%s元", MoneyUtils.formatDecimal(cashBackAmount)));
        stv_returnscale.setCenterString(String.format("%s",MoneyUtils.formatDecimal(taxRate)+"%"));

        // Missing extras default to 0, meaning the switch is off.
        fullPrizeSwitch = bundle.getInt("fullPrizeSwitch",0);//满奖开关开启状态 1:开启，0关闭
        notFullDeductSwitch = bundle.getInt("notFullDeductSwitch",0);//不满扣开关开启状态 1:开启，0关闭

        // Visible when either switch is exactly 1.
        ll_mzbmk.setVisibility(fullPrizeSwitch == 1|| notFullDeductSwitch ==1 ? View.VISIBLE : View.GONE);//满赚不满扣区域显示与否
        // Filled whatever the switches are; only the (0,1) case of showPrizeTip hides it.
        stv_awardsscale.setCenterString(String.format("%s",MoneyUtils.formatDecimal(happyBackDetail.getRewardRate())+"%"));//奖励比例

        stv_rewardRate.setCenterString(String.format("%s",MoneyUtils.formatDecimal(happyBackDetail.getFullPrizeAmount())+"元"));//满奖金额
        stv_notFullDeductAmount.setCenterString(String.format("%s",MoneyUtils.formatDecimal(happyBackDetail.getNotFullDeductAmount())+"元"));//不满扣金额
        // These tests compare against 0 rather than 1, so any nonzero value shows the row.
        // showPrizeTip then sets these same visibilities again in its (1,0) and (0,1) cases.
        stv_rewardRate.setVisibility(fullPrizeSwitch == 0 ? View.GONE : View.VISIBLE);//满奖开关开启状态 1:开启，0关闭
        stv_notFullDeductAmount.setVisibility(notFullDeductSwitch == 0 ? View.GONE : View.VISIBLE);//不满扣开关开启状态 1:开启，0关闭
        //动态设置返现区域显示信息
        showPrizeTip(fullPrizeSwitch,notFullDeductSwitch);


    }

    @Override
    protected void initData() {

    }

    @Override
    protected void eventOnClick() {

    }

    @Override
    public void onClick(View view) {

    }
}
