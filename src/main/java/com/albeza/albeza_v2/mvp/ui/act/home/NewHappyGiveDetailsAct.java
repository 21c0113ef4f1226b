/*
 * Shows a read-only summary of one reward configuration taken from a serialized bean passed in the
 * screen's bundle. All the work happens once in initView: it copies the reward level and deduction
 * status from the bean, writes formatted amounts and rates into the rows, and then shows or hides
 * the reward and deduction sections based on those two numbers. The click and data hooks have
 * empty bodies, so the screen has no interaction of its own.
 */
package com.albeza.albeza_v2.mvp.ui.act.home;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.allen.library.SuperTextView;
import com.albeza.albeza_v2.bean.AgentDetailEditInfo2;
import com.albeza.albeza_v2.util.MoneyUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.base.act.BaseMvpActivity;
import com.albeza.v2_library.view.TitleBar;

public class NewHappyGiveDetailsAct extends BaseMvpActivity implements View.OnClickListener {

    @BindView(R.id.title_bar)
    TitleBar title_bar;
    @BindView(R.id.stv_activityTypeName)
    SuperTextView stv_activityTypeName;
    @BindView(R.id.stv_actamount)
    SuperTextView stv_actamount;
    @BindView(R.id.stv_returnamount)
    SuperTextView stv_returnamount;//消费返现金额
    @BindView(R.id.stv_returnscale)
    SuperTextView stv_returnscale;//返现比例
    @BindView(R.id.stv_awardsscale)
    SuperTextView stv_awardsscale;
    @BindView(R.id.stv_oneRewardAmount)
    SuperTextView stv_oneRewardAmount;
    @BindView(R.id.stv_twoRewardAmount)
    SuperTextView stv_twoRewardAmount;
    @BindView(R.id.stv_threeRewardAmount)
    SuperTextView stv_threeRewardAmount;
    @BindView(R.id.stv_fourRewardAmount)
    SuperTextView stv_fourRewardAmount;
    @BindView(R.id.stv_deductionAmount)
    SuperTextView stv_deductionAmount;
    @BindView(R.id.stv_title_dls)
    SuperTextView stv_title_dls;
    @BindView(R.id.stv_titlejlsz)
    SuperTextView stv_titlejlsz;
    @BindView(R.id.ll_deductionview)
    LinearLayout ll_deductionview;
    @BindView(R.id.ll_mzbmk)
    LinearLayout ll_mzbmk;

    /**
     * Only 0 to 4 are handled below; any other nonzero value shows the reward section but sets no
     * individual reward row visible.
     */
    int rewardLevel = 0;//类型 无：0 一级：1 二级：2 三级：3   四级：4
    int deductionStatus = 0;//默认状态 0=无，无需设置   1=有，需设置

