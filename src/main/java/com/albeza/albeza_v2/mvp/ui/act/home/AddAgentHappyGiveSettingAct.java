/*
 * Lets a user set a lower-level agent's activity parameters: a cash-back amount and rate, optional
 * tiered reward amounts with a reward rate, and an optional non-compliance deduction, each capped
 * by limits taken from the parent's values. initView reads the bundle extras, and populateViews
 * reads the passed bean, computes the cash-back cap and, depending on the intent flag, calls
 * loadRewardFields to compute the tier caps and show the tier inputs. On confirm, onClick reads
 * the inputs, validateInputs checks formats and caps and shows inline tips, and saveSettings
 * writes the values into the same bean and returns it to the caller as the activity result. The
 * bean, the parent values, rewardLevel, deductionStatus and the max* caps are set during
 * population and read later by validation and saving.
 */
package com.albeza.albeza_v2.mvp.ui.act.home;

import android.content.Intent;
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
import com.blankj.utilcode.util.SpanUtils;
import com.albeza.albeza_v2.util.MoneyUtils;
import com.albeza.albeza_v2.view.SpannedTextDialog;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.base.act.BaseMvpActivity;
import com.albeza.v2_library.view.SuperLabelEditText;
import com.albeza.v2_library.view.TitleBar;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.math.BigDecimal;

/**
 * Validation and saving assume populateViews has already filled newHappyGiveParent and parentValue
 * from the bundle.
 */
