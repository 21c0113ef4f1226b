/*
 * Edits the cash-back and reward settings that a superior agent gives a subordinate for one
 * activity, held in a bean passed in the bundle under "Serializable_obj". initView reads the mode
 * and agent, then loadSettings reads the bean and the parent's values, computes the caps, fills
 * the form and, outside "cash_back" mode, lets updateFormView choose the visible sections and
 * tips. The OK button reads the fields, validateInput checks them against the parent's caps, and
 * saveSettings writes them back into the same bean and returns it as the result. Two switches
 * copied from the bean decide which reward sections appear and which checks run.
 */
package com.albeza.albeza_v2.mvp.ui.act.home;

import android.content.Intent;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import common.base.lib.util.RegexUtils;

import com.allen.library.SuperTextView;
import com.albeza.albeza_v2.bean.SuperAgentDetailInfo;
import com.albeza.albeza_v2.utils2.AmountInputFilter;
import com.albeza.albeza_v2.util.MoneyUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.albeza.albeza_v2.view.SpannedTextDialog;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.base.act.BaseMvpActivity;
import com.albeza.v2_library.view.SuperLabelEditText;
import com.albeza.v2_library.view.TitleBar;

import java.math.BigDecimal;

/**
 * Description:下级代理商设置参数
 */
public class AddAgentHappyBackSettingAct extends BaseMvpActivity implements View.OnClickListener {

