/*
 * Drives the home screen: it shows day and month figures, a banner strip, a to-do panel, a tip
 * dialog and a grid of menu entries, and opens a screen for each grid or header tap.
 * Pull-to-refresh is the main path: onRefresh rebuilds the grid, starts switch queries whose
 * callbacks append items later, and asks HomePresenter for data, which comes back through the
 * HomeView show methods. The menuGeneration counter is shared by loadShopMenu and the async
 * callbacks so that results from an older refresh are dropped. queryScope is saved per agent
 * number, read at start and changed by the scope picker; it decides which month panel is shown and
 * whether income detail opens.
 */
package com.albeza.albeza_v2.mvp.ui.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.albeza.albeza_v2.util.LogUtils;
import common.base.lib.util.ActivityNavigator;
import com.squareup.otto.Subscribe;

import com.allen.library.SuperTextView;
import com.albeza.albeza_v2.activity.DallotListActivity;
import com.albeza.albeza_v2.activity.IntoPiecesActivity;
import com.albeza.albeza_v2.activity.QRCodeActivity2;
import com.albeza.albeza_v2.activity.ReceivingmerchantEntryActivity;
import com.albeza.albeza_v2.activity.SecuritySettingAct;
import com.albeza.albeza_v2.activity.SetSafePassWordAct;
import com.albeza.albeza_v2.activity.ShareActionActivity;
import com.albeza.albeza_v2.activity.ShowBillAct;
import com.albeza.albeza_v2.activity.TradeQueryActivity;
import com.albeza.albeza_v2.activity.WebViewActivity;
import com.albeza.albeza_v2.app.MyApplication;
import com.albeza.albeza_v2.adapter.BannerPagerAdapter2;
import com.albeza.albeza_v2.adapter.ShopGridAdapter;
import com.albeza.albeza_v2.bean.BannerInfo;
import com.albeza.albeza_v2.bean.HomeMenuBean;
import com.albeza.albeza_v2.bean.LoadCurrDayData;
import com.albeza.albeza_v2.bean.LoadCurrMonthData;
import com.albeza.albeza_v2.bean.OptionTypeInfo;
import com.albeza.albeza_v2.bean.PubDataInfo;
import com.albeza.albeza_v2.bean.TipMsg;
import com.albeza.albeza_v2.bean.TodoStatusInfo;
import com.albeza.albeza_v2.remote.AgentStatusQuery;
import com.albeza.albeza_v2.remote.AgentStatusRequest;
import com.albeza.albeza_v2.remote.RightShareRequest;
import com.albeza.albeza_v2.home.presenter.HomePresenter;
import com.albeza.albeza_v2.home.presenter.HomeView;
import com.albeza.albeza_v2.model.SelectBySyskeyInfo;
import com.albeza.albeza_v2.model.ShopInfo;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.mvp.ui.act.home.AchievementDetailAct;
import com.albeza.albeza_v2.mvp.ui.act.home.AddRequireQueryListAct;
import com.albeza.albeza_v2.mvp.ui.act.home.AgentInfoManagerAct;
import com.albeza.albeza_v2.mvp.ui.act.home.BindingCardAct;
import com.albeza.albeza_v2.mvp.ui.act.home.DevicesManageAct;
import com.albeza.albeza_v2.mvp.ui.act.home.InComeDetailAct;
import com.albeza.albeza_v2.mvp.ui.act.home.MerchantManagerAct;
import com.albeza.albeza_v2.mvp.ui.act.home.NewsCenterActivity;
import com.albeza.albeza_v2.mvp.ui.act.home.ThreeDataActivity;
import com.albeza.albeza_v2.mvp.ui.view.CustomDisplayView2;
import com.albeza.albeza_v2.util.FontUtil;
import com.albeza.albeza_v2.util.MoneyUtils;
import com.albeza.albeza_v2.util.DropDownPopups;
import com.albeza.albeza_v2.util.PrefsManager;
import com.albeza.albeza_v2.util.ShareDataStore;
import com.albeza.albeza_v2.view.ScrollGridView;
import com.albeza.albeza_v2.view.WebDialog;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.annotation.RequiresPresenter;
import com.albeza.rxhttp.base.activity.BaseFragment;
import com.albeza.rxhttp.base.view._tab.listener.AppBus;
import com.albeza.rxhttp.base.view._tab.listener.EventData;
import com.albeza.rxhttp.base.view._tab.listener.PubDataEvent;
import com.albeza.rxhttp.utils.ListUtils;
import com.albeza.v2_library.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * getPresenter() in the handlers below returns the HomePresenter, and the presenter answers
 * through the HomeView methods this class implements.
 */
