/*
 * Shows the agent's last seven days of either trades or profit as a column chart plus a list. The
 * "intent_flag" extra is read in initViews and chooses the title. It also chooses which gRPC call
 * loadData makes and how onResult casts and draws the response. A tap on a list row opens a
 * per-day screen whose target depends on the same flag.
 */
package com.albeza.albeza_v2.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import app.rpc.AgentRequest;
import app.rpc.TransApiGrpc;

import com.albeza.albeza_v2.adapter.HorizontalItemAdapter;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.AppConstants;
import com.albeza.albeza_v2.util.DateUtil;
import com.albeza.albeza_v2.util.MoneyUtils;
import com.albeza.albeza_v2.util.NetworkTaskManager;
import com.albeza.albeza_v2.view.ColumnView;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.TitleBar;
import com.albeza.albeza_v2.util.LogUtils;

import io.grpc.ManagedChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class WeekTradeActivity extends ABBaseActivity implements AdapterView.OnItemClickListener {

    private TitleBar titleBar;
    private LinearLayout columnLayout;
    private ListView listView;
    /**
     * Column view ids in display order. Response item i is drawn into the column with id
     * columnIds[i].
     */
    private int columnIds[] = {
            R.id.column_1, R.id.column_2, R.id.column_3,
            R.id.column_4, R.id.column_5, R.id.column_6, R.id.column_7
    };
    private ColumnView columnViews[];
    private HorizontalItemAdapter adapter;
    private String intentFlag;

    /**
     * Scales profit columns against the highest amount plus 100. For example, a top amount of 400
     * gives a max of 500, and a 400-pixel layout gives maxHeight 330. Heights are each amount
     * divided by max, times maxHeight. The 70 pixels subtracted leave room for the labels around
     * each column.
     */
    private void showProfitColumns(AgentRequest.ProfitItem appResponse[]) {
        int max = MoneyUtils.getMaxProfitAmount(appResponse);
        max += 100;
        LogUtils.log("max = " + max);
        int maxHeight = columnLayout.getHeight() - 70;
        LogUtils.log("maxHeight = " + maxHeight);
        columnViews = new ColumnView[7];
        List<Map<String, String>> listMaps = new ArrayList<>();
        Map<String, String> itemMap;
        for (int i = 0; i < appResponse.length; i++) {
            columnViews[i] = getViewById(columnIds[i]);
            columnViews[i].setTv_time(DateUtil.getMonthDayPart(appResponse[i].date));
            columnViews[i].setTv_money(appResponse[i].amount);
            float value = MoneyUtils.parseAmount(appResponse[i].amount) / max * maxHeight;
            columnViews[i].setColumnHeight((int) value);
            LogUtils.log("height = " + value);

            itemMap = new HashMap<>();
            // Both "time" and "date" carry the date part here. onItemClick therefore sends that
            // date part, not the raw date, to the merchant screen.
            itemMap.put("time", DateUtil.getDatePart(appResponse[i].date));
            itemMap.put("date", DateUtil.getDatePart(appResponse[i].date));
            itemMap.put("money", appResponse[i].amount + "元");
            listMaps.add(itemMap);
        }
        // A fresh adapter is created and attached on every draw, so the list shows only this
        // response.
        adapter = new HorizontalItemAdapter(activity);
        listView.setAdapter(adapter);
        adapter.addDataList(listMaps);
    }

    /**
     * Columns are scaled against 1.2 times the largest trade amount. For example, a top amount of
     * 500 gives a max of 600. With maxHeight 330, an amount of 300 draws 300 / 600 × 330 = 165
     * pixels, and the top column reaches 500 / 600 × 330 = 275.
     */
    private void showTransColumns(AgentRequest.TransItem appResponse[]) {
        //取出最大的值，然后根据parent的高度，动态调整每一列的高度
        float max = MoneyUtils.getMaxTransAmount(appResponse) * 1.2f;
        LogUtils.log("max = " + max);
        int maxHeight = columnLayout.getHeight() - 70;
        LogUtils.log("maxHeight = " + maxHeight);
        columnViews = new ColumnView[7];
        List<Map<String, String>> listMaps = new ArrayList<>();
        Map<String, String> itemMap;
        // Stops at the shortest of the id list, seven, and the response length, so fewer items
        // leave the remaining columns untouched.
        for (int i = 0; i < columnIds.length && i < 7 && i < appResponse.length; i++) {
            columnViews[i] = getViewById(columnIds[i]);
            columnViews[i].setTv_time(DateUtil.getMonthDayPart(appResponse[i].date));
            columnViews[i].setTv_money(appResponse[i].amount);
            float height = MoneyUtils.parseAmount(appResponse[i].amount) / max * maxHeight;
            columnViews[i].setColumnHeight((int) height);
            LogUtils.log("height = " + height);

            itemMap = new HashMap<>();
            itemMap.put("time", DateUtil.getDatePart(appResponse[i].date));
            // Unlike the profit list, "date" keeps the raw response date. That raw value is what
            // the trade detail screen receives.
            itemMap.put("date", appResponse[i].date);
            itemMap.put("money", appResponse[i].amount + "元");
            listMaps.add(itemMap);
        }
        adapter = new HorizontalItemAdapter(activity);
        listView.setAdapter(adapter);
        adapter.addDataList(listMaps);

    }

    @Override
    protected void eventOnClick() {
        listView.setOnItemClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_week_trade;
    }

    /**
     * The date comes from the tapped row's map. Trades open the one-day detail screen. Profit
     * opens the merchant screen and also passes the flag on.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Bundle bundle = new Bundle();
        bundle.putString("date", adapter.getItem(position).get("date"));
        if ("week_trade".equals(intentFlag)) {
            goActivity(OneDayTradeDetailActivity.class, bundle);
        } else if ("week_profit".equals(intentFlag)) {
            bundle.putString("intent_flag", intentFlag);
            goActivity(MyMerchantActivity.class, bundle);
        }
    }

    @Override
    protected void initViews() {
        titleBar = getViewById(R.id.title_bar);

        if (extras != null) {
            intentFlag = extras.getString("intent_flag");
        }

        // Without a flag, the column layout and list are never looked up and no data is requested.
        if (TextUtils.isEmpty(intentFlag)) return;

        if ("week_trade".equals(intentFlag)) {
            titleBar.setTiteTextView("七日交易情况");
        } else if ("week_profit".equals(intentFlag)) {
            titleBar.setTiteTextView("七日分润");
        }
        columnLayout = getViewById(R.id.layout_column);
        listView = getViewById(R.id.lv_content);

        loadData(0);
    }

    @Override
    protected void loadData(final int taskId) {
        showProgress();
        NetworkTaskManager.getInstance().execute(AppConstants.ServerConfig.currentHost,
                AppConstants.ServerConfig.currentChannelId,
                taskId, new NetworkTaskManager.ChannelTask() {
                    @Override
                    public Object runOnChannel(ManagedChannel channel, int taskId) {
                        // Each request uses a blocking stub with a 10-second deadline. The request
                        // carries the agent number from stored user info. Only the trade query
                        // adds today's date. An unrecognised flag returns null, which onResult
                        // reports as a failed query.
                        TransApiGrpc.TransApiBlockingStub stub =
                                TransApiGrpc.newBlockingStub(channel).withDeadlineAfter(10, TimeUnit.SECONDS);
                        AgentRequest.TransRequest request = new AgentRequest.TransRequest();
                        request.agentNo = UserInfo.getUserInfo2SP().getAgentNo();
                        if ("week_trade".equals(intentFlag)) {
                            request.date = DateUtil.getCurrentDate();//设置时间为当前时间
                            return stub.getTrans(request);
                        } else if ("week_profit".equals(intentFlag)) {
                            return stub.getProfit(request);
                        }
                        return null;
                    }

                    @Override
                    public void onResult(Object result, int taskId) {
                        // A null result shows a failure toast. A disabled status shows the
                        // server's status name. An enabled status with no items draws nothing and
                        // shows no message.
                        dismissProgress();
                        if (result == null) {
                            showToast("查询失败");
                        } else if ("week_trade".equals(intentFlag)) {
                            AgentRequest.TransResponse transResponse = (AgentRequest.TransResponse) result;
                            if (!transResponse.status.enabled) {
                                showToast(transResponse.status.name);
                            } else if (transResponse.items != null && transResponse.items.length > 0) {
                                showTransColumns(transResponse.items);
                            }
                        } else if ("week_profit".equals(intentFlag)) {
                            AgentRequest.ProfitResponse profitResponse = (AgentRequest.ProfitResponse) result;
                            if (!profitResponse.status.enabled) {
                                showToast(profitResponse.status.name);
                            } else if (profitResponse.items != null && profitResponse.items.length > 0) {
                                showProfitColumns(profitResponse.items);
                            }
                        }
                    }
                });
    }
}
