/*
 * Shows one day's trade breakdown for the logged-in agent as a pie chart with a legend, switchable
 * between amounts and counts. initViews reads the date extra and starts loadData, which sends the
 * date and agent number over a gRPC blocking stub through NetworkTaskManager. onResult stores the
 * total, count and per-product summaries in fields, then draws the amount view. The two header
 * text views act as tabs: a tap calls showResult, which rebuilds the chart data before it sets the
 * center text and legend rows. Until a response arrives, summaries is null and taps are ignored.
 */
package com.albeza.albeza_v2.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.rpc.AgentRequest;
import app.rpc.CommonProto;
import app.rpc.TransApiGrpc;

import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.AppConstants;
import com.albeza.albeza_v2.util.ColorUtil;
import com.albeza.albeza_v2.util.MoneyUtils;
import com.albeza.albeza_v2.util.NetworkTaskManager;
import com.albeza.albeza_v2.view.LegendView;
import com.albeza.albeza_v2_kqb.R;

import io.grpc.ManagedChannel;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

public class OneDayTradeDetailActivity extends ABBaseActivity implements View.OnClickListener {

    /**
     * Mode selectors for showResult and fillPieData: typeNumber draws trade counts on singleChart,
     * and typeAmount draws money amounts on amountChart.
     */
    private final int typeNumber = 1;
    private final int typeAmount = 2;
    private TextView titleText;
    private TextView unitText;
    private TextView transactionText;
    private TextView numberText;
    private PieChartView amountChart;
    private PieChartView singleChart;
    private LinearLayout legendLayout;
    private LegendView[] legendViews;
    private String date;
    private AgentRequest.TradeSummary[] summaries;
    private int tradeCount;
    /**
     * Formatted total from the response; it starts at "0" so the amount center text has a value
     * before any data arrives.
     */
    private String totalAmount = "0";
    /**
     * The date as shown in titles; it stays empty when no date is passed or when the date fails to
     * parse.
     */
    private String queryDate = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_one_day_trade_tedail;
    }

    @Override
    protected void initViews() {
        if (extras != null) {
            date = extras.getString("date");
            try {
                if (!TextUtils.isEmpty(date)) {
                    // Parsing and then formatting gives the title a zero-padded yyyy-MM-dd form;
                    // the request sends the raw date, not this one.
                    queryDate = dateFormat.format(dateFormat.parse(date));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        transactionText = (TextView) getViewById(R.id.tv_trade_transaction);
        numberText = (TextView) getViewById(R.id.tv_trade_number);
        titleText = (TextView) getViewById(R.id.tv_content_title);
        unitText = (TextView) getViewById(R.id.tv_unit);
        amountChart = (PieChartView) getViewById(R.id.pie_chart_amount);
        singleChart = (PieChartView) getViewById(R.id.pie_chart_single);
        legendLayout = (LinearLayout) getViewById(R.id.layout_legend);
        // Fetches at once; task id 0 is passed through unchanged to the callbacks.
        loadData(0);
    }

    /**
     * Shared by all instances and used only to normalize queryDate.
     */
    private final static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected void loadData(int taskId) {
        showProgress();
        NetworkTaskManager.getInstance().execute(AppConstants.ServerConfig.currentHost, AppConstants.ServerConfig.currentChannelId, taskId, new NetworkTaskManager.ChannelTask() {
            @Override
            public Object runOnChannel(ManagedChannel channel, int taskId) {
                // Runs the blocking call on the channel that NetworkTaskManager hands in; the
                // returned value reaches onResult as responseMessage.
                TransApiGrpc.TransApiBlockingStub blockingStub = TransApiGrpc.newBlockingStub(channel);
                AgentRequest.TransRequest req = new AgentRequest.TransRequest();
                UserInfo user = UserInfo.getUserInfo2SP();
                req.agentNo = user.getAgentNo();
                req.date = date;
                AgentRequest.DayTransResponse tradeResponse = blockingStub.getDayTrans(req);
                return tradeResponse;
            }

            @Override
            public void onResult(Object responseMessage, int taskId) {
                dismissProgress();
                // A null result counts as a failed query; a status with enabled false is a
                // refusal, and status.name is shown as its message.
                if (responseMessage == null) {
                    showToast("查询失败");
                } else {
                    AgentRequest.DayTransResponse response = (AgentRequest.DayTransResponse) responseMessage;
                    CommonProto.ResultStatus status = response.status;
                    if (!status.enabled) {
                        showToast(status.name);
                    } else {
                        // Only this branch fills the fields that onClick and showResult read, so a
                        // failed query leaves the tabs inert.
                        totalAmount = MoneyUtils.formatAmount(response.total);
                        tradeCount = MoneyUtils.parseCount(response.count);
                        summaries = response.summaries;
                        showResult(typeAmount);
                    }
                }
            }
        });
    }

    private void showResult(int type) {
        // This must come before the center-text calls, because applyPieChart installs a fresh
        // PieChartData and would drop text set earlier.
        fillPieData(type);
        if (type == typeNumber) {
            titleText.setText(queryDate + "产品交易笔数");
            unitText.setText("单位:笔");
            singleChart.getPieChartData().setCenterText1("总数");
            singleChart.getPieChartData().setCenterText2(tradeCount + "笔");
            singleChart.setVisibility(View.VISIBLE);
            amountChart.setVisibility(View.GONE);
        } else if (type == typeAmount) {
            titleText.setText(queryDate + "产品交易金额详情");
            unitText.setText("单位:元");
            amountChart.getPieChartData().setCenterText1("总数");
            if (!TextUtils.isEmpty(totalAmount)) {
                // A non-positive total shows as zero, e.g. "-0.00" gives "0元"; an empty total
                // shows just "元".
                if (Double.parseDouble(totalAmount) <= 0) {
                    amountChart.getPieChartData().setCenterText2("0" + "元");
                } else {
                    amountChart.getPieChartData().setCenterText2(totalAmount + "元");
                }
            } else {
                amountChart.getPieChartData().setCenterText2(totalAmount + "元");
            }
            singleChart.setVisibility(View.GONE);
            amountChart.setVisibility(View.VISIBLE);
        }
        // A new legend array is made on each draw, so every row is created and colored again; an
        // empty list keeps the previous array.
        if (summaries != null && summaries.length > 0) {
            legendViews = new LegendView[summaries.length];
        }
        // Clears the old rows so switching tabs does not stack a second legend.
        legendLayout.removeAllViews();
        for (int i = 0; i < summaries.length; i++) {
            if (legendViews[i] == null) {
                legendViews[i] = new LegendView(activity);
                String[] colors = ColorUtil.COLORS;
                int color;
                // Palette colors are picked by index; once i passes the last palette index, a
                // random hex color is used instead.
                if (i > colors.length - 1) {
                    color = Color.parseColor(ColorUtil.randomHexColor());
                } else {
                    color = Color.parseColor(colors[i]);
                }
                legendViews[i].setColor(color);
            }
            legendViews[i].setTitle(summaries[i].name);
            String text;
            // Legend text follows the mode: amount rows show the raw amount string plus 元, and
            // count rows show the count plus 笔.
            if (type == typeAmount) {
                text = summaries[i].amount + "元";
            } else {
                text = summaries[i].count + "笔";
            }
            legendViews[i].setAmountText(text);
            legendLayout.addView(legendViews[i]);
        }

    }

    /**
     * Builds one slice per summary, valued from its count or amount through MoneyUtils.parseAmount
     * and colored by the same index rule as the legend, then hands the slices to the chart for
     * that mode.
     */
    private void fillPieData(int type) {
        List<SliceValue> values = new ArrayList<>();
        float[] entries = new float[summaries.length];
        for (int i = 0; i < summaries.length; i++) {
            if (type == typeNumber) {
                entries[i] = MoneyUtils.parseAmount(summaries[i].count);
            } else if (type == typeAmount) {
                entries[i] = MoneyUtils.parseAmount(summaries[i].amount);
            }
            String[] colors = ColorUtil.COLORS;
            int color;
            if (i > colors.length - 1) {
                color = Color.parseColor(ColorUtil.randomHexColor());
            } else {
                color = Color.parseColor(colors[i]);
            }
            SliceValue item = new SliceValue(entries[i], color);
            values.add(item);
        }
        if (type == typeNumber) {
            applyPieChart(singleChart, values);
        } else if (type == typeAmount) {
            applyPieChart(amountChart, values);
        }

    }

    /**
     * Replaces the chart's data with a new PieChartData: no slice labels, a white center hole at
     * half the radius to hold the two center texts, and selection turned off so slices stay
     * static.
     */
    private void applyPieChart(PieChartView view, List<SliceValue> values) {
        PieChartData pieData = new PieChartData();
        pieData.setHasLabels(false);
        pieData.setHasLabelsOnlyForSelected(false);
        pieData.setHasLabelsOutside(false);
        pieData.setHasCenterCircle(true);
        pieData.setCenterCircleColor(Color.WHITE);
        pieData.setCenterCircleScale(0.5f);
        pieData.setCenterText1Color(Color.BLACK);
        pieData.setCenterText1FontSize(12);
        pieData.setCenterText2Color(Color.BLACK);
        pieData.setCenterText2FontSize(12);

        view.setValueSelectionEnabled(false);
        view.setAlpha(0.9f);
        view.setCircleFillRatio(1);

        pieData.setValues(values);
        view.setPieChartData(pieData);
    }

    @Override
    protected void eventOnClick() {
        transactionText.setOnClickListener(this);
        numberText.setOnClickListener(this);
    }

    /**
     * Tab switch: the tapped view is disabled and the other one re-enabled, so only the inactive
     * mode can be chosen next; the guard skips taps until summaries arrive.
     */
    @Override
    public void onClick(View v) {
        if (summaries == null) {
            return;
        }
        v.setEnabled(false);
        switch (v.getId()) {
            case R.id.tv_trade_transaction:
                numberText.setEnabled(true);
                showResult(typeAmount);
                break;

            case R.id.tv_trade_number:
                transactionText.setEnabled(true);
                showResult(typeNumber);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
