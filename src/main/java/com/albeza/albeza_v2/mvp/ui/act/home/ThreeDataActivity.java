/*
 * Data overview screen that loads yesterday and current-month totals plus three trend charts for
 * transactions, new merchants and new agents. Two string filters, agentNo and selectedItemId,
 * scope every request. They change through the team dropdown in the title bar, the agent list
 * opened for result, and the reset link, and each change re-queries the overview and trend
 * presenters. Presenter callbacks fill the widgets: showThreeDatas sets the totals and
 * showTeamList fills the dropdown data. showDataTrend caches the three trend sets and draws each
 * one according to its chart's week or half-year radio selection.
 */
package com.albeza.albeza_v2.mvp.ui.act.home;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.allen.library.SuperTextView;
import com.albeza.albeza_v2.adapter.DataPopupAdapter;
import com.albeza.albeza_v2.bean.DataTrendInfo;
import com.albeza.albeza_v2.bean.TeamListInfo;
import com.albeza.albeza_v2.bean.ThreeDatasInfo;
import com.albeza.albeza_v2.model.DataInfo;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.mvp.contract.actdata.DataTrendView;
import com.albeza.albeza_v2.mvp.contract2.TeamListPresenter;
import com.albeza.albeza_v2.mvp.contract2.TeamListView;
import com.albeza.albeza_v2.mvp.contract2.ThreeDatasPresenter;
import com.albeza.albeza_v2.mvp.contract2.ThreeDatasTrendPresenter;
import com.albeza.albeza_v2.mvp.contract2.ThreeDatasView;
import com.albeza.albeza_v2.mvp.ui.act.data.ListAgentInfoAct;
import com.albeza.albeza_v2.util.DropDownPopups;
import com.albeza.albeza_v2.util.FontUtil;
import com.albeza.albeza_v2.util.MoneyUtils;
import com.albeza.albeza_v2.view.BroLineChart;
import com.albeza.albeza_v2.view.RollTextView;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.annotation.BindPresenter;
import com.albeza.rxhttp.annotation.RequiresPresenter;
import com.albeza.rxhttp.base.act.BaseMvpActivity;
import com.albeza.rxhttp.utils.ListUtils;
import com.albeza.v2_library.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

@RequiresPresenter(presenter = {ThreeDatasPresenter.class, TeamListPresenter.class, ThreeDatasTrendPresenter.class})
public class ThreeDataActivity extends BaseMvpActivity implements View.OnClickListener, ThreeDatasView, TeamListView, DataTrendView {

    @BindView(R.id.title_bar)             TitleBar                titleBar;
    @BindView(R.id.layout_trans_trend)    LinearLayout            transTrendLayout;
    @BindView(R.id.layout_newMerchant_trend) LinearLayout         newMerTrendLayout;
    @BindView(R.id.layout_newAgent_trend) LinearLayout            newAgentTrendLayout;
    @BindView(R.id.tv_select_msg)                   RollTextView                    tv_select_msg;
    @BindView(R.id.tv_reset)                   TextView                    tv_reset;
    @BindView(R.id.tv_yesterday_trans)    TextView                tv_yesterday_trans;
    @BindView(R.id.tv_yesterday_new_merchant) TextView            tv_yesterday_new_merchant;
    @BindView(R.id.stv_agent)             SuperTextView           stv_agent;
    @BindView(R.id.stv_merchant)          SuperTextView           stv_merchant;
    @BindView(R.id.stv_trans)             SuperTextView           stv_trans;
    @BindView(R.id.stv_count)             SuperTextView           stv_count;
    @BindView(R.id.stv_new_merchant)      SuperTextView           stv_new_merchant;
    @BindView(R.id.stv_new_agent)         SuperTextView           stv_new_agent;
    @BindView(R.id.ctl_yesterday)         ConstraintLayout        ctl_yesterday;
    @BindView(R.id.clt_monthy)            ConstraintLayout        clt_monthy;
    @BindView(R.id.ll_tv_select_msg)                LinearLayout        ll_tv_select_msg;

    // Footer text shown under the team dropdown, saying that the filter does not apply to agents.
    private final static String filterHint = "注：筛选不对代理商生效";

    @BindPresenter ThreeDatasPresenter          overviewPresenter;
    @BindPresenter TeamListPresenter            teamPresenter;
    @BindPresenter ThreeDatasTrendPresenter     trendPresenter;

    // 交易量趋势
    private DataTrendInfo.DataBean.TrendList transOrderTrend;
    // Label, week/half-year selector and chart that initTrendViews finds inside transTrendLayout;
    // the two trend blocks below follow the same pattern.
    private TextView      transTrendLabel;
    private RadioGroup    transTrendGroup;
    private BroLineChart  transTrendChart;

