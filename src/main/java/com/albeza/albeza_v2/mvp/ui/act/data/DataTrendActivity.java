/*
 * Shows four line charts (personal income, transaction volume, new merchants and new agents), each
 * with a week/half-year radio toggle, and lets the user narrow the last three by a picked agent
 * and a statistics scope. Income comes from IncomeTrendPresenter and is fetched again on each
 * toggle. One DataTrendPresenter response carries both ranges for the other three charts, which
 * are cached and redrawn locally when their toggles change. The agent and scope choices live in
 * agentNo and scopeKey and are sent together on every data query, and all charts are drawn through
 * the shared buffers values and xLabels, rebuilt on each draw.
 */
package com.albeza.albeza_v2.mvp.ui.act.data;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.albeza.albeza_v2.bean.DataTrendInfo;
import com.albeza.albeza_v2.bean.IncomeTrendInfo;
import com.albeza.albeza_v2.bean.OptionTypeInfo;
import com.albeza.albeza_v2.mvp.contract.actdata.DataTrendPresenter;
import com.albeza.albeza_v2.mvp.contract.actdata.DataTrendView;
import com.albeza.albeza_v2.mvp.contract.actdata.IncomeTrendPresenter;
import com.albeza.albeza_v2.mvp.contract.actdata.IncomeTrendView;
import com.albeza.albeza_v2.util.DropDownPopups;
import com.albeza.albeza_v2.util.MoneyUtils;
import com.albeza.albeza_v2.view.BroLineChart;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.annotation.BindPresenter;
import com.albeza.rxhttp.annotation.RequiresPresenter;
import com.albeza.rxhttp.base.act.BaseMvpActivity;
import com.albeza.rxhttp.utils.ListUtils;
import com.albeza.v2_library.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Both presenters are injected into the annotated fields below, and the activity is the view for
 * both, receiving showIncomeTrend and showDataTrend.
 */
@RequiresPresenter(presenter = {DataTrendPresenter.class, IncomeTrendPresenter.class})
public class DataTrendActivity extends BaseMvpActivity implements DataTrendView, IncomeTrendView,View.OnClickListener {
    @BindView(R.id.titelBar)
    TitleBar title_bar;
    @BindView(R.id.layout_income_trend)
    LinearLayout incomeTrendLayout; //个人收入
    @BindView(R.id.layout_trans_trend)
    LinearLayout transTrendLayout; //交易量
    @BindView(R.id.layout_newMerchant_trend)
    LinearLayout newMerTrendLayout; //新增商户趋势
    @BindView(R.id.layout_newAgent_trend)
    LinearLayout newAgentTrendLayout; //新增代理商
    @BindView(R.id.btn_scope)
    TextView btn_scope;//统计范围
    @BindView(R.id.tv_screen)
    TextView tv_screen;//筛选代理
    @BindView(R.id.iv_screen)
    ImageView iv_screen;//筛选代理 箭头
    @BindView(R.id.ll_current_agent)
    RelativeLayout ll_current_agent;//筛选的代理商
    @BindView(R.id.tv_agentName)
    TextView tv_agentName;//代理商名字
    @BindView(R.id.tv_reset)
    TextView tv_reset;//重置


    @BindPresenter
    private DataTrendPresenter dataTrendPresenter;

    @BindPresenter
    private IncomeTrendPresenter trendPresenter;

    // Each label, radio group and chart is looked up inside its own include layout in initView,
    // because all four includes reuse the same child ids.
    private TextView incomeTrendLabel, transTrendLabel, newMerTrendLabel, newAgentTrendLabel;

    private RadioGroup incomeTrendGroup, transTrendGroup, newMerTrendGroup, newAgentTrendGroup;

    private BroLineChart incomeTrendChart, transTrendChart, newMerTrendChart, newAgentTrendChart;
    // Set only by showDataTrend. The trans, merchant and agent radio handlers read them and do
    // nothing while no data response has arrived yet.
    private DataTrendInfo.DataBean.TrendList transOrderTrend, newMerTrend, newAgentTrend;
    /** 折线图数据集  */
    private String[] values;
    /** 折线对应的坐标数据 */
    private List<String> xLabels = new ArrayList<>();
    // 纵坐标数据
    private List<String> yValues = new ArrayList<>();

