/*
 * Shows the summary totals of transaction volume, merchant count, device count and activated
 * devices, for an optional team filter and an optional agent filter. initViews binds the views,
 * sets up the title bar, starts the async team list load through initData and makes a first
 * unfiltered loadData call. The title dropdown sets teamId, the right title button starts the
 * agent picker with request code 100, and onActivityResult sets agentNo; each change, like
 * resetFilter, calls loadData with both current filters. Tapping any of the four figures opens
 * ThreeDataDetailAct with the active filters passed in extras.
 */
package com.albeza.albeza_v2.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.rpc.TdResponse;

import com.albeza.albeza_v2.adapter.DataPopupAdapter;
import com.albeza.albeza_v2.model.DataInfo;
import com.albeza.albeza_v2.mvp.ui.act.data.ListAgentInfoAct;
import com.albeza.albeza_v2.remote.ItemListRequest;
import com.albeza.albeza_v2.remote.TeamInfoRequest;
import com.albeza.albeza_v2.util.DropDownPopups;
import com.albeza.albeza_v2.util.MoneyUtils;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.TitleBar;

import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 三类数据
 */

public class ThreeDataActivity extends ABBaseActivity implements View.OnClickListener {
    private TitleBar titleBar;
    private LinearLayout totalLayout;
    private LinearLayout agentLayout;//代理商提示信息布局
    private TextView agentNameView;//代理商名称
    private TextView resetView;//重置
    private List<DataInfo> dataList = new ArrayList<>();//团队列表
    private DataPopupAdapter teamFilterAdapter;//团队筛选适配器
    private TextView transSumLabelView;//累计交易额标题
    private TextView transSumView;//累计交易额
    private TextView merchantTotalView;//商户总数
    private TextView devSumView;//设备总数
    private TextView devActivatedView;//激活设备数
    private TextView updateTimeView;//更新时间
    /**
     * An empty string means no team filter; it is sent to the request as is and left out of the
     * detail extras.
     */
    private String teamId = "";//团队id
    private String teamName = "";//团队名称
    /**
     * An empty string means no agent filter, with the same handling as teamId.
     */
    private String agentNo = "";//代理商编号
    private String agentName = "";//代理商名称
    /**
     * Set only when onActivityResult receives an agent other than the 全部 entry; each successful
     * load reads it to show or hide totalLayout.
     */
    private boolean agentFilterActive = false;//是否激活了代理商编号的筛选功能

    //加载三类数据
    private void loadData(String teamid, String agentNo) {
        showProgress();
        // The progress shown just before is closed in both onFailure and onSuccess, so either
        // outcome removes it.
        TeamInfoRequest.builder().setTag(TeamInfoRequest.class.getSimpleName())
                .setTeamId(teamid).setAgentNo(agentNo).setResultCallback(new TeamInfoRequest.TeamInfoCallback() {
                    @Override
                    public void onFailure(Object tag, String msg) {
                        dismissProgress();
                        showToast(msg);
                    }

                    @Override
                    public void onSuccess(Object tag, TdResponse.ThreeDataItem data) {
                        dismissProgress();
                        String totalAmount = data.transAmount;
                        String merchantTotal = data.merchantTotal;
                        String devSum = data.devSum;
                        String devActivated = data.devActivated;
                        String updateTime = data.updateTime;
                        // The device total block is visible only while an agent filter is active.
                        if (agentFilterActive) {
                            totalLayout.setVisibility(View.VISIBLE);
                        } else {
                            totalLayout.setVisibility(View.GONE);
                        }
                        double totalVal;
                        // An empty or null amount counts as zero; any other value goes through
                        // Double.parseDouble.
                        if (TextUtils.isEmpty(totalAmount)) {
                            totalVal = 0.00;
                        } else {
                            totalVal = Double.parseDouble(totalAmount);
                        }
                        // From one million up, the amount is divided by ten thousand and labelled
                        // 万元, so 2500000 becomes 250 passed to keepTwoDecimals. Below that, the
                        // raw string is formatted in 元, so 999999 stays unscaled. Both branches
                        // then get thousands separators.
                        String transactionTotal = totalVal >= 1000000 ? MoneyUtils.keepTwoDecimals(totalVal / 10000) : MoneyUtils.formatAmount(totalAmount);
                        String tip = totalVal >= 1000000 ? "（万元）" : "（元）";
                        transSumLabelView.setText("累计交易量"+tip);
                        transSumView.setText(MoneyUtils.addThousandsSeparator(transactionTotal));
                        merchantTotalView.setText(merchantTotal);
                        devSumView.setText(devSum);
                        devActivatedView.setText(devActivated);
                        updateTimeView.setText(String.format("最后更新日期 %s", updateTime));
                    }
                }).build().query();
    }

