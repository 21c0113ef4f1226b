/*
 * Lets the user edit one happy-back activity's profit-sharing values for a lower-level agent: a
 * cash-back amount and ratio, plus, depending on two switches read from the bean, a reward ratio,
 * a full-prize amount and a not-full deduction amount. initView sets the title and calls
 * fillViews, which loads the bean, derives the parent-based caps, then fills, locks and labels the
 * fields. On confirm, onClick runs checkInput and may ask for confirmation through a dialog;
 * saveSetting then writes the values back into the bean, puts it into SelectionCache's happy-back
 * map under the same key and closes the screen. The fields happyBack, parentValue, the two
 * switches and the two caps are set in fillViews and read by every later step, so fillViews must
 * run first.
 */
package com.albeza.albeza_v2.mvp.ui.act.home;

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
import com.albeza.albeza_v2.bean.ActivityErrorBeanInfo;
import com.albeza.albeza_v2.bean.AgentDetailEditInfo2;
import com.albeza.albeza_v2.utils2.AmountInputFilter;
import com.albeza.albeza_v2.utils2.SelectionCache;
import com.albeza.albeza_v2.util.MoneyUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.albeza.albeza_v2.view.SpannedTextDialog;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.base.act.BaseMvpActivity;
import com.albeza.v2_library.view.SuperLabelEditText;
import com.albeza.v2_library.view.TitleBar;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.util.Map;

/**
 * 欢乐返活动类型分润设置 act
 */
public class HappyBackActivitySettingAct extends BaseMvpActivity implements View.OnClickListener {

    @BindView(R.id.title_bar)
    TitleBar title_bar;
    @BindView(R.id.stv_activityTypeName)
    SuperTextView stv_activityTypeName;
    @BindView(R.id.stv_actamount)
    SuperTextView stv_actamount;

    /**
     * checkInput multiplies this amount by the ratio below and compares the product with
     * maxCashBackAmount.
     */
    @BindView(R.id.slet_return_amount)//*返现金额
    SuperLabelEditText slet_return_amount;
    @BindView(R.id.slet_return_scale)//*返现比例
    SuperLabelEditText slet_return_scale;
    /**
     * Holds only the cash-back message: loadErrorTips fills it from cached server errors, and
     * checkInput overwrites or clears it on every confirm.
     */
    @BindView(R.id.tv_errortips1)//提示信息
    TextView tv_errortips1;

    /**
     * fillViews hides this block only when both switches are 0.
     */
    @BindView(R.id.ll_view2)
    LinearLayout ll_view2;
    /**
     * Shown only while fullPrizeSwitch is non-zero.
     */
    @BindView(R.id.ll_view3)
    LinearLayout ll_view3;
    @BindView(R.id.stv_title)
    SuperTextView stv_title;

    /**
     * checkInput validates this ratio's format on every confirm, whatever fullPrizeSwitch is, so
     * it must hold a value like "0.30" even while hidden.
     */
    @BindView(R.id.stv_rewardRate)//*奖励比例
    SuperLabelEditText stv_rewardRate;

    @BindView(R.id.slet_fullPrizeAmount)//*满奖金额
    SuperLabelEditText slet_fullPrizeAmount;
    @BindView(R.id.slet_notFullDeductAmount)//不满扣金额
    SuperLabelEditText slet_notFullDeductAmount;
    /**
     * Collects the full-prize and not-full deduction messages, one per line.
     */
    @BindView(R.id.tv_errortips2)//提示信息
            TextView tv_errortips2;


    @BindView(R.id.btn_cancle_confirm)//取消
            Button btn_cancle_confirm;
    @BindView(R.id.btn_ok_confirm)//确定
            Button btn_ok_confirm;

    //公式说明
    @BindView(R.id.tv_area_msg)// 公式说明信息
            TextView tv_area_msg;
    String agentNo;
    /**
     * Used only in fillViews to parse the bean JSON passed in the bundle.
     */
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    /**
     * The bean under edit; saveSetting changes it in place and stores it in the cache, so a cached
     * instance already carries earlier edits.
     */
    AgentDetailEditInfo2.DataBean.HappyBackBean happyBack;
    /**
     * The parent agent's values: they give both caps, the deduction limit and the default contents
     * of empty fields.
     */
    AgentDetailEditInfo2.DataBean.HappyBackBean.ParentValueBeanXXX parentValue;