public class AddAgentHappyGiveSettingAct extends BaseMvpActivity implements View.OnClickListener {

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    /**
     * Selects the screen variant: "activity", "cash_back" or "reward_deduce". initView falls back
     * to "activity" when the extra is absent.
     */
    private String intentFlag;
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
    @BindView(R.id.btn_cancle_confirm)
    Button btn_cancle_confirm;
    @BindView(R.id.btn_ok_confirm)
    Button btn_ok_confirm;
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
    @BindView(R.id.slet_deductionAmount)
    SuperLabelEditText slet_deductionAmount;
    @BindView(R.id.tv_errortips1)
    TextView tv_errortips1;
    @BindView(R.id.tv_errortips2)
    TextView tv_errortips2;
    @BindView(R.id.tv_errortips3)
    TextView tv_errortips3;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.ll_view3)
    LinearLayout ll_view3;
    @BindView(R.id.ll_cashback)
    LinearLayout ll_cashback;
    @BindView(R.id.ll_rewardDeduce)
    LinearLayout ll_rewardDeduce;
    @BindView(R.id.stv_title_dls)
    SuperTextView stv_title_dls;
    @BindView(R.id.stv_title_bdbkk)
    SuperTextView stv_title_bdbkk;
    String agentNo;
    /**
     * The bean received under "Serializable_obj". saveSettings changes it in place and sends it
     * back under the same key.
     */
    SuperAgentDetailInfo.DataBean.NewHappyGiveParentBean newHappyGiveParent;
    /**
     * The parent's values. Every cap on this screen is derived from this object.
     */
    SuperAgentDetailInfo.DataBean.NewHappyGiveParentBean.ParentValueBean parentValue;
    /**
     * 0 hides the reward section. Values 1 to 4 show that many tier inputs, counted from the
     * first.
     */
    int rewardLevel = 0;
    /**
     * Any non-zero value shows the deduction section and turns on its cap check.
     */
    int deductionStatus = 0;
    /**
     * The parent's cash-back amount times the parent's tax rate, worked out in populateViews.
     */
    double maxCashBackAmount;
    /**
     * The tier caps are worked out in loadRewardFields. They stay 0 when that method is not called
     * or when the parent's tier amount is null.
     */
    double maxOneRewardAmount;
    double maxTwoRewardAmount;
    double maxThreeRewardAmount;
    double maxFourRewardAmount;

    // Returns an error message when the reward total exceeds the limit, otherwise null
    private String buildRewardLimitMessage(int index, double rewardAmountTotal, BigDecimal limit) {
        String message = null;

        // A compare result of 1 counts as exceeding, so a total equal to the limit passes. For
        // example, a total of 40 against a limit of 40 gives null.
        if (MoneyUtils.compare(new BigDecimal(rewardAmountTotal), limit) == 1) {
            // index is the tier number, 1 to 4, and it is placed into the message.
            message = String.format("第%s次考核获得的奖励金额需≤%s元", index, MoneyUtils.formatAmount(limit));
        }
        return message;
    }



    /**
     * Returns false at once, with a showError message, when a required field is empty or badly
     * formatted. The cap checks after that do not return early: each one sets or clears its own
     * inline tip and clears isOk, so every tip is refreshed before the result is returned.
     */
    private boolean validateInputs() {
        String returnAmount = slet_return_amount.getEditContent();
        String rate = slet_return_scale.getEditContent();
        String rewardRate = slet_rewardRate.getEditContent();
        String oneRewardAmount = slet_oneRewardAmount.getEditContent();
        String twoRewardAmount = slet_twoRewardAmount.getEditContent();
        String threeRewardAmount = slet_threeRewardAmount.getEditContent();
        String fourRewardAmount = slet_fourRewardAmount.getEditContent();
        String deductionAmount = slet_deductionAmount.getEditContent();
        boolean isOk = true;

        // The cash-back amount and rate are required in every variant, including "reward_deduce",
        // where their section is hidden.
        if (TextUtils.isEmpty(returnAmount)) {
            showError("请输入返现金额");
            return false;
        }

        if (TextUtils.isEmpty(rate)) {
            showError("请输入激活返现比例");
            return false;
        }

        // The pattern needs a literal decimal point with 1 to 3 digits before it and 1 or 2 after
        // it. "100.00" matches and "1000.00" fails, so the check depends on the text formatDecimal
        // returns.
        if (!RegexUtils.matches(MoneyUtils.formatDecimal(rate), "\\d{1,3}\\.\\d{1,2}")) {
            showError("激活返现比例输入格式不对，最多小数点前3位小数点后2位");
            return false;
        }
        // The reward rate is checked on every save, whatever rewardLevel or the intent flag is.
        if (!RegexUtils.matches(MoneyUtils.formatDecimal(rewardRate), "\\d{1,3}\\.\\d{1,2}")) {
            showError("奖励比例输入格式不对，最多小数点前3位小数点后2位");
            return false;
        }

        // The amount the lower agent would get is the entered amount times the entered rate. For
        // example, 50 times 0.8 gives 40, and if maxCashBackAmount is 30, tip 1 is shown.
        double maxReturn = MoneyUtils.multiply(returnAmount, rate);
        if (MoneyUtils.compare(new BigDecimal(maxReturn), new BigDecimal(maxCashBackAmount)) == 1) {
            tv_errortips1.setText(String.format("下级获得的返现金额需≤%s元", MoneyUtils.formatAmount(new BigDecimal(maxCashBackAmount))));
            tv_errortips1.setVisibility(View.VISIBLE);
            isOk = false;
        } else {
            tv_errortips1.setText("");
            tv_errortips1.setVisibility(View.GONE);
        }
        // Only tier inputs that are visible are checked. loadRewardFields makes tiers 1 to
        // rewardLevel visible.
        if (rewardLevel != 0) {
            StringBuilder errorMessageBuilder = new StringBuilder();
            if (slet_oneRewardAmount.getVisibility() == View.VISIBLE) {
                // Each tier's payout is its amount times the shared reward rate, checked against
                // that tier's cap.
                double totalOne = MoneyUtils.multiply(oneRewardAmount, rewardRate);
                String errorMessage = buildRewardLimitMessage(1, totalOne, new BigDecimal(maxOneRewardAmount));
                errorMessageBuilder.append(TextUtils.isEmpty(errorMessage) ? "" : errorMessage);
            }
            if (slet_twoRewardAmount.getVisibility() == View.VISIBLE) {
                double totalTwo = MoneyUtils.multiply(twoRewardAmount, rewardRate);
                String errorMessage = buildRewardLimitMessage(2, totalTwo, new BigDecimal(maxTwoRewardAmount));
                // A newline goes in only when earlier text exists, so the first message has no
                // leading blank line.
                if (!TextUtils.isEmpty(errorMessageBuilder.toString())) {
                    errorMessageBuilder.append("\n");
                }
                errorMessageBuilder.append(TextUtils.isEmpty(errorMessage) ? "" : errorMessage);
            }
            if (slet_threeRewardAmount.getVisibility() == View.VISIBLE) {
                double totalThree = MoneyUtils.multiply(threeRewardAmount, rewardRate);
                String errorMessage = buildRewardLimitMessage(3, totalThree, new BigDecimal(maxThreeRewardAmount));
                if (!TextUtils.isEmpty(errorMessageBuilder.toString())) {
                    errorMessageBuilder.append("\n");
                }
                errorMessageBuilder.append(TextUtils.isEmpty(errorMessage)?"":errorMessage);
            }
            if (slet_fourRewardAmount.getVisibility() == View.VISIBLE) {
                double totalFour = MoneyUtils.multiply(fourRewardAmount, rewardRate);
                String errorMessage = buildRewardLimitMessage(4, totalFour, new BigDecimal(maxFourRewardAmount));
                if (!TextUtils.isEmpty(errorMessageBuilder.toString())) {
                    errorMessageBuilder.append("\n");
                }
                errorMessageBuilder.append(TextUtils.isEmpty(errorMessage)?"":errorMessage);
            }

            // All tier messages are shown together in tip 2, one per line.
            if (!TextUtils.isEmpty(errorMessageBuilder.toString())) {
                tv_errortips2.setText(errorMessageBuilder.toString());
                tv_errortips2.setVisibility(View.VISIBLE);
                isOk = false;
            } else {
                tv_errortips2.setText("");
                tv_errortips2.setVisibility(View.GONE);
            }
        }

        // An empty deduction input is allowed: it clears tip 3 and passes.
        if (deductionStatus != 0) {
            if (!TextUtils.isEmpty(deductionAmount)) {
                BigDecimal limitAmount = parentValue.getDeductionAmount();
                BigDecimal inputAmount;
                // A non-empty value must parse as a BigDecimal. If it does not, validation stops
                // here and returns false.
                try {
                    inputAmount = new BigDecimal(deductionAmount);
                } catch (NumberFormatException e) {
                    showError("不达标扣款输入格式不对");
                    return false;
                }
                // The cap is the parent's own deduction amount, used without any multiplier.
                if (MoneyUtils.compare(inputAmount, limitAmount) == 1) {
                    tv_errortips3.setText(String.format("下级不达标扣款需≤%s元", MoneyUtils.formatAmount(limitAmount)));
                    tv_errortips3.setVisibility(View.VISIBLE);
                    isOk = false;
                } else {
                    tv_errortips3.setText("");
                    tv_errortips3.setVisibility(View.GONE);
                }
            } else {
                tv_errortips3.setText("");
                tv_errortips3.setVisibility(View.GONE);
            }
        }

        return isOk;
    }

    /**
     * Copies the entered text into the bean as BigDecimal values. Tier and deduction values are
     * written only when their input is visible or enabled and non-empty, so the bean keeps its
     * earlier values for hidden or blank fields.
     */
    private void saveSettings(String returnAmount, String rate, String rewardRate, String oneRewardAmount,
                              String twoRewardAmount, String threeRewardAmount, String fourRewardAmount,
                              String deductionAmount) {
        newHappyGiveParent.setCashBackAmount(new BigDecimal(returnAmount));
        // Both rates pass through MoneyUtils.toDecimalString before parsing. Amounts are parsed
        // straight from the entered text.
        newHappyGiveParent.setTaxRate(new BigDecimal(MoneyUtils.toDecimalString(rate)));
        if (rewardLevel != 0) {
            newHappyGiveParent.setRewardRate(new BigDecimal(MoneyUtils.toDecimalString(rewardRate)));
            if (slet_oneRewardAmount.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(oneRewardAmount)) {
                newHappyGiveParent.setOneRewardAmount(new BigDecimal(oneRewardAmount));
            }
            if (slet_twoRewardAmount.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(twoRewardAmount)) {
                newHappyGiveParent.setTwoRewardAmount(new BigDecimal(twoRewardAmount));
            }
            if (slet_threeRewardAmount.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(threeRewardAmount)) {
                newHappyGiveParent.setThreeRewardAmount(new BigDecimal(threeRewardAmount));
            }
            if (slet_fourRewardAmount.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(fourRewardAmount)) {
                newHappyGiveParent.setFourRewardAmount(new BigDecimal(fourRewardAmount));
            }
        }

        if (deductionStatus != 0 && !TextUtils.isEmpty(deductionAmount)) {
            newHappyGiveParent.setDeductionAmount(new BigDecimal(deductionAmount));
        }
        // Marks the bean as changed so the receiver can tell it apart from an untouched one.
        newHappyGiveParent.setEdited(true);
        Intent it = new Intent();
        // Uses the same key populateViews reads from, so the caller gets the updated bean back.
        it.putExtra("Serializable_obj", newHappyGiveParent);
        setResult(RESULT_OK, it);
        // The confirmation text depends on the variant. Only "cash_back" gets the cash-back
        // wording.
        if (TextUtils.equals("cash_back", intentFlag)) {
            showError("返现设置保存成功");
        } else {
            showError("活动设置保存成功");
        }
        // setResult is called before finish, so the result reaches the caller.
        finish();
    }

    /**
     * Builds each tier's limit as the parent's tier amount times the parent's reward rate. A null
     * parent amount gives a limit of 0, and the parent reward rate must be non-null here. For
     * example, a parent amount of 50 with a rate of 0.8 gives a limit of 40.
     */
    private void loadRewardFields() {
        maxOneRewardAmount = parentValue.getOneRewardAmount() == null ? 0 : MoneyUtils.multiply(parentValue.getOneRewardAmount().toString(), parentValue.getRewardRate().toString());
        maxTwoRewardAmount = parentValue.getTwoRewardAmount() == null ? 0 : MoneyUtils.multiply(parentValue.getTwoRewardAmount().toString(), parentValue.getRewardRate().toString());
        maxThreeRewardAmount = parentValue.getThreeRewardAmount() == null ? 0 : MoneyUtils.multiply(parentValue.getThreeRewardAmount().toString(), parentValue.getRewardRate().toString());
        maxFourRewardAmount = parentValue.getFourRewardAmount() == null ? 0 : MoneyUtils.multiply(parentValue.getFourRewardAmount().toString(), parentValue.getRewardRate().toString());

        // The levels add up: level 3 shows tiers 1 to 3. A value outside 0 to 4 shows the section
        // with no tier inputs.
        ll_rewardDeduce.setVisibility(rewardLevel == 0 ? View.GONE : View.VISIBLE);
        if (rewardLevel == 1) {
            slet_oneRewardAmount.setVisibility(View.VISIBLE);
            // When a tier is shown, the bean's amount for it must be non-null, because toString is
            // called on it directly.
            slet_oneRewardAmount.setEditContent(newHappyGiveParent.getOneRewardAmount().toString());
        } else if (rewardLevel == 2) {
            slet_oneRewardAmount.setVisibility(View.VISIBLE);
            slet_twoRewardAmount.setVisibility(View.VISIBLE);
            slet_oneRewardAmount.setEditContent(newHappyGiveParent.getOneRewardAmount().toString());
            slet_twoRewardAmount.setEditContent(newHappyGiveParent.getTwoRewardAmount().toString());
        } else if (rewardLevel == 3) {
            slet_oneRewardAmount.setVisibility(View.VISIBLE);
            slet_twoRewardAmount.setVisibility(View.VISIBLE);
            slet_threeRewardAmount.setVisibility(View.VISIBLE);

            slet_oneRewardAmount.setEditContent(newHappyGiveParent.getOneRewardAmount().toString());
            slet_twoRewardAmount.setEditContent(newHappyGiveParent.getTwoRewardAmount().toString());
            slet_threeRewardAmount.setEditContent(newHappyGiveParent.getThreeRewardAmount().toString());
        } else if (rewardLevel == 4) {
            slet_oneRewardAmount.setVisibility(View.VISIBLE);
            slet_twoRewardAmount.setVisibility(View.VISIBLE);
            slet_threeRewardAmount.setVisibility(View.VISIBLE);
            slet_fourRewardAmount.setVisibility(View.VISIBLE);

            slet_oneRewardAmount.setEditContent(newHappyGiveParent.getOneRewardAmount().toString());
            slet_twoRewardAmount.setEditContent(newHappyGiveParent.getTwoRewardAmount().toString());
            slet_threeRewardAmount.setEditContent(newHappyGiveParent.getThreeRewardAmount().toString());
            slet_fourRewardAmount.setEditContent(newHappyGiveParent.getFourRewardAmount().toString());
        }
        // A tier is locked and greyed whenever the parent's amount for it is null or zero, whether
        // or not it is shown. compareTo is used, so 0.00 also counts as zero.
        if (parentValue.getOneRewardAmount() == null || parentValue.getOneRewardAmount().compareTo(BigDecimal.ZERO) == 0) {
            slet_oneRewardAmount.setEnableEdit(false);
            slet_oneRewardAmount.setBackgroundColor(mContext.getResources().getColor(R.color.view_color));
        }
        if (parentValue.getTwoRewardAmount() == null || parentValue.getTwoRewardAmount().compareTo(BigDecimal.ZERO) == 0) {
            slet_twoRewardAmount.setEnableEdit(false);
            slet_twoRewardAmount.setBackgroundColor(mContext.getResources().getColor(R.color.view_color));
        }
        if (parentValue.getThreeRewardAmount() == null || parentValue.getThreeRewardAmount().compareTo(BigDecimal.ZERO) == 0) {
            slet_threeRewardAmount.setEnableEdit(false);
            slet_threeRewardAmount.setBackgroundColor(mContext.getResources().getColor(R.color.view_color));
        }
        if (parentValue.getFourRewardAmount() == null || parentValue.getFourRewardAmount().compareTo(BigDecimal.ZERO) == 0) {
            slet_fourRewardAmount.setEnableEdit(false);
            slet_fourRewardAmount.setBackgroundColor(mContext.getResources().getColor(R.color.view_color));
        }
        // String concatenation is used here instead of toString, so a null rate does not throw.
        slet_rewardRate.setEditContent(newHappyGiveParent.getRewardRate() + "");

        ll_view3.setVisibility(deductionStatus == 0 ? View.GONE : View.VISIBLE);
        if (deductionStatus != 0) {
            // When deductionStatus is non-zero, the bean's deduction amount must be non-null.
            slet_deductionAmount.setEditContent(newHappyGiveParent.getDeductionAmount().toString());
        }
        // Each section title is two spans: the label in the main text colour and an "(optional)"
        // suffix in a lighter grey, both 14sp.
        SpannableStringBuilder dlssb = new SpanUtils().append("代理商奖励设置")
                .setForegroundColor(mContext.getResources().getColor(R.color.unify_text_color36))
                .setFontSize(14, true)
                .append(String.format("(选填)")).setForegroundColor(mContext.getResources().getColor(R.color.color_C8C8C8))
                .setFontSize(14, true)
                .create();
        stv_title_dls.setLeftString(dlssb);
        SpannableStringBuilder bdkss = new SpanUtils().append("不达标扣款设置")
                .setForegroundColor(mContext.getResources().getColor(R.color.unify_text_color36))
                .setFontSize(14, true)
                .append(String.format("(选填)")).setForegroundColor(mContext.getResources().getColor(R.color.color_C8C8C8))
                .setFontSize(14, true)
                .create();
        stv_title_bdbkk.setLeftString(bdkss);
    }

    /**
     * Returns early when no bean was passed, which leaves the layout defaults and all caps at
     * zero.
     */
    private void populateViews() {
        newHappyGiveParent = (SuperAgentDetailInfo.DataBean.NewHappyGiveParentBean) bundle.getSerializable("Serializable_obj");
        if (newHappyGiveParent == null) {
            return;
        }

        parentValue = newHappyGiveParent.getParentValue();
        rewardLevel = newHappyGiveParent.getRewardLevel();
        deductionStatus = newHappyGiveParent.getDeductionStatus();
        // The parent's cash-back amount and tax rate must both be non-null. For example, 50 times
        // 0.8 gives a cap of 40.
        maxCashBackAmount = MoneyUtils.multiply(parentValue.getCashBackAmount().toString(), parentValue.getTaxRate().toString());
        stv_activityTypeName.setLeftString(newHappyGiveParent.getActivityTypeName());
        stv_actamount.setRightString(String.format("%s元", MoneyUtils.formatDecimal(newHappyGiveParent.getTransAmount())));
        // The hint shows the raw double cap, formatted with %s.
        slet_return_amount.getEditText().setHint(String.format("返现金额 x 返现比例需≤%s元", maxCashBackAmount));
        // A null cash-back amount is shown as "0.00".
        slet_return_amount.setEditContent(newHappyGiveParent.getCashBackAmount() == null ? "0.00" : newHappyGiveParent.getCashBackAmount().toString());
        slet_return_scale.setEditContent(newHappyGiveParent.getTaxRate()+"");
        StringBuffer sb = new StringBuffer();
        // An intent flag that matches no case loads no reward fields and leaves the tips text
        // empty.
        switch (intentFlag) {
            case "activity":
                // The "activity" variant shows both sections and adds the second note line only
                // when a reward level exists.
                loadRewardFields();
                sb.append("注：① 下级代理商获得的返现金额=返现金额*返现比例");
                sb.append(rewardLevel == 0? "" :"\n\t\t\t② 下级代理商获得的奖励金额=奖励金额*奖励比例");
                break;
            case "cash_back":
                // This overrides the title that initView set, which is why initView sets the title
                // before calling this method.
                title_bar.setTiteTextView("设置返现");
                // loadRewardFields is not called here, so the tier caps stay at 0.
                ll_rewardDeduce.setVisibility(View.GONE);
                sb.append("注：① 下级代理商获得的返现金额=返现金额*返现比例");
                break;
            case "reward_deduce":
                // The cash-back section is hidden, but its inputs keep the values set above, and
                // validation still requires and checks them.
                ll_cashback.setVisibility(View.GONE);
                loadRewardFields();
                sb.append("注：① 下级代理商获得的奖励金额=奖励金额*奖励比例");
                break;
        }
        tv_tips.setText(sb);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_newhappygive_lower_setting;
    }


    /**
     * Shows a dialog without a title. Only the positive button calls saveSettings with the values
     * captured in the call. The negative button does nothing else.
     */
    private void showSaveConfirm(String returnAmount, String rate, String rewardRate, String oneRewardAmount,
                                 String twoRewardAmount, String threeRewardAmount, String fourRewardAmount,
                                 String deductionAmount) {
        SpannedTextDialog.create(mContext)
                .setTitleVisible(false)
                .setContent(getString(R.string.newhuappgivetip))
                .setListener(new SpannedTextDialog.ButtonClickListener() {
                    @Override
                    public void onPositiveClick(View view) {
                        saveSettings(returnAmount, rate, rewardRate, oneRewardAmount, twoRewardAmount, threeRewardAmount, fourRewardAmount, deductionAmount);
                    }

                    @Override
                    public void onNegativeClick(View view) {
                    }
                })
                .show();
    }

    /**
     * Both buttons go to onClick, where they are told apart by view id.
     */
    @Override
    protected void eventOnClick() {
        btn_cancle_confirm.setOnClickListener(this);
        btn_ok_confirm.setOnClickListener(this);
    }

    /**
     * The extras are read with defaults, and populateViews runs last so it can use intentFlag and
     * override the title.
     */
    @Override
    protected void initView() {
        String titleName = bundle.getString("settlement_title", "活动参数设置");
        intentFlag = bundle.getString("intent_flag", "activity");
        agentNo = bundle.getString("agentNo","");
        title_bar.setTiteTextView(titleName);
        setWhiteTitleBar(title_bar);
        populateViews();
    }

    @Override
    protected void initData() {

    }


    /**
     * Cancel finishes without calling setResult, so the caller gets Android's default cancelled
     * result and the bean is not sent back.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancle_confirm: {
                finish();
                break;
            }
            case R.id.btn_ok_confirm: {
                // The values are read before validation and passed on to saveSettings.
                // validateInputs reads the same fields again on its own.
                String returnAmount = slet_return_amount.getEditContent();
                String rate = slet_return_scale.getEditContent();
                String rewardRate = slet_rewardRate.getEditContent();
                String oneRewardAmount = slet_oneRewardAmount.getEditContent();
                String twoRewardAmount = slet_twoRewardAmount.getEditContent();
                String threeRewardAmount = slet_threeRewardAmount.getEditContent();
                String fourRewardAmount = slet_fourRewardAmount.getEditContent();
                String deductionAmount = slet_deductionAmount.getEditContent();

                // saveSettings is called only when validation passes, so any visible tip stops the
                // save.
                if (validateInputs()) {
                    saveSettings(returnAmount, rate, rewardRate, oneRewardAmount, twoRewardAmount, threeRewardAmount, fourRewardAmount, deductionAmount);
                }
            }
        }
    }
}
