/*
 * Edits one activity's cash-back, reward and deduction parameters for an agent. The bean comes
 * from the shared SelectionCache when an edited copy exists, or else is parsed from JSON in the
 * launch bundle. loadData fills the fields, works out parent-derived caps and stores each reward
 * and deduction field's starting text in its view tag. On confirm, validateInput checks formats
 * and caps, and a dialog may ask first when a value that was above zero is now zero. saveSettings
 * then writes the values into the bean, puts it back in the cache under the same key and closes
 * the screen.
 */
package com.albeza.albeza_v2.mvp.ui.act.home;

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
import com.albeza.albeza_v2.utils2.SelectionCache;
import com.blankj.utilcode.util.SpanUtils;
import com.albeza.albeza_v2.util.MoneyUtils;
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
 * 编辑新欢乐送活动参数
 *
 */

public class NewHappyGiveActivityAct extends BaseMvpActivity implements View.OnClickListener {
    @BindView(R.id.title_bar)
    TitleBar title_bar;
    @BindView(R.id.slet_return_amount)
    SuperLabelEditText slet_return_amount;    //返现金额
    @BindView(R.id.slet_return_scale)
    SuperLabelEditText slet_return_scale;   //返现比例
    @BindView(R.id.slet_rewardRate)
    SuperLabelEditText slet_rewardRate;    //奖励比例
    @BindView(R.id.slet_oneRewardAmount)
    SuperLabelEditText slet_oneRewardAmount;  //1笔奖励
    @BindView(R.id.slet_twoRewardAmount)
    SuperLabelEditText slet_twoRewardAmount;   //2笔奖励
    @BindView(R.id.slet_threeRewardAmount)
    SuperLabelEditText slet_threeRewardAmount;  //3笔奖励
    @BindView(R.id.slet_fourRewardAmount)
    SuperLabelEditText slet_fourRewardAmount;  //4笔奖励
    @BindView(R.id.slet_deductionAmount)
    SuperLabelEditText slet_deductionAmount;   //不达标扣款
    @BindView(R.id.stv_activityTypeName)
    SuperTextView stv_activityTypeName;
    @BindView(R.id.stv_actamount)
    SuperTextView stv_actamount;
    @BindView(R.id.stv_title)
    SuperTextView stv_title;
    @BindView(R.id.stv_bdb)
    SuperTextView stv_bdb;
    @BindView(R.id.tv_errortips1)
    TextView tv_errortips1;
    @BindView(R.id.tv_errortips2)
    TextView tv_errortips2;
    @BindView(R.id.tv_errortips3)
    TextView tv_errortips3;
    @BindView(R.id.ll_view2)
    LinearLayout ll_view2;
    @BindView(R.id.ll_view3)
    LinearLayout ll_view3;
    @BindView(R.id.btn_cancle_confirm)
    Button btn_cancle_confirm;
    @BindView(R.id.btn_ok_confirm)
    Button btn_ok_confirm;

    /**
     * Used only to turn the bundle's JSON string into the bean being edited; HTML escaping is
     * turned off on this instance.
     */
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    /**
     * When it comes from the cache, this is the cached object itself, so the setters in
     * saveSettings change that cache entry even before it is put back.
     */
    AgentDetailEditInfo2.DataBean.NewHappyGiveBean newHappyGiveBean;
    /**
     * Key into SelectionCache's new-happy-give map, read from the bundle with an empty-string
     * default; the load and the save both use the same key.
     */
    String activityKey;
    String agentNo;
    /**
     * maxCashBackAmount is set in loadData and the four reward caps in fillRewardFields;
     * validateInput compares the user's products against them.
     */
    double maxCashBackAmount, maxOneRewardAmount, maxTwoRewardAmount, maxThreeRewardAmount, maxFourRewardAmount;
    /**
     * Parent limits for this activity; loadData and later methods dereference it without a null
     * check, so the bean must carry a parent value.
     */
    AgentDetailEditInfo2.DataBean.NewHappyGiveBean.ParentValueBean parentValueBean;
    /**
     * Read from the bean. 0 hides the reward group, and 1 to 4 shows that many reward-amount
     * fields; it also decides which fields are checked and saved.
     */
    int rewardLevel = 0;
    /**
     * Read from the bean; any nonzero value shows, checks and saves the deduction field.
     */
    int deductionStatus = 0;

    @Override
    protected int getContentView() {
        return R.layout.activity_newhappygiveactivitysetting;
    }