    @Override
    protected void initView() {
        setWhiteTitleBar(title_bar);
        // The caller must store the bean under exactly this key. If the entry is missing, detailBean
        // is null and the next line throws NullPointerException.
        AgentDetailEditInfo2.DataBean.NewHappyGiveDetailBean detailBean = (AgentDetailEditInfo2.DataBean.NewHappyGiveDetailBean) bundle.getSerializable("ser_obj_NewHappyGiveDetailBean");
        rewardLevel = detailBean.getRewardLevel();
        deductionStatus = detailBean.getDeductionStatus();
        stv_activityTypeName.setLeftString(detailBean.getActivityTypeName());
        // Money values go through MoneyUtils.format and get the yuan suffix inside the format
        // pattern.
        stv_actamount.setCenterString(String.format("%s元", MoneyUtils.format(detailBean.getTransAmount())));
        stv_returnamount.setCenterString(String.format("%s元", MoneyUtils.format(detailBean.getCashBackAmount())));
        // The percent sign is concatenated after formatting rather than placed in the pattern,
        // where a bare % would be read as a format specifier; a formatted rate of 0.6 displays as
        // 0.6%.
        stv_returnscale.setCenterString(String.format("%s", MoneyUtils.format(detailBean.getTaxRate()) + "%"));
        stv_awardsscale.setCenterString(String.format("%s", MoneyUtils.format(detailBean.getRewardRate()) + "%"));
        stv_oneRewardAmount.setCenterString(String.format("%s", MoneyUtils.format(detailBean.getOneRewardAmount()) + "元"));
        stv_twoRewardAmount.setCenterString(String.format("%s", MoneyUtils.format(detailBean.getTwoRewardAmount()) + "元"));
        stv_threeRewardAmount.setCenterString(String.format("%s", MoneyUtils.format(detailBean.getThreeRewardAmount()) + "元"));
        stv_fourRewardAmount.setCenterString(String.format("%s", MoneyUtils.format(detailBean.getFourRewardAmount()) + "元"));
        //类型 无：0 一级：1 二级：2 三级：3   四级：4
        ll_mzbmk.setVisibility(rewardLevel == 0 ? View.GONE : View.VISIBLE);
        // Each level turns on its own row and every row below it, so level 2 shows the first and
        // second rows; rows above the level are never set here and keep the visibility given in
        // the layout.
        if (rewardLevel == 1) {//一级
            stv_oneRewardAmount.setVisibility(View.VISIBLE);
        } else if (rewardLevel == 2) {//二级
            stv_oneRewardAmount.setVisibility(View.VISIBLE);
            stv_twoRewardAmount.setVisibility(View.VISIBLE);
        } else if (rewardLevel == 3) {//三级
            stv_oneRewardAmount.setVisibility(View.VISIBLE);
            stv_twoRewardAmount.setVisibility(View.VISIBLE);
            stv_threeRewardAmount.setVisibility(View.VISIBLE);
        } else if (rewardLevel == 4) {//四级
            stv_oneRewardAmount.setVisibility(View.VISIBLE);
            stv_twoRewardAmount.setVisibility(View.VISIBLE);
            stv_threeRewardAmount.setVisibility(View.VISIBLE);
            stv_fourRewardAmount.setVisibility(View.VISIBLE);
        }
        // The deduction amount is always filled in, even when the status below hides its
        // container.
        stv_deductionAmount.setCenterString(String.format("%s", MoneyUtils.format(detailBean.getDeductionAmount()) + "元"));//不达标扣款金额
        // Any nonzero status shows the container, not only 1.
        ll_deductionview.setVisibility(deductionStatus == 0 ? View.GONE : View.VISIBLE);
        /**
         * 改变颜色
         */
        SpannableStringBuilder ssb = new SpanUtils()
                .append("代理商奖励设置").setForegroundColor(mContext.getResources().getColor(R.color.unify_text_color36)).setFontSize(14, true)
                .append(String.format("(选填)")).setForegroundColor(mContext.getResources().getColor(R.color.color_C8C8C8)).setFontSize(14, true)
                .create();

        // The first two-part heading built above: a dark label followed by a grey optional marker,
        // both at 14sp.
        stv_title_dls.setLeftTopString(ssb);

        SpannableStringBuilder ssb_bdb = new SpanUtils()
                .append("不达标扣款设置").setForegroundColor(mContext.getResources().getColor(R.color.unify_text_color36)).setFontSize(14, true)
                .append(String.format("(选填)")).setForegroundColor(mContext.getResources().getColor(R.color.color_C8C8C8)).setFontSize(14, true)
                .create();

        // The second heading uses the same two colours and size as the first and differs only in
        // its label text.
        stv_titlejlsz.setLeftTopString(ssb_bdb);
    }

    /**
     * Empty because all population is done in initView from the bundle.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected int getContentView() {
        // The layout whose ids the generated binding looks up; every bound id must exist in it.
        return R.layout.activity_newhappygive_details;
    }

    @Override
    protected void eventOnClick() {

    }

    /**
     * Empty body, so any click delivered to this listener has no effect.
     */
    @Override
    public void onClick(View v) {

    }
}