    double maxCashBackAmount;//下级返现金额的最高可设置的值=上级返现金额*上级返现比例
    double maxFullPrizeAmount;//下级满奖金额的最高可设置的值=上级满奖金额*上级奖励比例
    /**
     * Copied from the bean in fillViews, where 1 means on; until then they are 0, and they decide
     * which fields checkInput checks and saveSetting writes.
     */
    int fullPrizeSwitch = 0;
    int notFullDeductSwitch = 0;
    /**
     * Shown in tv_area_msg; the reward formula appears only when fullPrizeSwitch is 1.
     */
    String cashBackFormula = "① 下级代理商获得的返现金额=返现金额*返现比例";
    String rewardFormula = "② 下级代理商获得的奖励金额=奖励金额*奖励比例";


    @Override
    protected int getContentView() {
        return R.layout.activity_happybackactivitysetting;
    }

    @Override
    protected void initData() {
    }

    /**
     * Read from the bundle in fillViews; both the cache lookup there and the put in saveSetting
     * use it, so values saved here are found again the next time the screen opens with the same
     * key.
     */
    String cacheKey;

    /**
     * Stops at the first problem, returning false after showError, when the amount or ratio is
     * empty or a ratio lacks the form digits-dot-digits ("0.80" passes, "1" fails). Otherwise it
     * runs every cap check, rewrites both error views (emptying them when they pass) and returns
     * false if any cap failed.
     */
    private boolean checkInput() {
        String return_amount = slet_return_amount.getEditContent();
        String return_scale = slet_return_scale.getEditContent();

        String rewardRate = stv_rewardRate.getEditContent();
        String fullPrizeAmount = slet_fullPrizeAmount.getEditContent();
        String notFullDeductAmount = slet_notFullDeductAmount.getEditContent();

        // Cap failures set this flag instead of returning, so both error views are refreshed in
        // one pass.
        boolean isPass = true;
        if (TextUtils.isEmpty(return_amount)) {
            showError("请输入返现金额");
            return false;
        }

        if (TextUtils.isEmpty(return_scale)) {
            showError("请输入返现比例");
            return false;
        }
        if (!RegexUtils.matches(MoneyUtils.removeSeparators(return_scale), "\\d{1,3}\\.\\d{1,2}")) {
            showError("返现比例输入格式不对，最多小数点前3位小数点后2位");
            return false;
        }

        if (!RegexUtils.matches(MoneyUtils.removeSeparators(rewardRate), "\\d{1,3}\\.\\d{1,2}")) {
            showError("奖励比例输入格式不对，最多小数点前3位小数点后2位");
            return false;
        }

        // Example: amount 10 at ratio 0.80 gives 8; with a cap of 6.0 the compare yields 1,
        // tv_errortips1 shows the ≤6.0元 message and the check fails. Only a result of 1 is treated
        // as over the cap.
        BigDecimal maxCash = new BigDecimal(maxCashBackAmount);
        double xiajimaxbackamt = MoneyUtils.multiply(return_amount, return_scale);
        BigDecimal bigDecimal = new BigDecimal(xiajimaxbackamt);
        if (MoneyUtils.compare(bigDecimal, maxCash) == 1) {
            tv_errortips1.setText(String.format("下级获得的返现金额需≤%s元", maxCashBackAmount));
            isPass = false;
        } else {
            tv_errortips1.setText("");
        }

        StringBuilder stringBuilder = new StringBuilder();
        // When the parent has no full-prize amount the cap is 0, so any positive product here
        // fails.
        if (fullPrizeSwitch == 1) {
            double xiajimaxrewardAmt = MoneyUtils.multiply(fullPrizeAmount, rewardRate);
            BigDecimal bigDecimal2 = new BigDecimal(xiajimaxrewardAmt);

            BigDecimal maxNice = new BigDecimal(maxFullPrizeAmount);
            if (MoneyUtils.compare(bigDecimal2, maxNice) == 1) {
                stringBuilder.append(String.format("下级获得的满奖金额需≤%s元", maxFullPrizeAmount));
                isPass = false;
            }
        }
        // The deduction is compared directly with the parent's amount, not as a product, and an
        // empty entry skips the check.
        if (notFullDeductSwitch == 1) {
            if (!TextUtils.isEmpty(notFullDeductAmount)) {
                BigDecimal notFull = new BigDecimal(notFullDeductAmount);
                if (MoneyUtils.compare(notFull, parentValue.getNotFullDeductAmount()) == 1) {
                    // The newline goes in only when a full-prize message already precedes it.
                    if (!TextUtils.isEmpty(stringBuilder.toString())) {
                        stringBuilder.append("\n");
                    }
                    stringBuilder.append(String.format("下级不满扣金额需≤%s元", MoneyUtils.formatMoney(parentValue.getNotFullDeductAmount())));
                    isPass = false;
                }
            }
        }
        if (!TextUtils.isEmpty(stringBuilder.toString())) {
            tv_errortips2.setText(stringBuilder);
        } else {
            tv_errortips2.setText("");
        }

        return isPass;
    }