    @BindView(R.id.title_bar)
    TitleBar title_bar;
    @BindView(R.id.stv_title)
    SuperTextView stv_title;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.ll_view3)
    LinearLayout ll_view3;
    @BindView(R.id.stv_activityTypeName)
    SuperTextView stv_activityTypeName;
    @BindView(R.id.stv_actamount)
    SuperTextView stv_actamount;
    @BindView(R.id.slet_return_amount)
    SuperLabelEditText slet_return_amount;
    @BindView(R.id.slet_return_scale)
    SuperLabelEditText slet_return_scale;
    @BindView(R.id.stv_rewardRate)
    SuperLabelEditText stv_rewardRate;
    @BindView(R.id.slet_fullPrizeAmount)
    SuperLabelEditText slet_fullPrizeAmount;
    @BindView(R.id.slet_notFullDeductAmount)
    SuperLabelEditText slet_notFullDeductAmount;
    @BindView(R.id.btn_cancle_confirm)
    Button btn_cancle_confirm;
    @BindView(R.id.btn_ok_confirm)
    Button btn_ok_confirm;
    @BindView(R.id.tv_errortips1)
    TextView tv_errortips1;
    @BindView(R.id.tv_errortips2)
    TextView tv_errortips2;
    @BindView(R.id.ll_cashback)
    LinearLayout ll_cashback;
    @BindView(R.id.ll_rewardDeduce)
    LinearLayout ll_rewardDeduce;

    /**
     * Flags copied from the bean, 1 meaning on: fullPrizeSwitch controls the full-prize amount and
     * reward ratio, notFullDeductSwitch the deduction amount; both stay 0 when no bean arrives.
     */
    int fullPrizeSwitch = 0;
    int notFullDeductSwitch = 0;
    SuperAgentDetailInfo.DataBean.HappyBackParentBean happyBackBean;

    /**
     * Mode that picks the layout and tips: "cash_back", "reward_deduce" or "activity", the
     * default; other values leave the form as the layout defines it.
     */
    private String intentFlag;
    String agentNo;
    /**
     * Caps from the parent's own settings, set in loadSettings: the parent's cash-back amount
     * times its rate, and its full-prize amount times its reward rate, or 0 when the parent has no
     * full-prize amount.
     */
    double maxCashBack;
    double maxRewardAmount;
    /**
     * Formula notes shown in tv_tips; the reward text appears as line ② after the cash-back line,
     * and as line ① when it stands alone in "reward_deduce" mode.
     */
    String cashBackFormula = "① 下级代理商获得的返现金额=返现金额*返现比例";
    String rewardFormula = "② 下级代理商获得的奖励金额=奖励金额*奖励比例";
    String rewardDeduceFormula = "① 下级代理商获得的奖励金额=奖励金额*奖励比例";

    SuperAgentDetailInfo.DataBean.HappyBackParentBean.ParentValueBean parentValue;

    @Override
    protected int getContentView() {
        return R.layout.activity_happyback_lower_setting;
    }

    @Override
    protected void initView() {
        // bundle must be non-null here, and loadSettings needs agentNo and intentFlag set first.
        intentFlag = bundle.getString("intent_flag", "activity");
        agentNo = bundle.getString("agentNo", "");
        title_bar.setTiteTextView("活动参数设置");
        setWhiteTitleBar(title_bar);
        loadSettings();
    }

    /**
     * Runs the checks in two stages. Missing or badly formatted inputs stop at the first failure
     * with a showError message. The cap checks then all run, so both error labels are refreshed on
     * every press. Returns true only when no check failed.
     */
    private boolean validateInput( ) {
        String cash = slet_return_amount.getEditContent();
        String scale = slet_return_scale.getEditContent();
        String rewardScale = stv_rewardRate.getEditContent();
        String rewardAmount = slet_fullPrizeAmount.getEditContent();
        String notFullDeductAmount = slet_notFullDeductAmount.getEditContent();
        boolean res = true;
        if (TextUtils.isEmpty(cash)) {
            res = false;
            showError( "请输入返现金额");
            return res;
        }
        if (TextUtils.isEmpty(scale)) {
            res = false;
            showError( "请输入返现比例");
            return res;
        }
        // The ratio is normalised to two decimals before matching: up to three digits, a point,
        // then one or two digits; "100.00" passes while "1000.00" fails. The reward ratio below is
        // checked the same way, whatever the switches.
        if (!RegexUtils.matches(MoneyUtils.toTwoDecimal(scale), "\\d{1,3}\\.\\d{1,2}")) {
            res = false;
            showError( "返现比例输入格式不对，最多小数点前3位小数点后2位");
            return res;
        }
        if (!RegexUtils.matches(MoneyUtils.toTwoDecimal(rewardScale), "\\d{1,3}\\.\\d{1,2}")) {
            res = false;
            showError( "奖励比例输入格式不对，最多小数点前3位小数点后2位");
            return res;
        }

//      ① 下级代理商获得的返现金额=返现金额*返现比例，不能大于自身金额。
//        填写的（返现金额×返现比例）≤您的返现金额×您的返现比例
        double realCash = MoneyUtils.multiply(cash, scale);
        // A compare result of 1 means the subordinate's amount exceeds the cap; an equal amount
        // passes.
        if (MoneyUtils.compare(new BigDecimal(realCash), new BigDecimal(maxCashBack)) == 1) {
            res = false;
            tv_errortips1.setText(String.format("下级获得的返现金额需≤%s元", maxCashBack));
            tv_errortips1.setVisibility(View.VISIBLE);
        } else {
            tv_errortips1.setText("");
            tv_errortips1.setVisibility(View.GONE);
        }
        // Reward and deduction errors are collected here and shown together in tv_errortips2, one
        // per line.
        StringBuilder tips = new StringBuilder();

//      ② 下级代理商获得的奖励金额=奖励金额*奖励比例，不能大于自身金额。
//        填写的（奖励金额×奖励比例）≤您的奖励金额×您的奖励比例
        if (fullPrizeSwitch == 1) {
            double realReward = MoneyUtils.multiply(rewardAmount, rewardScale);
            if (MoneyUtils.compare(new BigDecimal(realReward), new BigDecimal(maxRewardAmount)) == 1) {
                tips.append(String.format("下级获得的满奖金额需≤%s元", maxRewardAmount));
                res = false;
            }
        }
//        满奖+不满扣开关都开启情况下，满奖和不满扣都校验，单个开启则只校验开启的
        if (notFullDeductSwitch == 1) {
            // An empty deduction amount is not compared and passes.
            if (!TextUtils.isEmpty(notFullDeductAmount) &&
                    MoneyUtils.compare(new BigDecimal(notFullDeductAmount), parentValue.getNotFullDeductAmount()) == 1) {
                if (!TextUtils.isEmpty(tips.toString())) {
                    tips.append("\n");
                }
                tips.append(String.format("下级不满扣金额需≤%s元", MoneyUtils.formatMoney(parentValue.getNotFullDeductAmount())));
                res = false;
            }
        }

        if (!TextUtils.isEmpty(tips.toString())) {
            tv_errortips2.setText(tips);
            tv_errortips2.setVisibility(View.VISIBLE);
        } else {
            tv_errortips2.setText("");
            tv_errortips2.setVisibility(View.GONE);
        }

        return res;
    }

    /**
     * Section rules: the reward block hides only when both switches are 0, the full-prize row when
     * fullPrizeSwitch is 0, and the deduction field when notFullDeductSwitch is 0. isSingleSetting
     * reads these visibilities back, so it is true when either switch is 0.
     */
    private void updateFormView() {
        ll_rewardDeduce.setVisibility(fullPrizeSwitch == 0 && notFullDeductSwitch == 0 ? View.GONE : View.VISIBLE);
        ll_view3.setVisibility(fullPrizeSwitch == 0 ? View.GONE : View.VISIBLE);
        slet_notFullDeductAmount.setVisibility(notFullDeductSwitch == 0 ? View.GONE : View.VISIBLE);

        StringBuffer actTips = new StringBuffer();
        boolean isSingleSetting = ll_rewardDeduce.getVisibility() == View.GONE || ll_view3.getVisibility() == View.GONE;
        // "cash_back" adds no note; "reward_deduce" adds its formula only when both switches are
        // on; "activity" always adds the cash-back formula and, unless single, the reward formula
        // on a second indented line.
        switch (intentFlag) {
            case "cash_back":
                break;
            case "reward_deduce":
                if (!isSingleSetting) {
                    actTips.append("注：\t");
                    actTips.append(rewardDeduceFormula);
                }
                break;
            case "activity":
                actTips.append("注：\t");
                actTips.append(cashBackFormula);
                actTips.append(isSingleSetting ? "" : "\n\t\t\t\t" + rewardFormula);
                break;
            default:
                break;
        }
        tv_tips.setText(actTips);
        // Builds the section title from the switches, for example both on gives "满奖不满扣设置" followed
        // by a grey "(选填)", and only deduction gives "不满扣设置(选填)".
        SpannableStringBuilder builder = new SpanUtils()
                .append(fullPrizeSwitch == 0 ? "" : "满奖")
                .append((notFullDeductSwitch == 0 ? "" : "不满扣") +
                        "设置")
                .setForegroundColor(mContext.getResources().getColor(R.color.unify_text_color36))
                .setFontSize(14, true)
                .append(String.format("(选填)"))
                .setForegroundColor(mContext.getResources().getColor(R.color.color_C8C8C8))
                .setFontSize(14, true)
                .create();
        stv_title.setLeftString(builder);
    }

    /**
     * Rounds each value to two decimals and stores it in the bean from the bundle. Reward fields
     * are written only when their switch is on, so values typed into a hidden section are dropped.
     * The bean is returned under the key it arrived with, and the activity closes.
     */
    private void saveSettings(String cash, String scale, String rewardScale, String rewardAmount, String notFullDeductAmount ) {
        happyBackBean.setCashBackAmount(new BigDecimal(MoneyUtils.toTwoDecimal(cash)));
        happyBackBean.setTaxRate(new BigDecimal(MoneyUtils.toTwoDecimal(scale)));
        if (fullPrizeSwitch == 1) {
            happyBackBean.setRewardRate(new BigDecimal(MoneyUtils.toTwoDecimal(rewardScale)));
            happyBackBean.setFullPrizeAmount(new BigDecimal(MoneyUtils.toTwoDecimal(rewardAmount)));
        }
        if (notFullDeductSwitch == 1) {
            happyBackBean.setNotFullDeductAmount(new BigDecimal(MoneyUtils.toTwoDecimal(notFullDeductAmount)));
        }
//        保存修改标记
        happyBackBean.setEdited(true);
        Intent intent = new Intent();
        intent.putExtra("Serializable_obj", happyBackBean);
        setResult(RESULT_OK, intent);
        if (TextUtils.equals("cash_back", intentFlag)) {
            showError("返现设置保存成功");
        } else {
            showError("活动设置保存成功");
        }
        finish();
    }

    private void loadSettings( ) {
        // A missing bean returns at once, leaving the caps at 0 and the form at its layout
        // defaults.
        happyBackBean = (SuperAgentDetailInfo.DataBean.HappyBackParentBean) bundle.getSerializable("Serializable_obj");
        if (happyBackBean == null) {
            return;
        }
        parentValue = happyBackBean.getParentValue();
        fullPrizeSwitch = happyBackBean.getFullPrizeSwitch();
        notFullDeductSwitch = happyBackBean.getNotFullDeductSwitch();
        // The caps are computed before the hints below, which print them. parentValue and its
        // amounts, apart from a full prize that leaves the cap at zero, must be non-null here.
        maxCashBack = MoneyUtils.multiply(parentValue.getCashBackAmount().toString(), parentValue.getTaxRate().toString());
        maxRewardAmount = parentValue.getFullPrizeAmount() == null ? 0 : MoneyUtils.multiply(parentValue.getFullPrizeAmount().toString(), parentValue.getRewardRate().toString());
        // "cash_back" sets its own title and tips and hides the reward block without calling
        // updateFormView; "reward_deduce" hides the cash-back block first, then lets
        // updateFormView arrange the rest.
        switch (intentFlag) {
            case "cash_back":
                title_bar.setTiteTextView("设置返现");
                ll_rewardDeduce.setVisibility(View.GONE);
                StringBuffer actTips = new StringBuffer();
                actTips.append(cashBackFormula);
                tv_tips.setText(actTips);
                break;
            case "reward_deduce":
                ll_cashback.setVisibility(View.GONE);
                updateFormView();
                break;
            case "activity":
                updateFormView();
                break;
            default:
                break;
        }

        stv_activityTypeName.setLeftString(happyBackBean.getActivityTypeName());
        stv_actamount.setRightString( String.format("%s元", MoneyUtils.toTwoDecimal(happyBackBean.getTransAmount())));
        // Hints show the caps, so they must already be computed above.
        slet_return_amount.getEditText().setHint(String.format("返现金额 x 返现比例需≤%s元", maxCashBack));
        slet_return_amount.setEditContent(happyBackBean.getCashBackAmount() == null ? "0.00" : happyBackBean.getCashBackAmount().toString());
        slet_return_scale.setEditContent(happyBackBean.getTaxRate() + "");
        stv_rewardRate.setEditContent(happyBackBean.getRewardRate() + "");
        slet_fullPrizeAmount.getEditText().setHint(String.format("满奖金额 x 奖励比例需≤%s元", maxRewardAmount));
        slet_fullPrizeAmount.setEditContent(happyBackBean.getFullPrizeAmount().toString());
        // A parent with no full-prize amount, or a zero one, has nothing to pass on, so the field
        // is locked and greyed; the deduction field below follows the same rule.
        if (parentValue.getFullPrizeAmount() == null || parentValue.getFullPrizeAmount().compareTo(BigDecimal.ZERO) == 0) {
            slet_fullPrizeAmount.setEnableEdit(false);
            slet_fullPrizeAmount.setBackgroundColor(mContext.getResources().getColor(R.color.view_color));
        }
        slet_notFullDeductAmount.getEditText().setHint(String.format("不满扣金额需≤%s元", MoneyUtils.formatMoney(parentValue.getNotFullDeductAmount())));
        slet_notFullDeductAmount.setEditContent(happyBackBean.getNotFullDeductAmount().toString());
        if (parentValue.getNotFullDeductAmount() == null || parentValue.getNotFullDeductAmount().compareTo(BigDecimal.ZERO) == 0) {
            slet_notFullDeductAmount.setEnableEdit(false);
            slet_notFullDeductAmount.setBackgroundColor(mContext.getResources().getColor(R.color.view_color));
        }

        // When neither amount field is visible, the whole reward block is hidden.
        if (slet_fullPrizeAmount.getVisibility() == View.GONE && slet_notFullDeductAmount.getVisibility() == View.GONE) {
            ll_rewardDeduce.setVisibility(View.GONE);
        }

        // Decimal keyboards plus AmountInputFilter on the four amount fields; setFilters replaces
        // any filters the field already had.
        slet_return_amount.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        slet_return_scale.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        slet_fullPrizeAmount.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        slet_notFullDeductAmount.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        slet_return_amount.getEditText().setFilters(new InputFilter[]{new AmountInputFilter()});
        slet_return_scale.getEditText().setFilters(new InputFilter[]{new AmountInputFilter()});
        slet_fullPrizeAmount.getEditText().setFilters(new InputFilter[]{new AmountInputFilter()});
        slet_notFullDeductAmount.getEditText().setFilters(new InputFilter[]{new AmountInputFilter()});
    }

    /**
     * Asks for confirmation in a dialog with the huappbacktip text; only the positive button
     * saves, and the negative one just closes the dialog.
     */
    private void confirmSave(String cash, String scale, String rewardScale, String rewardAmount, String notFullDeductAmount) {
        SpannedTextDialog.create(mContext).
                setTitleVisible(false).
                setContent(getString(R.string.huappbacktip)).
                setListener(new SpannedTextDialog.ButtonClickListener() {
                    @Override
                    public void onPositiveClick(View v) {
                        saveSettings(cash, scale, rewardScale, rewardAmount, notFullDeductAmount );
                    }

                    @Override
                    public void onNegativeClick(View v) {
                    }
                }).show();
    }

    @Override
    protected void eventOnClick() {
        btn_cancle_confirm.setOnClickListener(this);
        btn_ok_confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Cancel closes without calling setResult, so the caller gets Android's default cancelled
        // result and the bean is left unchanged.
        switch (view.getId()) {
            case R.id.btn_cancle_confirm:
                finish();
                break;
            case R.id.btn_ok_confirm:
                String cash = slet_return_amount.getEditContent();
                String scale = slet_return_scale.getEditContent();
                String rewardRate = stv_rewardRate.getEditContent();
                String rewardAmount = slet_fullPrizeAmount.getEditContent();
                String notFullDeductAmount = slet_notFullDeductAmount.getEditContent();
                // The values read above are the same ones validateInput reads again, so what is
                // checked is what gets saved.
                if (validateInput()) {
                    // 有奖励金额的时候才用得上这些字段
                    saveSettings(cash, scale, rewardRate, rewardAmount, notFullDeductAmount );
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
    }

}