    @Override
    protected void initView() {
        // Falls back to a default title when the caller passes none.
        String title = bundle.getString("settlement_title", "设置活动");
        agentNo = bundle.getString("agentNo", "");
        //设置toolbar
        title_bar.setTiteTextView(title);
        setWhiteTitleBar(title_bar);

        // Runs at view setup, so all fields, tags and caps exist before any click can reach
        // validateInput.
        loadData();
    }

    @Override
    protected void eventOnClick() {
        btn_cancle_confirm.setOnClickListener(this);
        btn_ok_confirm.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        // Cancel only closes the screen; nothing is written to the cache in that case.
        switch (v.getId()) {
            case R.id.btn_cancle_confirm:
                finish();
                break;
            case R.id.btn_ok_confirm:
                // These values are read here and passed on unchanged to the save path, so the
                // dialog callback saves what was on screen when the button was pressed.
                final String return_amount = slet_return_amount.getEditContent();
                final String return_scale = slet_return_scale.getEditContent();
                final String rewardRate = slet_rewardRate.getEditContent();
                final String oneRewardAmount = slet_oneRewardAmount.getEditContent();
                final String twoRewardAmount = slet_twoRewardAmount.getEditContent();
                final String threeRewardAmount = slet_threeRewardAmount.getEditContent();
                final String fourRewardAmount = slet_fourRewardAmount.getEditContent();
                final String deductionAmount = slet_deductionAmount.getEditContent();

                // On a format error validateInput returns false at once, and on a cap error it
                // shows inline tips; either way nothing is saved.
                if (validateInput()) {
                    // When both groups are hidden, no reward or deduction value can have dropped
                    // to zero, so the save goes straight through.
                    if (rewardLevel != 0 || deductionStatus != 0) {
                        //锁定或已编辑过的活动，原本大于0的参数改为0时需要确认
                        String olge_rewardRate = (String) slet_rewardRate.getTag();
                        String olge_oneRewardAmount = (String) slet_oneRewardAmount.getTag();
                        String olge_twoRewardAmount = (String) slet_twoRewardAmount.getTag();
                        String olge_threeRewardAmount = (String) slet_threeRewardAmount.getTag();
                        String olge_fourRewardAmount = (String) slet_fourRewardAmount.getTag();
                        String olge_deductionAmount = (String) slet_deductionAmount.getTag();
                        title_bar.getTv_title().toString();
                        // Asks first only for a locked or already edited bean when any value went
                        // from above zero to exactly zero. For example, a tag of "5" and a current
                        // "0" on the first reward opens the dialog, while "5" to "3" saves
                        // directly.
                        if ((newHappyGiveBean.getLockStatus() == 1|| newHappyGiveBean.isEdit())
                                && (new BigDecimal(MoneyUtils.toNumberString(olge_rewardRate)).compareTo(BigDecimal.ZERO) == 1 && new BigDecimal(MoneyUtils.toNumberString(rewardRate)).compareTo(BigDecimal.ZERO) == 0
                                || (new BigDecimal(MoneyUtils.toNumberString(olge_oneRewardAmount)).compareTo(BigDecimal.ZERO) == 1 && new BigDecimal(MoneyUtils.toNumberString(oneRewardAmount)).compareTo(BigDecimal.ZERO) == 0)
                                || (new BigDecimal(MoneyUtils.toNumberString(olge_twoRewardAmount)).compareTo(BigDecimal.ZERO) == 1 && new BigDecimal(MoneyUtils.toNumberString(twoRewardAmount)).compareTo(BigDecimal.ZERO) == 0)
                                || (new BigDecimal(MoneyUtils.toNumberString(olge_threeRewardAmount)).compareTo(BigDecimal.ZERO) == 1 && new BigDecimal(MoneyUtils.toNumberString(threeRewardAmount)).compareTo(BigDecimal.ZERO) == 0)
                                || (new BigDecimal(MoneyUtils.toNumberString(olge_fourRewardAmount)).compareTo(BigDecimal.ZERO) == 1 && new BigDecimal(MoneyUtils.toNumberString(fourRewardAmount)).compareTo(BigDecimal.ZERO) == 0)
                                || (new BigDecimal(MoneyUtils.toNumberString(olge_deductionAmount)).compareTo(BigDecimal.ZERO) == 1 && new BigDecimal(MoneyUtils.toNumberString(deductionAmount)).compareTo(BigDecimal.ZERO) == 0))) {
                            // The dialog calls saveSettings only on its positive button, so
                            // declining leaves the screen open and unchanged.
                            confirmSave(return_amount, return_scale, rewardRate, oneRewardAmount, twoRewardAmount, threeRewardAmount, fourRewardAmount, deductionAmount);
                        } else {
                            saveSettings(return_amount, return_scale, rewardRate, oneRewardAmount, twoRewardAmount, threeRewardAmount, fourRewardAmount, deductionAmount);
                        }
                    } else {
                        saveSettings(return_amount, return_scale, rewardRate, oneRewardAmount, twoRewardAmount, threeRewardAmount, fourRewardAmount, deductionAmount);
                    }
                }
                break;
        }
    }