    //检查后台传过来的数据
    private void loadErrorTips() {
        // Looks up the server errors cached for this activity type; when none are cached, both
        // error views keep their text. Otherwise the cash-back message goes to tv_errortips1
        // (empty if absent), and the full-prize and not-full messages, joined by a newline, go to
        // tv_errortips2.
        String activityTypeNo = happyBack.getActivityTypeNo();
        Map<String, ActivityErrorBeanInfo> errorMap = SelectionCache.getInstance().getActivityErrorMap();
        if (errorMap != null && errorMap.containsKey(activityTypeNo)) {
            ActivityErrorBeanInfo errorInfo = errorMap.get(activityTypeNo);
            ActivityErrorBeanInfo.CashBackBean cashBack = errorInfo.getCashBack();
            ActivityErrorBeanInfo.FullPrizeBean fullPrize = errorInfo.getFullPrize();
            ActivityErrorBeanInfo.NotFullBean notFull = errorInfo.getNotFull();
            StringBuilder stringBuilder = new StringBuilder();
            if (fullPrize != null) {
                stringBuilder.append(fullPrize.getMsg());
            }
            if (notFull != null) {
                if (!TextUtils.isEmpty(stringBuilder.toString())) {
                    stringBuilder.append("\n");
                }
                stringBuilder.append(notFull.getMsg());
            }
            tv_errortips1.setText(cashBack == null ? "" : cashBack.getMsg());
            tv_errortips2.setText(!TextUtils.isEmpty(stringBuilder.toString()) ? stringBuilder.toString() : "");
        }
    }


    /**
     * Separators are stripped before each BigDecimal is built; values behind a switch that is off
     * keep what the bean already had.
     */
    private void saveSetting(String return_amount, String return_scale, String rewardRate, String fullPrizeAmount, String notFullDeductAmount) {
        happyBack.setCashBackAmount(new BigDecimal(MoneyUtils.removeSeparators(return_amount)));
        happyBack.setTaxRate(new BigDecimal(MoneyUtils.removeSeparators(return_scale)));
        if (fullPrizeSwitch == 1) {
            happyBack.setRewardRate(new BigDecimal(MoneyUtils.removeSeparators(rewardRate)));
            happyBack.setFullPrizeAmount(new BigDecimal(MoneyUtils.removeSeparators(fullPrizeAmount)));
        }
        if (notFullDeductSwitch == 1) {
            happyBack.setNotFullDeductAmount(new BigDecimal(MoneyUtils.removeSeparators(notFullDeductAmount)));
        }
        // Marking the bean edited makes onClick's zeroing confirmation apply on later saves of the
        // same bean.
        happyBack.setEdit(true);
        // Dropping this type's cached server error keeps loadErrorTips from showing it again after
        // a save.
        if (SelectionCache.getInstance().getActivityErrorMap().containsKey(happyBack.getActivityTypeNo())) {
            SelectionCache.getInstance().getActivityErrorMap().remove(happyBack.getActivityTypeNo());
        }
        SelectionCache.getInstance().getHappyBackMap().put(cacheKey, happyBack);
        showError("活动设置保存成功");
        finish();
    }