@RequiresPresenter(presenter = HomePresenter.class)
public class HomeFragment extends BaseFragment<HomePresenter> implements HomeView, AdapterView.OnItemClickListener {
    /**
     * Its right icon switches between the read and unread message drawables in onResume and
     * onMessageClick.
     */
    @BindView(R.id.title_bar)
    TitleBar title_bar;
    /**
     * Holds the bannerView added in initBanner, and is hidden when showBanners gets an empty list.
     */
    @BindView(R.id.rl_adv)
    RelativeLayout advPager;
    @BindView(R.id.stv_safe)
    SuperTextView stv_safe;//安全设置
    @BindView(R.id.stv_BindingCard)
    SuperTextView stv_BindingCard;//绑定银行卡
    /**
     * showTodoStatus hides this panel only when every to-do flag is 1.
     */
    @BindView(R.id.ll_Agency)
    LinearLayout ll_Agency;//代办
    @BindView(R.id.stv_Agency)
    SuperTextView stv_Agency;
    /**
     * Each refresh here reloads the menu grid and all presenter data.
     */
    @BindView(R.id.refreshLayout)
    com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout;
    /**
     * Uses 4 columns, or 5 once the adapter holds more than 8 items (see refreshGridColumns).
     */
    @BindView(R.id.gv_shop)
    ScrollGridView gridView;
    @BindView(R.id.stv_taggger)
    SuperTextView stv_taggger;//当日数据
    @BindView(R.id.stv_income)
    SuperTextView stv_income;//当日收益
    @BindView(R.id.stv_trans)
    SuperTextView stv_trans;//当日交易额
    @BindView(R.id.stv_trans_count)
    SuperTextView stv_trans_count;
    @BindView(R.id.stv_new_agent)
    SuperTextView stv_new_agent;
    @BindView(R.id.stv_new_agent_trans)
    SuperTextView stv_new_agent_trans;
    /**
     * Filled with the explain text from the month data.
     */
    @BindView(R.id.tv_tipmsg)
    TextView tv_tipmsg;
    /**
     * After showMonthData exactly one of ll_all and ll_lowerlevel is visible: CHILDREN scope shows
     * ll_lowerlevel, and any other scope shows ll_all.
     */
    @BindView(R.id.ll_all)
    LinearLayout ll_all;//全部/直营收益显示
    @BindView(R.id.ll_lowerlevel)
    LinearLayout ll_lowerlevel;//下级收益显示
    /**
     * stv_monthdata01 and 02 show profit and activity income and open income detail;
     * stv_monthdata03 to 06 show order amount, order count, new merchant count and new merchant
     * amount, and open achievement detail.
     */
    @BindView(R.id.stv_monthdata01)
    SuperTextView stv_monthdata01;
    @BindView(R.id.stv_monthdata02)
    SuperTextView stv_monthdata02;
    @BindView(R.id.stv_monthdata03)
    SuperTextView stv_monthdata03;
    @BindView(R.id.stv_monthdata04)
    SuperTextView stv_monthdata04;
    @BindView(R.id.stv_monthdata05)
    SuperTextView stv_monthdata05;
    @BindView(R.id.stv_monthdata06)
    SuperTextView stv_monthdata06;
    @BindView(R.id.stv_taggger2)
    SuperTextView stv_taggger2;//本月数据


    private BannerPagerAdapter2 bannerAdapter;
    private CustomDisplayView2 bannerView;
    /**
     * Built once on the first tip and reused for later tips.
     */
    private WebDialog tipDialog;

    /**
     * Rebuilt on each refresh and handed to the adapter; async additions go to the adapter, not to
     * this list.
     */
    private List<ShopInfo> shopList = new ArrayList<>();
    private ShopGridAdapter shopAdapter;
    /**
     * Holds the latest settlement switch query, replaced on each refresh for role "0".
     */
    private AgentStatusQuery dallotSwitch;

    /****
     * 查询范围
     */
    private String queryScope;

    /****
     * 菜单按钮开关状态
     */
    private String menuStatus = "0";

    /**
     * One ShopInfo object, changed in place on each showMemberEntrances call.
     */
    private ShopInfo pendingShop;//活动菜单按钮