    // 新增商户趋势
    private DataTrendInfo.DataBean.TrendList newMerTrend;
    private TextView      newMerTrendLabel;
    private RadioGroup    newMerTrendGroup;
    private BroLineChart  newMerTrendChart;

    // 新增代理趋势
    private DataTrendInfo.DataBean.TrendList newAgentTrend;
    private TextView       newAgentTrendLabel;
    private RadioGroup     newAgentTrendGroup;
    private BroLineChart   newAgentTrendChart;
    // Scratch buffers reused by every drawTrend call to hold the values and x-axis keys of the
    // chart being drawn; each call overwrites them.
    private String[] chartValues;
    private List<String> xLabels = new ArrayList<>();
    private List<String> wanValues = new ArrayList<>();

    private DataPopupAdapter  teamAdapter;
    private List<DataInfo>    teamDataList = new ArrayList<>();

    // Team filter chosen in the dropdown and sent with every overview and trend request. The empty
    // string is both the id of the "全部" entry and the value reset restores.
    private String selectedItemId = "";
    private String selectedItemName = "";

    // Agent filter returned by the agent list under request code 100. It is empty until an agent
    // is picked and is emptied again by reset.
    private String agentNo = "";
    private String agentName = "";


    @Override
    protected int getContentView() {
        return R.layout.activity_three_data_new;
    }

    // Turns off clickability on the six SuperTextViews so they no longer handle taps themselves.
    // It then wires the two summary cards, the reset link, the title icon, the right button and
    // the three radio groups. The radio groups are assigned in initTrendViews, so initView must
    // already have run or these calls hit null.
    @Override
    protected void eventOnClick() {
        stv_agent.setClickable(false);
        stv_merchant.setClickable(false);
        stv_trans.setClickable(false);
        stv_new_merchant.setClickable(false);
        stv_new_agent.setClickable(false);
        stv_count.setClickable(false);

        ctl_yesterday.setOnClickListener(this);
        clt_monthy.setOnClickListener(this);
        tv_reset.setOnClickListener(this);
        titleBar.setTitleIconClickListener(R.drawable.nav_down_white, view -> showTeamPopup(view));

        titleBar.setRightOnClickListener(view -> openAgentList(view));

        transTrendGroup.setOnCheckedChangeListener((group, checkedId) -> onTransGroupChecked(group, checkedId));
        newMerTrendGroup.setOnCheckedChangeListener((group, checkedId) -> onNewMerGroupChecked(group, checkedId));
        newAgentTrendGroup.setOnCheckedChangeListener((group, checkedId) -> onNewAgentGroupChecked(group, checkedId));
    }

    // Fires the team presenter's onError call, then the overview and trend requests while agentNo
    // and selectedItemId still hold their empty starting values.
    @Override
    protected void initData() {
        teamPresenter.onError(this);
        overviewPresenter.onPairRefresh(this, agentNo, selectedItemId);
        trendPresenter.onPairNotify(this, agentNo, selectedItemId);
    }

    @Override
    protected void initView() {
        // On API 19 and above the status bar is made translucent. The tint manager then colours it
        // with color_E74C10, the same colour resource used for the title background.
        if (Build.VERSION.SDK_INT >= 19) {
            setTranslucentStatus(true);
        }
        com.readystatesoftware.systembartint.SystemBarTintManager tintManager = new com.readystatesoftware.systembartint.SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setNavigationBarTintEnabled(true);
        tintManager.setStatusBarTintColor(getResources().getColor(R.color.color_E74C10));
        titleBar.setShowRight(0);
        titleBar.setTitleBg(R.color.color_E74C10);
        titleBar.setRightResource(R.drawable.screen_white);
        setFonts();
        // initTrendViews must run before eventOnClick registers listeners on the groups it
        // assigns.
        initTrendViews();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // With no result data there is no agent to apply, so the current filters stay unchanged.
        if (data == null) {
            return;
        }
        // 100 is the request code used by openAgentList. The chosen agent replaces agentNo and
        // agentName, and both presenters are re-queried with the current team filter.
        if (requestCode == 100) {
            agentNo   = data.getStringExtra("agentNo");
            agentName = data.getStringExtra("agentName");
            trendPresenter.onPairNotify(this, agentNo, selectedItemId);
            overviewPresenter.onPairRefresh(this, agentNo, selectedItemId);
            ll_tv_select_msg.setVisibility(View.VISIBLE);
            tv_select_msg.setVisibility(View.VISIBLE);
            tv_reset.setVisibility(View.VISIBLE);
            // The banner names the agent only when one was chosen and it differs from the
            // logged-in user's own agentNo; it falls back to the number when the name is empty.
            // Otherwise the text is cleared and hidden, while the outer row and the reset link
            // stay visible.
            if(!TextUtils.isEmpty(agentNo) && !TextUtils.equals(agentNo, UserInfo.getUserInfo2SP().getAgentNo())) {
                ll_tv_select_msg.setVisibility(View.VISIBLE);
                tv_select_msg.setText(String.format("当前展示“%s”的数据", TextUtils.isEmpty(agentName) ? agentNo: agentName));
            } else {
                tv_select_msg.setText("");
                tv_select_msg.setVisibility(View.GONE);
            }
        }
    }


