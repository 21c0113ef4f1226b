/*
 * Shows one month's header totals and the detail rows for an optional team filter and an optional
 * agent filter, loaded through TeamMonthQuery. Initial filters come from the extras, and the month
 * starts at the current month. The month is kept as a compact year-month string in
 * transactionTotal's view tag. The team dropdown, the agent picker with request code 100, the date
 * picker and reset all call refreshLayout.autoRefresh. That call fires the onRefresh listener,
 * which reads teamId, agentNo and the month tag and calls loadDetail. The static showingAgent flag
 * decides whether the third figure is visible and is cleared in onDestroy.
 */
package com.albeza.albeza_v2.activity;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.rpc.TdResponse;

import com.allen.library.SuperTextView;
import com.albeza.albeza_v2.adapter.DataPopupAdapter;
import com.albeza.albeza_v2.adapter.ThreeDataDetailAdapter;
import com.albeza.albeza_v2.model.DataInfo;
import com.albeza.albeza_v2.mvp.ui.act.data.ListAgentInfoAct;
import com.albeza.albeza_v2.remote.ItemListRequest;
import com.albeza.albeza_v2.remote.TeamMonthQuery;
import com.albeza.albeza_v2.util.DateUtil;
import com.albeza.albeza_v2.util.DropDownPopups;
import com.albeza.albeza_v2.util.MoneyUtils;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.TitleBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import widget.dialog.date.DateSelectDialog;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 数据明细
 */

public class ThreeDataDetailAct extends ABBaseActivity {
    private ListView recordList;
    private RefreshLayout refreshLayout;
    private ThreeDataDetailAdapter recordAdapter;
    private TitleBar titleBar;
    private LinearLayout agentLayout;//代理商提示信息布局
    private TextView agentNameView;//代理商名称
    private TextView resetView;//重置
    private List<DataInfo> dataList = new ArrayList<>();//团队列表
    private FloatingActionButton goUpButton;//回到顶部
    private DataPopupAdapter teamFilterAdapter;//团队筛选适配器
    private SuperTextView transactionTotal;//累计交易额（时间）
    private SuperTextView dataTotal1;//三类数据对应的数据
    private SuperTextView dataTotal2;
    private SuperTextView dataTotal3;
    private String teamId = "";//团队id
    private String agentNo = "";//代理商编号
    private String teamName = "";//团队名称
    private String agentName = "";//代理商名称
    /**
     * Static, so it is shared by every instance of this class. It is set by initViews,
     * onActivityResult and resetFilter, and read after each load.
     */
    public static boolean showingAgent = false;//是否激活了代理商编号的筛选功能

    @Override
    protected void onDestroy() {
        // Cleared on destroy, since a static value would otherwise outlive this screen.
        showingAgent = false;
        super.onDestroy();
    }

    /**加载明细*/
    private void loadDetail(String teamId, String agentNo, String date) {
        // date is the compact year-month string from transactionTotal's tag. No progress dialog is
        // shown here; the refresh header plays that role.
        TeamMonthQuery.newBuilder().setTag(TeamMonthQuery.class.getSimpleName())
                .setTeamId(teamId).setAgentNo(agentNo).setYearMonth(date).setCallBack(new TeamMonthQuery.TeamMonthQueryCallback() {
                    @Override
                    public void onError(Object tag, String msg) {
                        showToast(msg);
                    }

                    @Override
                    public void onSuccess(Object tag, TdResponse.ThreeDataItem headData, List<TdResponse.ThreeDataItem> listDetails) {
                        String totalAmount = headData.transAmount;
                        String merchantTotal = headData.merchantTotal;
                        String devActivated = headData.devActivated;
                        String devSum = headData.devSum;
                        double totalVal;
                        if (TextUtils.isEmpty(totalAmount)) {
                            totalVal = 0.00;
                        } else {
                            totalVal = Double.parseDouble(totalAmount);
                        }
                        // Same scaling rule as the summary screen: from one million up, the amount
                        // is divided by ten thousand, so 3000000 becomes 300 under 万元; below that
                        // it is formatted in 元.
                        String transTotal = totalVal >= 1000000 ? MoneyUtils.keepTwoDecimals(totalVal / 10000) : MoneyUtils.formatAmount(totalAmount);
                        String tip = totalVal >= 1000000 ? "（万元）" : "（元）";
                        transactionTotal.setLeftString("累计交易量"+tip);
                        transactionTotal.setLeftBottomString(MoneyUtils.addThousandsSeparator(transTotal));
                        dataTotal1.setLeftBottomString(merchantTotal);
                        dataTotal2.setLeftBottomString(devActivated);
                        // The third figure is visible only while an agent filter is active, though
                        // its value is set either way.
                        if (showingAgent) {
                            dataTotal3.setVisibility(View.VISIBLE);
                        } else {
                            dataTotal3.setVisibility(View.GONE);
                        }
                        dataTotal3.setLeftBottomString(devSum);
                        // The list is replaced with the rows of this response.
                        recordAdapter.setData(listDetails);
                    }
                }).build().execute();
    }