    /**
     * Raised at the start of each loadShopMenu; async callbacks keep the value they started with
     * and drop their result if it has changed. Example: refresh A sets 1, refresh B sets 2, then
     * A's callback sees 1 != 2 and adds nothing.
     */
    private int menuGeneration;


    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initData() {
        // bindListeners requests the first auto refresh, and onRefresh passes queryScope to the
        // presenter, so the scope assignment below has to be done by the time that refresh runs.
        title_bar.setTitleBg(R.color.white);
        title_bar.setTiteTextViewColor(R.color.color_000000);
        title_bar.setShowRight(View.VISIBLE);
        title_bar.setRightResource(R.drawable.icon_message);
        applyNumberFonts();
        initBanner();
        bindListeners();
        String agentNo = UserInfo.getUserInfo2SP().getAgentNo();
        // Keys end with the agent number, so each agent on the device keeps its own scope and
        // label; the defaults are "ALL" and "全部".
        queryScope = PrefsManager.getString("QUERYSCOPE" + agentNo, "ALL"); //CHILDREN  下级明细
        String queryScope2 = PrefsManager.getString("QUERYSCOP_NAME" + agentNo, "全部");
        stv_taggger2.setCenterString(queryScope2);
    }

    /**
     * Makes the three section headers bold and gives every value text view the DIN asset font.
     */
    private void applyNumberFonts() {
        stv_taggger.setLeftTextIsBold(true);
        stv_taggger2.setLeftTextIsBold(true);
        stv_Agency.setLeftTextIsBold(true);
        FontUtil.applyFontFromAsset(stv_income.getLeftBottomTextView(), "fonts/DIN.ttf");
        FontUtil.applyFontFromAsset(stv_trans_count.getLeftBottomTextView(), "fonts/DIN.ttf");
        FontUtil.applyFontFromAsset(stv_trans.getLeftBottomTextView(), "fonts/DIN.ttf");
        FontUtil.applyFontFromAsset(stv_new_agent.getLeftBottomTextView(), "fonts/DIN.ttf");
        FontUtil.applyFontFromAsset(stv_new_agent_trans.getLeftBottomTextView(), "fonts/DIN.ttf");
        FontUtil.applyFontFromAsset(stv_monthdata01.getLeftBottomTextView(), "fonts/DIN.ttf");
        FontUtil.applyFontFromAsset(stv_monthdata02.getLeftBottomTextView(), "fonts/DIN.ttf");
        FontUtil.applyFontFromAsset(stv_monthdata03.getLeftBottomTextView(), "fonts/DIN.ttf");
        FontUtil.applyFontFromAsset(stv_monthdata04.getLeftBottomTextView(), "fonts/DIN.ttf");
        FontUtil.applyFontFromAsset(stv_monthdata05.getLeftBottomTextView(), "fonts/DIN.ttf");
        FontUtil.applyFontFromAsset(stv_monthdata06.getLeftBottomTextView(), "fonts/DIN.ttf");
    }

    /**
     * 初始化banner
     */
    private void initBanner() {
        // The banner view is created in code and placed inside advPager; showBanners writes its
        // data to this view.
        bannerAdapter = new BannerPagerAdapter2(getContext());
        bannerView = new CustomDisplayView2(getContext());
        bannerView.setAdapter(bannerAdapter);
        advPager.addView(bannerView);
    }

    /**
     * 绑定监听事件
     */
    private void bindListeners() {
        // Grid taps go to onItemClick.
        gridView.setOnItemClickListener(this);
        // 消息
        title_bar.setRightOnClickListener(view -> onMessageClick(view));
        //绑定银行卡
        stv_BindingCard.setOnSuperTextViewClickListener(v -> onBindingCardClick(v));
        //安全设置
        stv_safe.setOnSuperTextViewClickListener(v -> onSafeClick(v));

        //  当日数据图片按钮点击
        stv_taggger.setOnSuperTextViewClickListener(v -> onCurrDayClick(v));
        //收益明细
        stv_monthdata01.setOnSuperTextViewClickListener(v -> onIncomeDetailClick(v));
        //收益明细
        stv_monthdata02.setOnSuperTextViewClickListener(v -> onTransDetailClick(v));
        //  查询范围选择
        stv_taggger2.setCenterTvClickListener(() -> onScopeClick());

        // A tap on stv_taggger2 as a whole goes to achievement detail, while a tap on its center
        // text opens the scope picker.
        bindMonthClicks();

        // The adapter is created here but set on the grid only in loadShopMenu, which uses it, so
        // it must exist before the first refresh.
        shopAdapter = new ShopGridAdapter(getContext());

        refreshLayout.setOnRefreshListener(layout -> onRefresh(layout));
        // The refresh listener is already set, so this auto refresh runs onRefresh, which loads
        // the whole screen the first time.
        refreshLayout.autoRefresh(1000);
    }