    /**
     * Picks one of four layouts from the two switches. Both on: combined title and both formulas,
     * with visibility left as fillViews set it. Full prize only: reward ratio shown, deduction
     * hidden, both formulas. Deduction only: reward ratio hidden, deduction shown, cash-back
     * formula only. Neither: cash-back formula only, title untouched. The second parameter shadows
     * the field of the same name.
     */
    private void updateTitleBySwitches(int fullPricSwitch, int notFullDeductSwitch) {
        //fullPrizeSwitch  满奖开关：0-关；1-开    notFullDeductSwitch不满扣开关：0-关；1-开
        //根据开关 设置 标题栏的显示情况
        if (notFullDeductSwitch == 1 && fullPricSwitch == 1) {
            SpannableStringBuilder spannableStringBuilder = new SpanUtils().append("满奖不满扣设置")
                    .setForegroundColor(mContext.getResources().getColor(R.color.unify_text_color36))
                    .setFontSize(14, true)
                    .append(String.format("(选填)")).setForegroundColor(mContext.getResources().getColor(R.color.color_C8C8C8))
                    .setFontSize(14, true)
                    .create();
            stv_title.setLeftString(spannableStringBuilder);

            String formulas = cashBackFormula;
            String formulas2 = rewardFormula;
            // The tabs line the second formula up under the first, after the "注：" prefix.
            tv_area_msg.setText("注：\t" + formulas + "\n\t\t\t\t" + formulas2);


        } else if (notFullDeductSwitch == 0 && fullPricSwitch == 1) {
            //满奖设置
            SpannableStringBuilder spannableStringBuilder = new SpanUtils().append("满奖设置")
                    .setForegroundColor(mContext.getResources().getColor(R.color.unify_text_color36))
                    .setFontSize(14, true)
                    .append(String.format("(选填)")).setForegroundColor(mContext.getResources().getColor(R.color.color_C8C8C8))
                    .setFontSize(14, true)
                    .create();
            stv_title.setLeftString(spannableStringBuilder);
            stv_rewardRate.setVisibility(View.VISIBLE);
            slet_notFullDeductAmount.setVisibility(View.GONE);
            String formulas = cashBackFormula;
            String formulas2 = rewardFormula;
            tv_area_msg.setText("注：\t" + formulas + "\n\t\t\t\t" + formulas2);
        } else if (notFullDeductSwitch == 1 && fullPricSwitch == 0) {
            //不满扣设置
            SpannableStringBuilder spannableStringBuilder = new SpanUtils().append("不满扣设置")
                    .setForegroundColor(mContext.getResources().getColor(R.color.unify_text_color36))
                    .setFontSize(14, true)
                    .append(String.format("(选填)")).setForegroundColor(mContext.getResources().getColor(R.color.color_C8C8C8))
                    .setFontSize(14, true)
                    .create();
            stv_rewardRate.setVisibility(View.GONE);
            stv_title.setLeftString(spannableStringBuilder);
            stv_rewardRate.setVisibility(View.GONE);
            slet_notFullDeductAmount.setVisibility(View.VISIBLE);

            String txt = cashBackFormula;
            tv_area_msg.setText("注：\t" + txt);
        } else {
            //不显示
            String txt = cashBackFormula;
            tv_area_msg.setText("注：\t" + txt);
        }

    }