    // All eight numeric fields use the DIN font from assets; for SuperTextViews the font goes on
    // their centre TextView.
    private void setFonts() {
        FontUtil.applyFontFromAsset(tv_yesterday_trans, "fonts/DIN.ttf");
        FontUtil.applyFontFromAsset(tv_yesterday_new_merchant, "fonts/DIN.ttf");
        FontUtil.applyFontFromAsset(stv_agent.getCenterTextView(), "fonts/DIN.ttf");
        FontUtil.applyFontFromAsset(stv_merchant.getCenterTextView(), "fonts/DIN.ttf");
        FontUtil.applyFontFromAsset(stv_trans.getCenterTextView(), "fonts/DIN.ttf");
        FontUtil.applyFontFromAsset(stv_count.getCenterTextView(), "fonts/DIN.ttf");
        FontUtil.applyFontFromAsset(stv_new_merchant.getCenterTextView(), "fonts/DIN.ttf");
        FontUtil.applyFontFromAsset(stv_new_agent.getCenterTextView(), "fonts/DIN.ttf");
    }


    // The three trend blocks share the ids tv_trend_label, radioGroup and blc_trend, so each
    // lookup is scoped to its own container to get distinct views. The axis labels set here are
    // defaults, and drawTrend may switch the transaction label to 万元.
    private void initTrendViews() {
        transTrendLabel = transTrendLayout.findViewById(R.id.tv_trend_label);
        transTrendGroup = transTrendLayout.findViewById(R.id.radioGroup);
        transTrendChart = transTrendLayout.findViewById(R.id.blc_trend);
        transTrendLabel.setText("交易量趋势");
        transTrendChart.setyLabel("交易量(元)");

        newMerTrendLabel = newMerTrendLayout.findViewById(R.id.tv_trend_label);
        newMerTrendGroup = newMerTrendLayout.findViewById(R.id.radioGroup);
        newMerTrendChart = newMerTrendLayout.findViewById(R.id.blc_trend);
        newMerTrendLabel.setText("新增商户趋势");
        newMerTrendChart.setyLabel("商户数(户)");

        newAgentTrendLabel = newAgentTrendLayout.findViewById(R.id.tv_trend_label);
        newAgentTrendGroup = newAgentTrendLayout.findViewById(R.id.radioGroup);
        newAgentTrendChart = newAgentTrendLayout.findViewById(R.id.blc_trend);
        newAgentTrendLabel.setText("新增代理趋势");
        newAgentTrendChart.setyLabel("代理商数(名)");
    }