    /**初始化标题栏*/
    private void initTitleBar() {
        // The translucent status bar is requested only on KitKat and later; the tint manager then
        // colours the bars with the title colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setNavigationBarTintEnabled(true);
        tintManager.setStatusBarTintColor(getResources().getColor(R.color.titlebg));
        // titleBar is assigned here, and eventOnClick and resetFilter depend on it.
        titleBar = getViewById(R.id.title_bar);
        titleBar.setShowRight(View.VISIBLE);
        titleBar.setTitleBg(R.color.titlebg);
        titleBar.setRightResource(R.drawable.screen_white);
    }

    /**恢复团队,代理商的筛选条件*/
    private void resetFilter() {
        // Clears both filters and the agent banner, then restores the summary title before
        // reloading the unfiltered totals.
        teamId = "";
        agentNo = "";
        agentName = "";
        teamName = "";
        agentFilterActive = false;
        agentLayout.setVisibility(View.GONE);
        titleBar.setTiteTextView("数据汇总");
        // Marks only index 0, the 全部 entry that initData puts first; if the team list has not
        // arrived yet, the list is empty and nothing is marked.
        for (int i = 0; i < dataList.size(); i++) {
            dataList.get(i).setChecked(i == 0);
        }
        teamFilterAdapter.setData(dataList);
        loadData(teamId, agentNo);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_three_data;
    }

    @Override
    protected void initViews() {
        totalLayout = getViewById(R.id.ll_devtotal);
        agentLayout = getViewById(R.id.view_showing_agent);
        agentNameView = getViewById(R.id.tv_agentName);
        resetView = getViewById(R.id.tv_reset);
        transSumLabelView = getViewById(R.id.tv_transSum_label);
        transSumView = getViewById(R.id.tv_transSum);
        merchantTotalView = getViewById(R.id.tv_merchat_total);
        devSumView = getViewById(R.id.tv_devSumOrActMer);
        devActivatedView = getViewById(R.id.tv_devsumactivated);
        updateTimeView = getViewById(R.id.tv_updatetime);
        // All four figures share this class's onClick, which opens the detail screen.
        transSumView.setOnClickListener(this);
        merchantTotalView.setOnClickListener(this);
        devSumView.setOnClickListener(this);
        devActivatedView.setOnClickListener(this);
        initTitleBar();
        initData();
        // Both filters are still empty at this point, so the first load is unfiltered.
        loadData(teamId, agentNo);
    }