    private void loadData() {
        // The key decides whether an edited copy from an earlier visit is reused instead of the
        // bundle's JSON.
        activityKey = bundle.getString("key_newhappygiveactivity", "");
        // The cache is checked first so that reopening an activity shows the values saved last
        // time, not the original bundle data.
        if (SelectionCache.getInstance().getNewHappyGiveMap().containsKey(activityKey)) {
            //修改参数后返回
            newHappyGiveBean = SelectionCache.getInstance().getNewHappyGiveMap().get(activityKey);
        } else {
            String NewHappyGive = bundle.getString("NewHappyGive", "");
            newHappyGiveBean = gson.fromJson(NewHappyGive, new TypeToken<AgentDetailEditInfo2.DataBean.NewHappyGiveBean>() {
            }.getType());
        }
        // With no bean, the fields stay empty and no caps are computed.
        if (newHappyGiveBean == null) {
            return;
        }
        //错误提示
        showErrorTips();

        // The parent bean supplies both the caps and the fallback text for any field whose own
        // value is null.
        parentValueBean = newHappyGiveBean.getParentValue();
        rewardLevel = newHappyGiveBean.getRewardLevel();
        deductionStatus = newHappyGiveBean.getDeductionStatus();
        // The cash-back cap is the parent amount times the parent rate; for example, a parent
        // amount of 50 at a rate of 0.8 gives a cap of 40, and this double is also shown in the
        // hint.
        maxCashBackAmount = MoneyUtils.multiply(parentValueBean.getCashBackAmount().toString(), parentValueBean.getTaxRate().toString());
        //活动名称
        stv_activityTypeName.setLeftString(newHappyGiveBean.getActivityTypeName());
        //活动金额
        stv_actamount.setRightString(String.format("%s元", MoneyUtils.formatDecimal(newHappyGiveBean.getTransAmount())));
        //返现金额提示
        slet_return_amount.getEditText().setHint(String.format("返现金额 x 返现比例需≤%s元", maxCashBackAmount));
        // The bean's own values win, and the parent's are shown only when the bean has none.
        slet_return_amount.setEditContent(newHappyGiveBean.getCashBackAmount() != null ? newHappyGiveBean.getCashBackAmount().toString() : parentValueBean.getCashBackAmount() + "");
        slet_return_scale.setEditContent(newHappyGiveBean.getTaxRate() != null ? newHappyGiveBean.getTaxRate().toString() : parentValueBean.getTaxRate() + "");

        //奖励领取参数
        fillRewardFields();
        slet_rewardRate.setEditContent(newHappyGiveBean.getRewardRate() != null ? newHappyGiveBean.getRewardRate().toString() : parentValueBean.getRewardRate() + "");
        // The tag is read by onClick to spot a value that was above zero and is now zero.
        slet_rewardRate.setTag(slet_rewardRate.getEditContent());

        //不达标扣款
        ll_view3.setVisibility(deductionStatus == 0 ? View.GONE : View.VISIBLE);
        // The field is filled and tagged only when the group is shown, which is also the only case
        // where onClick and saveSettings use it.
        if (deductionStatus != 0) {
            slet_deductionAmount.setEditContent(newHappyGiveBean.getDeductionAmount() != null ? newHappyGiveBean.getDeductionAmount().toString() : parentValueBean.getDeductionAmount() + "");
            slet_deductionAmount.setTag(slet_deductionAmount.getEditContent());
            // A parent deduction of zero leaves nothing the child can set, so the field is locked
            // and greyed just like the reward fields.
            if (parentValueBean.getDeductionAmount().compareTo(BigDecimal.ZERO) == 0) {
                //上级配置为0时不可编辑
                slet_deductionAmount.getEditText().setEnabled(false);
                slet_deductionAmount.setBackgroundColor(mContext.getResources().getColor(R.color.view_color));
            } else {
                slet_deductionAmount.getEditText().setEnabled(true);
                slet_deductionAmount.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            }
        }
        setupTitles();
    }