    private void showTeamPopup(View view) {
        // The title arrow points up while the dropdown is open and is set back down on dismiss or
        // on selection.
        titleBar.setTitleIcon(R.drawable.nav_up_white);
        DropDownPopups.showDropDownListWithFooter(mContext, titleBar, teamAdapter, filterHint, new DropDownPopups.PopupItemCallback() {
            @Override
            public void onDismiss() {
                titleBar.setTitleIcon(R.drawable.nav_down_white);
            }
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                titleBar.setTitleIcon(R.drawable.nav_down_white);
                // The picked entry becomes the team filter. The "全部" entry has id "", so choosing
                // it clears the filter and resets the title to 数据明细.
                DataInfo info = (DataInfo) parent.getAdapter().getItem(position);
                selectedItemName = info.getDataName();
                selectedItemId = info.getItemId();
                titleBar.setTiteTextView(TextUtils.equals("全部", selectedItemName) ? "数据明细" : selectedItemName);

                // Checked state is matched by team id, so only the chosen team is checked.
                for (DataInfo item : teamDataList) {
                    item.setChecked(TextUtils.equals(info.getItemId(), item.getItemId()));
                }
                teamAdapter.setDatas(teamDataList);

                // Overview and trends are refetched with the unchanged agent filter and the new
                // team id.
                overviewPresenter.onPairRefresh(ThreeDataActivity.this, agentNo, selectedItemId);
                trendPresenter.onPairNotify(ThreeDataActivity.this, agentNo,selectedItemId);
            }
        });

    }

    private void openAgentList(View view) {
        bundle = new Bundle();
        bundle.putString("intent_flag", "three_datas");
        // Request code 100 must match the check in onActivityResult.
        goActivityForResult(ListAgentInfoAct.class, bundle, 100);
    }

    /**
     * 处理交易量绘图
     */
    private void onTransGroupChecked(RadioGroup group, int checkedId) {
        // Until the first showDataTrend the cached trend is null, so switching the radio does
        // nothing.
        if (transOrderTrend == null) {
            return;
        }
        // rbtn_week selects the seven-day series; any other checked id, including none, selects
        // the half-year series.
        drawTrend(transTrendChart, checkedId == R.id.rbtn_week ? transOrderTrend.getSevenDayTrend() : transOrderTrend.getHalfYearTrend());
    }

    /**
     * 处理新增商户趋势绘图
     */
    private void onNewMerGroupChecked(RadioGroup group, int checkedId) {
        if (newMerTrend == null) {
            return;
        }
        drawTrend(newMerTrendChart, checkedId == R.id.rbtn_week ? newMerTrend.getSevenDayTrend() : newMerTrend.getHalfYearTrend());
    }

    /**
     * 处理新增代理趋势绘图
     */
    private void onNewAgentGroupChecked(RadioGroup group, int checkedId) {
        if (newAgentTrend == null) {
            return;
        }
        drawTrend(newAgentTrendChart, checkedId == R.id.rbtn_week ? newAgentTrend.getSevenDayTrend() : newAgentTrend.getHalfYearTrend());
    }

    // Copies each point's value and key into the shared buffers, then hands them to the given
    // chart. A null or empty list leaves the chart as it was.
    public void drawTrend(BroLineChart trendView, List<DataTrendInfo.DataBean.TrendBean> trendInfoList) {
        if(trendInfoList != null && !trendInfoList.isEmpty()) {
            chartValues = new String[trendInfoList.size()];
            xLabels.clear();
            for (int i = 0; i < trendInfoList.size(); i++) {
                chartValues[i] = trendInfoList.get(i).getValue();
                xLabels.add(trendInfoList.get(i).getKey());
            }
            // Only the transaction chart is rescaled. If its largest value reaches 100000, every
            // value is divided by 10000 and formatted, and the axis label becomes 万元. For example,
            // ["150000","20000"] has a maximum of 150000, so the chart receives 15 and 2 formatted
            // by MoneyUtils; with a maximum of 99999 the raw strings and the 元 label stay.
            if (trendView.equals(transTrendChart)) {
                double maxValue = ListUtils.getMaxValue(chartValues);
                trendView.setyLabel(maxValue >= 100000 ? "交易量(万元)" : "交易量(元)");
                if (maxValue >= 100000) {
                    wanValues.clear();
                    // 数值较大时改以万元展示
                    for(int i = 0; i < chartValues.length; i++) {
                        String value = chartValues[i];
                        // An empty value counts as 0; a non-numeric value makes parseDouble throw.
                        double num = TextUtils.isEmpty(value) ? 0 : Double.parseDouble(value) / 10000;
                        String wanStr = MoneyUtils.formatMoney(num);
                        chartValues[i] = wanStr;
                    }
                }
            }
            // setMax receives the same, possibly rescaled, values as setDatas, so the axis range
            // matches the plotted points.
            trendView.setMax(chartValues);
            trendView.setDatas(chartValues);
            trendView.setXString(xLabels);
        }
    }

    @Override
    public void showThreeDatas(ThreeDatasInfo.DataBean value) {
        tv_yesterday_trans.setText(MoneyUtils.formatMoneyText(value.getYesterdayTradeSum()));
        tv_yesterday_new_merchant.setText(value.getYesterdayAddMerchantNum());
        stv_agent.setCenterString(value.getTotalAgentNum());
        stv_merchant.setCenterString(value.getTotalMerchantNum());
        // The month trade sum switches to 万元 only from 10000000 upwards, a higher threshold than
        // drawTrend's 100000. For example, 12345678 becomes 1234.5678 before formatting, while
        // 9999999 is formatted as is; an empty sum shows as 0.
        double tradeSum = TextUtils.isEmpty(value.getCurrentMonthTradeSum()) ? 0 : Double.parseDouble(value.getCurrentMonthTradeSum());
        String tradeStr = MoneyUtils.formatMoney(tradeSum >= 10000000 ? tradeSum / 10000 : tradeSum);
        stv_trans.setCenterTopString(tradeSum >= 10000000 ? "交易量(万元)" : "交易量(元)");
        stv_trans.setCenterString(tradeStr);
        stv_count.setCenterString(value.getCurrentMonthTradeCount());
        stv_new_merchant.setCenterString(value.getCurrentMonthAddMerchantNum());
        stv_new_agent.setCenterString(value.getCurrentMonthAddAgentNum());
    }

    @Override
    public void showTeamList(List<TeamListInfo.DataBean> dataList) {
        // A null or empty list returns early and keeps any earlier dropdown data, leaving
        // teamAdapter null if it was never built.
        if (ListUtils.isEmpty(dataList)) {
            return;
        }
        // The adapter is built once and reused, so the popup keeps getting the same instance.
        if (teamAdapter == null) {
            teamAdapter = new DataPopupAdapter(mContext);
        }
        teamDataList.clear();
        // Each rebuild puts a checked "全部" entry with an empty id first, then every team
        // unchecked. A refresh therefore moves the visible check back to "全部" even while a team
        // filter is set.
        DataInfo all = new DataInfo("全部", "", true);
        teamDataList.add(all);
        for (int i = 0; i < dataList.size(); i++) {
            TeamListInfo.DataBean item = dataList.get(i);
            DataInfo info = new DataInfo(item.getTeamName(), item.getTeamId(), false);
            teamDataList.add(info);
        }
        teamAdapter.setDatas(teamDataList);
    }

    @Override
    public void showDataTrend(DataTrendInfo.DataBean trendInfo) {
        // The three trend sets are cached for later radio switches, then each chart is drawn for
        // its group's current selection.
        transOrderTrend = trendInfo.getTransOrderTrend();
        newMerTrend = trendInfo.getNewlyMerTrend();
        newAgentTrend = trendInfo.getNewlyAgentTrend();

        drawTrend(transTrendChart, transTrendGroup.getCheckedRadioButtonId() == R.id.rbtn_week ? transOrderTrend.getSevenDayTrend() : transOrderTrend.getHalfYearTrend());
        drawTrend(newMerTrendChart, newMerTrendGroup.getCheckedRadioButtonId() == R.id.rbtn_week ? newMerTrend.getSevenDayTrend() : newMerTrend.getHalfYearTrend());
        drawTrend(newAgentTrendChart, newAgentTrendGroup.getCheckedRadioButtonId() == R.id.rbtn_week ? newAgentTrend.getSevenDayTrend() : newAgentTrend.getHalfYearTrend());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both summary cards open ThreeDatasDetailAct with the current agent and team filters;
            // only intent_flag differs, "day" for the yesterday card and "month" for the monthly
            // card.
            case R.id.ctl_yesterday:
                bundle = new Bundle();
                bundle.putString("agentNo", agentNo);
                bundle.putString("agentName", agentName);
                bundle.putString("team_id", selectedItemId);
                bundle.putString("team_name", selectedItemName);
                bundle.putString("intent_flag", "day");
                goActivity(ThreeDatasDetailAct.class, bundle);
                break;
            case R.id.clt_monthy:
                bundle = new Bundle();
                bundle.putString("agentNo", agentNo);
                bundle.putString("agentName", agentName);
                bundle.putString("team_id", selectedItemId);
                bundle.putString("team_name", selectedItemName);
                bundle.putString("intent_flag", "month");
                goActivity(ThreeDatasDetailAct.class, bundle);
                break;

            case R.id.tv_reset:
                // Reset returns to the unfiltered view. It hides the banner, clears agentNo and
                // the team id, restores the title and the "全部" check, and refetches both
                // presenters with empty filters.
                ll_tv_select_msg.setVisibility(View.GONE);
                tv_select_msg.setVisibility(View.GONE);
                tv_reset.setVisibility(View.GONE);
                tv_select_msg.setText("");
                agentNo   = "";
                selectedItemId = "";
                titleBar.setTiteTextView("数据明细");
                for (DataInfo item : teamDataList) {
                    item.setChecked("全部".equals(item.getDataName()));
                }
                // teamAdapter is null if no team list has arrived yet.
                if (teamAdapter != null) {
                    teamAdapter.setDatas(teamDataList);
                }
                overviewPresenter.onPairRefresh(this, "", "");
                trendPresenter.onPairNotify(this, agentNo, selectedItemId);
                break;
        }
    }
}
