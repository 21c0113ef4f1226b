/*
 * Lets the user set the amounts a lower-level agent receives for one activity, each capped by the
 * matching amount in the NewHappyJoyInfo passed in under "NewHappyJoyInfo". initViews binds the
 * form and can prefill it from "echoNewHappyJoyInfo". It also hides each reward or deduction field
 * whose cap is empty or zero, and collapses a whole section once all of its amount fields are
 * hidden. On save, validateInput compares every entered amount with its cap and writes a tip under
 * each section that breaks a rule. Only when no tip is produced does the click handler copy the
 * inputs into a new NewHappyJoyInfo and return it as the activity result under
 * "Key_NewHappyJoyInfo". The visibility decided in initViews is the shared state that selects
 * which checks run and which values are saved.
 */
package com.albeza.albeza_v2.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.albeza.albeza_v2.model.NewHappyJoyInfo;
import com.albeza.albeza_v2.util.MoneyUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.LeftRightText;
import com.albeza.v2_library.view.SuperLabelEditText;
import com.albeza.v2_library.view.TitleBar;
import com.readystatesoftware.systembartint.SystemBarTintManager;

/**
 * Relies on ABBaseActivity for extras, activity, getViewById, showToast and setTranslucentStatus,
 * and overrides its initViews, eventOnClick and getLayoutId hooks.
 */
public class SettingNewHappyJoyActivity extends ABBaseActivity {
    /**
     * Holds the caps for every field and the identity fields that are copied on save. initViews
     * reads it from extras and dereferences it without a null check, so the starting Intent must
     * carry it.
     */
    private NewHappyJoyInfo joyInfo;

    /**
     * Section header that shows the activity type name.
     */
    private SuperTextView titleText;
    /**
     * Read-only row showing joyInfo's trans amount, formatted by MoneyUtils with a 元 suffix.
     */
    private LeftRightText activationAmountText;
    /**
     * First-register amount. Its value multiplied by the activation-return input must not exceed
     * joyInfo's cash-back amount.
     */
    private SuperLabelEditText firstRegisterReturnAmountEdit;
    /**
     * Repeat-register amount. Multiplied by the activation-return input, it must not exceed
     * joyInfo's repeat-register amount.
     */
    private SuperLabelEditText repeatRegisterReturnAmountEdit;
    /**
     * The multiplier used by both register checks. On save it is stored through setTaxRate, and
     * echo prefill reads it back through getTaxRate.
     */
    private SuperLabelEditText activationReturnAmountEdit;
    /**
     * Tip under the register section. It is hidden when both register checks pass.
     */
    private TextView registerTips;

    /**
     * Container of the agent reward section. Its visibility, set by showRewardFields, decides
     * whether validateInput checks reward amounts and whether they are saved.
     */
    private LinearLayout agentRewardLayout;
    /**
     * Section header. Its styled title is set only when the section is shown.
     */
    private SuperTextView rewardTipText;
    /**
     * Rate field, preset to "100". When it is visible and non-empty, each reward input is scaled
     * by it before the comparison.
     */
    private SuperLabelEditText rewardRateEdit;
    /**
     * The eight reward fields pair a first and a repeat amount for each of four levels. Each field
     * is hidden when its own cap in joyInfo is empty or zero.
     */
    private SuperLabelEditText oneRewardAmountEdit;
    private SuperLabelEditText oneRepeatRewardAmountEdit;
    private SuperLabelEditText twoRewardAmountEdit;
    private SuperLabelEditText twoRepeatRewardAmountEdit;
    private SuperLabelEditText threeRewardAmountEdit;
    private SuperLabelEditText threeRepeatRewardAmountEdit;
    private SuperLabelEditText fourRewardAmountEdit;
    private SuperLabelEditText fourRepeatRewardAmountEdit;
    /**
     * Tip under the reward section. It lists every reward field that exceeds its cap.
     */
    private TextView rewardTips;

    /**
     * Container of the deduction section. It stays visible while at least one of its two fields
     * survives showDeductionFields.
     */
    private LinearLayout unstandardLayout;
    private SuperTextView unstandardText;
    private SuperLabelEditText deductionAmountEdit;
    private SuperLabelEditText repeatDeductionAmountEdit;
    /**
     * Tip under the deduction section.
     */
    private TextView deductionTips;

    /**
     * Assigned at the end of initViews. It must be set before eventOnClick attaches its listener.
     */
    private Button saveButton;

    private TitleBar titleBar;

    /**
     * Optional earlier result used only to prefill inputs. It stays null when extras lack
     * "echoNewHappyJoyInfo".
     */
    private NewHappyJoyInfo echoInfo;

