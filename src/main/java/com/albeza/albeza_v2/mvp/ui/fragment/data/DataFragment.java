/*
 * Shows the agent's dashboard: income totals, transaction, merchant and device counts, and
 * per-activity statistics, each fetched by one of three presenters whose results come back through
 * the show methods. Query state (agentNo, agentName, queryScope, startTime, endTime, screenType)
 * is shared by every request. It is changed by the scope popup, the filter screen's result and the
 * reset button, each of which reissues the data and activity requests. Income is requested only by
 * lazyLoad and pull-to-refresh. Activity results are split into two tab lists, and activityTab
 * picks the one the adapter shows. Clicks open detail screens and pass the current filter either
 * as Bundle strings or as a serialized ActMerDetailsFilterInfo.
 */
package com.albeza.albeza_v2.mvp.ui.fragment.data;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.albeza.albeza_v2._recadapter.BaseRecyclerAdapter;
import com.albeza.albeza_v2._recadapter.CommonLinerRecyclerView;
import com.albeza.albeza_v2.adapter.ActivityDataAdapter;
import com.albeza.albeza_v2.bean.ActMerDetailsFilterInfo;
import com.albeza.albeza_v2.bean.ActivityDataCountQueryInfo;
import com.albeza.albeza_v2.bean.DataCensusInfo;
import com.albeza.albeza_v2.bean.IncomeCensusInfo;
import com.albeza.albeza_v2.bean.OptionTypeInfo;
import com.albeza.albeza_v2.bean.TipMsg;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.mvp.contract.actdata.ActivityDataCountPresenter;
import com.albeza.albeza_v2.mvp.contract.actdata.ActivityDataCountView;
import com.albeza.albeza_v2.mvp.contract.actdata.DataCensusPresenter;
import com.albeza.albeza_v2.mvp.contract.actdata.DataCensusView;
import com.albeza.albeza_v2.mvp.contract.actdata.IncomeCensusPresenter;
import com.albeza.albeza_v2.mvp.contract.actdata.IncomeCensusView;
import com.albeza.albeza_v2.mvp.ui.act.data.ActMerDetailsActivity;
import com.albeza.albeza_v2.mvp.ui.act.data.DataScreenActivity;
import com.albeza.albeza_v2.mvp.ui.act.data.DataTrendActivity;
import com.albeza.albeza_v2.mvp.ui.act.data.MerchantSummaryAct;
import com.albeza.albeza_v2.mvp.ui.act.home.AchievementDetailAct;
import com.albeza.albeza_v2.mvp.ui.act.home.AgentInfoManagerAct;
import com.albeza.albeza_v2.mvp.ui.act.home.DevicesManageAct;
import com.albeza.albeza_v2.mvp.ui.act.home.InComeDetailAct;
import com.albeza.albeza_v2.util.FontUtil;
import com.albeza.albeza_v2.util.DropDownPopups;
import com.albeza.albeza_v2.util.MoneyUtils;
import com.albeza.albeza_v2.util.PrefsManager;
import com.albeza.albeza_v2.view.GuideView;
import com.albeza.albeza_v2.view.WebDialog;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.annotation.BindPresenter;
import com.albeza.rxhttp.annotation.RequiresPresenter;
import com.albeza.rxhttp.base.activity.BaseFragment;
import com.albeza.rxhttp.listener.SingleClickListener;
import com.albeza.rxhttp.utils.ListUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

@RequiresPresenter(presenter = {IncomeCensusPresenter.class, DataCensusPresenter.class, ActivityDataCountPresenter.class})
public class DataFragment extends BaseFragment implements View.OnClickListener, IncomeCensusView, DataCensusView, ActivityDataCountView, BaseRecyclerAdapter.OnItemClickListener<ActivityDataCountQueryInfo.SubActivityBean>, ActivityDataAdapter.SubItemClickListener {

    // Tab values: 0 is the left (newHappyGive) list and 1 is the right (happyBack) list.
    // switchActivityTab also passes the value to the adapter as its flag.
    private static final int TAB_NEW_HAPPY_GIVE = 0;
    private static final int TAB_HAPPY_BACK = 1;

    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @BindView(R.id.tv_totalIncome)
    TextView tv_totalIncome;// 累计收入
    @BindView(R.id.iv_question_income)
    ImageView iv_question_income; //　累计收入描述
    @BindView(R.id.iv_question_data)
    ImageView iv_question_data; //　交易数据描述

    @BindView(R.id.tv_profit_account)
    TextView tv_profit_account; // 分润账户

    @BindView(R.id.tv_activity_subsidy)
    TextView tv_activity_subsidy; // 活动补贴

    // Its checked state decides whether the three income views show the cached amounts or a mask;
    // the handler only redisplays cached text and does not reload.
    @BindView(R.id.cb_visible)
    CheckBox checkBox;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    @BindView(R.id.ll_income)
    LinearLayout ll_income;
    @BindView(R.id.ll_data)
    LinearLayout ll_data;

