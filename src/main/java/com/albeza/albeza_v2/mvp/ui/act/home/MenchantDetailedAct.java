package com.albeza.albeza_v2.mvp.ui.act.home;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.albeza.albeza_v2.adapter.ActivitySimpleAdapter;
import com.albeza.albeza_v2.adapter.HardwareInfoAdapter;
import com.albeza.albeza_v2.adapter.MerchantBpAdapter;
import com.albeza.albeza_v2.bean.BpInfo;
import com.albeza.albeza_v2.bean.MenchantDetailInfo;
import com.albeza.albeza_v2.bean.PubDataInfo;
import com.albeza.albeza_v2.merchant.presenter.MerchantDetailsPresenter;
import com.albeza.albeza_v2.merchant.presenter.MerchantDetailsView;
import com.albeza.albeza_v2.merchant.presenter.CommonView;
import com.albeza.albeza_v2.merchant.presenter.ReplaceBusinessProductPresenter;
import com.albeza.albeza_v2.merchant.presenter.ReplaceableBpPresenter;
import com.albeza.albeza_v2.merchant.presenter.ReplaceableBpView;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.FontUtil;
import com.albeza.albeza_v2.util.MoneyUtils;
import com.albeza.albeza_v2.view.BroLineChart;
import com.albeza.albeza_v2.view.ScrollListView;
import com.albeza.albeza_v2.view.SpannedTextDialog;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.annotation.BindPresenter;
import com.albeza.rxhttp.annotation.RequiresPresenter;
import com.albeza.rxhttp.base.act.BaseMvpActivity;
import com.albeza.rxhttp.utils.ListUtils;
import com.albeza.v2_library.view.TitleBar;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@RequiresPresenter(presenter = {MerchantDetailsPresenter.class, ReplaceableBpPresenter.class, ReplaceBusinessProductPresenter.class})
public class MenchantDetailedAct extends BaseMvpActivity implements View.OnClickListener,
    MerchantDetailsView, ReplaceableBpView, CommonView {

    @BindView(R.id.title_bar)
    TitleBar title_bar;

    @BindView(R.id.stv_current_trade)
    SuperTextView stv_current_trade;
    @BindView(R.id.stv_count_trade)
    SuperTextView stv_count_trade;

    @BindView(R.id.stv_sum_trade)
    SuperTextView stv_sum_trade;
    @BindView(R.id.stv_count_sum_trade)
    SuperTextView stv_count_sum_trade;

    @BindView(R.id.stv_merchant_name)
    SuperTextView stv_merchant_name;
    @BindView(R.id.stv_merchant_no)
    SuperTextView stv_merchant_no;

    @BindView(R.id.stv_bussness)
    SuperTextView stv_bussness;
    @BindView(R.id.stv_devices)
    SuperTextView stv_devices;

    @BindView(R.id.lv_list2)
    ScrollListView lv_list2;
    @BindView(R.id.lv_list3)
    ScrollListView lv_list3;

    private MerchantBpAdapter bpAdapter;
    private HardwareInfoAdapter hardwareAdapter;

    @BindView(R.id.tv_tips)
    TextView tv_tips;

    // 可替换的业务产品列表
    List<BpInfo.DataBean.CanReplaceBpListBean> canReplaceBpList;

    /** 点击事件所需要获取的商户编号 */
    String merchantNo;

    @BindPresenter
    MerchantDetailsPresenter presenter;

    @BindPresenter
    ReplaceableBpPresenter updateBizPresenter;

    @BindPresenter
    ReplaceBusinessProductPresenter bpPresenter;

    //交易量趋势图
    @BindView(R.id.layout_trans_trend)
    LinearLayout transTrendLayout;
    private TextView trendLabel; // 交易量趋势标签
    private RadioGroup trendRadioGroup;
    private BroLineChart trendChart; // 交易量趋势图表
    // Both ranges are kept after showMerchantDetail so the radio buttons can redraw without a new
    // request. Both are null until detail arrives, and renderTrendChart then draws nothing.
    List<MenchantDetailInfo.DataBean.TrendBean> sevenDayTrends; // 最近七天交易量
    List<MenchantDetailInfo.DataBean.TrendBean> halfYearTrends; // 最近半年交易量
    // Rebuilt on every render. When the maximum is at least 100000, the entries are rewritten in
    // 万元.
    private String[] trendValues;
    // Cleared and refilled on each render, in the same order as trendValues.
    private List<String> trendKeys = new ArrayList<>();
    private List<String> unitLabels = new ArrayList<>();

    @BindView(R.id.stv_merchant_phone)
    SuperTextView stv_merchant_phone;
    @BindView(R.id.stv_activate_status)
    SuperTextView stv_activate_status;
    @BindView(R.id.stv_agent_name)
    SuperTextView stv_agent_name;
    @BindView(R.id.stv_activity)
    SuperTextView stv_activity;

    @BindView(R.id.ll_activity)
    LinearLayout ll_activity;

    private ActivitySimpleAdapter activityAdapter;

    @BindView(R.id.lv_list1)
    ScrollListView lv_list1;

    @BindView(R.id.btn_confirm)
    Button btn_confirm;

    // Runs from initData. showMerchantDetail fills these adapters, so they must exist before
    // detail data is delivered.
    private void initAdapters() {
        activityAdapter = new ActivitySimpleAdapter(mContext);
        lv_list1.setAdapter(activityAdapter);
        bpAdapter = new MerchantBpAdapter(mContext);
        lv_list2.setAdapter(bpAdapter);
        hardwareAdapter = new HardwareInfoAdapter(mContext);
        lv_list3.setAdapter(hardwareAdapter);
    }

    // Finds the views inside the included trend layout. This must run before trendRadioGroup and
    // trendChart are used. The y label set here is replaced on every render.
    private void initTrendView() {
        trendLabel = transTrendLayout.findViewById(R.id.tv_trend_label);
        trendRadioGroup = transTrendLayout.findViewById(R.id.radioGroup);
        trendChart = transTrendLayout.findViewById(R.id.blc_trend);

        trendLabel.setText("交易量趋势");
        trendChart.setyLabel("交易量(元)");
    }

    // Any checked id other than rbtn_week selects the half-year data.
    private void onTrendTypeChanged(RadioGroup radioGroup, int checkedId) {
        // 最近七天或最近半年
        List<MenchantDetailInfo.DataBean.TrendBean> trends = (checkedId == R.id.rbtn_week)
            ? sevenDayTrends : halfYearTrends;
        renderTrendChart(trendChart, trends);
    }

    @Override
    public void showReplaceableBps(List<BpInfo.DataBean> dataBeans) {
        // A null or empty list shows a message and opens no dialog. The dialog binder reads
        // element 0, so it needs a non-empty list.
        if (ListUtils.isEmpty(dataBeans)) {
            showError("暂无可更改业务产品");
        } else {
            SpannedTextDialog dialog = SpannedTextDialog.create(mContext);
            dialog.setLayoutRes(R.layout.listcanreplacebpinfo)
                .setViewCreatedListener(new ReplaceBpDialogBinder(this, dataBeans, dialog)).show();
        }
    }

    @Override
    public void showMerchantDetail(MenchantDetailInfo.DataBean dataBean) {
        // A null bean leaves the screen showing whatever it showed before.
        if (dataBean == null)
            return;

        // 是否是直营商户 true：是，false：不是
        boolean directMerchant = dataBean.isDirectMerchant();
        MenchantDetailInfo.DataBean.MerchantInfoBean merchantInfo = dataBean.getMerchantInfo();
        // 查询信息接口里面有返回开关字段
        boolean openAgentUpdateBpSwitch = dataBean.isOpenAgentUpdateBpSwitch();
        // With no cached public data, the phone click listeners below do nothing.
        PubDataInfo pubDataInfo = UserInfo.getUserInfo2SP().getPubDataBean();
        boolean canEdit = (pubDataInfo == null) ? false : pubDataInfo.isFunCode052();
        String activeStatus = "";

        // 直营 && 开关开启
        if (directMerchant && openAgentUpdateBpSwitch) {
            // 设置按钮显示
            btn_confirm.setVisibility(View.VISIBLE);
            // 商户名称
            String merchantName = merchantInfo.getMerchantName();
            // Names of 15 or more chars keep their first 14 chars plus "...". For example, a
            // 20-char name shows as 14 chars and "...".
            if (!TextUtils.isEmpty(merchantName) && merchantName.length() >= 15)
                merchantName = merchantName.substring(0, 14) + "...";
            // Only status "1" shows the bare name. Any other status appends the status text, as in
            // "name (statusZh)".
            if (!TextUtils.equals(merchantInfo.getStatus(), "1")) {
                String merchantStatus = String.format("%s (%s)", merchantName, merchantInfo.getStatusZh());
                stv_merchant_name.setLeftString(merchantStatus);
                stv_merchant_name.setLeftTvDrawableRight(null);
            } else {
                stv_merchant_name.setLeftString(merchantName);
            }
            // 重新设置字体
            TextView leftTextView = stv_merchant_name.getLeftTextView();
            FontUtil.applyBoldFontFromAsset(leftTextView,"fonts/DIN.ttf");

            // 商户编号
            String merchantNo = merchantInfo.getMerchantNo();
            stv_merchant_no.setCenterString(merchantNo);
            // The tag carries the number for the copy listener set in eventOnClick.
            stv_merchant_no.setTag(merchantNo);
            // 手机号码
            String mobilephone = merchantInfo.getMobilephone();
            stv_merchant_phone.setCenterString(mobilephone);
            stv_merchant_phone.setTag(mobilephone);
            // The flag is captured once. A later change to the cached public data does not affect
            // this listener.
            final boolean finalCanEdit = canEdit;
            stv_merchant_phone.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
                @Override
                public void onClickListener(SuperTextView superTextView) {
                    if (!finalCanEdit) return;
                    stv_merchant_phone.setCenterString(mobilephone);
                    stv_merchant_phone.setRightString("");
                }
            });
            // 激活情况
            String hlfActive = merchantInfo.getHlfActive();
            // Only "1" counts as activated. Null or any other value shows 未激活.
            activeStatus = TextUtils.equals(hlfActive, "1") ? "已激活" : "未激活";
            stv_activate_status.setCenterString(activeStatus);
            // 所属业务员
            stv_agent_name.setVisibility(View.GONE);
        }
        // 其他商户
        else {
            // 设置按钮隐藏
            btn_confirm.setVisibility(View.GONE);
            // For non-direct merchants the name row is reused to show the phone. The number row is
            // hidden, so its copy listener cannot be reached.
            stv_merchant_name.setVisibility(View.VISIBLE);
            stv_merchant_no.setVisibility(View.GONE);
            stv_merchant_phone.setVisibility(View.GONE);

            // 手机号码
            String mobilephone = merchantInfo.getMobilephone();
            stv_merchant_name.setLeftString(mobilephone);
            final boolean finalCanEdit = canEdit;
            stv_merchant_name.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
                @Override
                public void onClickListener(SuperTextView superTextView) {
                    if (!finalCanEdit) return;
                    stv_merchant_name.setLeftString(mobilephone);
                    stv_merchant_name.setRightString("");
                }
            });
            // 激活情况
            String hlfActive = merchantInfo.getHlfActive();
            activeStatus = TextUtils.equals(hlfActive, "1") ? "已激活" : "未激活";
            stv_activate_status.setCenterString(activeStatus);
            // 所属业务员
            stv_agent_name.setVisibility(View.VISIBLE);
            String agentName = merchantInfo.getAgentName();
            stv_agent_name.setCenterString(agentName);
        }

        // 当前交易额（元）
        String currentTransMoney = dataBean.getCurrentTransMoney();
        // 当前交易笔数
        String currentTransTotal = dataBean.getCurrentTransTotal();
        // 累计交易额（元）
        String allTransMoney = dataBean.getAllTransMoney();
        // 累计交易笔数
        String allTransTotal = dataBean.getAllTransTotal();

        // 当前交易额（元）
        stv_current_trade.setLeftTopString(MoneyUtils.formatAmount(MoneyUtils.parseAmount(currentTransMoney)));
        // 当前交易笔数
        stv_count_trade.setLeftTopString(currentTransTotal);
        // 累计交易额（元）
        stv_sum_trade.setLeftTopString(MoneyUtils.formatAmount(MoneyUtils.parseAmount(allTransMoney)));
        // 累计交易笔数
        stv_count_sum_trade.setLeftTopString(allTransTotal);

        stv_current_trade.setLeftTopTextIsBold(true);
        stv_count_trade.setLeftTopTextIsBold(true);
        stv_sum_trade.setLeftTopTextIsBold(true);
        stv_count_sum_trade.setLeftTopTextIsBold(true);

        // 处理趋势图表
        sevenDayTrends = dataBean.getSevenDayDatas();
        halfYearTrends = dataBean.getHalfYearDatas();
        // Uses whichever range is checked now, so a reload keeps the user's current selection.
        boolean isWeekType = trendRadioGroup.getCheckedRadioButtonId() == R.id.rbtn_week;
        List<MenchantDetailInfo.DataBean.TrendBean> trends = isWeekType ? sevenDayTrends : halfYearTrends;
        renderTrendChart(trendChart, trends);

        // 处理活动信息
        List<MenchantDetailInfo.DataBean.ActivityBean> activityDataDetails = dataBean.getActivityDataDetails();
        // When the list is empty the section is hidden and the adapter keeps its previous list.
        if (ListUtils.isEmpty(activityDataDetails)) {
            ll_activity.setVisibility(View.GONE);
        } else {
            ll_activity.setVisibility(View.VISIBLE);
            activityAdapter.setList(activityDataDetails);
        }

        // 处理交易提示文本
        BigDecimal invalidTotalAmount = dataBean.getInvalidTotalAmount();
        // Uses compareTo so that any zero scale, such as 0.00, counts as zero. Null or zero drops
        // both the numbering and the second note.
        boolean invalidFlag = invalidTotalAmount != null && invalidTotalAmount.compareTo(BigDecimal.ZERO) != 0;
        StringBuffer buffer = new StringBuffer("注：")
            .append(invalidFlag ? "①": "")
            .append("交易量为满足活动条件实时交易量，考核状态次日凌晨更新")
            .append(invalidFlag ? ("；\n" + "\t\t\t ②" + invalidTotalAmount.toString() +
                "元交易量已参加过考核，不参与奖励统计。") : "");
        tv_tips.setText(buffer);

        List<MenchantDetailInfo.DataBean.BpDatasBean> bpDatas = dataBean.getBpDatas();
        // Both lists go to the adapters as returned, including null.
        bpAdapter.setList(bpDatas);

        List<MenchantDetailInfo.DataBean.HardwaresBean> hardwares = dataBean.getHardwares();
        hardwareAdapter.setList(hardwares);

    }

    @Override
    public void setDetailsEnabled(boolean flag) {
        if (flag) {
            btn_confirm.setVisibility(View.VISIBLE);
        }
        else {
            btn_confirm.setVisibility(View.GONE);
        }
    }

    @Override
    protected void eventOnClick() {
        trendRadioGroup.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            onTrendTypeChanged(radioGroup, checkedId);
        });

        stv_merchant_no.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                // Copies the tag set in showMerchantDetail. Before detail arrives, that tag has
                // not been set.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText((String) stv_merchant_no.getTag());
                showError("已复制");
            }
        });

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_merchantquery_detailed;
    }

    @Override
    protected void initView() {
        setWhiteTitleBar(title_bar);

        initTrendView();

        // Without extras nothing is fetched and merchantNo stays null. A missing key gives "".
        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            merchantNo = extras.getString("merchantNo","");
            presenter.onStringFetch(this, merchantNo);
        }

        // 重新设置字体
        TextView leftTextView = stv_activity.getLeftTextView();
        FontUtil.applyBoldFontFromAsset(leftTextView,"fonts/DIN.ttf");
        leftTextView = stv_bussness.getLeftTextView();
        FontUtil.applyBoldFontFromAsset(leftTextView,"fonts/DIN.ttf");
        leftTextView = stv_devices.getLeftTextView();
        FontUtil.applyBoldFontFromAsset(leftTextView,"fonts/DIN.ttf");

    }

    @Override
    protected void initData() {
        // 初始化ListAdapter
        initAdapters();
    }

    @Override
    public void onClick(View view) {
    }

    @OnClick(R.id.btn_confirm)
    public void onClickUpdatebiz () {
        // Uses the number from the intent, not the one in the loaded detail.
        updateBizPresenter.onStringSubmit(this, merchantNo);
    }

 /*
|---------------------------------------------------------------------------
| 渲染趋势图表
|---------------------------------------------------------------------------
|
|
*/
    public void renderTrendChart(BroLineChart trendView,
                                 List<MenchantDetailInfo.DataBean.TrendBean> trends) {
        // 参数校验
        if (trends == null || trends.isEmpty())
            return;

        // A null or empty list has already returned, leaving the previous chart drawn. Index i of
        // values and keys comes from the same TrendBean.
        trendValues = new String[trends.size()];
        trendKeys.clear();
        for (int i = 0; i < trends.size(); i++) {
            trendValues[i] = trends.get(i).getValue();
            trendKeys.add(trends.get(i).getKey());
        }
        // Only trendChart is scaled to 万元. Any other chart gets the raw values.
        if (trendView.equals(trendChart)) { // 如果是交易量趋势图
            // The unit is chosen from the raw maximum. A maximum of 99999 stays in 元, while 100000
            // switches every point.
            double max = ListUtils.getMaxValue(trendValues);
            // 如果交易量不小于10万，单位为万元，否则为元
            String unitLabel = (max >= 100000) ? "交易量(万元)" : "交易量(元)";
            trendView.setyLabel(unitLabel);
            // 如果交易量不小于10万，单位转换为万元
            if (max >= 100000) {
                unitLabels.clear();
                for (int i = 0; i < trendValues.length; i++) {
                    String value = trendValues[i];
                    // An empty value becomes 0. For example, "250000" becomes 25 before
                    // formatting. A non-numeric value throws NumberFormatException.
                    double v = (TextUtils.isEmpty(value)) ? 0
                        : Double.parseDouble(value) / 10000;
                    trendValues[i] = MoneyUtils.formatDouble(v);
                }
            }
        }

        // 设置图表数据
        trendView.setMax(trendValues);
        // setMax and setDatas receive the same array, so the axis range matches the plotted,
        // possibly scaled, values.
        trendView.setDatas(trendValues);
        trendView.setXString(trendKeys);
    }
}