    // Agent filter sent with each data query; empty until an agent is picked in ListAgentInfoAct,
    // and emptied again by reset.
    private String agentNo = "";
    private String agentName = "";
    // Format string loaded on the first agent-filter click and filled with the picked agent's name
    // in onActivityResult.
    private String agentNameFormat;
    // Scope key sent with each data query; starts as ALL and is replaced by the key of the option
    // picked in the scope popup.
    private String scopeKey = "ALL";
    // The scope button's title as laid out, shown again on reset.
    private CharSequence defaultScopeTitle;
    @Override
    protected int getContentView() {
        return R.layout.activity_data_trend;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setWhiteTitleBar(title_bar);
        // Read before anything changes the button, so reset can put back the layout's own text.
        defaultScopeTitle = btn_scope.getText();

        //个人收入
        incomeTrendLabel = (TextView) incomeTrendLayout.findViewById(R.id.tv_trend_label);
        incomeTrendGroup = (RadioGroup) incomeTrendLayout.findViewById(R.id.radioGroup);
        incomeTrendChart = (BroLineChart) incomeTrendLayout.findViewById(R.id.blc_trend);
        incomeTrendLabel.setText("个人收入趋势");
        incomeTrendChart.setyLabel("收入(元)");

        //交易量
        transTrendLabel = (TextView) transTrendLayout.findViewById(R.id.tv_trend_label);
        transTrendGroup = (RadioGroup) transTrendLayout.findViewById(R.id.radioGroup);
        transTrendChart = (BroLineChart) transTrendLayout.findViewById(R.id.blc_trend);
        transTrendLabel.setText("交易量趋势");
        transTrendChart.setyLabel("交易量(元)");

        //新增商户
        newMerTrendLabel = (TextView) newMerTrendLayout.findViewById(R.id.tv_trend_label);
        newMerTrendGroup = (RadioGroup) newMerTrendLayout.findViewById(R.id.radioGroup);
        newMerTrendChart = (BroLineChart) newMerTrendLayout.findViewById(R.id.blc_trend);
        newMerTrendLabel.setText("新增商户趋势");
        newMerTrendChart.setyLabel("商户数(户)");

        //新增代理
        newAgentTrendLabel = (TextView) newAgentTrendLayout.findViewById(R.id.tv_trend_label);
        newAgentTrendGroup = (RadioGroup) newAgentTrendLayout.findViewById(R.id.radioGroup);
        newAgentTrendChart = (BroLineChart) newAgentTrendLayout.findViewById(R.id.blc_trend);
        newAgentTrendLabel.setText("新增代理趋势");
        newAgentTrendChart.setyLabel("代理商数(名)");

        // Initial loads: income for the week range ("1", the same code onIncomeTrendChecked sends
        // for the week button) and the data trends with no agent and scope ALL.
        trendPresenter.onStringEnable(this, "1");//默认获取近一周收入趋势
        dataTrendPresenter.onPairDisable(this,agentNo,scopeKey);//查询数据趋势
    }



    @Override
    protected void eventOnClick() {
        btn_scope.setOnClickListener(this);   //选择统计范围
        tv_screen.setOnClickListener(this);   //筛选代理
        iv_screen.setOnClickListener(this);   //筛选代理
        tv_reset.setOnClickListener(this);   //重置

        //周/半年的切换
        bindRadioListeners();
    }

    @Override
    public void showIncomeTrend(List<IncomeTrendInfo.DataBean> incomeTrendList) {
        // A missing or empty list leaves the chart showing whatever it drew before.
        if (incomeTrendList == null || incomeTrendList.isEmpty()) {
            return;
        }

        // Fills values with each point's y string and xLabels with its x string, kept
        // index-aligned.
        values = new String[incomeTrendList.size()];
        xLabels.clear();
        String yLabel;
        double maxValue;
        for (int i = 0; i < incomeTrendList.size(); i++) {
            values[i] = incomeTrendList.get(i).getY();
            xLabels.add(incomeTrendList.get(i).getX());
        }
        // Unit choice: the ListUtils.sum result for the points is compared to 100000. At or above
        // it, the axis label switches to 万元 and every point is divided by 10000 and passed through
        // MoneyUtils.format, so a point "250000" becomes 25 before formatting.
        maxValue = ListUtils.sum(values);
        yLabel = maxValue >= 100000 ? "收入(万元)" : "收入(元)";
        incomeTrendChart.setyLabel(yLabel);
        if (maxValue >= 100000) { //大于等于10万，Y轴刻度显示为单位万元
            yValues.clear();
            for (int i = 0; i < values.length; i++) {
                String value = values[i];
                // An empty string counts as 0 so parseDouble never gets an empty value; any other
                // non-numeric string would still throw NumberFormatException.
                double dval = TextUtils.isEmpty(value) ? 0 : Double.parseDouble(value) / 10000 ;
                values[i] = MoneyUtils.format(dval);
            }
        }
        // setMax and setDatas receive the same, possibly rescaled, array, so the axis scale and
        // the line agree.
        incomeTrendChart.setMax(values);
        incomeTrendChart.setDatas(values);
        incomeTrendChart.setXString(xLabels);
    }