    @BindView(R.id.tv_tradingVolume)
    TextView tv_tradingVolume; //交易金额

    @BindView(R.id.tv_trade_count)
    TextView tv_trade_count; //交易笔数

    @BindView(R.id.tv_total_merchant)
    TextView tv_total_merchant; // 总商户数

    @BindView(R.id.tv_total_agent)
    TextView tv_total_agent; // 总代理商数

    @BindView(R.id.tv_total_device)
    TextView tv_total_device;

    @BindView(R.id.tv_activited_num)
    TextView tv_activited_num; // 已激活

    // Shown and hidden together with the activity list and tab bar by showActivityDataCount.
    @BindView(R.id.view_data_statistics_bottom)
    View view_data_statistics_bottom;

    @BindView(R.id.ll_trade_number)
    LinearLayout ll_trade_number; // 交易数据

    @BindView(R.id.ll_total_merchant)
    LinearLayout ll_total_merchant; // 总商户数

    @BindView(R.id.ll_total_agent)
    LinearLayout ll_total_agent; // 代理商数

    @BindView(R.id.ll_total_device)
    LinearLayout ll_total_device; //总机具数

    @BindView(R.id.ll_activited_num)
    LinearLayout ll_activited_num; //激活机具数

    // Banner for an active filter, set in onActivityResult and hidden again by the reset button.
    @BindView(R.id.ll_current_agent)
    RelativeLayout ll_current_agent;

    @BindView(R.id.tv_agentName)
    TextView tv_agentName;

    @BindView(R.id.tv_reset)
    TextView tv_reset;

    @BindView(R.id.tv_screen)
    TextView tv_screen;

    @BindView(R.id.listView)
    CommonLinerRecyclerView listView;

    @BindView(R.id.iv_trend)
    ImageView iv_trend;

    @BindView(R.id.ll_newHappyGive)
    LinearLayout ll_newHappyGive;

    @BindView(R.id.ll_happyBack)
    LinearLayout ll_happyBack;

    @BindView(R.id.ll_activity)
    LinearLayout ll_activity;

    @BindView(R.id.tv_newHappyGiveCount)
    TextView tv_newHappyGiveCount;

    @BindView(R.id.tv_newHappyGiveName)
    TextView tv_newHappyGiveName;

    @BindView(R.id.tv_happyBackCount)
    TextView tv_happyBackCount;

    @BindView(R.id.tv_happyBackName)
    TextView tv_happyBackName;

    // Opens the detail screen for the whole newHappyGive group; its background swaps with the
    // selected tab.
    @BindView(R.id.iv_newHappyGive_more)
    TextView iv_newHappyGive_more;

    @BindView(R.id.iv_happyBack_more)
    TextView iv_happyBack_more;

    // Shows the tag of the chosen scope option; onScopeSelected updates it.
    @BindView(R.id.btn_scope)
    TextView btn_scope;

    @BindView(R.id.go_up)
    FloatingActionButton go_up;

    // These are the three request sources; each reload in this class calls some or all of them
    // with the current query state.
    @BindPresenter
    IncomeCensusPresenter incomeCensusPresenter;

    @BindPresenter
    DataCensusPresenter dataCensusPresenter;

    @BindPresenter
    ActivityDataCountPresenter activityDataCountPresenter;

    // Both dialogs are built on first use and then reused, and the isShowing checks keep repeated
    // taps from opening a second copy.
    private WebDialog incomeTipDialog;
    private WebDialog dataTipDialog;

    // The last response group of each subType. They stay null until a group with sub-activities
    // arrives, are read by the two "more" buttons, and are not cleared when a later response lacks
    // that type.
    private ActivityDataCountQueryInfo newHappyGiveInfo;
    private ActivityDataCountQueryInfo happyBackInfo;

    private ActivityDataAdapter subActivityAdapter;

    // A single filter object is reset and refilled before each navigation to
    // ActMerDetailsActivity.
    private ActMerDetailsFilterInfo filterInfo;

    // Selects which of the two lists the adapter shows. Both lists are cleared and rebuilt on each
    // non-empty activity response.
    private int activityTab = TAB_NEW_HAPPY_GIVE;
    private List<ActivityDataCountQueryInfo.SubActivityBean> newHappyGiveItems = new ArrayList<>();
    private List<ActivityDataCountQueryInfo.SubActivityBean> happyBackItems = new ArrayList<>();

