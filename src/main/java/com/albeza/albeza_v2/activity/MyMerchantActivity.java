/*
 * Shows a donut pie chart with a colored legend for one of three views chosen by the "intent_flag"
 * extra: all merchants, merchants added today, or per-product profit for a given date. initViews
 * sets the titles from the flag and starts loadData, which runs a blocking gRPC call through
 * NetworkTaskManager and hands the response to onResult. onResult stores either the merchant count
 * entries or the profit detail items, then buildLegend creates one LegendView per item and
 * fillPieSlices gives each item a slice with the same color as its legend row. Every step branches
 * on the flag field, so it must be set before loadData runs.
 */
package com.albeza.albeza_v2.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.rpc.AgentApiGrpc;
import app.rpc.AgentListData;
import app.rpc.AgentRequest;
import app.rpc.TransApiGrpc;

import com.albeza.albeza_v2.util.LogUtils;

import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.AppConstants;
import com.albeza.albeza_v2.util.ColorUtil;
import com.albeza.albeza_v2.util.DateUtil;
import com.albeza.albeza_v2.util.MoneyUtils;
import com.albeza.albeza_v2.util.NetworkTaskManager;
import com.albeza.albeza_v2.view.LegendView;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.TitleBar;

import io.grpc.ManagedChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

/**
 * Description: 饼状图页面
 */