    @Override
    public void showDataTrend(DataTrendInfo.DataBean dataTrend) {
        // Cached so the radio handlers can switch ranges without a new request.
        transOrderTrend = dataTrend.getTransOrderTrend();
        newMerTrend = dataTrend.getNewlyMerTrend();
        newAgentTrend = dataTrend.getNewlyAgentTrend();

        //交易量趋势
        List<DataTrendInfo.DataBean.TrendBean> transTrendInfoList = transTrendGroup.getCheckedRadioButtonId() == R.id.rbtn_week ?
                transOrderTrend.getSevenDayTrend() : transOrderTrend.getHalfYearTrend();
        // The range follows the group's current check: week picks getSevenDayTrend and any other
        // id picks getHalfYearTrend, so a refetch after a scope or agent change keeps the range
        // the user chose.
        drawTrend(transTrendChart, transTrendInfoList);

        //新增商户趋势
        List<DataTrendInfo.DataBean.TrendBean> newMerTrendInfoList = newMerTrendGroup.getCheckedRadioButtonId() == R.id.rbtn_week ?
                newMerTrend.getSevenDayTrend() : newMerTrend.getHalfYearTrend();
        drawTrend(newMerTrendChart, newMerTrendInfoList);

        //新增代理趋势
        List<DataTrendInfo.DataBean.TrendBean> newAgentTrendInfoList = newAgentTrendGroup.getCheckedRadioButtonId() == R.id.rbtn_week ?
                newAgentTrend.getSevenDayTrend() : newAgentTrend.getHalfYearTrend();
        drawTrend(newAgentTrendChart, newAgentTrendInfoList);
    }
    // Shared renderer for the three data charts. It copies each point's value and key into values
    // and xLabels, then feeds the given chart. Only the transaction chart is rescaled, with the
    // same 100000 threshold and divide-by-10000 rule as the income chart; merchant and agent
    // counts are drawn as received.
    public void drawTrend(BroLineChart trendView, List<DataTrendInfo.DataBean.TrendBean> trendInfoList) {
        if(trendInfoList ==null || trendInfoList.isEmpty()){
            return;
        }
        values = new String[trendInfoList.size()];
        xLabels.clear();
        String yLabel = "";
        double maxValue;
        for (int i = 0; i < trendInfoList.size(); i++) {
            values[i] = trendInfoList.get(i).getValue();
            xLabels.add(trendInfoList.get(i).getKey());
        }
        // Recognises the transaction chart by the view passed in, so callers need not say which
        // trend this is.
        if(trendView.equals(transTrendChart)){
            maxValue = ListUtils.sum(values);
            yLabel = maxValue >= 100000 ? "交易量(万元)" : "交易量(元)";
            trendView.setyLabel(yLabel);
            if (maxValue >= 100000) { //大于等于10万，Y轴刻度显示为单位万元
                yValues.clear();
                for (int i = 0; i < values.length; i++) {
                    String value = values[i];
                    double dval = TextUtils.isEmpty(value) ? 0 : Double.parseDouble(value) / 10000;
                    values[i] = MoneyUtils.format(dval);
                }
            }
        }
        trendView.setMax(values);
        trendView.setDatas(values);
        trendView.setXString(xLabels);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles the agent picked in ListAgentInfoAct, which onClick launches with request code
        // 100. It returns early when no result intent came back, so leaving the picker without a
        // pick keeps the current filter.
        if (data == null) {
            return;
        }
        if (requestCode == 100) {
            agentNo = data.getStringExtra("agentNo");
            agentName = data.getStringExtra("agentName");
            tv_agentName.setText(agentName);
            ll_current_agent.setVisibility(View.VISIBLE);
            // Fills agentNameFormat, which onClick loaded before the picker opened, with the
            // returned name.
            tv_agentName.setText(String.format(agentNameFormat,agentName));
            // The new query keeps the current scope.
            dataTrendPresenter.onPairDisable(this,agentNo,scopeKey);//查询数据趋势
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_scope:
                showScopePicker();
                break;
            case R.id.iv_screen:
            case R.id.tv_screen://筛选代理
                // Loaded once and kept, because onActivityResult needs it when the picker returns.
                if(TextUtils.isEmpty(agentNameFormat)){
                    agentNameFormat = getResources().getString(R.string.following_show_agent_data);
                }
                // Request code 100 is the one onActivityResult checks.
                goActivityForResult(ListAgentInfoAct.class, 100);
                break;
            case R.id.tv_reset://重置
                // Reset hides the agent banner, restores both filters to their starting values and
                // sends the same query that initView sends.
                ll_current_agent.setVisibility(View.GONE);
                agentNo = "";
                scopeKey = "ALL";
                btn_scope.setText(defaultScopeTitle);
                dataTrendPresenter.onPairDisable(this,"","ALL");//查询数据趋势
                break;
        }
    }
    private void showScopePicker() {
        // The popup gets the "data" option set and the current scopeKey; the picked option comes
        // back through onScopeSelected.
        DropDownPopups.showTypePopup(mContext, btn_scope, "data", scopeKey, (position, optionTypeInfo) -> {
            onScopeSelected(position, optionTypeInfo);
        });
    }