    // Shows the trade guide once per phone number on this device. The preference key is "isFirst_"
    // plus the phone number, and a missing value defaults to "0", which means the guide has not
    // been shown yet.
    private void showTradeGuide(String tradingVolume) {
        // 每个手机号只展示一次交易数据引导
        boolean isFirst = TextUtils.equals(PrefsManager.getString("isFirst_" + UserInfo.getUserInfo2SP().getPhone(), "0"), "0");
        if (isFirst) {
            // The custom guide view is inflated without a parent; GuideView places it above
            // ll_trade_number with the given offset and radius.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_guideview, null, false);
            Button btn_got = (Button) view.findViewById(R.id.btn_ok_confirm);
            TextView tv_tradingVolume = (TextView) view.findViewById(R.id.tv_tradingVolume);
            tv_tradingVolume.setText(tradingVolume);
            FontUtil.applyBoldFontFromAsset(tv_tradingVolume, "fonts/DIN.ttf");
            GuideView guideView = GuideView.Builder.newInstance(activity)
                                    .setTargetView(ll_trade_number)
                                    .setCustomGuideView(view)
                                    .setRadius(80)
                                    .setBgColor(getResources().getColor(R.color.shadow))
                                    .setDirection(GuideView.Direction.TOP)
                                    .setOnClickExit(false)
                                    .setOffset(0, -55)
                                    .setOnClickListener(null)
                                    .build();

            guideView.show();
            // setOnClickExit(false) stops a tap outside from closing the guide, so the button is
            // the way to dismiss it.
            btn_got.setOnClickListener(v -> guideView.hide());
            // The flag is written as soon as the guide is shown, not when it is dismissed, so it
            // will not appear again even if the screen closes while it is open.
            PrefsManager.putString("isFirst_" + UserInfo.getUserInfo2SP().getPhone(), "1");
        }
    }

    // Key of the chosen scope option. "ALL" is used until the popup picks another. tv_reset keeps
    // the chosen scope.
    private String queryScope = "ALL";
    private String queryScopeName = "业绩明细";
    // Taken from the stored user info when the fragment is constructed. It is replaced by the
    // filter screen's result and restored by tv_reset.
    private String agentNo = UserInfo.getUserInfo2SP().getAgentNo();
    // Format string loaded from resources the first time another agent is shown, then reused.
    private String currentAgentFormat = "";
    private String agentName = UserInfo.getUserInfo2SP().getAgentName();
    // -1 means no screen type was chosen. Together with an empty startTime, onActivityResult
    // treats it as "no filter" and hides the banner.
    private int screenType = -1;
    private String startTime = "";
    private String endTime = "";

    // 显示业绩范围
    private void showScopePicker() {
        // The current queryScope is passed so the popup can mark it; the chosen option is handled
        // in onScopeSelected.
        DropDownPopups.showTypePopup(context, btn_scope, "data", queryScope, (position, optionTypeInfo) -> onScopeSelected(position, optionTypeInfo));
    }

    // 展示提示对话框
    private void showTipDialog(TipMsg dataBean) {

        // The content is built as HTML, so newlines become <br> tags, and the whole text is
        // wrapped in a font tag for its color.
        String strColor = "#323232";
        String tip = dataBean.getContext().replace("\n", "<br>");
        String tipMsg = "<font color = \"" + strColor + "\">" + tip + "</font>";

        // The dialog is built only for the first tip, so its button text stays from that tip,
        // while setContent replaces the text every time.
        if (dataTipDialog == null) {
            dataTipDialog = WebDialog.create(context)
                                    .setBackPressCancelable(false)
                                    .setOutsideCancelable(false)
                                    .setPositiveText(dataBean.getButtonText())
                                    .setListener(new WebDialog.ButtonClickListener() {
                                        @Override
                                        public void onPositiveClick(View view) {

                                        }

                                        @Override
                                        public void onNegativeClick(View view) {

                                        }
                                    });
        }
        dataTipDialog.setContent(tipMsg);

        if (!dataTipDialog.isShowing()) {
            dataTipDialog.show();
        }
    }

    public static DataFragment newInstance() {
        return new DataFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_data;
    }