public class MyMerchantActivity extends ABBaseActivity {
    private TitleBar titleBar;
    private TextView contentTitle;
    /**
     * Set once in initViews from the intent extras; it selects the request, the response type and
     * the legend content used by every later method.
     */
    private String flag;
    private PieChartView pieChart;
    private PieChartData pieData;
    private LegendView[] legendViews;
    /**
     * Filled from the merchant query response and read only in the my_merchant and today_merchant
     * modes.
     */
    private AgentListData.Entry[] merchantCounts;
    private LinearLayout legendLayout;
    /**
     * Set only in week_profit mode, where it is both shown in the heading and sent as the request
     * date.
     */
    private String date;
    /**
     * Filled from the daily profit response and read only in week_profit mode.
     */
    private AgentRequest.ProfitDetailItem[] profitDetails;
    /**
     * Slices are added in item order, so index i here matches legendViews[i] and item i of the
     * response.
     */
    private List<SliceValue> sliceList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_merchant;
    }

    @Override
    protected void initViews() {
        titleBar = getViewById(R.id.title_bar);
        contentTitle = getViewById(R.id.tv_content_title);
        flag = extras.getString("intent_flag");
        // With no flag the chart and legend views are never looked up and no load starts.
        if (TextUtils.isEmpty(flag)) {
            return;
        }
        if ("my_merchant".equals(flag)) {
            titleBar.setTiteTextView("我的商户");
            contentTitle.setText("所有商户数量");
        } else if ("today_merchant".equals(flag)) {
            titleBar.setTiteTextView("今日新增商户");
            contentTitle.setText("今日新增商户数量");
        } else if ("week_profit".equals(flag)) {
            date = extras.getString("date");
            contentTitle.setText(date + "产品分润明细");
            titleBar.setTiteTextView("分润明细");
        }
        // These lookups come after the title branch, so an unknown non-empty flag still reaches
        // loadData, whose task then returns null and shows the failure toast.
        pieChart = getViewById(R.id.pie_chart);
        legendLayout = getViewById(R.id.layout_legend);
        this.loadData(0);
    }

    @Override
    protected void loadData(final int what) {
        showProgress();
        // Both callbacks branch on flag the same way, so the object returned by runOnChannel is
        // the type that onResult casts it to.
        NetworkTaskManager.getInstance().execute(AppConstants.ServerConfig.currentHost, AppConstants.ServerConfig.currentChannelId, what, new NetworkTaskManager.ChannelTask() {
            @Override
            public Object runOnChannel(ManagedChannel channel, int taskId) {
                if ("my_merchant".equals(flag) || "today_merchant".equals(flag)) {
                    // The 5-second deadline bounds how long the blocking merchant query can wait.
                    AgentApiGrpc.AgentBlockingStub stub = AgentApiGrpc.newBlockingStub(channel).withDeadlineAfter(5, TimeUnit.SECONDS);
                    AgentListData.QueryAgentMerchantRequest request = new AgentListData.QueryAgentMerchantRequest();
                    if ("today_merchant".equals(flag)) {
                        /** 今日新增商户，需要传递今日的时间 */
                        request.date = DateUtil.getCurrentDate();
                    }
                    // The merchant queries are scoped by agent node from the stored user info,
                    // while the profit query below is scoped by agent number.
                    request.agentNode = UserInfo.getUserInfo2SP().getAgentNode();
                    return stub.queryAgentMerchant(request);
                } else if ("week_profit".equals(flag)) {
                    TransApiGrpc.TransApiBlockingStub stub = TransApiGrpc.newBlockingStub(channel).withDeadlineAfter(5, TimeUnit.SECONDS);
                    AgentRequest.TransRequest request = new AgentRequest.TransRequest();
                    request.agentNo = UserInfo.getUserInfo2SP().getAgentNo();
                    request.date = date;
                    return stub.getEveryDayProfit(request);
                }
                // Any other flag yields null, which onResult reports as a failed query.
                return null;
            }

            @Override
            public void onResult(Object result, int taskId) {
                // Progress is dismissed before any early return, so the dialog does not stay up
                // after a result of any kind.
                dismissProgress();
                if (result == null) {
                    showToast("查询失败");
                    return;
                }
                if ("my_merchant".equals(flag) || "today_merchant".equals(flag)) {
                    AgentListData.QueryAgentMerchantResponse response = (AgentListData.QueryAgentMerchantResponse) result;
                    // A disabled header means the query was refused; its name is shown as the
                    // message and no chart is built.
                    if (!response.header.enabled) {
                        showToast(response.header.name);
                        return;
                    }
                    merchantCounts = response.entries;
                    buildLegend();
                } else if ("week_profit".equals(flag)) {
                    AgentRequest.EveryDayProfitResponse response = (AgentRequest.EveryDayProfitResponse) result;
                    if (!response.resultStatus.enabled) {
                        showToast(response.resultStatus.name);
                        return;
                    }
                    LogUtils.d("查询七日分润明细成功！ msg = " + response.resultStatus.name);
                    profitDetails = response.profitDetails;
                    buildLegend();

                }
            }
        });
    }

    @Override
    protected void eventOnClick() {

    }

    /**
     * Expects merchantCounts or profitDetails to be set for the current flag. Legend rows are
     * built before the slices because fillPieSlices colors each row by the same index.
     */
    private void buildLegend() {
        initPieChart();
        if ("my_merchant".equals(flag) || "today_merchant".equals(flag)) {
            // One row per entry, titled with the entry key and showing its value with the 个
            // suffix, in response order.
            legendViews = new LegendView[merchantCounts.length];
            for (int i = 0; i < merchantCounts.length; i++) {
                legendViews[i] = new LegendView(activity);
                legendViews[i].setTitle(merchantCounts[i].key);
                legendViews[i].setValue(merchantCounts[i].value + "个");
                legendLayout.addView(legendViews[i]);
            }
        } else if ("week_profit".equals(flag)) {
            // One row per product, titled with the product name and showing its profit with the 元
            // suffix.
            legendViews = new LegendView[profitDetails.length];
            for (int i = 0; i < profitDetails.length; i++) {
                legendViews[i] = new LegendView(activity);
                legendViews[i].setTitle(profitDetails[i].productName);
                legendViews[i].setValue(profitDetails[i].profit + "元");
                legendLayout.addView(legendViews[i]);
            }
        }
        fillPieSlices();
    }

    /**
     * Each slice's size is the item's value converted by MoneyUtils.toFloat; for example values 3,
     * 1 and 4 give slices covering 3/8, 1/8 and 4/8 of the circle.
     */
    private void fillPieSlices() {
        int color;
        SliceValue slice;
        if ("my_merchant".equals(flag) || "today_merchant".equals(flag)) {
            float[] numerical = new float[merchantCounts.length];
            for (int i = 0; i < merchantCounts.length; i++) {
                numerical[i] = MoneyUtils.toFloat(merchantCounts[i].value);
                // Items take palette colors by index while they last; with a 5-color palette,
                // items 0 to 4 use the palette and item 5 onward get a random hex color each.
                if (i > ColorUtil.COLORS.length - 1) {
                    color = Color.parseColor(ColorUtil.randomHexColor());
                } else {
                    color = Color.parseColor(ColorUtil.COLORS[i]);
                }
                slice = new SliceValue(numerical[i], color);
                sliceList.add(slice);
                // Giving the legend row the slice's color is what ties each row to its slice.
                legendViews[i].setColor(color);
            }
        } else if ("week_profit".equals(flag)) {
            float[] numerical = new float[profitDetails.length];
            for (int i = 0; i < profitDetails.length; i++) {
                numerical[i] = MoneyUtils.toFloat(profitDetails[i].profit);
                if (i > ColorUtil.COLORS.length - 1) {
                    color = Color.parseColor(ColorUtil.randomHexColor());
                } else {
                    color = Color.parseColor(ColorUtil.COLORS[i]);
                }
                slice = new SliceValue(numerical[i], color);
                sliceList.add(slice);
                legendViews[i].setColor(color);
            }
        }
        // Setting the data on the view draws every slice now in sliceList.
        pieData.setValues(sliceList);
        pieChart.setPieChartData(pieData);
    }

    /**
     * Creates a fresh PieChartData on each build: no labels, a white center circle at half scale
     * to make a donut, and value selection turned off so taps do not highlight slices.
     */
    private void initPieChart() {
        pieData = new PieChartData();
        pieData.setHasLabels(false);
        pieData.setHasLabelsOnlyForSelected(false);
        pieData.setHasLabelsOutside(false);
        pieData.setHasCenterCircle(true);
        pieData.setCenterCircleColor(Color.WHITE);
        pieData.setCenterCircleScale(0.5f);
        pieChart.setValueSelectionEnabled(false);
        pieChart.setAlpha(0.9f);
        pieChart.setCircleFillRatio(1f);
    }
}