    /**
     * Makes the status bar translucent on KitKat and later and tints it white through
     * SystemBarTintManager. It then styles the title bar with a white background and black title
     * text, and hides its right-hand item.
     */
    private void initTitleBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }
        //创建状态栏的管理实例
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        //激活状态栏设置
        tintManager.setStatusBarTintEnabled(true);
        //激活导航栏设置
        tintManager.setNavigationBarTintEnabled(true);
        //设置一个颜色给状态栏
        tintManager.setStatusBarTintColor(getResources().getColor(R.color.white));

        titleBar = (TitleBar) getViewById(R.id.title_bar);
        // 设置标题栏背景色
        titleBar.setTitleBg(R.color.white);
        // 设置标题栏字体颜色
        titleBar.setTiteTextViewColor(R.color.color_000000);
        //设置是否显示分享图标
        titleBar.setShowRight(View.GONE);

    }

    /**
     * Turns a flat array of label, cap pairs into one line per pair. Even indexes hold labels and
     * the entry after each holds its cap. Example: ["A","0.8","B","0.5"] gives "下级获得的A金额需≤ 0.8
     * 元\n\n下级获得的B金额需≤ 0.5 元". An empty array yields an empty builder.
     */
    private StringBuilder buildTipText(String[] titles) {
        StringBuilder tips = new StringBuilder();
        for (int i = 0; i < titles.length; i++) {
            // Odd indexes are caps, consumed together with the label before them, so only even
            // indexes start a line.
            if ((i % 2) == 0) {
                // Only the pair starting at length - 2 is the last one. It omits the blank-line
                // separator so the text ends without a gap.
                if (i == (titles.length - 2))
                    tips.append(String.format("下级获得的%s金额需≤ %s 元", titles[i], titles[i + 1]));
                else
                    tips.append(String.format("下级获得的%s金额需≤ %s 元\n\n", titles[i], titles[i + 1]));
            }
        }
        return tips;
    }

    /**
     * Fills a tip view from label, cap pairs. A non-empty result also raises a general toast about
     * amounts exceeding this level's.
     */
    private void showTips(TextView textView, String... titles) {
        StringBuilder builder = buildTipText(titles);
        if (!TextUtils.isEmpty(builder.toString())) {
            showToast("设置的金额不能高于本级的金额");
        }
        // An empty result hides the view, so passing no pairs clears a section's tip.
        textView.setVisibility(TextUtils.isEmpty(builder.toString()) ? View.GONE : View.VISIBLE);
        textView.setText(builder.toString());
    }

    /**
     * Validates the form and refreshes the tip views, returning true only when no section produced
     * tip text. An empty register field returns false with a toast before any tip is touched. Past
     * that point every section is checked, so all offending fields are listed in one pass rather
     * than one per tap.
     */
    private boolean validateInput() {
        final String firstRegisterReturnAmount = firstRegisterReturnAmountEdit.getEditContent();
        final String repeatRegisterReturnAmount = repeatRegisterReturnAmountEdit.getEditContent();
        final String activationReturnAmount = activationReturnAmountEdit.getEditContent();

        // The order of these three checks decides which label the toast names when several fields
        // are empty.
        if (TextUtils.isEmpty(firstRegisterReturnAmount)) {
            showToast("请输入" + firstRegisterReturnAmountEdit.getLabel());
            return false;
        }
        if (TextUtils.isEmpty(repeatRegisterReturnAmount)) {
            showToast("请输入" + repeatRegisterReturnAmountEdit.getLabel());
            return false;
        }
        if (TextUtils.isEmpty(activationReturnAmount)) {
            showToast("请输入" + activationReturnAmountEdit.getLabel());
            return false;
        }

        final String sCashBackAmount = joyInfo.getCashBackAmount();
        final String sRepeatRegisterAmount = joyInfo.getRepeatRegisterAmount();
        joyInfo.getTaxRate();

        // Cleared by any section that produces a tip. No section returns early, so each visible
        // section's tip view is refreshed on every call.
        boolean valid = true;
        // Collects "label,cap,label,cap" text that is later split on commas and handed to
        // buildTipText as pairs.
        StringBuilder tempNames = new StringBuilder();
        // Already guaranteed non-empty by the checks above.
        if (!TextUtils.isEmpty(activationReturnAmount)) {
            // Example: a first-register value of 2 and an activation value of 0.5 multiply to 1.0.
            // Against a cash-back cap of "0.8", 1.0 > 0.8, so "label,0.8," is appended.
            double firstRet = MoneyUtils.multiply(firstRegisterReturnAmount, activationReturnAmount);
            if (firstRet > MoneyUtils.toDouble(sCashBackAmount)) {
                tempNames.append(firstRegisterReturnAmountEdit.getLabel());
                tempNames.append(",");
                // The cap is appended as a double, so a stored "1" appears in the tip as "1.0".
                tempNames.append(MoneyUtils.toDouble(sCashBackAmount));
                tempNames.append(",");
            }
            double repeatRet = MoneyUtils.multiply(repeatRegisterReturnAmount, activationReturnAmount);
            if (repeatRet > MoneyUtils.toDouble(sRepeatRegisterAmount)) {
                tempNames.append(repeatRegisterReturnAmountEdit.getLabel());
                tempNames.append(",");
                // The last pair gets no trailing comma. String.split drops trailing empty strings
                // either way, so the array keeps an even length.
                tempNames.append(MoneyUtils.toDouble(sRepeatRegisterAmount));
            }
        }
        // With no failures, the register tip from any earlier tap is cleared and hidden.
        if (TextUtils.isEmpty(tempNames.toString())) {
            registerTips.setText("");
            registerTips.setVisibility(View.GONE);
        } else {
            valid = false;
            // Splitting "label,0.8" yields ["label","0.8"], one pair per failed check.
            String[] tempNameSplit = tempNames.toString().split(",");
            showTips(registerTips, tempNameSplit);
        }

        // Runs only when showRewardFields left the reward section visible.
        if (agentRewardLayout.getVisibility() == View.VISIBLE) {
            StringBuilder names = new StringBuilder();
            joyInfo.getRewardRate();
            // Caps for the four levels, first and repeat. Each is also the value that decided its
            // field's visibility.
            final String sOneRewardAmount = joyInfo.getOneRewardAmount();
            final String sTwoRewardAmount = joyInfo.getTwoRewardAmount();
            final String sThreeRewardAmount = joyInfo.getThreeRewardAmount();
            final String sFourRewardAmount = joyInfo.getFourRewardAmount();

            final String sOneRepeatRewardAmount = joyInfo.getOneRepeatRewardAmount();
            final String sTwoRepeatRewardAmount = joyInfo.getTwoRepeatRewardAmount();
            final String sThreeRepeatRewardAmount = joyInfo.getThreeRepeatRewardAmount();
            final String sFourRepeatRewardAmount = joyInfo.getFourRepeatRewardAmount();

            // Two modes. If the rate field is visible and non-empty, every non-empty reward input
            // is multiplied by the rate, whatever that field's own visibility. Otherwise only
            // visible fields are compared directly with their caps.
            if (rewardRateEdit.getVisibility() == View.VISIBLE
                    && !TextUtils.isEmpty(rewardRateEdit.getEditContent())) {
                    StringBuilder temps = new StringBuilder();
                    if (!TextUtils.isEmpty(oneRewardAmountEdit.getEditContent())) {
                        // The scaled value goes through MoneyUtils.multiply with the rate string;
                        // the cap is still read unscaled.
                        double oneRewardAmount = MoneyUtils.multiply(oneRewardAmountEdit.getEditContent(), rewardRateEdit.getEditContent());
                        if (oneRewardAmount > MoneyUtils.toDouble(sOneRewardAmount)) {
                            temps.append(oneRewardAmountEdit.getLabel());
                            temps.append(",");
                            temps.append(sOneRewardAmount);
                            temps.append(",");
                        }
                    }

                    if (!TextUtils.isEmpty(oneRepeatRewardAmountEdit.getEditContent())) {
                        double oneRepeatRewardAmount = MoneyUtils.multiply(oneRepeatRewardAmountEdit.getEditContent(), rewardRateEdit.getEditContent());
                        if (oneRepeatRewardAmount > MoneyUtils.toDouble(sOneRepeatRewardAmount)) {
                            temps.append(oneRepeatRewardAmountEdit.getLabel());
                            temps.append(",");
                            temps.append(sOneRepeatRewardAmount);
                            temps.append(",");
                        }
                    }

                    if (!TextUtils.isEmpty(twoRewardAmountEdit.getEditContent())) {
                        double twoRewardAmount = MoneyUtils.multiply(twoRewardAmountEdit.getEditContent(), rewardRateEdit.getEditContent());
                        if (twoRewardAmount > MoneyUtils.toDouble(sTwoRewardAmount)) {
                            temps.append(twoRewardAmountEdit.getLabel());
                            temps.append(",");
                            temps.append(sTwoRewardAmount);
                            temps.append(",");
                        }
                    }

                    if (!TextUtils.isEmpty(twoRepeatRewardAmountEdit.getEditContent())) {
                        double twoRepeatRewardAmount = MoneyUtils.multiply(twoRepeatRewardAmountEdit.getEditContent(), rewardRateEdit.getEditContent());
                        if (twoRepeatRewardAmount > MoneyUtils.toDouble(sTwoRepeatRewardAmount)) {
                            temps.append(twoRepeatRewardAmountEdit.getLabel());
                            temps.append(",");
                            temps.append(sTwoRepeatRewardAmount);
                            temps.append(",");
                        }
                    }

                    if (!TextUtils.isEmpty(threeRewardAmountEdit.getEditContent())) {
                        double threeRewardAmount = MoneyUtils.multiply(threeRewardAmountEdit.getEditContent(), rewardRateEdit.getEditContent());
                        if (threeRewardAmount > MoneyUtils.toDouble(sThreeRewardAmount)) {
                            temps.append(threeRewardAmountEdit.getLabel());
                            temps.append(",");
                            temps.append(sThreeRewardAmount);
                            temps.append(",");
                        }
                    }

                    if (!TextUtils.isEmpty(threeRepeatRewardAmountEdit.getEditContent())) {
                        double threeRepeatRewardAmount = MoneyUtils.multiply(threeRepeatRewardAmountEdit.getEditContent(), rewardRateEdit.getEditContent());
                        if (threeRepeatRewardAmount > MoneyUtils.toDouble(sThreeRepeatRewardAmount)) {
                            temps.append(threeRepeatRewardAmountEdit.getLabel());
                            temps.append(",");
                            temps.append(sThreeRepeatRewardAmount);
                            temps.append(",");
                        }
                    }

                    if (!TextUtils.isEmpty(fourRewardAmountEdit.getEditContent())) {
                        double fourRewardAmount = MoneyUtils.multiply(fourRewardAmountEdit.getEditContent(), rewardRateEdit.getEditContent());
                        if (fourRewardAmount > MoneyUtils.toDouble(sFourRewardAmount)) {
                            temps.append(fourRewardAmountEdit.getLabel());
                            temps.append(",");
                            temps.append(sFourRewardAmount);
                            temps.append(",");
                        }
                    }

                    if (!TextUtils.isEmpty(fourRepeatRewardAmountEdit.getEditContent())) {
                        double fourRepeatRewardAmount = MoneyUtils.multiply(fourRepeatRewardAmountEdit.getEditContent(), rewardRateEdit.getEditContent());
                        if (fourRepeatRewardAmount > MoneyUtils.toDouble(sFourRepeatRewardAmount)) {
                            temps.append(fourRepeatRewardAmountEdit.getLabel());
                            temps.append(",");
                            // Last possible entry, so no trailing comma is added.
                            temps.append(sFourRepeatRewardAmount);
                        }
                    }

                    // names is still empty here, so after this block it holds exactly the failures
                    // of the scaled mode.
                    if (!TextUtils.isEmpty(temps.toString())) {
                        /**
                         * 清空非法的金额信息
                         */
                        names.delete(0, names.length());
                        names.append(temps);
                    }
                } else {
                    // Unscaled mode, used when the rate field is hidden or left empty. Hidden
                    // fields are skipped, as their caps were empty or zero.
                    if (oneRewardAmountEdit.getVisibility() == View.VISIBLE) {
                        if (!TextUtils.isEmpty(oneRewardAmountEdit.getEditContent())) {
                            // Example: an entry of "60" against a cap of "50" gives 60.0 > 50.0
                            // and adds "label,50,".
                            if (MoneyUtils.toDouble(oneRewardAmountEdit.getEditContent()) > MoneyUtils.toDouble(sOneRewardAmount)) {
                                names.append(oneRewardAmountEdit.getLabel());
                                names.append(",");
                                names.append(sOneRewardAmount);
                                names.append(",");
                            }
                        }
                    }

                    if (oneRepeatRewardAmountEdit.getVisibility() == View.VISIBLE) {
                        if (!TextUtils.isEmpty(oneRepeatRewardAmountEdit.getEditContent())) {
                            if (MoneyUtils.toDouble(oneRepeatRewardAmountEdit.getEditContent()) > MoneyUtils.toDouble(sOneRepeatRewardAmount)) {
                                names.append(oneRepeatRewardAmountEdit.getLabel());
                                names.append(",");
                                names.append(sOneRepeatRewardAmount);
                                names.append(",");
                            }
                        }
                    }

                    if (twoRewardAmountEdit.getVisibility() == View.VISIBLE) {
                        if (!TextUtils.isEmpty(twoRewardAmountEdit.getEditContent())) {
                            if (MoneyUtils.toDouble(twoRewardAmountEdit.getEditContent()) > MoneyUtils.toDouble(sTwoRewardAmount)) {
                                names.append(twoRewardAmountEdit.getLabel());
                                names.append(",");
                                names.append(sTwoRewardAmount);
                                names.append(",");
                            }
                        }
                    }

                    if (twoRepeatRewardAmountEdit.getVisibility() == View.VISIBLE) {
                        if (!TextUtils.isEmpty(twoRepeatRewardAmountEdit.getEditContent())) {
                            if (MoneyUtils.toDouble(twoRepeatRewardAmountEdit.getEditContent()) > MoneyUtils.toDouble(sTwoRepeatRewardAmount)) {
                                names.append(twoRepeatRewardAmountEdit.getLabel());
                                names.append(",");
                                names.append(sTwoRepeatRewardAmount);
                                names.append(",");
                            }
                        }
                    }

                    if (threeRewardAmountEdit.getVisibility() == View.VISIBLE) {
                        if (!TextUtils.isEmpty(threeRewardAmountEdit.getEditContent())) {
                            if (MoneyUtils.toDouble(threeRewardAmountEdit.getEditContent()) > MoneyUtils.toDouble(sThreeRewardAmount)) {
                                names.append(threeRewardAmountEdit.getLabel());
                                names.append(",");
                                names.append(sThreeRewardAmount);
                                names.append(",");
                            }
                        }
                    }

                    if (threeRepeatRewardAmountEdit.getVisibility() == View.VISIBLE) {
                        if (!TextUtils.isEmpty(threeRepeatRewardAmountEdit.getEditContent())) {
                            if (MoneyUtils.toDouble(threeRepeatRewardAmountEdit.getEditContent()) > MoneyUtils.toDouble(sThreeRepeatRewardAmount)) {
                                names.append(threeRepeatRewardAmountEdit.getLabel());
                                names.append(",");
                                names.append(sThreeRepeatRewardAmount);
                                names.append(",");
                            }
                        }
                    }

                    if (fourRewardAmountEdit.getVisibility() == View.VISIBLE) {
                        if (!TextUtils.isEmpty(fourRewardAmountEdit.getEditContent())) {
                            if (MoneyUtils.toDouble(fourRewardAmountEdit.getEditContent()) > MoneyUtils.toDouble(sFourRewardAmount)) {
                                names.append(fourRewardAmountEdit.getLabel());
                                names.append(",");
                                names.append(sFourRewardAmount);
                                names.append(",");
                            }
                        }
                    }

                    if (fourRepeatRewardAmountEdit.getVisibility() == View.VISIBLE) {
                        if (!TextUtils.isEmpty(fourRepeatRewardAmountEdit.getEditContent())) {
                            if (MoneyUtils.toDouble(fourRepeatRewardAmountEdit.getEditContent()) > MoneyUtils.toDouble(sFourRepeatRewardAmount)) {
                                names.append(fourRepeatRewardAmountEdit.getLabel());
                                names.append(",");
                                names.append(sFourRepeatRewardAmount);
                            }
                        }
                    }
            }

            // With no failures, the reward tip from a previous tap is cleared and hidden.
            if (TextUtils.isEmpty(names.toString())) {
                rewardTips.setText("");
                rewardTips.setVisibility(View.GONE);
            }

            // Any failure shows the pairs under the section and makes the whole validation fail.
            if (!TextUtils.isEmpty(names.toString())) {
                String[] nameSplit = names.toString().split(",");
                showTips(rewardTips, nameSplit);
                valid = false;
            }
        }

        // Deduction section: the same direct comparison as the unscaled reward mode, run only when
        // the section is visible.
        if (unstandardLayout.getVisibility() == View.VISIBLE) {
            StringBuilder names = new StringBuilder();
            final String sDeductionAmount = joyInfo.getDeductionAmount();
            final String sRepeatDeductionAmount = joyInfo.getRepeatDeductionAmount();
            if (deductionAmountEdit.getVisibility() == View.VISIBLE) {
                if (!TextUtils.isEmpty(deductionAmountEdit.getEditContent())) {
                    // Example: an entry of "12" against a cap of "10.5" gives 12.0 > 10.5 and adds
                    // "label,10.5,".
                    if (MoneyUtils.toDouble(deductionAmountEdit.getEditContent()) > MoneyUtils.toDouble(sDeductionAmount)) {
                        names.append(deductionAmountEdit.getLabel());
                        names.append(",");
                        // The cap is appended as a double, matching the register section.
                        names.append(MoneyUtils.toDouble(sDeductionAmount));
                        names.append(",");
                    }
                }
            }

            if (repeatDeductionAmountEdit.getVisibility() == View.VISIBLE) {
                if (!TextUtils.isEmpty(repeatDeductionAmountEdit.getEditContent())) {
                    if (MoneyUtils.toDouble(repeatDeductionAmountEdit.getEditContent()) > MoneyUtils.toDouble(sRepeatDeductionAmount)) {
                        names.append(repeatDeductionAmountEdit.getLabel());
                        names.append(",");
                        names.append(MoneyUtils.toDouble(sRepeatDeductionAmount));
                    }
                }
            }

            // With no failures, the deduction tip from a previous tap is cleared and hidden.
            if (TextUtils.isEmpty(names.toString())) {
                deductionTips.setText("");
                deductionTips.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(names.toString())) {
                String[] nameSplit = names.toString().split(",");
                showTips(deductionTips, nameSplit);
                valid = false;
            }
        }

        // False if any of the three sections produced tip text on this call.
        return valid;
    }

    /**
     * Clears and hides all three tip views. It runs once validation passes, before the result is
     * built.
     */
    private void clearTips() {
        registerTips.setText("");
        registerTips.setVisibility(View.GONE);

        rewardTips.setText("");
        rewardTips.setVisibility(View.GONE);

        deductionTips.setText("");
        deductionTips.setVisibility(View.GONE);
    }

    @Override
    protected void eventOnClick() {
        // Saving goes through validation, then builds the result, then finishes with RESULT_OK. On
        // failure nothing is returned and the activity stays open with its tips shown.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validateInput()) {
                    clearTips();

                    // Built fresh, so only the fields set below reach the caller. Activity type,
                    // code, repeat-register ratio and trans amount are carried over from joyInfo
                    // unchanged.
                    NewHappyJoyInfo newHappyJoyInfo = new NewHappyJoyInfo();

                    newHappyJoyInfo.setActivityTypeNo(joyInfo.getActivityTypeNo());
                    newHappyJoyInfo.setActivityTypeName(joyInfo.getActivityTypeName());
                    newHappyJoyInfo.setActivityCode(joyInfo.getActivityCode());
                    newHappyJoyInfo.setRepeatRegisterRatio(joyInfo.getRepeatRegisterRatio());
                    newHappyJoyInfo.setTransAmount(joyInfo.getTransAmount());

                    final String firstRegisterReturn = firstRegisterReturnAmountEdit.getEditContent();
                    final String repeatRegisterReturn = repeatRegisterReturnAmountEdit.getEditContent();
                    final String activationReturn = activationReturnAmountEdit.getEditContent();

                    // The three register inputs are known non-empty here because validateInput
                    // rejected empty ones.
                    newHappyJoyInfo.setCashBackAmount(firstRegisterReturn);
                    newHappyJoyInfo.setRepeatRegisterAmount(repeatRegisterReturn);
                    // The activation-return input is saved under taxRate, and initViews reads it
                    // back from the echo object the same way. Both places must stay paired.
                    newHappyJoyInfo.setTaxRate(activationReturn);

                    // Reward values are saved only while the section is visible. Inside a visible
                    // section, even hidden fields have their contents copied.
                    if (agentRewardLayout.getVisibility() == View.VISIBLE) {
                        final String rewardRate = rewardRateEdit.getEditContent();
                        // An empty rate is saved as "100", matching the preset in initViews.
                        newHappyJoyInfo.setRewardRate(TextUtils.isEmpty(rewardRate) ? "100" : rewardRateEdit.getEditContent());

                        final String oneRewardAmount = oneRewardAmountEdit.getEditContent();
                        final String oneRepeatRewardAmount = oneRepeatRewardAmountEdit.getEditContent();
                        final String twoRewardAmount = twoRewardAmountEdit.getEditContent();
                        final String twoRepeatRewardAmount = twoRepeatRewardAmountEdit.getEditContent();
                        final String threeRewardAmount = threeRewardAmountEdit.getEditContent();
                        final String threeRepeatRewardAmount = threeRepeatRewardAmountEdit.getEditContent();
                        final String fourRewardAmount = fourRewardAmountEdit.getEditContent();
                        final String fourRepeatRewardAmount = fourRepeatRewardAmountEdit.getEditContent();

                        // TextUtils.isEmpty is also true for null, so a null field content is
                        // saved as "".
                        newHappyJoyInfo.setOneRewardAmount(TextUtils.isEmpty(oneRewardAmount) ? "" : oneRewardAmount);
                        newHappyJoyInfo.setOneRepeatRewardAmount(TextUtils.isEmpty(oneRepeatRewardAmount) ? "" : oneRepeatRewardAmount);
                        newHappyJoyInfo.setTwoRewardAmount(TextUtils.isEmpty(twoRewardAmount) ? "" : twoRewardAmount);
                        newHappyJoyInfo.setTwoRepeatRewardAmount(TextUtils.isEmpty(twoRepeatRewardAmount) ? "" : twoRepeatRewardAmount);
                        newHappyJoyInfo.setThreeRewardAmount(TextUtils.isEmpty(threeRewardAmount) ? "" : threeRewardAmount);
                        newHappyJoyInfo.setThreeRepeatRewardAmount(TextUtils.isEmpty(threeRepeatRewardAmount) ? "" : threeRepeatRewardAmount);
                        newHappyJoyInfo.setFourRewardAmount(TextUtils.isEmpty(fourRewardAmount) ? "" : fourRewardAmount);
                        newHappyJoyInfo.setFourRepeatRewardAmount(TextUtils.isEmpty(fourRepeatRewardAmount) ? "" : fourRepeatRewardAmount);
                    }

                    // Deduction values are saved only while that section is visible, with empty
                    // inputs saved as "".
                    if (unstandardLayout.getVisibility() == View.VISIBLE) {
                        final String deductionAmount = deductionAmountEdit.getEditContent();
                        final String repeatDeductionAmount = repeatDeductionAmountEdit.getEditContent();
                        newHappyJoyInfo.setDeductionAmount(TextUtils.isEmpty(deductionAmount) ? "" : deductionAmount);
                        newHappyJoyInfo.setRepeatDeductionAmount(TextUtils.isEmpty(repeatDeductionAmount) ? "" : repeatDeductionAmount);
                    }
                    showToast("保存成功");

                    final Intent intent = new Intent();
                    final Bundle bundle = new Bundle();
                    // The result key "Key_NewHappyJoyInfo" differs from the input key
                    // "NewHappyJoyInfo". The caller must read the result under this key.
                    bundle.putSerializable("Key_NewHappyJoyInfo", newHappyJoyInfo);
                    intent.putExtras(bundle);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    @Override
    protected void initViews() {
        // Required input. Every cap and the header texts below come from it.
        joyInfo = (NewHappyJoyInfo) extras.getSerializable("NewHappyJoyInfo");
        // Optional prefill. Checking the key first leaves echoInfo null when it is absent.
        if (extras.containsKey("echoNewHappyJoyInfo")) {
            echoInfo = (NewHappyJoyInfo) extras.getSerializable("echoNewHappyJoyInfo");
        }

        titleText = (SuperTextView) getViewById(R.id.stv_newhappytitle);
        titleText.setLeftTopString(joyInfo.getActivityTypeName());

        activationAmountText = (LeftRightText) getViewById(R.id.lrv_activation_amount);
        // Shows the trans amount formatted by MoneyUtils.formatAmount with a 元 suffix.
        activationAmountText.setRightText(String.format("%s元", MoneyUtils.formatAmount(joyInfo.getTransAmount())));

        firstRegisterReturnAmountEdit = (SuperLabelEditText) getViewById(R.id.slet_firtst_register_return_amount);
        repeatRegisterReturnAmountEdit = (SuperLabelEditText) getViewById(R.id.slet_repeat_register_return_amount);
        activationReturnAmountEdit = (SuperLabelEditText) getViewById(R.id.slet_activation_return_amount);
        registerTips = (TextView) getViewById(R.id.tv_tips1);

        // Prefills the register inputs from a previous result. The activation field reads taxRate
        // because the save handler stores it there.
        if (echoInfo != null) {
            firstRegisterReturnAmountEdit.setEditContent(echoInfo.getCashBackAmount());
            repeatRegisterReturnAmountEdit.setEditContent(echoInfo.getRepeatRegisterAmount());
            activationReturnAmountEdit.setEditContent(echoInfo.getTaxRate());
        }

        /**
         * 如果奖励设置分润为空则默认为100%
         */
        agentRewardLayout = (LinearLayout) getViewById(R.id.ll_agenthortationsetting);
        rewardTipText = (SuperTextView) getViewById(R.id.stv_tip);
        rewardRateEdit = (SuperLabelEditText) getViewById(R.id.slet_percentageofawards);
        // Preset before the echo prefill, so an echoed rate replaces it. The save handler also
        // falls back to "100" when the field is left empty.
        rewardRateEdit.setEditContent("100");

        oneRewardAmountEdit = (SuperLabelEditText) getViewById(R.id.slet_fitstawards1);
        oneRepeatRewardAmountEdit = (SuperLabelEditText) getViewById(R.id.slet_refitstawards1);
        twoRewardAmountEdit = (SuperLabelEditText) getViewById(R.id.slet_fitstawards2);
        twoRepeatRewardAmountEdit = (SuperLabelEditText) getViewById(R.id.slet_refitstawards2);
        threeRewardAmountEdit = (SuperLabelEditText) getViewById(R.id.slet_fitstawards3);
        threeRepeatRewardAmountEdit = (SuperLabelEditText) getViewById(R.id.slet_refitstawards3);
        fourRewardAmountEdit = (SuperLabelEditText) getViewById(R.id.slet_fitstawards4);
        fourRepeatRewardAmountEdit = (SuperLabelEditText) getViewById(R.id.slet_refitstawards4);
        rewardTips = (TextView) getViewById(R.id.tv_tips2);

        // Echoed reward values are written even into fields that showRewardFields will hide next.
        if (echoInfo != null) {
            rewardRateEdit.setEditContent(echoInfo.getRewardRate());
            oneRewardAmountEdit.setEditContent(echoInfo.getOneRewardAmount());
            oneRepeatRewardAmountEdit.setEditContent(echoInfo.getOneRepeatRewardAmount());
            twoRewardAmountEdit.setEditContent(echoInfo.getTwoRewardAmount());
            twoRepeatRewardAmountEdit.setEditContent(echoInfo.getTwoRepeatRewardAmount());
            threeRewardAmountEdit.setEditContent(echoInfo.getThreeRewardAmount());
            threeRepeatRewardAmountEdit.setEditContent(echoInfo.getThreeRepeatRewardAmount());
            fourRewardAmountEdit.setEditContent(echoInfo.getFourRewardAmount());
            fourRepeatRewardAmountEdit.setEditContent(echoInfo.getFourRepeatRewardAmount());
        }

        // Must run after every reward view is looked up, because it reads and sets their
        // visibility.
        showRewardFields(joyInfo);

        unstandardLayout = (LinearLayout) getViewById(R.id.ll_unstandard);
        unstandardText = (SuperTextView) getViewById(R.id.stv_unstandard);
        deductionAmountEdit = (SuperLabelEditText) getViewById(R.id.slet_fitstunstandard1);
        repeatDeductionAmountEdit = (SuperLabelEditText) getViewById(R.id.slet_fitstunstandard2);
        deductionTips = (TextView) getViewById(R.id.tv_tips3);

        if (echoInfo != null) {
            deductionAmountEdit.setEditContent(echoInfo.getDeductionAmount());
            repeatDeductionAmountEdit.setEditContent(echoInfo.getRepeatDeductionAmount());
        }
        // Runs after the deduction views are bound and prefilled, for the same reason as
        // showRewardFields.
        showDeductionFields(joyInfo);
        // Looked up last. eventOnClick depends on it being set before the listener is attached.
        saveButton = (Button) getViewById(R.id.btn_save_confirm);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_new_happyjoy;
    }

    /**
     * Hides each deduction field whose cap in joyInfo is empty, "0", or converts to zero (so
     * "0.00" gives 0.0 and is hidden). It hides the whole section when both fields are hidden. It
     * never sets a field VISIBLE; it only hides.
     */
    private void showDeductionFields(NewHappyJoyInfo joyInfo) {
        final String deductionAmount = joyInfo.getDeductionAmount();
        final String repeatDeductionAmount = joyInfo.getRepeatDeductionAmount();

        if (TextUtils.isEmpty(deductionAmount) || TextUtils.equals("0", deductionAmount) || MoneyUtils.toDouble(deductionAmount) == 0)
            deductionAmountEdit.setVisibility(View.GONE);
        if (TextUtils.isEmpty(repeatDeductionAmount) || TextUtils.equals("0", repeatDeductionAmount) || MoneyUtils.toDouble(repeatDeductionAmount) == 0)
            repeatDeductionAmountEdit.setVisibility(View.GONE);

        // Once the section is known to be shown, it also gets its two-part title.
        if (deductionAmountEdit.getVisibility() == View.GONE
                && repeatDeductionAmountEdit.getVisibility() == View.GONE) {
            unstandardLayout.setVisibility(View.GONE);
        } else {
            unstandardLayout.setVisibility(View.VISIBLE);

            // The title is built as a span: "不达标扣款设置" in one color, then "(选填)" in a second color,
            // both at font size 15.
            SpannableStringBuilder titleBuilder = new SpanUtils()
                    .append("不达标扣款设置 ").setForegroundColor(activity.getResources()
                            .getColor(R.color.unify_text_color36)).setFontSize(15, true)
                    .append(String.format(" %s", "(选填)"))
                    .setForegroundColor(activity.getResources().getColor(R.color.unify_text_color37))
                    .setFontSize(15, true).create();
            unstandardText.setLeftTopString(titleBuilder);
        }
    }

    /**
     * Applies the same hiding rule to the rate field and the eight reward fields. Only the eight
     * amount fields decide whether the whole section is hidden; the rate field does not count.
     */
    private void showRewardFields(NewHappyJoyInfo joyInfo) {
        final String rewardRate = joyInfo.getRewardRate();
        final String oneRewardAmount = joyInfo.getOneRewardAmount();
        final String twoRewardAmount = joyInfo.getTwoRewardAmount();
        final String threeRewardAmount = joyInfo.getThreeRewardAmount();
        final String fourRewardAmount = joyInfo.getFourRewardAmount();

        final String oneRepeatRewardAmount = joyInfo.getOneRepeatRewardAmount();
        final String twoRepeatRewardAmount = joyInfo.getTwoRepeatRewardAmount();
        final String threeRepeatRewardAmount = joyInfo.getThreeRepeatRewardAmount();
        final String fourRepeatRewardAmount = joyInfo.getFourRepeatRewardAmount();

        // A hidden rate field switches validateInput to its unscaled mode.
        if (TextUtils.isEmpty(rewardRate) || TextUtils.equals("0", rewardRate) || MoneyUtils.toDouble(rewardRate) == 0)
            rewardRateEdit.setVisibility(View.GONE);

        if (TextUtils.isEmpty(oneRewardAmount) || TextUtils.equals("0", oneRewardAmount) || MoneyUtils.toDouble(oneRewardAmount) == 0)
            oneRewardAmountEdit.setVisibility(View.GONE);
        if (TextUtils.isEmpty(oneRepeatRewardAmount) || TextUtils.equals("0", oneRepeatRewardAmount) || MoneyUtils.toDouble(oneRepeatRewardAmount) == 0)
            oneRepeatRewardAmountEdit.setVisibility(View.GONE);

        if (TextUtils.isEmpty(twoRewardAmount) || TextUtils.equals("0", twoRewardAmount) || MoneyUtils.toDouble(twoRewardAmount) == 0)
            twoRewardAmountEdit.setVisibility(View.GONE);
        if (TextUtils.isEmpty(twoRepeatRewardAmount) || TextUtils.equals("0", twoRepeatRewardAmount) || MoneyUtils.toDouble(twoRepeatRewardAmount) == 0)
            twoRepeatRewardAmountEdit.setVisibility(View.GONE);

        if (TextUtils.isEmpty(threeRewardAmount) || TextUtils.equals("0", threeRewardAmount) || MoneyUtils.toDouble(threeRewardAmount) == 0)
            threeRewardAmountEdit.setVisibility(View.GONE);
        if (TextUtils.isEmpty(threeRepeatRewardAmount) || TextUtils.equals("0", threeRepeatRewardAmount) || MoneyUtils.toDouble(threeRepeatRewardAmount) == 0)
            threeRepeatRewardAmountEdit.setVisibility(View.GONE);

        if (TextUtils.isEmpty(fourRewardAmount) || TextUtils.equals("0", fourRewardAmount) || MoneyUtils.toDouble(fourRewardAmount) == 0)
            fourRewardAmountEdit.setVisibility(View.GONE);
        if (TextUtils.isEmpty(fourRepeatRewardAmount) || TextUtils.equals("0", fourRepeatRewardAmount) || MoneyUtils.toDouble(fourRepeatRewardAmount) == 0)
            fourRepeatRewardAmountEdit.setVisibility(View.GONE);

        // The section collapses only when every one of the eight amount fields is hidden, whatever
        // the rate field's state.
        if (oneRewardAmountEdit.getVisibility() == View.GONE
                && oneRepeatRewardAmountEdit.getVisibility() == View.GONE
                && twoRewardAmountEdit.getVisibility() == View.GONE
                && twoRepeatRewardAmountEdit.getVisibility() == View.GONE
                && threeRewardAmountEdit.getVisibility() == View.GONE
                && threeRepeatRewardAmountEdit.getVisibility() == View.GONE
                && fourRewardAmountEdit.getVisibility() == View.GONE
                && fourRepeatRewardAmountEdit.getVisibility() == View.GONE) {
            agentRewardLayout.setVisibility(View.GONE);
        } else {
            agentRewardLayout.setVisibility(View.VISIBLE);

            // Same two-part title style as the deduction section, with the text "代理商奖励活动设置".
            SpannableStringBuilder titleBuilder = new SpanUtils()
                    .append("代理商奖励活动设置 ").setForegroundColor(activity.getResources()
                            .getColor(R.color.unify_text_color36)).setFontSize(15, true)
                    .append(String.format(" %s", "(选填)"))
                    .setForegroundColor(activity.getResources().getColor(R.color.unify_text_color37))
                    .setFontSize(15, true).create();
            rewardTipText.setLeftTopString(titleBuilder);
        }

    }
}