    // Needs the bound views. It creates subActivityAdapter, which bindListeners and the activity
    // callbacks use afterwards.
    private void initViews() {
        setupNumberFonts();
        refreshLayout.setPrimaryColors(getResources().getColor(R.color.color_EB8B2D));
        // Pull-to-refresh goes to loadData, which reissues all three requests.
        refreshLayout.setOnRefreshListener(this::loadData);
        subActivityAdapter = new ActivityDataAdapter(activity);
        listView.setAdapter(subActivityAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        listView.setLayoutManager(layoutManager);
        // The list sits inside the outer ScrollView, so nested scrolling is turned off and the
        // page scrolls as one.
        listView.setHasFixedSize(true);
        listView.setNestedScrollingEnabled(false);
    }

    // Issues the same three requests as lazyLoad, using the current agent, scope and time range.
    private void loadData(RefreshLayout refreshLayout) {
        incomeCensusPresenter.onReload(getActivity());
        dataCensusPresenter.onPairFinish(getActivity(),agentNo,queryScope);
        activityDataCountPresenter.onQuadStringAction(getActivity(), queryScope, agentNo, startTime, endTime);
        // The spinner closes after a fixed one-second delay, whether or not the responses have
        // arrived; no callback here stops it.
        this.refreshLayout.finishRefresh(1000);
    }

    private void onAmountToggled(CompoundButton button, boolean isChecked) {
        refreshAmountVisibility(isChecked);
    }

    private void scrollToTop(View view) {
        scrollView.smoothScrollTo(0, 0);
    }


    // The option's key becomes queryScope, its tag is shown on the button, and its value becomes
    // queryScopeName, which is passed to AchievementDetailAct. Only the data and activity requests
    // are reissued, because the income request takes no scope.
    private void onScopeSelected(int position, OptionTypeInfo optionTypeInfo) {
        queryScope = optionTypeInfo.getKey();
        String value = optionTypeInfo.getTag();
        queryScopeName = optionTypeInfo.getValue();
        btn_scope.setText(value);
        dataCensusPresenter.onPairFinish(getActivity(), agentNo, queryScope);
        activityDataCountPresenter.onQuadStringAction(getActivity(), queryScope, agentNo, startTime, endTime);
    }

    // Most views go through onClick. iv_question_data asks the data presenter for the tip keyed
    // "SIX_MONTH_ORDER_MARK" through its own SingleClickListener instead.
    private void bindListeners() {
        checkBox.setOnCheckedChangeListener(this::onAmountToggled);
        iv_trend.setOnClickListener(this);
        ll_income.setOnClickListener(this);
        btn_scope.setOnClickListener(this);
        tv_screen.setOnClickListener(this);
        tv_reset.setOnClickListener(this);
        tv_tradingVolume.setOnClickListener(this);
        ll_trade_number.setOnClickListener(this);
        ll_total_merchant.setOnClickListener(this);
        ll_total_agent.setOnClickListener(this);
        ll_total_device.setOnClickListener(this);
        ll_activited_num.setOnClickListener(this);
        iv_question_income.setOnClickListener(this);
        iv_question_data.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                dataCensusPresenter.onStringBase(getActivity(), "SIX_MONTH_ORDER_MARK");
            }
        });

        // Needs the adapter created in initViews, which is why initData calls initViews before
        // this method.
        subActivityAdapter.setOnItemClickListener(this);
        go_up.setOnClickListener(this::scrollToTop);
        subActivityAdapter.setSubItemClickListener(this);
        ll_newHappyGive.setOnClickListener(this);
        ll_happyBack.setOnClickListener(this);
        iv_newHappyGive_more.setOnClickListener(this);
        iv_happyBack_more.setOnClickListener(this);
    }

    // Opens details for a whole activity group. After reset, only the agent, scope, group subType,
    // group name and time range are set; activityData stays unset, unlike in onItemClick.
    private void openActivityDetail(ActivityDataCountQueryInfo info) {
        if (filterInfo == null) {
            filterInfo = new ActMerDetailsFilterInfo();
        }
        filterInfo.reset();
        filterInfo.setAgentNo(agentNo);
        filterInfo.setAgentName(agentName);
        filterInfo.setQueryScope(queryScope);
        filterInfo.setSubType(info.getSubType());
        filterInfo.setSubTypeName(info.getActivityName());
        filterInfo.setTempSubType(info.getSubType());
        filterInfo.setTempSubTypeName(info.getActivityName());
        filterInfo.setStartTime(startTime);
        filterInfo.setEndTime(endTime);
        arguments = new Bundle();
        arguments.putSerializable("Serializable_obj", filterInfo);
        openActivityWithBundle(ActMerDetailsActivity.class, arguments);
    }

    // The adapter flag and the list come from the activityTab field, while the styling comes from
    // the tab parameter. Every caller sets activityTab to the same value first, so the two agree.
    private void switchActivityTab(int tab) {

        subActivityAdapter.setFlag(activityTab);
        // 显示选中数据
        List<ActivityDataCountQueryInfo.SubActivityBean> showActivities = activityTab == TAB_NEW_HAPPY_GIVE ? newHappyGiveItems : happyBackItems;
        subActivityAdapter.setItems(showActivities);

        // 只有两类活动都有数据时才切换左右样式
        if (ListUtils.isEmpty(happyBackItems) || ListUtils.isEmpty(newHappyGiveItems)) {
            return;
        }
        // 显示左右活动的思想逻辑是：定义的常量如果是0，就是左。1就是右。
        // 传过来的tab值也是0或1，和定义的常量的含义就一样了。
        tv_newHappyGiveName.setTextColor(context.getResources().getColor(tab == TAB_NEW_HAPPY_GIVE ? R.color.gray_txt_color_1 : R.color.color_7A3D00));
        ll_activity.setBackgroundDrawable((context.getResources().getDrawable(tab == TAB_NEW_HAPPY_GIVE ? R.drawable.data_list_select_left : R.drawable.data_list_select_right)));
        tv_newHappyGiveCount.setTextColor(context.getResources().getColor(tab == TAB_NEW_HAPPY_GIVE ? R.color.gray_txt_color_1 : R.color.color_7A3D00));
        tv_happyBackName.setTextColor(context.getResources().getColor(tab == TAB_NEW_HAPPY_GIVE ? R.color.color_7A3D00 : R.color.gray_txt_color_1));
        tv_happyBackCount.setTextColor(context.getResources().getColor(tab == TAB_NEW_HAPPY_GIVE ? R.color.color_7A3D00 : R.color.gray_txt_color_1));
        iv_newHappyGive_more.setBackgroundDrawable(context.getResources().getDrawable((tab == TAB_NEW_HAPPY_GIVE ? R.drawable.moreback : R.drawable.more_brown)));
        iv_happyBack_more.setBackgroundDrawable(context.getResources().getDrawable(tab == TAB_NEW_HAPPY_GIVE ? R.drawable.more_brown : R.drawable.moreback));

    }


    // Formatted amounts cached so the mask toggle can restore them without a refetch; they read
    // "0.00" until the first income response.
    private String totalIncomeText = "0.00";
    private String profitAccountText = "0.00";
    private String activitySubsidyText = "0.00";


    // Hidden amounts are replaced by "****". The real text is kept only in the cached fields.
    private void refreshAmountVisibility(boolean isVisible) {
        tv_totalIncome.setText(isVisible ? totalIncomeText : "****");
        tv_profit_account.setText(isVisible ? profitAccountText  : "****");
        tv_activity_subsidy.setText(isVisible ? activitySubsidyText : "****");
    }

    // Applies the DIN bold asset font to every numeric view; only tv_totalIncome also gets an
    // explicit text color.
    private void setupNumberFonts() {
        FontUtil.applyBoldFontFromAsset(tv_totalIncome, "fonts/DIN.ttf");
        tv_totalIncome.setTextColor(context.getResources().getColor(R.color.gray_txt_color_1));

        FontUtil.applyBoldFontFromAsset(tv_profit_account, "fonts/DIN.ttf");
        FontUtil.applyBoldFontFromAsset(tv_activity_subsidy, "fonts/DIN.ttf");
        FontUtil.applyBoldFontFromAsset(tv_tradingVolume, "fonts/DIN.ttf");
        FontUtil.applyBoldFontFromAsset(tv_trade_count, "fonts/DIN.ttf");
        FontUtil.applyBoldFontFromAsset(tv_total_merchant, "fonts/DIN.ttf");
        FontUtil.applyBoldFontFromAsset(tv_total_agent, "fonts/DIN.ttf");
        FontUtil.applyBoldFontFromAsset(tv_total_device, "fonts/DIN.ttf");
        FontUtil.applyBoldFontFromAsset(tv_activited_num, "fonts/DIN.ttf");

    }

    // Flattens each group into its tab's list. Example: a newHappyGive group with sub-activities A
    // (activityData "newDeductionAmount") and B gives [header from A (type 1), deduction header A
    // (type 1), row A (type 2), row B (type 2)]. Any subType other than "newHappyGive" goes to
    // happyBack. A second group of the same kind appends to the same list and replaces the stored
    // info.
    @Override
    public void showActivityDataCount(List<ActivityDataCountQueryInfo> responseData) {

        // A null or empty response hides the list, the tab bar and the bottom view. The two item
        // lists keep their previous contents.
        if (ListUtils.isEmpty(responseData)) {
            listView.setVisibility(View.GONE);
            ll_activity.setVisibility(View.GONE);
            view_data_statistics_bottom.setVisibility(View.GONE);
            return;
        }

        listView.setVisibility(View.VISIBLE);
        ll_activity.setVisibility(View.VISIBLE);
        view_data_statistics_bottom.setVisibility(View.VISIBLE);
        // Cleared here so each non-empty response replaces, rather than adds to, the earlier
        // items.
        newHappyGiveItems.clear();
        happyBackItems.clear();

        for (int i = 0; i < responseData.size(); i++) {
            ActivityDataCountQueryInfo queryInfo = responseData.get(i);
            // A group without sub-activities is skipped entirely: it sets no info field, adds no
            // items and leaves its count text unchanged.
            if (ListUtils.isEmpty(queryInfo.getSubActivity())) {
                continue;
            }
            String subType = queryInfo.getSubType();
            if (TextUtils.equals("newHappyGive", subType)) {
                newHappyGiveInfo = queryInfo;
            } else {
                happyBackInfo = queryInfo;
            }
            if (ListUtils.isEmpty(queryInfo.getSubActivity())) {
                continue;
            }
            // 以第一个子活动生成 viewType 为 1 的头部条目
            ActivityDataCountQueryInfo.SubActivityBean headerBean = new ActivityDataCountQueryInfo.SubActivityBean(queryInfo.getSubActivity().get(0), subType,1);
            TextView tv_count = TextUtils.equals("newHappyGive", subType) ? tv_newHappyGiveCount : tv_happyBackCount;
            // The count label reads "(N户)", where N is the group's merchant count.
            tv_count.setText("(" + queryInfo.getActivtyMerCount() + "户)");
            List<ActivityDataCountQueryInfo.SubActivityBean> allSubActivityBeans = TextUtils.equals("newHappyGive", subType) ? newHappyGiveItems : happyBackItems;
            allSubActivityBeans.add(headerBean);

            for (ActivityDataCountQueryInfo.SubActivityBean subBean : queryInfo.getSubActivity()) {
                // A deduction sub-activity gets an extra type-1 header placed right before its own
                // type-2 row.
                if (TextUtils.equals("newDeductionAmount", subBean.getActivityData()) || TextUtils.equals("deductionAmount", subBean.getActivityData())) {
                    ActivityDataCountQueryInfo.SubActivityBean deductionBean = new ActivityDataCountQueryInfo.SubActivityBean(subBean, subType, 1);
                    List<ActivityDataCountQueryInfo.SubActivityBean> allSubActivityBeans1 = TextUtils.equals("newHappyGive", subType) ? newHappyGiveItems : happyBackItems;
                    allSubActivityBeans1.add(deductionBean);
                }
                // Type-2 rows carry the group's subType and activity name, which onItemClick and
                // onSubItemClick copy into the filter.
                ActivityDataCountQueryInfo.SubActivityBean listBean = new ActivityDataCountQueryInfo.SubActivityBean(subBean, queryInfo.getSubType(), queryInfo.getActivityName(),2);
                List<ActivityDataCountQueryInfo.SubActivityBean> allSubActivityBeans2 = TextUtils.equals("newHappyGive", subType) ? newHappyGiveItems : happyBackItems;
                allSubActivityBeans2.add(listBean);
            }
        }

        // 如果都不是空，就都显示，且展示的是左侧的数据
        if (!ListUtils.isEmpty(newHappyGiveItems) && !ListUtils.isEmpty(happyBackItems)) {
            activityTab = TAB_NEW_HAPPY_GIVE;
            switchActivityTab(TAB_NEW_HAPPY_GIVE);
            ll_happyBack.setVisibility(View.VISIBLE);
            ll_newHappyGive.setVisibility(View.VISIBLE);
            ll_activity.setBackgroundDrawable((context.getResources().getDrawable(R.drawable.data_list_select_left)));
        } else if (!ListUtils.isEmpty(newHappyGiveItems) && ListUtils.isEmpty(happyBackItems)) {//右没有数据
            activityTab = TAB_NEW_HAPPY_GIVE;
            switchActivityTab(TAB_NEW_HAPPY_GIVE);
            ll_happyBack.setVisibility(View.GONE);
            ll_newHappyGive.setVisibility(View.VISIBLE);
            ll_activity.setBackgroundDrawable((context.getResources().getDrawable(R.drawable.bg_top_round_white)));
        } else if (ListUtils.isEmpty(newHappyGiveItems) && !ListUtils.isEmpty(happyBackItems)) {//左没数据
            activityTab = TAB_HAPPY_BACK;
            switchActivityTab(TAB_HAPPY_BACK);
            ll_newHappyGive.setVisibility(View.GONE);
            ll_happyBack.setVisibility(View.VISIBLE);
            ll_activity.setBackgroundDrawable((context.getResources().getDrawable(R.drawable.bg_top_round_white)));
        } else {
            ll_activity.setVisibility(View.GONE);
        }

    }

    // A null result leaves the previous amounts in place. Each amount is normalized, then
    // formatted, and shown masked or not according to the checkbox.
    @Override
    public void showIncomeCensus(IncomeCensusInfo.DataBean dataBean) {
        if (null == dataBean) {
            return;
        }
        totalIncomeText = MoneyUtils.formatAmount(MoneyUtils.normalizeAmount(dataBean.getTotalIncome()));
        profitAccountText = MoneyUtils.formatAmount(MoneyUtils.normalizeAmount(dataBean.getTotalProfitIncome()));
        activitySubsidyText = MoneyUtils.formatAmount(MoneyUtils.normalizeAmount(dataBean.getTotalHpbIncome()));
        refreshAmountVisibility(checkBox.isChecked());
    }

    // The order matters: bindListeners sets listeners on the adapter that initViews creates.
    @Override
    protected void initData() {
        initViews();
        bindListeners();
    }

    // A null tip is ignored. Otherwise the shared tip dialog is shown with its text.
    @Override
    public void showExplainOfMark(TipMsg dataBean) {
        if (dataBean == null) {
            return;
        }
        showTipDialog(dataBean);
    }

    // Handles the result of DataScreenActivity, opened with request code 100 from tv_screen.
    // Without result data, nothing changes. The income request is not reissued here.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data == null) return;
        if (requestCode == 100) {
            agentNo = data.getStringExtra("agentNo");
            agentName = data.getStringExtra("agentName");
            screenType = data.getIntExtra("data", -1);
            startTime = data.getStringExtra("startTime");
            endTime = data.getStringExtra("endTime");
            // Another agent shows the agent banner. The user's own agent with no screen type and
            // no start time hides the banner. Any other filter shows the generic filtered text.
            if (!TextUtils.equals(agentNo, UserInfo.getUserInfo2SP().getAgentNo())) {
                if (TextUtils.isEmpty(currentAgentFormat)) {
                    currentAgentFormat = getResources().getString(R.string.current_show_agent_data);
                }
                tv_agentName.setText(String.format(currentAgentFormat, agentName));
                tv_agentName.setSelected(true);
                ll_current_agent.setVisibility(View.VISIBLE);
            } else if (screenType == -1 && TextUtils.isEmpty(startTime)) {
                ll_current_agent.setVisibility(View.GONE);
            } else {
                tv_agentName.setText("已根据筛选条件展示");
                ll_current_agent.setVisibility(View.VISIBLE);
            }
            dataCensusPresenter.onPairFinish(getActivity(), agentNo, queryScope);
            activityDataCountPresenter.onQuadStringAction(getActivity(), queryScope, agentNo, startTime, endTime);
        }

    }

    // Issues the same three requests as loadData, without touching the refresh layout.
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        incomeCensusPresenter.onReload(this.getActivity());
        dataCensusPresenter.onPairFinish(getActivity(), agentNo, queryScope);
        activityDataCountPresenter.onQuadStringAction(getActivity(), queryScope, agentNo, startTime, endTime);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_trend: // 数据趋势
                openActivity(DataTrendActivity.class);
                break;
            case R.id.ll_income: // 累计收入
                openActivity(InComeDetailAct.class);
                break;
            // Passes only the current scope to the merchant summary.
            case R.id.ll_total_merchant:
                arguments = new Bundle();
                arguments.putString("queryScope", queryScope);
                openActivityWithBundle(MerchantSummaryAct.class, arguments);
                break;
            // The trade block and the amount text share this branch and pass agent, scope and
            // scope name to AchievementDetailAct.
            case R.id.ll_trade_number: // 交易数据数
            case R.id.tv_tradingVolume:
                arguments = new Bundle();
                arguments.putString("agentNo", agentNo);
                arguments.putString("agentName", agentName);
                arguments.putString("queryScope", queryScope);
                arguments.putString("queryScopeName", queryScopeName);
                openActivityWithBundle(AchievementDetailAct.class, arguments);
                break;
            case R.id.ll_total_agent:
                arguments = new Bundle();
                arguments.putString("agentExpandPush", "0");
                openActivityWithBundle(AgentInfoManagerAct.class, arguments);
                break;
            // The device list opens unfiltered (hlf_active ""); the activated count below opens it
            // with hlf_active "1".
            case R.id.ll_total_device: // 机具总数
                arguments = new Bundle();
                arguments.putString("hlf_active", "");
                arguments.putString("hlf_active_name", "全部");
                arguments.putString("agentname_no", agentNo);
                arguments.putString("agentName", agentName);
                openActivityWithBundle(DevicesManageAct.class, arguments);
                break;
            case R.id.ll_activited_num: // 激活机具数
                arguments = new Bundle();
                arguments.putString("hlf_active", "1");
                arguments.putString("hlf_active_name", "已激活");
                arguments.putString("agentname_no", agentNo);
                arguments.putString("agentName", agentName);
                openActivityWithBundle(DevicesManageAct.class, arguments);
                break;
            case R.id.iv_question_income:
                if (incomeTipDialog == null) {
                    incomeTipDialog = WebDialog.create(context).setBackPressCancelable(false).setOutsideCancelable(false).setPositiveText("我知道了").setContent("累计收入、分润收入及活动补贴数据均不包含当天的数据");
                }
                if (!incomeTipDialog.isShowing()) {
                    incomeTipDialog.show();
                }
                break;
            // Restores the logged-in agent and clears the time and screen filters. queryScope
            // stays as chosen. Only the data and activity requests are reissued.
            case R.id.tv_reset:
                ll_current_agent.setVisibility(View.GONE);
                agentNo = UserInfo.getUserInfo2SP().getAgentNo();
                agentName = UserInfo.getUserInfo2SP().getAgentName();
                screenType = -1;
                startTime = "";
                endTime = "";
                queryScopeName = "业绩明细";
                dataCensusPresenter.onPairFinish(getActivity(), agentNo, queryScope);
                activityDataCountPresenter.onQuadStringAction(getActivity(), queryScope, agentNo, startTime, endTime);
                break;
            // The current filter is sent so the screen can preset it; the result returns to
            // onActivityResult with code 100.
            case R.id.tv_screen:
                arguments = new Bundle();
                arguments.putString("agentNo", agentNo);
                arguments.putString("agentName", agentName);
                arguments.putInt("data", screenType);
                arguments.putString("startTime", startTime);
                arguments.putString("endTime", endTime);
                openActivityForResultWithBundle(DataScreenActivity.class, arguments, 100);
                break;
            case R.id.btn_scope:
                showScopePicker();
                break;
            case R.id.ll_newHappyGive:
                activityTab = TAB_NEW_HAPPY_GIVE;
                switchActivityTab(TAB_NEW_HAPPY_GIVE);
                break;
            case R.id.ll_happyBack:
                activityTab = TAB_HAPPY_BACK;
                switchActivityTab(TAB_HAPPY_BACK);
                break;
            // The stored group info for each tab is passed to openActivityDetail.
            case R.id.iv_happyBack_more:
                openActivityDetail(happyBackInfo);
                break;
            case R.id.iv_newHappyGive_more:
                openActivityDetail(newHappyGiveInfo);
                break;
        }
    }

    // Header rows (viewType 1) do nothing here. A type-2 row opens details filtered to its group
    // and activityData, with both the applied and the temp subType fields set.
    @Override
    public void onItemClick(View view, ActivityDataCountQueryInfo.SubActivityBean item, int position) {
        // 如果传递过来的是1、那么就不做任何操作。去对应的子条目处操作
        if (1 == item.getViewType()) {
            return;
        }
        if (filterInfo == null) {
            filterInfo = new ActMerDetailsFilterInfo();
        }
        filterInfo.reset();
        filterInfo.setAgentNo(agentNo);
        filterInfo.setAgentName(agentName);
        filterInfo.setQueryScope(queryScope);

        filterInfo.setSubType(item.getSubType());
        filterInfo.setSubTypeName(item.getActivityName());
        filterInfo.setTempSubType(item.getSubType());
        filterInfo.setTempSubTypeName(item.getActivityName());

        filterInfo.setActivityData(item.getActivityData());
        filterInfo.setActivityTypeName(item.getActivityDataName());
        filterInfo.setTempActivityData(item.getActivityData());

        filterInfo.setStartTime(startTime);
        filterInfo.setEndTime(endTime);
        arguments = new Bundle();
        arguments.putSerializable("Serializable_obj", filterInfo);
        openActivityWithBundle(ActMerDetailsActivity.class, arguments);
    }

    @Override
    public void onItemLongClick(View view, ActivityDataCountQueryInfo.SubActivityBean item, int position) {

    }

    // A null result keeps the previous numbers. Counts are set as received; only the order amount
    // is normalized and formatted. The one-time trade guide is then offered.
    @Override
    public void showDataCensus(DataCensusInfo.DataBean dataBean) {
        if (dataBean == null) {
            return;
        }
        tv_tradingVolume.setText(MoneyUtils.formatAmount(MoneyUtils.normalizeAmount(dataBean.getOrderAmount())));
        tv_trade_count.setText(dataBean.getOrderCount());
        tv_total_merchant.setText(dataBean.getTotalMerCount());
        tv_total_agent.setText(dataBean.getTotalAgentCount());
        tv_total_device.setText(dataBean.getTotalTerminalCount());
        tv_activited_num.setText(dataBean.getActiveTerminalCount());
        showTradeGuide(MoneyUtils.formatAmount(dataBean.getOrderAmount()));
    }

    // Sets a status code from the tapped button. tv_reach gives "5" when activityData contains
    // "deduction" (case-insensitive) and "2" otherwise; tv_unReach gives "4" or "3"; tv_examining
    // gives "1"; tv_notBegin gives "0". For example, "newDeductionAmount" lowercases to
    // "newdeductionamount", so tv_reach gives "5". Any other view id leaves both status and name
    // empty.
    @Override
    public void onSubItemClick(int viewId, ActivityDataCountQueryInfo.SubActivityBean item) {
        // 如果传递过来的是1、那么就不做任何操作。去对应的子条目处操作
        if (1 == item.getViewType()) {
            return;
        }
        if (filterInfo == null) {
            filterInfo = new ActMerDetailsFilterInfo();
        }
        filterInfo.reset();
        filterInfo.setAgentNo(agentNo);
        filterInfo.setAgentName(agentName);
        filterInfo.setSubType(item.getSubType());// 父模块
        filterInfo.setSubTypeName(item.getActivityName());

        filterInfo.setActivityData(item.getActivityData());// 子模块
        filterInfo.setActivityDataName(item.getActivityDataName());

        // Unlike onItemClick, the temp subType and temp activityData fields are not set here.
        filterInfo.setQueryScope(queryScope);
        String status = "";
        String name = "";
        switch (viewId) {
            case R.id.tv_reach: // 达标，activityData 包含 deduction 时状态不同
                status = item.getActivityData().toLowerCase().contains("deduction") ? "5" : "2";
                name = item.getReachStandardName();
                break;
            case R.id.tv_unReach: // 未达标
                status = item.getActivityData().toLowerCase().contains("deduction") ? "4" : "3";
                name = item.getNotStandardName();
                break;
            case R.id.tv_examining: // 审核中
                name = item.getExamineName();
                status = "1";
                break;
            case R.id.tv_notBegin: // 未开始
                name = item.getNotBeginName();
                status = "0";
                break;
        }
        filterInfo.setActivityDataStatus(status);
        filterInfo.setActivityDataStatusName(name);
        filterInfo.setStartTime(startTime);
        filterInfo.setEndTime(endTime);
        arguments = new Bundle();
        arguments.putSerializable("Serializable_obj", filterInfo);
        openActivityWithBundle(ActMerDetailsActivity.class, arguments);

    }
}