    /**
     * Both section headers are built the same way: a dark label followed by a grey "optional"
     * suffix, each at 14 in the helper's second size mode.
     */
    private void setupTitles() {
        //stv_title
        SpannableStringBuilder spannableStringBuilder11 = new SpanUtils().append("代理商奖励设置").setForegroundColor(mContext.getResources().getColor(R.color.unify_text_color36)).setFontSize(14, true).append(String.format("(选填)")).setForegroundColor(mContext.getResources().getColor(R.color.color_C8C8C8)).setFontSize(14, true).create();
        stv_title.setLeftString(spannableStringBuilder11);
        //stv_bdb
        SpannableStringBuilder spannableStringBuilder21 = new SpanUtils().append("不达标扣款设置").setForegroundColor(mContext.getResources().getColor(R.color.unify_text_color36)).setFontSize(14, true).append(String.format("(选填)")).setForegroundColor(mContext.getResources().getColor(R.color.color_C8C8C8)).setFontSize(14, true).create();
        stv_bdb.setLeftString(spannableStringBuilder21);
    }

    private void fillRewardFields() {
        // Each cap is parent amount × parent reward rate, or 0 for a null parent amount. For
        // example, a parent first reward of 10 at a rate of 0.5 gives a cap of 5, and the child's
        // first reward × child rate must not go above it.
        maxOneRewardAmount = parentValueBean.getOneRewardAmount() == null ? 0 : MoneyUtils.multiply(parentValueBean.getOneRewardAmount().toString(), parentValueBean.getRewardRate().toString());
        maxTwoRewardAmount = parentValueBean.getTwoRewardAmount() == null ? 0 : MoneyUtils.multiply(parentValueBean.getTwoRewardAmount().toString(), parentValueBean.getRewardRate().toString());
        maxThreeRewardAmount = parentValueBean.getThreeRewardAmount() == null ? 0 : MoneyUtils.multiply(parentValueBean.getThreeRewardAmount().toString(), parentValueBean.getRewardRate().toString());
        maxFourRewardAmount = parentValueBean.getFourRewardAmount() == null ? 0 : MoneyUtils.multiply(parentValueBean.getFourRewardAmount().toString(), parentValueBean.getRewardRate().toString());

        // With level 0 the whole reward group is hidden, and the fields inside keep whatever
        // visibility the layout gives them.
        ll_view2.setVisibility(rewardLevel == 0 ? View.GONE : View.VISIBLE);
        // Level N makes the first N reward fields visible, fills them with the bean's value or the
        // parent's, and tags each with its starting text. For example, level 2 shows and fills
        // only the first and second fields.
        if (rewardLevel == 1) {
            slet_oneRewardAmount.setVisibility(View.VISIBLE);
            slet_oneRewardAmount.setEditContent(newHappyGiveBean.getOneRewardAmount() != null ? newHappyGiveBean.getOneRewardAmount().toString() : parentValueBean.getOneRewardAmount() + "");
            slet_oneRewardAmount.setTag(slet_oneRewardAmount.getEditContent());
        } else if (rewardLevel == 2) {
            slet_oneRewardAmount.setVisibility(View.VISIBLE);
            slet_twoRewardAmount.setVisibility(View.VISIBLE);
            slet_oneRewardAmount.setEditContent(newHappyGiveBean.getOneRewardAmount() != null ? newHappyGiveBean.getOneRewardAmount().toString() : parentValueBean.getOneRewardAmount() + "");
            slet_twoRewardAmount.setEditContent(newHappyGiveBean.getTwoRewardAmount() != null ? newHappyGiveBean.getTwoRewardAmount().toString() : parentValueBean.getTwoRewardAmount() + "");
            slet_oneRewardAmount.setTag(slet_oneRewardAmount.getEditContent());
            slet_twoRewardAmount.setTag(slet_twoRewardAmount.getEditContent());
        } else if (rewardLevel == 3) {
            slet_oneRewardAmount.setVisibility(View.VISIBLE);
            slet_twoRewardAmount.setVisibility(View.VISIBLE);
            slet_threeRewardAmount.setVisibility(View.VISIBLE);
            slet_oneRewardAmount.setEditContent(newHappyGiveBean.getOneRewardAmount() != null ? newHappyGiveBean.getOneRewardAmount().toString() : parentValueBean.getOneRewardAmount() + "");
            slet_twoRewardAmount.setEditContent(newHappyGiveBean.getTwoRewardAmount() != null ? newHappyGiveBean.getTwoRewardAmount().toString() : parentValueBean.getTwoRewardAmount() + "");
            slet_threeRewardAmount.setEditContent(newHappyGiveBean.getThreeRewardAmount() != null ? newHappyGiveBean.getThreeRewardAmount().toString() : parentValueBean.getThreeRewardAmount() + "");
            slet_oneRewardAmount.setTag(slet_oneRewardAmount.getEditContent());
            slet_twoRewardAmount.setTag(slet_twoRewardAmount.getEditContent());
            slet_threeRewardAmount.setTag(slet_threeRewardAmount.getEditContent());
        } else if (rewardLevel == 4) {
            slet_oneRewardAmount.setVisibility(View.VISIBLE);
            slet_twoRewardAmount.setVisibility(View.VISIBLE);
            slet_threeRewardAmount.setVisibility(View.VISIBLE);
            slet_fourRewardAmount.setVisibility(View.VISIBLE);
            slet_oneRewardAmount.setEditContent(newHappyGiveBean.getOneRewardAmount() != null ? newHappyGiveBean.getOneRewardAmount().toString() : parentValueBean.getOneRewardAmount() + "");
            slet_twoRewardAmount.setEditContent(newHappyGiveBean.getTwoRewardAmount() != null ? newHappyGiveBean.getTwoRewardAmount().toString() : parentValueBean.getTwoRewardAmount() + "");
            slet_threeRewardAmount.setEditContent(newHappyGiveBean.getThreeRewardAmount() != null ? newHappyGiveBean.getThreeRewardAmount().toString() : parentValueBean.getThreeRewardAmount() + "");
            slet_fourRewardAmount.setEditContent(newHappyGiveBean.getFourRewardAmount() != null ? newHappyGiveBean.getFourRewardAmount().toString() : parentValueBean.getFourRewardAmount() + "");
            slet_oneRewardAmount.setTag(slet_oneRewardAmount.getEditContent());
            slet_twoRewardAmount.setTag(slet_twoRewardAmount.getEditContent());
            slet_threeRewardAmount.setTag(slet_threeRewardAmount.getEditContent());
            slet_fourRewardAmount.setTag(slet_fourRewardAmount.getEditContent());
        }

        // Runs after the fields are filled, so a locked field still shows its value but cannot be
        // edited.
        updateRewardFieldStates();
    }