    /**
     * A cached bean wins over the bundle JSON, so edits saved earlier under this key are shown
     * again. When neither source gives a bean, the method returns before touching any field. It
     * needs bound views, and loadErrorTips runs before the switches are read because it only uses
     * happyBack.
     */
    private void fillViews() {

        cacheKey = bundle.getString("key_happybackactivity", "");
        if (SelectionCache.getInstance().getHappyBackMap().containsKey(cacheKey)) {
            //先尝试直接拿缓存的数据
            happyBack = SelectionCache.getInstance().getHappyBackMap().get(cacheKey);
        } else {
            //如果没缓存就从从前一个界面传过来的
            String HappyBackBean = bundle.getString("HappyBackBean", "");
            happyBack = (AgentDetailEditInfo2.DataBean.HappyBackBean) gson.fromJson(HappyBackBean, new TypeToken<AgentDetailEditInfo2.DataBean.HappyBackBean>() {
            }.getType());
        }
        if (happyBack == null) return;


        //检查后台传过来的数据
        loadErrorTips();


        // parentValue and its cash-back amount, tax rate and reward rate are dereferenced without
        // null checks; a null full-prize amount leaves maxFullPrizeAmount at 0. Example: a parent
        // full-prize amount of 200.00 with a 0.30 reward rate gives maxFullPrizeAmount 60.0.
        parentValue = happyBack.getParentValue();
        fullPrizeSwitch = happyBack.getFullPrizeSwitch();
        notFullDeductSwitch = happyBack.getNotFullDeductSwitch();


        //下级可设置的最高返现金额=上级返现金额*上级返现比例
        maxCashBackAmount = MoneyUtils.multiply(parentValue.getCashBackAmount().toString(), parentValue.getTaxRate().toString());


        //下级可设置的最高满奖金额=上级满奖金额*上级奖励比例
        maxFullPrizeAmount = parentValue.getFullPrizeAmount() == null ? 0 : MoneyUtils.multiply(parentValue.getFullPrizeAmount().toString(), parentValue.getRewardRate().toString());


        // The deduction field's visibility here is set again by updateTitleBySwitches when exactly
        // one switch is on.
        ll_view2.setVisibility(fullPrizeSwitch == 0 && notFullDeductSwitch == 0 ? View.GONE : View.VISIBLE);
        ll_view3.setVisibility(fullPrizeSwitch == 0 ? View.GONE : View.VISIBLE);
        slet_notFullDeductAmount.setVisibility(notFullDeductSwitch == 0 ? View.GONE : View.VISIBLE);
        stv_activityTypeName.setLeftString(happyBack.getActivityTypeName());
        stv_actamount.setRightString(String.format("%s元", MoneyUtils.formatMoney(happyBack.getTransAmount())));

        //返现金额
        slet_return_amount.getEditText().setHint(String.format("返现金额 x 返现比例需≤%s元", maxCashBackAmount));
        //返现金额
        slet_return_amount.setEditContent(happyBack.getCashBackAmount() != null ? happyBack.getCashBackAmount().toString() : MoneyUtils.formatMoney(parentValue.getCashBackAmount()));

        //返现比例
        slet_return_scale.setEditContent(happyBack.getTaxRate() != null ? happyBack.getTaxRate().toString() : parentValue.getTaxRate() + "");

        //奖励比例
        stv_rewardRate.setEditContent(happyBack.getRewardRate() != null ? happyBack.getRewardRate().toString() : parentValue.getRewardRate() + "");

        //满奖金额
        slet_fullPrizeAmount.getEditText().setHint(String.format("满奖金额 x 奖励比例需≤%s元", maxFullPrizeAmount));
        // Each field shows the bean's own value when set, otherwise the parent's value, or 0.00
        // when neither is set.
        slet_fullPrizeAmount.setEditContent(happyBack.getFullPrizeAmount() != null ? happyBack.getFullPrizeAmount().toString() : parentValue.getFullPrizeAmount() != null ? parentValue.getFullPrizeAmount() + "" : "0.00");
        // The tag keeps the starting text so onClick can tell when a positive starting amount has
        // been cleared to zero.
        slet_fullPrizeAmount.setTag(slet_fullPrizeAmount.getEditContent());
        // With a parent amount of null or zero, the only allowed child product is zero, so the
        // field is locked.
        if (parentValue.getFullPrizeAmount() == null || parentValue.getFullPrizeAmount().compareTo(BigDecimal.ZERO) == 0) {
            slet_fullPrizeAmount.getEditText().setEnabled(false);
            slet_fullPrizeAmount.setBackgroundColor(mContext.getResources().getColor(R.color.view_color));
        } else {
            slet_fullPrizeAmount.getEditText().setEnabled(true);
            slet_fullPrizeAmount.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }


        //不满扣金额
        slet_notFullDeductAmount.getEditText().setHint(String.format("不满扣金额需≤%s元", MoneyUtils.formatMoney(parentValue.getNotFullDeductAmount())));
        slet_notFullDeductAmount.setEditContent(happyBack.getNotFullDeductAmount() != null ? happyBack.getNotFullDeductAmount().toString() : parentValue.getNotFullDeductAmount() + "");
        slet_notFullDeductAmount.setTag(slet_notFullDeductAmount.getEditContent());
        // A zero parent deduction allows only zero here, so the field is locked and greyed the
        // same way as the full-prize field.
        if (parentValue.getNotFullDeductAmount().compareTo(BigDecimal.ZERO) == 0) {
            slet_notFullDeductAmount.getEditText().setEnabled(false);
            slet_notFullDeductAmount.setBackgroundColor(mContext.getResources().getColor(R.color.view_color));
        } else {
            slet_notFullDeductAmount.getEditText().setEnabled(true);
            slet_notFullDeductAmount.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }


        //返现金额
        slet_return_amount.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        //返现比例
        slet_return_scale.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        //满奖金额
        slet_fullPrizeAmount.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        //不满扣金额
        slet_notFullDeductAmount.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        //返现金额
        slet_return_amount.getEditText().setFilters(new InputFilter[]{new AmountInputFilter()});
        //返现比例
        slet_return_scale.getEditText().setFilters(new InputFilter[]{new AmountInputFilter()});
        //满奖金额
        slet_fullPrizeAmount.getEditText().setFilters(new InputFilter[]{new AmountInputFilter()});
        //不满扣金额
        slet_notFullDeductAmount.getEditText().setFilters(new InputFilter[]{new AmountInputFilter()});
        // Called last, so its visibility changes to the reward-ratio and deduction fields come
        // after those made above.
        updateTitleBySwitches(fullPrizeSwitch, notFullDeductSwitch);

    }