    /**设置滑动监听效果*/
    private void setScrollListeners() {
        goUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recordList.smoothScrollToPosition(0);
            }
        });
        recordList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The back-to-top button is hidden whenever the first row is the top visible item
                // and shown otherwise.
                if (firstVisibleItem == 0) {
                    goUpButton.setVisibility(View.GONE);
                } else {
                    goUpButton.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**初始化标题栏*/
    private void initTitleBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setNavigationBarTintEnabled(true);
        tintManager.setStatusBarTintColor(getResources().getColor(R.color.titlebg));
        titleBar = getViewById(R.id.title_bar);
        titleBar.setShowRight(View.VISIBLE);
        titleBar.setTitleBg(R.color.titlebg);
        titleBar.setRightResource(R.drawable.screen_white);
    }

    /**恢复团队,代理商的筛选条件*/
    private void resetFilter() {
        // Clears both filters and the agent banner but keeps the selected month, since the month
        // tag is not touched.
        teamId = "";
        agentNo = "";
        teamName = "";
        agentName = "";
        showingAgent = false;
        agentLayout.setVisibility(View.GONE);
        titleBar.setTiteTextView("数据明细");
        for (int i = 0; i < dataList.size(); i++) {
            // Marks only index 0, the 全部 entry, which initData always adds first.
            dataList.get(i).setChecked(i == 0);
        }
        teamFilterAdapter.setData(dataList);
        // The refresh listener then reloads with the cleared filters.
        refreshLayout.autoRefresh();
    }

    /**显示时间选择器*/
    private void showDatePicker() {
        DateSelectDialog dpv = new DateSelectDialog(activity, DateSelectDialog.PickType.YEAR_MONTH);
        // The tag holds the month set in initViews or by the last pick and presets the dialog; if
        // the tag is empty, the dialog opens on today.
        String dateStr = (String) transactionTotal.getTag();
        if (!TextUtils.isEmpty(dateStr)) {
            Date date = DateUtil.parseYearMonth(dateStr);
            dpv.setInitialDate(date);
        } else {
            dpv.setInitialDate(new Date());
        }
        dpv.setTitle("选择时间");
        dpv.setCancelable(false);
        dpv.setOnDateSelectedListener(new DateSelectDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date selectDate) {
                // The right text gets the readable form, while the tag gets the compact year-month
                // form that the query receives on the next refresh.
                String selectDateStr = DateUtil.formatDate(selectDate, "yyyy年MM月");
                transactionTotal.setRightString(selectDateStr);
                String tag = DateUtil.formatDate(selectDate, "yyyyMM");
                transactionTotal.setTag(tag);
                refreshLayout.autoRefresh();
            }
        });
        dpv.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_three_data_detail;
    }

    @Override
    protected void initViews() {
        initTitleBar();
        recordAdapter = new ThreeDataDetailAdapter(activity);
        recordList = getViewById(R.id.lv_threeDataRecord);
        recordList.setAdapter(recordAdapter);
        goUpButton = getViewById(R.id.go_up);
        refreshLayout = getViewById(R.id.refreshLayout);
        agentLayout = getViewById(R.id.view_showing_agent);
        agentNameView = getViewById(R.id.tv_agentName);
        resetView = getViewById(R.id.tv_reset);
        transactionTotal = getViewById(R.id.stv_transaction_total);
        // The current month starts in both forms: readable on screen and compact in the tag.
        String currentMonth = DateUtil.getCurrentDateFormatted("yyyyMM");
        transactionTotal.setRightString(DateUtil.getCurrentDateFormatted("yyyy年MM月"));
        transactionTotal.setTag(currentMonth);
        dataTotal1 = getViewById(R.id.stv_data_total1);
        dataTotal2 = getViewById(R.id.stv_data_total2);
        dataTotal3 = getViewById(R.id.stv_data_total3);
        // Missing keys fall back to defaults: no team filter and the title 数据明细. The summary
        // screen puts team and agent keys only when they are non-empty.
        teamId = extras.getString("team_id", "");
        teamName = extras.getString("team_name", "数据明细");
        titleBar.setTiteTextView(teamName);
        agentNo = extras.getString("agentNo", "");
        agentName = extras.getString("agentName", "");

        // The agent banner and the third figure appear only when an agent number was passed in.
        if (!TextUtils.isEmpty(agentNo)) {//有筛选代理商的信息
            showingAgent = true;
            dataTotal3.setVisibility(View.VISIBLE);
            agentNameView.setText("当前展示“" + agentName + "”的数据");
            agentLayout.setVisibility(View.VISIBLE);
        } else {
            showingAgent = false;
            dataTotal3.setVisibility(View.GONE);
        }
        // Only the team list is loaded here; the first detail load comes from the autoRefresh at
        // the end of eventOnClick.
        initData();
    }

    /**初始化数据*/
    private void initData() {
        teamFilterAdapter = new DataPopupAdapter(activity);
        ItemListRequest.newBuilder().setTag(ItemListRequest.class.getSimpleName()).setCallBack(new ItemListRequest.ItemListCallback() {
            @Override
            public void onSuccess(Object tag, List<TdResponse.TdTeamSelect> tdTeamSelects) {
                dataList.clear();
                // 全部 is checked only when no team filter was passed in; otherwise only the entry
                // whose id equals teamId is checked.
                DataInfo dataInfo = new DataInfo("全部", "", TextUtils.isEmpty(teamId));
                dataList.add(dataInfo);
                for (int i = 0; i < tdTeamSelects.size(); i++) {
                    TdResponse.TdTeamSelect tdTeamSelect = tdTeamSelects.get(i);
                    String id = tdTeamSelect.teamId;
                    String name = tdTeamSelect.teamName;
                    DataInfo info;
                    if (!TextUtils.isEmpty(teamId)) {
                        info = new DataInfo(name, id, TextUtils.equals(teamId, id));
                    } else {
                        info = new DataInfo(name, id, false);
                    }
                    dataList.add(info);
                }
                teamFilterAdapter.setData(dataList);
            }

            @Override
            public void onError(Object tag, String msg) {

            }
        }).build().execute();
    }

    @Override
    protected void eventOnClick() {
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
                                DataInfo dataInfo = (DataInfo) parent.getAdapter().getItem(position);
                                String name = dataInfo.getDataName();
                                teamId = dataInfo.getItemId();
                                // Picking 全部 sets an empty teamId, so the next refresh loads
                                // unfiltered rows, and the title falls back to 数据明细.
                                titleBar.setTiteTextView(TextUtils.equals("全部", name) ? "数据明细" : name);
                                for (DataInfo info : dataList) {
                                    // Checked state is matched by team id, so only the picked
                                    // entry is marked.
                                    info.setChecked(TextUtils.equals(dataInfo.getItemId(), info.getItemId()));
                                }
                                teamFilterAdapter.setData(dataList);
                                refreshLayout.autoRefresh();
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

        transactionTotal.setRightTvClickListener(new SuperTextView.OnRightTvClickListener() {
            @Override
            public void onClickListener() {
                // Tapping the month text on the right opens the year-month picker.
                showDatePicker();
            }
        });
        refreshLayout.setRefreshHeader(new ClassicsHeader(activity).setSpinnerStyle(SpinnerStyle.Translate));
        refreshLayout.setRefreshFooter(new ClassicsFooter(activity).setSpinnerStyle(SpinnerStyle.Translate));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The month is read at each refresh, so the latest pick always applies.
                String date = (String) transactionTotal.getTag();
                loadDetail(teamId, agentNo, date);
                // The spinner closes after a fixed 1000 ms, whether or not loadDetail has
                // answered.
                refreshLayout.finishRefresh(1000);
            }
        });
        resetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetFilter();
            }
        });

        setScrollListeners();
        // This first refresh does the initial detail load with the filters read in initViews.
        refreshLayout.autoRefresh();
    }

    /**获取代理商筛选的信息*/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When the picker returns no Intent, the filters and the shown data stay unchanged.
        if (data == null) {
            return;
        }
        if (requestCode == 100) {//获取代理商信息
            agentNo = data.getStringExtra("agentNo");
            agentName = data.getStringExtra("agentName");
            // Only the 全部 entry with an empty agent number turns the agent filter off; any other
            // result sets showingAgent and shows the name banner.
            if (TextUtils.equals(agentName, "全部")
                    && TextUtils.isEmpty(agentNo)) {
                showingAgent = false;
                agentLayout.setVisibility(View.GONE);
            } else {
                showingAgent = true;
                agentNameView.setText("当前展示“" + agentName + "”的数据");
                agentLayout.setVisibility(View.VISIBLE);
            }
            // The reload uses the new agentNo together with the current team and month.
            refreshLayout.autoRefresh();
        }
    }
}