    private void bindMonthClicks() {
        stv_taggger2.setOnSuperTextViewClickListener(itemClickListener);
        stv_monthdata03.setOnSuperTextViewClickListener(itemClickListener);
        stv_monthdata04.setOnSuperTextViewClickListener(itemClickListener);
        stv_monthdata05.setOnSuperTextViewClickListener(itemClickListener);
        stv_monthdata06.setOnSuperTextViewClickListener(itemClickListener);
    }

    /**
     * Delegates to checkSafeSettings, which picks the phone screen or the password screen.
     */
    private void onSafeClick(SuperTextView v) {
        /** 根据flag判断跳转到设置安全手机还是设置安全密码*/
        checkSafeSettings();
    }

    private void onBindingCardClick(SuperTextView v) {
        openActivity(BindingCardAct.class);
    }

    private void onMessageClick(View view) {
        ActivityNavigator.startActivity(getContext(), NewsCenterActivity.class, null, 0);
        title_bar.setRightResource(R.drawable.icon_message);
        // Clearing the flag after opening the message center makes onResume keep the plain icon.
        MyApplication.getInstance().hasNewMessage = false;// 置消息为已读状态
    }

    /**
     * Fixed order: presenter attach, grid rebuild (which starts the settlement and third-party
     * queries), entrance switch query, then the presenter calls ending with onStringAttach for the
     * current scope. finishRefresh(1000) closes the indicator after a fixed delay, without waiting
     * for the replies.
     */
    private void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout layout) {
        getPresenter().onAttach(this);
        loadShopMenu();
        initEntranceSwitch();
        getPresenter().onPause(this);
        getPresenter().onResume(this);
        getPresenter().onStringAttach(this, queryScope);
        layout.finishRefresh(1000);
    }

    private void onCurrDayClick(SuperTextView v) {
        // Sends the day-data marker key to the presenter.
        getPresenter().onStringBase(this, "INDEX_CURR_DAY_MARK");
    }

    private void onIncomeDetailClick(SuperTextView v) {
        openIncomeDetail();
    }

    private void onTransDetailClick(SuperTextView v) {
        openIncomeDetail();
    }

    /**
     * Shared by stv_taggger2 and stv_monthdata03 to 06; it does not check which view was tapped.
     */
    private final SuperTextView.OnSuperTextViewClickListener itemClickListener = view -> openAchievementDetail(view);

    /**
     * Passes the agent number, agent name and scope, plus a title picked from the scope. Example:
     * CHILDREN gives "下级明细". Any other value adds no title.
     */
    private void openAchievementDetail(SuperTextView superTextView) {
        Bundle bun = new Bundle();
        bun.putString("agentNo", UserInfo.getUserInfo2SP().getAgentNo());
        bun.putString("agentName", UserInfo.getUserInfo2SP().getAgentName());
        bun.putString("queryScope", queryScope);
        if (TextUtils.equals(queryScope, "ALL")) {
            bun.putString("queryScopeName", "业绩明细");
        } else if (TextUtils.equals(queryScope, "OFFICAL")) {
            bun.putString("queryScopeName", "直营明细");
        } else if (TextUtils.equals(queryScope, "CHILDREN")) {
            bun.putString("queryScopeName", "下级明细");
        }
        openActivityWithBundle(AchievementDetailAct.class, bun);
    }

    /**
     * In CHILDREN scope income detail does not open; this matches showMonthData, which hides the
     * income panel in that scope.
     */
    private void openIncomeDetail() {
        if (TextUtils.equals(queryScope, "CHILDREN")) {
            return;
        }
        openActivity(InComeDetailAct.class);
    }

    private void onScopeClick() {
        showScopePicker();
    }

    /**
     * The option key becomes the scope and its tag the label. Both are saved under the agent's
     * keys that initData reads back, and only the month data is reloaded for the new scope; there
     * is no full refresh.
     */
    private void onScopeSelected(int position, OptionTypeInfo optionTypeInfo) {
        queryScope = optionTypeInfo.getKey();// ALL(“全部”) OFFICAL(“直营”) CHILDREN(“下级”)
        String queryScopeName = optionTypeInfo.getTag();
        String agentNo = UserInfo.getUserInfo2SP().getAgentNo();
        PrefsManager.putString("QUERYSCOPE" + agentNo, queryScope);
        PrefsManager.putString("QUERYSCOP_NAME" + agentNo, queryScopeName);
        stv_taggger2.setCenterString(queryScopeName);
        getPresenter().onStringAttach(this, queryScope);
    }

    /**
     * shopList only guards the empty case; the count comes from the adapter, which also holds
     * async additions. Example: 6 base items plus 调单管理 and 三方数据 make 8, so 4 columns; a member
     * entrance makes 9, so 5 columns.
     */
    private void refreshGridColumns() {
        if (ListUtils.isEmpty(shopList) || gridView == null || shopAdapter == null) {
            return;
        }
        List<ShopInfo> list = shopAdapter.getItems();
        int columns = list.size() > 8 ? 5 : 4;
        gridView.setNumColumns(columns);
        shopAdapter.notifyDataSetChanged();
    }

    /**
     * The same title is used to build the grid item, to find it in replaceAgentIcon and to match
     * it in onItemClick, so it must equal the "代理管理" case there.
     */
    private final String agentManageTitle = "代理管理";

    /**
     * The copied list holds the same ShopInfo objects, so setImg changes the object the adapter
     * already has; setItems then gives the adapter the list again. Only the first item whose name
     * matches is changed.
     */
    private void replaceAgentIcon() {
        if (shopAdapter == null) {
            return;
        }
        List<ShopInfo> tobeUpdate = new ArrayList<>(shopAdapter.getItems());
        for (int i = 0; i < tobeUpdate.size(); i++) {
            ShopInfo shopInfo = tobeUpdate.get(i);
            if (TextUtils.equals(shopInfo.getName(), agentManageTitle)) {
                shopInfo.setImg(R.drawable.agentmanager);
                tobeUpdate.set(i, shopInfo);
                break;
            }
        }
        shopAdapter.setItems(tobeUpdate);
    }

    private void showScopePicker() {
        // The popup is anchored to stv_taggger2 and starts from the current scope; a choice goes
        // to onScopeSelected.
        DropDownPopups.showTypePopup(context, stv_taggger2, "detail", queryScope, (position, optionTypeInfo) -> onScopeSelected(position, optionTypeInfo));
    }

    /**
     * Otto bus subscriber; only message types 5 and 6 trigger the presenter's onPause.
     */
    @Subscribe
    public void onEventReceived(EventData eventData) {
        if (eventData == null) {
            return;
        }
        if (5 == eventData.getMessageType() || 6 == (eventData.getMessageType())) {
            getPresenter().onPause(this);
        }
    }

    /**
     * The local context holds the text with each newline turned into a <br> tag, wrapped in a
     * colored font tag; the dialog itself is built from the fragment's context field.
     */
    private void showTipDialog(TipMsg dataBean) {
        String context = "<font color = \"#323232\">" + dataBean.getContext().replace("\n", "<br>") + "</font>";
        if (tipDialog == null) {
            // The button text is set only when the dialog is first built, so later tips keep the
            // first tip's button text; both button handlers do nothing.
            tipDialog = WebDialog.create(this.context).setTitleVisible(false).setNegativeVisible(false).setPositiveText(dataBean.getButtonText()).setListener(new WebDialog.ButtonClickListener() {
                @Override
                public void onNegativeClick(View v) {
                }

                @Override
                public void onPositiveClick(View v) {
                }
            });
        }
        tipDialog.setContent(context);
        // The content is replaced every time, but show is called only when the dialog is not
        // already showing.
        if (!tipDialog.isShowing()) {
            tipDialog.show();
        }
    }

    /**
     * 初始化首页菜单，并加载调单、三方数据开关
     */
    private void loadShopMenu() {
        // Raised before the list is cleared, so queries still pending from an earlier refresh see
        // a different number and add nothing.
        menuGeneration++;
        shopList.clear();
        PubDataInfo info = UserInfo.getUserInfo2SP().getPubDataBean();
        // With no public data info, or with that function code off, 我要进件 is left out.
        if (info != null && info.isFunCode044()) {
            shopList.add(new ShopInfo("我要进件", R.drawable.home_btn_into_pieces3));
        }
        shopList.add(new ShopInfo("进件查询", R.drawable.home_btn_inquiry_into_pieces3));
        shopList.add(new ShopInfo("商户管理", R.drawable.home_btn_business_super_quiry3));
        shopList.add(new ShopInfo("交易查询", R.drawable.home_btn_super_transaction_inquiry3));
        // 指定登录手机号不显示拓展代理
        if (!"13800000000".equals(ShareDataStore.getString("login_phone"))) {
            shopList.add(new ShopInfo("拓展代理", R.drawable.extendedagent));
        }
        // Role "1" gets device and agent management; any other role gets 下载app instead.
        if ("1".equals(UserInfo.getUserInfo2SP().getRole())) {
            /**设置机具  代理管理*/
            shopList.add(new ShopInfo("机具管理", R.drawable.devevicesmanager));

            long tobeSetListSize = PrefsManager.getLong("key_new_tobesetlistsize");
            int toBeSetListSizeNumOld = PrefsManager.getInt("key_old_tobesetlistsize_simple");
            // The badged icon is used when the new stored count is greater than the old one.
            // Example: 3 > 2 gives agentmanagernew. Returning from agent management later swaps it
            // back through replaceAgentIcon.
            shopList.add(new ShopInfo(agentManageTitle, (tobeSetListSize > toBeSetListSizeNumOld) ? R.drawable.agentmanagernew : R.drawable.agentmanager));
        } else {
            shopList.add(new ShopInfo("下载app", R.drawable.download));
        }

        shopAdapter.setItems(shopList);
        gridView.setAdapter(shopAdapter);
        // Only role "0" queries the settlement switch; the third-party data switch is queried for
        // every role.
        if ("0".equals(UserInfo.getUserInfo2SP().getRole())) {
            initDallotSwitch();
        }
        initThreeDataSwitch();
    }

    /**
     * A flag of 1 marks an item as done and 0 as pending. Example: phone 1, password 0, card 0
     * shows both rows with agencybg; phone 1, password 0, card 1 shows only the safety row with
     * agencybg1. A flag that is neither 0 nor 1 keeps the panel visible without its row.
     */
    @Override
    public void showTodoStatus(TodoStatusInfo dataBean) {
        if (dataBean == null) {
            return;
        }
        int safePhone = dataBean.getSafephone();
        int safePass = dataBean.getSafePassword();
        int isAgent = dataBean.getAccountNo();

        if (safePhone == 1 && safePass == 1 && isAgent == 1) {
            ll_Agency.setVisibility(View.GONE);
        } else {
            ll_Agency.setVisibility(View.VISIBLE);
            stv_safe.setVisibility((safePhone == 0 || safePass == 0) ? View.VISIBLE : View.GONE);
            stv_BindingCard.setVisibility(isAgent == 0 ? View.VISIBLE : View.GONE);
            if (stv_safe.getVisibility() == View.VISIBLE && stv_BindingCard.getVisibility() == View.VISIBLE) {
                ll_Agency.setBackgroundResource(R.drawable.agencybg);
            } else {
                ll_Agency.setBackgroundResource(R.drawable.agencybg1);
            }
        }
    }

    /**
     * In CHILDREN scope the income fields are not written and keep their old text; the order and
     * merchant fields are written in every scope. String amounts go through parseAmount and double
     * amounts through fromDouble before formatAmount.
     */
    @Override
    public void showMonthData(LoadCurrMonthData.DataBean data) {
        if (data == null) {
            return;
        }

        String tipmessage = data.getExplain();
        String incomeAmount = data.getMonthProfitIncome();//monthProfitIncome 本月收益收益   monthActivityIncome 本月活动收益
        String activityincomeAmount = data.getMonthActivityIncome();
        int tMonthOrderCount = data.getMonthOrderCount();
        double tMonthOrderAmount = data.getMonthOrderAmount();
        int dAddMerCount = data.getMonthAddMerCount();
        double dAddMerOrderAmount = data.getMonthAddMerOrderAmount();

        if (TextUtils.equals(queryScope, "CHILDREN")) {
            ll_lowerlevel.setVisibility(View.VISIBLE);
            ll_all.setVisibility(View.GONE);
        } else {
            ll_lowerlevel.setVisibility(View.GONE);
            ll_all.setVisibility(View.VISIBLE);
            stv_monthdata01.setLeftBottomString(MoneyUtils.formatAmount(MoneyUtils.parseAmount(incomeAmount)));
            stv_monthdata02.setLeftBottomString(MoneyUtils.formatAmount(MoneyUtils.parseAmount(activityincomeAmount)));
        }

        stv_monthdata03.setLeftBottomString(MoneyUtils.formatAmount(MoneyUtils.fromDouble(tMonthOrderAmount)));
        stv_monthdata04.setLeftBottomString(tMonthOrderCount + "");
        stv_monthdata05.setLeftBottomString(dAddMerCount + "");
        stv_monthdata06.setLeftBottomString(MoneyUtils.formatAmount(MoneyUtils.fromDouble(dAddMerOrderAmount)));

        tv_tipmsg.setText(tipmessage);
    }

    /**
     * Fills the five day tiles; the income string is parsed, the double amounts are converted, and
     * the counts are shown as plain integers.
     */
    @Override
    public void showDayData(LoadCurrDayData.DataBean data) {
        if (data == null) {
            return;
        }
        String incomeAmount = data.getDayIncome();
        double tOrderAmount = data.getDayOrderAmount();
        int tOrderCount = data.getDayOrderCount();
        int dAddMerCount = data.getDayAddMerCount();
        double dAddMerOrderAmount = data.getDayAddMerOrderAmount();

        stv_income.setLeftBottomString(MoneyUtils.formatAmount(MoneyUtils.parseAmount(incomeAmount)));
        stv_trans.setLeftBottomString(MoneyUtils.formatAmount(MoneyUtils.fromDouble(tOrderAmount)));
        stv_trans_count.setLeftBottomString(tOrderCount + "");
        stv_new_agent.setLeftBottomString(dAddMerCount + "");
        stv_new_agent_trans.setLeftBottomString(MoneyUtils.formatAmount(MoneyUtils.fromDouble(dAddMerOrderAmount)));
    }

    /**
     * An empty list hides the banner area; otherwise the area is shown and the list goes to
     * bannerView.
     */
    @Override
    public void showBanners(List<BannerInfo.DataBean> datas) {
        if (datas.size() == 0) {
            advPager.setVisibility(View.GONE);
        } else {
            advPager.setVisibility(View.VISIBLE);
            bannerView.setDatas(datas);
        }
    }

    /**
     * A null tip is ignored; otherwise the shared tip dialog is shown or updated.
     */
    @Override
    public void showMarkTip(TipMsg dataBean) {
        if (dataBean == null) {
            return;
        }
        showTipDialog(dataBean);
    }

    /**
     * 根据标识分别跳转到设置安全手机或安全密码界面
     */
    private void checkSafeSettings() {
        UserInfo userInfo = UserInfo.getUserInfo2SP();
        if (userInfo == null) {
            return;
        }
        Bundle bun = new Bundle();
        bun.putString("classTag", "home");

        if (!userInfo.isHasSafePhone()) {
            ActivityNavigator.startActivity(context, SecuritySettingAct.class, bun, 0);
        } else if (!userInfo.isSafePassword()) {
            ActivityNavigator.startActivity(context, SetSafePassWordAct.class, bun, 0);
        }
    }

    @Override
    public void onResume() {
        // The message icon is refreshed on every return to this fragment, before the base class
        // resumes.
        if (MyApplication.getInstance().hasNewMessage) {
            title_bar.setRightResource(R.drawable.icon_new_message);
        } else {
            title_bar.setRightResource(R.drawable.icon_message);
        }
        super.onResume();
    }

    /**
     * Acts on requestCode alone, for any resultCode: 105 comes from agent management and resets
     * its badge, and 106 comes from device management and posts PubDataEvent(2) on the app bus.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 105) {
            replaceAgentIcon();// 从分配开通代理返回把 代理管理  角标删除
        } else if (106 == requestCode) {
            AppBus.getInstance().post(new PubDataEvent(2));
        }
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }

    /**
     * Items are matched by display name, so these case labels must equal the names used when the
     * items are built. A name with no case, such as a server-named member entrance, falls to
     * default and opens its link in a web view if the link is not empty.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ShopInfo shopInfo = (ShopInfo) parent.getAdapter().getItem(position);
        if (shopInfo == null) {
            return;
        }
        switch (shopInfo.getName()) {
            case "商户管理":
                ActivityNavigator.startActivity(getContext(), MerchantManagerAct.class, null, 0);
                break;
            case "代理管理":
                Bundle bundle = new Bundle();
                bundle.putString("agentExpandPush", "0");
                openActivityForResultWithBundle(AgentInfoManagerAct.class, bundle, 105);
                break;
            case "机具管理":
                openActivityForResult(DevicesManageAct.class, 106);
                break;
            case "交易查询":
                ActivityNavigator.startActivity(getContext(), TradeQueryActivity.class, null, 0);
                break;
            case "进件查询":
                ActivityNavigator.startActivity(getContext(), AddRequireQueryListAct.class, null, 0);
                break;
            case "我要进件":
                ActivityNavigator.startActivity(getContext(), IntoPiecesActivity.class, null, 0);
                break;
            case "拓展代理":
                // 拓展代理 opens only when the user's share-activity flag is set; otherwise an error
                // toast is shown.
                if (UserInfo.getUserInfo2SP().isRightShareActivity()) {
                    ActivityNavigator.startActivity(getContext(), ShowBillAct.class, null, 0);
                } else {
                    Toast.makeText(getActivity(), getString(R.string.str_error), Toast.LENGTH_SHORT).show();
                }
                break;
            case "下载app":
                ActivityNavigator.startActivity(getContext(), QRCodeActivity2.class, null, 0);
                break;
            case "三方数据":
                ActivityNavigator.startActivity(getContext(), ThreeDataActivity.class, null, 0);
                break;
            case "收单商户":
                ActivityNavigator.startActivity(getContext(), ReceivingmerchantEntryActivity.class, null, 0);
                break;
            case "调单管理":
                // An empty SelectBySyskeyInfo is passed to the list screen as a serializable
                // extra.
                SelectBySyskeyInfo selectBySyskeyInfo = new SelectBySyskeyInfo();
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("selectBySyskeyInfo", selectBySyskeyInfo);
                ActivityNavigator.startActivity(getContext(), DallotListActivity.class, bundle1, 0);// 调单管理
                break;
            case "推广码":
                ActivityNavigator.startActivity(getContext(), ShareActionActivity.class, null, 0);
                break;
            case "抢占商机":
                Toast.makeText(getActivity(), "敬请期待", Toast.LENGTH_SHORT).show();
                break;
            default:
                if (!TextUtils.isEmpty(shopInfo.getBtnLink())) {
                    // The fragment's arguments field is replaced with a new bundle holding the
                    // title, link and flag for the web view.
                    this.arguments = new Bundle();
                    this.arguments.putString("title", shopInfo.getName());
                    this.arguments.putString("canps_query", shopInfo.getBtnLink());
                    this.arguments.putString("intent_flag", "anniversary");
                    openActivityWithBundle(WebViewActivity.class, this.arguments);
                }
                break;
        }
    }

    /**
     * The reused pendingShop gets the button name, icon URL, local icon and link. With status "1"
     * it is added, or replaced if the adapter already holds it, and the columns are recounted; any
     * other status leaves the grid as it is.
     */
    @Override
    public void showMemberEntrances(HomeMenuBean.DataBean dataBean) {
        if (pendingShop == null) {
            pendingShop = new ShopInfo();
        }

        pendingShop.setName(dataBean.getBtnName());
        pendingShop.setImgUrl(dataBean.getBtnIconUrl());
        pendingShop.setImg(R.mipmap.pg_znqhd);
        pendingShop.setBtnLink(dataBean.getBtnLink());
        menuStatus = dataBean.getStatus();
        if (TextUtils.equals("1", menuStatus)) {
            if (!shopAdapter.containsItem(pendingShop)) {
                shopAdapter.addItem(pendingShop);
            } else {
                shopAdapter.replaceItem(pendingShop);
            }
            refreshGridColumns();
        }
    }

    /**
     * 初始化入口开关
     */
    private void initEntranceSwitch() {
        RightShareRequest.builder().setTag("EntraceSwitchBuilder").setResultCallback(new RightShareRequest.RightShareCallback() {
            @Override
            public void onFailure(Object tag, String msg) {
                LogUtils.d("rightShareActivity:" + msg);
            }

            @Override
            public void onSuccess(Object tag, boolean rightShareActivity) {
                LogUtils.d("rightShareActivity:" + rightShareActivity);
            }
        }).build().query();
    }

    /**
     * 初始化调单管理开关，根据结果设置调单管理图标
     */
    private void initDallotSwitch() {
        // A new query runs on each refresh, and only the latest refresh's result appends one 调单管理
        // item to the freshly reset grid. A true flag picks the dallotpoint icon.
        final int generation = menuGeneration;
        dallotSwitch = new AgentStatusQuery();
        dallotSwitch.setCallBack(new AgentStatusQuery.AgentStatusCallback() {
            @Override
            public void onAuthResult(boolean isFlag) {
                // menuGeneration is compared with the value this query started with.
                if (generation != menuGeneration) {
                    return;
                }
                if (isFlag) {
                    shopAdapter.addItem(new ShopInfo("调单管理", R.drawable.dallotpoint));
                } else {
                    shopAdapter.addItem(new ShopInfo("调单管理", R.drawable.dallot));
                }
                // Recounted because the extra item can push the grid past 8 items.
                refreshGridColumns();
            }

            @Override
            public void onEnableResult(boolean isFlag) {
            }
        });
        dallotSwitch.execute();
    }

    /**
     * 三方数据开关设置
     */
    private void initThreeDataSwitch() {
        final int generation = menuGeneration;
        AgentStatusRequest.builder().setTag(AgentStatusRequest.class.getSimpleName()).setCallback(new AgentStatusRequest.ResultCallback() {
            @Override
            public void onSuccess(Object tag, boolean isOpen) {
                if (isOpen && generation == menuGeneration) {
                    shopAdapter.addItem(new ShopInfo("三方数据", R.drawable.three));
                    refreshGridColumns();
                }
                getPresenter().onDetach(getActivity());
            }

            @Override
            public void onFailure(Object tag, String msgInfo) {
                getPresenter().onDetach(getActivity());
            }

        }).build().execute();
    }


}