    /**
     * The positive button saves the values captured at confirm time; the negative button does
     * nothing and leaves the screen open for further edits.
     */
    private void showConfirmDialog(String return_amount, String return_scale, String rewardRate, String fullPrizeAmount, String notFullDeductAmount) {
        SpannedTextDialog.create(mContext)
                .setTitleVisible(false)
                .setContent(getString(R.string.huappbacktip))
                .setListener(new SpannedTextDialog.ButtonClickListener() {
                    @Override
                    public void onPositiveClick(View view) {
                        saveSetting(return_amount, return_scale, rewardRate, fullPrizeAmount, notFullDeductAmount);
                    }

                    @Override
                    public void onNegativeClick(View view) {

                    }
                }).show();
    }

    /**
     * Only these two buttons may use this listener, since onClick throws for any other id.
     */
    @Override
    protected void eventOnClick() {
        btn_cancle_confirm.setOnClickListener(this);
        btn_ok_confirm.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        // Defaults to 设置活动 when the caller passes no title; fillViews runs after the title bar is
        // set up.
        String title = bundle.getString("settlement_title", "设置活动");
        agentNo = bundle.getString("agentNo", "");
        title_bar.setTiteTextView(title);
        setWhiteTitleBar(title_bar);
        fillViews();

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ok_confirm://确定
                // These raw texts, separators included, are what saveSetting and the dialog
                // receive; checkInput reads the same fields again itself.
                String return_amount = slet_return_amount.getEditContent();//返现金额
                String return_scale = slet_return_scale.getEditContent();//返现比例

                String rewardRate = stv_rewardRate.getEditContent();//奖励比例
                String fullPrizeAmount = slet_fullPrizeAmount.getEditContent();//满奖金额
                String notFullDeductAmount = slet_notFullDeductAmount.getEditContent();//不满扣金额

                if (!checkInput()) return;
                String tagFullPrizeAmount = (String) slet_fullPrizeAmount.getTag();
                String tagNotFullDeductAmount = (String) slet_notFullDeductAmount.getTag();
                String titleStr = title_bar.getTv_title().toString();

                // Confirmation applies only to a bean with lock status 1 or already edited, and
                // only when the full-prize or deduction amount went from a positive starting value
                // to exactly zero. Example: tag "50.00" and entry "0" opens the dialog; tag "0.00"
                // and entry "0" saves directly.
                if (happyBack.getLockStatus() == 1 || happyBack.isEdit()) {
                    if ((new BigDecimal(MoneyUtils.removeSeparators(tagFullPrizeAmount)).compareTo(BigDecimal.ZERO) == 1 && new BigDecimal(MoneyUtils.removeSeparators(fullPrizeAmount)).compareTo(BigDecimal.ZERO) == 0)
                            || (new BigDecimal(MoneyUtils.removeSeparators(tagNotFullDeductAmount)).compareTo(BigDecimal.ZERO) == 1 && new BigDecimal(MoneyUtils.removeSeparators(notFullDeductAmount)).compareTo(BigDecimal.ZERO) == 0)) {
                        showConfirmDialog(return_amount, return_scale, rewardRate, fullPrizeAmount, notFullDeductAmount);
                        return;
                    }
                }
                saveSetting(return_amount, return_scale, rewardRate, fullPrizeAmount, notFullDeductAmount);
                break;
            case R.id.btn_cancle_confirm://取消
                finish();
                break;
            default:
                // Any other view routed here is treated as a programming error.
                throw new IllegalStateException("Unexpected value: " + view.getId());
        }
    }


}