    /**
     * Locks a field when the parent amount is null or zero, matching fillRewardFields where a null
     * parent amount gives a cap of 0. All four fields are handled whatever their visibility.
     */
    private void updateRewardFieldStates() {
        //上级配置的奖励金额为空或0时，对应编辑框锁定为查看状态
        if (parentValueBean.getOneRewardAmount() == null || parentValueBean.getOneRewardAmount().compareTo(BigDecimal.ZERO) == 0) {
            slet_oneRewardAmount.getEditText().setEnabled(false);
            slet_oneRewardAmount.setBackgroundColor(mContext.getResources().getColor(R.color.view_color));
        } else {
            slet_oneRewardAmount.getEditText().setEnabled(true);
            slet_oneRewardAmount.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
        if (parentValueBean.getTwoRewardAmount() == null || parentValueBean.getTwoRewardAmount().compareTo(BigDecimal.ZERO) == 0) {
            slet_twoRewardAmount.getEditText().setEnabled(false);
            slet_twoRewardAmount.setBackgroundColor(mContext.getResources().getColor(R.color.view_color));
        } else {
            slet_twoRewardAmount.getEditText().setEnabled(true);
            slet_twoRewardAmount.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
        if (parentValueBean.getThreeRewardAmount() == null || parentValueBean.getThreeRewardAmount().compareTo(BigDecimal.ZERO) == 0) {
            slet_threeRewardAmount.getEditText().setEnabled(false);
            slet_threeRewardAmount.setBackgroundColor(mContext.getResources().getColor(R.color.view_color));
        } else {
            slet_threeRewardAmount.getEditText().setEnabled(true);
            slet_threeRewardAmount.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
        if (parentValueBean.getFourRewardAmount() == null || parentValueBean.getFourRewardAmount().compareTo(BigDecimal.ZERO) == 0) {
            slet_fourRewardAmount.getEditText().setEnabled(false);
            slet_fourRewardAmount.setBackgroundColor(mContext.getResources().getColor(R.color.view_color));
        } else {
            slet_fourRewardAmount.getEditText().setEnabled(true);
            slet_fourRewardAmount.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
    }

    /**
     * Two kinds of check happen here. Missing or badly formatted input shows a message and returns
     * false at once. Cap breaches set inline tip views and let the checks go on, so every breach
     * is shown together and false is returned at the end.
     */
    private boolean validateInput() {
        final String return_amount = slet_return_amount.getEditContent();
        final String return_scale = slet_return_scale.getEditContent();
        final String rewardRate = slet_rewardRate.getEditContent();
        final String oneRewardAmount = slet_oneRewardAmount.getEditContent();
        final String twoRewardAmount = slet_twoRewardAmount.getEditContent();
        final String threeRewardAmount = slet_threeRewardAmount.getEditContent();
        final String fourRewardAmount = slet_fourRewardAmount.getEditContent();
        final String deductionAmount = slet_deductionAmount.getEditContent();
        boolean flag = true;

        // Cash-back amount and rate must not be empty; the other fields get no empty check here.
        if (TextUtils.isEmpty(return_amount)) {
            showError("请输入返现金额");
            return false;
        } else if (TextUtils.isEmpty(return_scale)) {
            showError("请输入激活返现比例");
            return false;
        } else if (!RegexUtils.matches(MoneyUtils.toNumberString(return_scale), "\\d{1,3}\\.\\d{1,2}")) {
            showError("激活返现比例输入格式不对，最多小数点前3位小数点后2位");
            return false;
        } else if (!RegexUtils.matches(MoneyUtils.toNumberString(rewardRate), "\\d{1,3}\\.\\d{1,2}")) {
            showError("奖励比例输入格式不对，最多小数点前3位小数点后2位");
            return false;
        }

        // The entered amount times the entered rate must not pass the parent-derived cap; for
        // example, with a cap of 40, an amount of 50 at a rate of 0.9 gives 45, so the tip shows
        // and the result becomes false.
        double cashBackAmount = MoneyUtils.multiply(return_amount, return_scale);
        if (MoneyUtils.compare(new BigDecimal(cashBackAmount), new BigDecimal(maxCashBackAmount)) == 1) {
            tv_errortips1.setText(String.format("下级获得的返现金额需≤%s元", maxCashBackAmount));
            tv_errortips1.setVisibility(View.VISIBLE);
            flag = false;
        } else {
            tv_errortips1.setText("");
            tv_errortips1.setVisibility(View.GONE);
        }
        // Collects one line per reward field over its cap, so a single tip view can list several
        // breaches.
        StringBuilder sb = new StringBuilder();
        // Only visible reward fields are checked, matching the fields that saveSettings writes.
        if (rewardLevel != 0) {
            if (slet_oneRewardAmount.getVisibility() == View.VISIBLE) {
                cashBackAmount = MoneyUtils.multiply(oneRewardAmount, rewardRate);
                // The same reward rate is used for all four counts, and each product is checked
                // against its own cap.
                String tips = formatRewardLimitTip(1, cashBackAmount, maxOneRewardAmount);
                sb.append(TextUtils.isEmpty(tips) ? "" : tips);
            }
            if (slet_twoRewardAmount.getVisibility() == View.VISIBLE) {
                cashBackAmount = MoneyUtils.multiply(twoRewardAmount, rewardRate);
                String tips = formatRewardLimitTip(2, cashBackAmount, maxTwoRewardAmount);
                if (!TextUtils.isEmpty(sb.toString())) {
                    sb.append("\n");
                }
                sb.append(TextUtils.isEmpty(tips) ? "" : tips);
            }
            if (slet_threeRewardAmount.getVisibility() == View.VISIBLE) {
                cashBackAmount = MoneyUtils.multiply(threeRewardAmount, rewardRate);
                String tips = formatRewardLimitTip(3, cashBackAmount, maxThreeRewardAmount);
                if (!TextUtils.isEmpty(sb.toString())) {
                    sb.append("\n");
                }
                sb.append(TextUtils.isEmpty(tips) ? "" : tips);
            }
            if (slet_fourRewardAmount.getVisibility() == View.VISIBLE) {
                cashBackAmount = MoneyUtils.multiply(fourRewardAmount, rewardRate);
                String tips = formatRewardLimitTip(4, cashBackAmount, maxFourRewardAmount);
                if (!TextUtils.isEmpty(sb.toString())) {
                    sb.append("\n");
                }
                sb.append(TextUtils.isEmpty(tips) ? "" : tips);
            }

            // Any collected text means at least one cap was broken; otherwise the tip is cleared
            // and hidden so an old message does not stay on screen.
            if (!TextUtils.isEmpty(sb.toString())) {
                tv_errortips2.setText(sb.toString());
                tv_errortips2.setVisibility(View.VISIBLE);
                flag = false;
            } else {
                tv_errortips2.setText("");
                tv_errortips2.setVisibility(View.GONE);
            }
        }
        // The deduction is checked only when its group is shown, and an empty field skips the
        // check.
        if (deductionStatus != 0) {
            if (!TextUtils.isEmpty(deductionAmount)) {
                BigDecimal cfgDeductionAmount = parentValueBean.getDeductionAmount();
                BigDecimal inputDeductionAmount;
                try {
                    // Text that BigDecimal cannot parse is reported as a format error and ends the
                    // check at once.
                    inputDeductionAmount = new BigDecimal(deductionAmount);
                } catch (NumberFormatException e) {
                    showError("不达标扣款输入格式不对");
                    return false;
                }
                // The deduction must not go above the parent's configured deduction; for example,
                // a parent value of 20 rejects an input of 25.
                if (MoneyUtils.compare(inputDeductionAmount, cfgDeductionAmount) == 1) {
                    tv_errortips3.setText(String.format("下级不达标扣款需≤%s元", MoneyUtils.formatDecimal(cfgDeductionAmount)));
                    tv_errortips3.setVisibility(View.VISIBLE);
                    flag = false;
                } else {
                    tv_errortips3.setText("");
                    tv_errortips3.setVisibility(View.GONE);
                }
            }
        }
        // True only when no inline tip was raised during this call.
        return flag;
    }

    /**
     * 格式化奖励校验提示语
     * @param parentValue   上级配置参数
     */
    private String formatRewardLimitTip(int index, double rewardAmountTotal, double parentValue) {
        // Stays null when the amount is within the cap; callers use TextUtils.isEmpty, which
        // treats null as empty, so nothing is appended.
        String tips = null;
        // A result of 1 is treated as over the cap, so an amount equal to the cap passes.
        int compareResult = MoneyUtils.compare(new BigDecimal(rewardAmountTotal), new BigDecimal(parentValue));
        if (compareResult == 1) {
            tips = String.format("第%s次考核获得的奖励金额需≤%s元", index, MoneyUtils.formatDouble(parentValue));
        }
        return tips;
    }

    /**
     * 保存配置
     *
     */
    private void saveSettings(String return_amount, String return_scale, String rewardRate, String oneRewardAmount, String twoRewardAmount, String threeRewardAmount, String fourRewardAmount, String deductionAmount) {
        // The amount and rate are always written, while reward and deduction values are written
        // only for the groups and fields that are shown. Hidden values keep whatever the bean
        // already had.
        newHappyGiveBean.setCashBackAmount(new BigDecimal(MoneyUtils.toNumberString(return_amount)));
        newHappyGiveBean.setTaxRate(new BigDecimal(MoneyUtils.toNumberString(return_scale)));

        // The reward rate is stored only when the group is shown, even though validateInput
        // checked its format in every case.
        if (rewardLevel != 0) {
            newHappyGiveBean.setRewardRate(new BigDecimal(MoneyUtils.toNumberString(rewardRate)));
            if (slet_oneRewardAmount.getVisibility() == View.VISIBLE) {
                newHappyGiveBean.setOneRewardAmount(new BigDecimal(MoneyUtils.toNumberString(oneRewardAmount)));
            }
            if (slet_twoRewardAmount.getVisibility() == View.VISIBLE) {
                newHappyGiveBean.setTwoRewardAmount(new BigDecimal(MoneyUtils.toNumberString(twoRewardAmount)));
            }
            if (slet_threeRewardAmount.getVisibility() == View.VISIBLE) {
                newHappyGiveBean.setThreeRewardAmount(new BigDecimal(MoneyUtils.toNumberString(threeRewardAmount)));
            }
            if (slet_fourRewardAmount.getVisibility() == View.VISIBLE) {
                newHappyGiveBean.setFourRewardAmount(new BigDecimal(MoneyUtils.toNumberString(fourRewardAmount)));
            }
        }
        if (deductionStatus != 0) {
            newHappyGiveBean.setDeductionAmount(new BigDecimal(MoneyUtils.toNumberString(deductionAmount)));
        }
        // Marking the bean as edited makes the zero-value confirmation in onClick apply on the
        // next visit, even if the bean is not locked.
        newHappyGiveBean.setEdit(true);

        //保存后清除该活动的错误提示
        if(SelectionCache.getInstance().getActivityErrorMap().containsKey(newHappyGiveBean.getActivityTypeNo())){
            // Removing the entry keyed by activity type number means showErrorTips shows no server
            // message for this activity on later visits.
            SelectionCache.getInstance().getActivityErrorMap().remove(newHappyGiveBean.getActivityTypeNo());
        }


        // Stored under the same key loadData read, so the next open of this activity picks up
        // these values from the cache.
        SelectionCache.getInstance().getNewHappyGiveMap().put(activityKey, newHappyGiveBean);
        showError("活动设置保存成功");
        // Runs right after the success message, so the screen closes once the save is done.
        finish();
    }

    /**
     * 确定保存
     */
    private void confirmSave( final String return_amount, final String return_scale, final String rewardRate, final String oneRewardAmount, final String twoRewardAmount, final String threeRewardAmount, final String fourRewardAmount, final String deductionAmount) {
        // Opens a confirmation dialog with fixed warning text from resources.
        SpannedTextDialog dialog = SpannedTextDialog.create(mContext);
        // Not cancelable, so the user must press one of the two buttons to close it.
        dialog.setCancelable(false);
        dialog.setContent(getString(R.string.newhuappgivetip))
                .setListener(new SpannedTextDialog.ButtonClickListener() {
                    @Override
                    public void onPositiveClick(View v) {
                        // The captured values are the ones read at click time, not re-read from
                        // the fields.
                        saveSettings(return_amount, return_scale, rewardRate, oneRewardAmount, twoRewardAmount, threeRewardAmount,fourRewardAmount, deductionAmount);
                    }

                    // Declining does nothing, so the user stays on the screen and can correct the
                    // values.
                    @Override
                    public void onNegativeClick(View v) {
                    }
                }).show();
    }

    /**
     * Fills the three tip views from error messages cached per activity type number. It runs in
     * loadData before the fields are filled, and validateInput later overwrites or hides the same
     * tip views.
     */
    private void showErrorTips() {
        String activityTypeNo = newHappyGiveBean.getActivityTypeNo();
        Map<String, ActivityErrorBeanInfo> errorMap = SelectionCache.getInstance().getActivityErrorMap();
        // With no entry for this activity, the tip views keep their layout state.
        if(errorMap != null && errorMap.containsKey(activityTypeNo)){
            ActivityErrorBeanInfo errorBeanInfo = errorMap.get(activityTypeNo);
            ActivityErrorBeanInfo.CashBackBean cashBack = errorBeanInfo.getCashBack();
            ActivityErrorBeanInfo.FullPrizeBean fullPrize = errorBeanInfo.getFullPrize();
            ActivityErrorBeanInfo.NotFullBean notFull = errorBeanInfo.getNotFull();
            boolean showCashBack = cashBack != null && !TextUtils.isEmpty(cashBack.getMsg());
            boolean showFullPrize = fullPrize != null && !TextUtils.isEmpty(fullPrize.getMsg());
            boolean showNotFull = notFull != null && !TextUtils.isEmpty(notFull.getMsg());
            // Each tip is shown only when its part exists and has a non-empty message.
            tv_errortips1.setVisibility(showCashBack ? View.VISIBLE : View.GONE);
            tv_errortips2.setVisibility(showFullPrize ? View.VISIBLE : View.GONE);
            tv_errortips3.setVisibility(showNotFull ? View.VISIBLE : View.GONE);
            // A missing part gives empty text, and a part with an empty message gets that message
            // but stays hidden.
            tv_errortips1.setText(cashBack == null ? "" : cashBack.getMsg());
            tv_errortips2.setText(fullPrize == null ? "" : fullPrize.getMsg());
            tv_errortips3.setText(notFull == null ? "" : notFull.getMsg());
        }
    }

}