    private void onIncomeTrendChecked(RadioGroup group, int checkedId) {
        // The week button maps to "1" and any other button to "2". Income is fetched again rather
        // than taken from a cache, and the presenter answers through showIncomeTrend.
        int days = checkedId == R.id.rbtn_week ? 1 : 2;
        trendPresenter.onStringEnable(this, String.valueOf(days));
    }

    private void onTransTrendChecked(RadioGroup group, int checkedId) {
        if (transOrderTrend == null) {
            return;
        }
        List<DataTrendInfo.DataBean.TrendBean> trendInfoList =
                checkedId == R.id.rbtn_week ? transOrderTrend.getSevenDayTrend() : transOrderTrend.getHalfYearTrend();
        drawTrend(transTrendChart, trendInfoList);
    }

    private void onNewMerTrendChecked(RadioGroup group, int checkedId) {
        if (newMerTrend == null) {
            return;
        }
        List<DataTrendInfo.DataBean.TrendBean> trendInfoList =
                checkedId == R.id.rbtn_week ? newMerTrend.getSevenDayTrend() : newMerTrend.getHalfYearTrend();
        drawTrend(newMerTrendChart, trendInfoList);
    }

    private void onNewAgentTrendChecked(RadioGroup group, int checkedId) {
        if (newAgentTrend == null) {
            return;
        }
        List<DataTrendInfo.DataBean.TrendBean> trendInfoList =
                checkedId == R.id.rbtn_week ? newAgentTrend.getSevenDayTrend() : newAgentTrend.getHalfYearTrend();
        drawTrend(newAgentTrendChart, trendInfoList);
    }
    private void onScopeSelected(int position, OptionTypeInfo optionTypeInfo) {
        // The option key is what the query sends and its tag is what the button shows; the current
        // agent filter stays.
        scopeKey = optionTypeInfo.getKey();
        String scopeTitle = optionTypeInfo.getTag();
        btn_scope.setText(scopeTitle);
        dataTrendPresenter.onPairDisable(this,agentNo,scopeKey);//查询数据趋势
    }
    // Each group's listener calls its matching handler when the check changes; only the income
    // handler makes a request, and the other three redraw from the cached response.
    private void bindRadioListeners() {
        incomeTrendGroup.setOnCheckedChangeListener((group, checkedId) ->
        {
            onIncomeTrendChecked(group,checkedId);
        });

        transTrendGroup.setOnCheckedChangeListener((group, checkedId) ->
        {
            onTransTrendChecked(group,checkedId);
        });

        newMerTrendGroup.setOnCheckedChangeListener((group, checkedId) ->
        {
            onNewMerTrendChecked(group,checkedId);
        });

        newAgentTrendGroup.setOnCheckedChangeListener((group, checkedId) ->
        {
            onNewAgentTrendChecked(group,checkedId);
        });
    }
}