    /**初始化数据*/
    private void initData() {
        // The adapter exists before the team list arrives, so the dropdown can open with no
        // entries until onSuccess fills it.
        teamFilterAdapter = new DataPopupAdapter(activity);
        ItemListRequest.newBuilder().setTag(ItemListRequest.class.getSimpleName()).setCallBack(new ItemListRequest.ItemListCallback() {
            @Override
            public void onSuccess(Object tag, List<TdResponse.TdTeamSelect> tdTeamSelects) {
                // The list is rebuilt from scratch. The 全部 entry comes first with an empty id and
                // is checked, so picking it clears the team filter.
                dataList.clear();
                DataInfo dataInfo = new DataInfo("全部", "", true);
                dataList.add(dataInfo);
                for (int i = 0; i < tdTeamSelects.size(); i++) {
                    TdResponse.TdTeamSelect tdTeamSelect = tdTeamSelects.get(i);
                    String id = tdTeamSelect.teamId;
                    String name = tdTeamSelect.teamName;
                    DataInfo info = new DataInfo(name, id, false);
                    dataList.add(info);
                }
                teamFilterAdapter.setData(dataList);
            }

            @Override
            public void onError(Object tag, String msg) {
                showToast(msg);
            }
        }).build().execute();
    }

    @Override
    protected void eventOnClick() {
        // The arrow turns up while the popup is open and back down on dismiss or on a pick.
        titleBar.setTitleIconClickListener(R.drawable.nav_down_white, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                titleBar.setTitleIcon(R.drawable.nav_up_white);
                DropDownPopups.showDropDownList(activity, titleBar, teamFilterAdapter,
                        new DropDownPopups.PopupItemCallback() {
                            @Override
                            public void onDismiss() {
                                titleBar.setTitleIcon(R.drawable.nav_down_white);
                            }

                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                titleBar.setTitleIcon(R.drawable.nav_down_white);
                                // Picking 全部 gives an empty id, which loadData treats as no team
                                // filter, and the title falls back to 数据汇总.
                                DataInfo dataInfo = (DataInfo) parent.getAdapter().getItem(position);
                                teamName = dataInfo.getDataName();
                                teamId = dataInfo.getItemId();
                                titleBar.setTiteTextView(TextUtils.equals("全部", teamName) ? "数据汇总":teamName);
                                // Checked state is matched by team id, so only the chosen entry is
                                // marked.
                                for (DataInfo info : dataList) {
                                    info.setChecked(TextUtils.equals(dataInfo.getItemId(), info.getItemId()));
                                }
                                teamFilterAdapter.setData(dataList);
                                loadData(teamId, agentNo);
                            }
                        });
            }
        });

        titleBar.setRightOnClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View v) {
                Intent intent = new Intent(activity, ListAgentInfoAct.class);
                // Request code 100 is the one onActivityResult checks for the agent result.
                startActivityForResult(intent, 100);
            }
        });
        resetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetFilter();
            }
        });
    }

    /**获取代理商筛选的信息*/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When the picker returns no Intent, the current filters and totals stay as they are.
        if (data == null) {
            return;
        }
        if (requestCode == 100) {//获取代理商信息
            agentNo = data.getStringExtra("agentNo");
            agentName = data.getStringExtra("agentName");
            // Only the 全部 entry with an empty agent number turns the agent filter off; any other
            // result turns it on and shows the name banner.
            if (TextUtils.equals(agentName, "全部")
                    && TextUtils.isEmpty(agentNo)) {
                agentFilterActive = false;
                agentLayout.setVisibility(View.GONE);
            } else {
                agentFilterActive = true;
                agentNameView.setText("当前展示“" + agentName + "”的数据");
                agentLayout.setVisibility(View.VISIBLE);
            }
            loadData(teamId, agentNo);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_transSum://累计交易额
            case R.id.tv_merchat_total://商户总数
            case R.id.tv_devSumOrActMer://设备总数
            case R.id.tv_devsumactivated://激活设备数
                // Team and agent pairs are added only when their id is non-empty; the detail
                // screen falls back to its own defaults for missing keys.
                extras = new Bundle();
                if (!TextUtils.isEmpty(teamId)) {
                    extras.putString("team_id", teamId);
                    extras.putString("team_name", teamName);
                }
                if (!TextUtils.isEmpty(agentNo)) {
                    extras.putString("agentNo", agentNo);
                    extras.putString("agentName", agentName);
                }
                goActivity(ThreeDataDetailAct.class, extras);
                break;
        }
    }
}
