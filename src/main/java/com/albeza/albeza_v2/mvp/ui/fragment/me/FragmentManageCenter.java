/*
 * Shows an agent's account page: profit, subsidy and adjustment balances, daily and cumulative
 * profit, a pending device-application count, and links to the management screens. initData()
 * creates the account and subsidy-history queries; initViews() then binds views, shapes the page
 * by the stored user's role and starts the first loads, and setupListeners() wires taps and
 * pull-to-refresh. Each reply callback writes its figure into its view. A withdrawal tap records
 * the account kind in classTag and selectKey, checks the stored security settings, and then either
 * opens the setup dialog or asks the switch presenter, whose reply in showWithdrawFunctionSwitch()
 * opens the matching withdrawal screen. Screens started with request code 0x64 reload the balances
 * when they return RESULT_OK, and onStart() and un-hiding the fragment also reload them.
 */
package com.albeza.albeza_v2.mvp.ui.fragment.me;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import app.rpc.OutAccountApiProto;
import app.rpc.AgentRequest;
import app.rpc.TransApiGrpc;

import butterknife.BindView;

import com.albeza.albeza_v2.activity.AgentManageActivity;
import com.albeza.albeza_v2.activity.ApplyforDevicesActivity;
import com.albeza.albeza_v2.activity.CjtInComeActivity;
import com.albeza.albeza_v2.activity.DallotListActivity;
import com.albeza.albeza_v2.activity.DeviceManageActivity;
import com.albeza.albeza_v2.activity.PersonManageActivity;
import com.albeza.albeza_v2.activity.QRCodeActivity2;
import com.albeza.albeza_v2.activity.SecuritySettingAct;
import com.albeza.albeza_v2.activity.SetSafePassWordAct;
import com.albeza.albeza_v2.activity.SettingActivity;
import com.albeza.albeza_v2.activity.ShareBenefitTXActivity;
import com.albeza.albeza_v2.activity.SubsidyTXActivity;
import com.albeza.albeza_v2.activity.WeekTradeActivity;
import com.albeza.albeza_v2.activity.WithdrawalRecordActivity;
import com.albeza.albeza_v2.app.MyApplication;
import com.albeza.albeza_v2.bean.BankInfo;
import com.albeza.albeza_v2.bean.GetOtherBalanceRsBean;
import com.albeza.albeza_v2.bean.GetWithdrawFunctionSwitchRsBean;
import com.albeza.albeza_v2.model.SelectBySyskeyInfo;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.mvp.ui.act.home.LearningWebviewAct;
import com.albeza.albeza_v2.mvp.ui.act.home.NewsCenterActivity;
import com.albeza.albeza_v2.mvp.ui.act.me.MySettleCardAct;
import com.albeza.albeza_v2.mvp.ui.act.me.MyagreementAct;
import com.albeza.albeza_v2.mvp.ui.act.me.RegisterWhiteListManagerAct;
import com.albeza.albeza_v2.remote.AccountInfoQuery;
import com.albeza.albeza_v2.remote.AgentInfoRequest;
import com.albeza.albeza_v2.remote.AgentNoQuery;
import com.albeza.albeza_v2.remote.AgentStatusQuery;
import com.albeza.albeza_v2.remote.SafeInfoRequest;
import com.albeza.albeza_v2.remote.SmsTemplates;
import com.albeza.albeza_v2.util.AppConstants;
import com.albeza.albeza_v2.util.BitmapUtils;
import com.albeza.albeza_v2.util.DateUtil;
import com.albeza.albeza_v2.util.FontUtil;
import com.albeza.albeza_v2.util.LogUtils;
import com.albeza.albeza_v2.util.MoneyUtils;
import com.albeza.albeza_v2.util.NetworkTaskManager;
import com.albeza.albeza_v2.util.ShareDataStore;
import com.albeza.albeza_v2.util.StringUtils;
import com.albeza.albeza_v2.withdraw.mvp.BankInfoListPresenter;
import com.albeza.albeza_v2.withdraw.mvp.BankInfoListView;
import com.albeza.albeza_v2.withdraw.mvp.OtherBalancePresenter;
import com.albeza.albeza_v2.withdraw.mvp.OtherBalanceView;
import com.albeza.albeza_v2.withdraw.mvp.WithdrawFunctionSwitchPresenter;
import com.albeza.albeza_v2.withdraw.mvp.WithdrawFunctionSwitchView;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.annotation.BindPresenter;
import com.albeza.rxhttp.annotation.RequiresPresenter;
import com.albeza.rxhttp.base.activity.BaseFragment;
import com.albeza.rxhttp.utils.ListUtils;
import com.albeza.v2_library.pulltorefresh.PullToRefreshBase;
import com.albeza.v2_library.pulltorefresh.PullToRefreshScrollView;
import com.albeza.v2_library.view.HorizontalItemView;

import com.common.lib.dialog.AlertDialogHolder;
import lib.common.base.dialog.DialogFactory;
import common.base.lib.util.ActivityNavigator;

import io.grpc.ManagedChannel;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RequiresPresenter(presenter = {BankInfoListPresenter.class, OtherBalancePresenter.class, WithdrawFunctionSwitchPresenter.class})
public class FragmentManageCenter extends BaseFragment implements BankInfoListView, OtherBalanceView, WithdrawFunctionSwitchView, View.OnClickListener {

    // onSimple() asks for the bank list, and the reply is stored by showBankInfoList().
    @BindPresenter  BankInfoListPresenter listPresenter;
    // Loads the adjustment account, and the reply goes to showOtherBalance(). It is called through
    // loadOtherBalance().
    @BindPresenter  OtherBalancePresenter otherBalancePresenter;
    // Asks whether withdrawal is open, and the reply goes to showWithdrawFunctionSwitch(). It is
    // only called from queryWithdrawSwitch().
    @BindPresenter  WithdrawFunctionSwitchPresenter withdrawSwitchPresenter;
    // One instance serves both account codes, "224105" for profit and "224106" for subsidy.
    // accountCallback tells the replies apart by the subjectNoType it receives, so the two queries
    // can be in flight at once.
    private AccountInfoQuery accountQuery;
    private AgentInfoRequest agentInfoRequest;
    private AgentNoQuery agentNoQuery;
    private TextView balanceText, subsidiesBalanceText;
    private TextView histProfitText;
    private TextView histSubsidyText;
    private TextView profitText;
    private Button txButton,adjustButton;
    private ImageView messageIcon;
    private PullToRefreshScrollView refreshScrollView;
    private LinearLayout managerLayout;
    private LinearLayout manager2Layout;
    private LinearLayout histProfitLayout;

    private LinearLayout histSubsidyLayout;   //历史累计补贴
    private LinearLayout userInfoLayout;      //编号，电话等

    private LinearLayout subsidyBalanceLayout;  //活动补贴账户
    private LinearLayout adjustLayout;          //调账账户
    private HorizontalItemView settingItem;
    private HorizontalItemView deviceItem;
	private HorizontalItemView cjtIncomeItem;
	private HorizontalItemView learningItem;
    private HorizontalItemView agreementItem;   //我的协议
    private HorizontalItemView whiteListItem;   //注册白名单入口
    @BindView(R.id.hiv_myCard)
    HorizontalItemView hiv_myCard; //我的结算卡
    private TextView posManageText, posManageText2, agentManageText, agentManageText2, personManageText, personManageText2;
    private LinearLayout balanceLayout, profitLayout;  //分润账户
    private AlertDialogHolder tipDialog;  //提示用户分润那些话的对话框
    private AlertDialogHolder safeDialog;  //安全设置提示对话框

    private TextView agentNameText;
    private TextView phoneText;
    private TextView agentNoText;
    // Both ids are compile-time constants, so queryProfit() can use them as switch labels. The
    // same id goes into NetworkTaskManager and comes back to onResult(), which is how a reply
    // finds its view.
    private final int taskTwo = 2;//分润查询
    private final int taskThree = 3;//历史累计分润查询
    private AgentStatusQuery statusQuery;//代理商管理图标状态查询
    private TextView promptIcon; //提示
    private TextView adjustTitleText; //调账标题
    private TextView adjustBalanceText; //调账金额
    // Overwritten by each successful "224106" reply and passed unchanged to the subsidy screens in
    // buildSubsidyBundle().
    private String defaultStatus = "0";
    // Holds an amount already run through MoneyUtils.formatMoney(). buildSubsidyBundle() subtracts
    // it from the shown subsidy balance.
    private String retainAmount = "0";
    // Stays -1 until isSafeSettingDone() finds a missing setting. The dialog's switch has no case
    // for -1, so its confirm button then opens nothing.
    private int safeStatus = -1;
    // Set in onClick() to "SubsidyTX", "AdjustTX" or "ShareBenefitTX" before any withdrawal check.
    // startWithdraw() and the security dialog route on it, and with the initial "" neither of them
    // opens a screen.
    private String classTag ="";   //区分提现账户类型
    // "1" is profit, "2" is subsidy and "3" is adjustment. It is set alongside classTag and read
    // only by the security dialog's bundle.
    private String selectKey="";
    // Filled from the adjust_account_content of each showOtherBalance() reply. It is used as the
    // screen title for the adjustment withdrawal.
    private String adjustTitle="";

    // Fixed screen titles for the profit and subsidy withdrawal flows.
    private static final String titleProfit="分润账户";
    private static final String titleSubsidy="活动补贴";

    // Checks that a safe phone and a safe password are both set, phone first. It records which one
    // is missing in safeStatus (0 = no safe phone, 1 = no safe password) for the dialog in showSafeSettingDialog().
    // With no stored user info it returns true and leaves safeStatus unchanged.
    private boolean isSafeSettingDone() {
        if (UserInfo.getUserInfo2SP()!=null) {
            if (!UserInfo.getUserInfo2SP().isHasSafePhone()) {
                this.safeStatus = 0;
                return false;
            } else if (!UserInfo.getUserInfo2SP().isSafePassword()) {
                this.safeStatus = 1;
                return false;
            }else{
                return true;
            }
        }
        return true;
    }

    private Bundle buildSubsidyBundle() {
        // Parses the text currently on screen, which is the last "224106" balance written by
        // accountCallback or whatever the layout shows before any reply.
        String balance = this.subsidiesBalanceText.getText().toString().trim();
        Bundle bundle = new Bundle();
        if (TextUtils.isEmpty(balance)) {
            balance = "0";
        }

        if(TextUtils.isEmpty(this.retainAmount)){
            this.retainAmount = "0";
        }

        // For example, a balance of "150.00" with a retainAmount of "50.00" gives 100.0, and a
        // balance of "30.00" with a retainAmount of "50.00" gives -20.0.
        double resValue = new BigDecimal(balance).subtract(new BigDecimal(this.retainAmount)).doubleValue();
        // A result of zero or less becomes "0.00", so the next screen never receives a negative
        // withdrawable amount. A positive result is formatted by MoneyUtils.
        bundle.putString("subsidiesBalance", String.valueOf(resValue <= 0 ? "0.00" : MoneyUtils.formatMoney(String.valueOf(resValue))));
        bundle.putString("defaultStatus", this.defaultStatus);
        // The key is spelled "retianAmount" as it stands, and a reader of this bundle must use the
        // same spelling.
        bundle.putString("retianAmount", this.retainAmount);
        return bundle;
    }

    // Each call makes a new AgentInfoRequest, so every refresh gets its own callback. The count it
    // returns goes to showDeviceApplyCount() for the device item.
    private void loadDeviceApplyCount() {
        agentInfoRequest = new AgentInfoRequest();
        agentInfoRequest.setResultCallback(new AgentInfoRequest.AgentInfoCallback() {
            @Override
            public void onResult(String count) {
                showDeviceApplyCount(count);
            }
        });
        agentInfoRequest.fetch();
    }

    // Takes no arguments. All data is loaded from the stored UserInfo once the fragment sets
    // itself up.
    public static FragmentManageCenter newInstance() {
        return new FragmentManageCenter();
    }

    /**
     * 查询安全设置信息
     */
    private void querySafeInfo() {
        // Only the outcome of the query is logged. The safe-status checks before withdrawal read
        // the stored UserInfo through isSafeSettingDone(), not this result.
        SafeInfoRequest.builder().setTag("SafeSettingBuilder").setResultCallback(new SafeInfoRequest.SafeInfoCallback() {
            @Override
            public void onFailure(Object tag, String msg) {
                // A failed query only surfaces its message and changes no field.
                showError(msg);
            }

            @Override
            public void onSuccess(Object tag, boolean hashsafePhone, String safePhone, boolean safePassword) {
                LogUtils.log("SafeSettingBuilder","hashsafePhone="+hashsafePhone+",safePassword="+safePassword+"safePhone="+safePhone);
            }
        }).build().query();
    }

    /**
     * 查询状态并更新代理商管理图标
     */
    private void loadAgentStatus() {
        // A new query object is made on each call. It is only called from initViews() for role
        // "1".
        statusQuery = new AgentStatusQuery();
        statusQuery.setCallBack(new AgentStatusQuery.AgentStatusCallback() {
            @Override
            public void onAuthResult(boolean isFlag) {
                // true gives the agent-management label the ddgl_new top icon and false gives it
                // ddgl. Only agentManageText changes, not agentManageText2.
                if (isFlag) {
                    BitmapUtils.setTextViewTopDrawable(context, agentManageText, R.drawable.ddgl_new);
                } else {
                    BitmapUtils.setTextViewTopDrawable(context, agentManageText, R.drawable.ddgl);
                }
            }

            @Override
            public void onEnableResult(boolean b) {

            }
        });
        statusQuery.execute();
    }

    // Runs inside initViews(), before setupListeners(). It loads the profit account ("224105"), the cumulative profit
    // (task 3), the historical subsidy and the subsidy account ("224106").
    private void loadAccounts() {
        accountQuery.query("224105");
        queryProfit(3);

        // Despite its name, this query's success callback in initData() writes the cumulative
        // subsidy into histSubsidyText.
        agentNoQuery.execute();
        //补贴余额
        subsidyBalanceLayout = (LinearLayout) findView(R.id.rl_subsidiesBalance);
        subsidiesBalanceText = (TextView) findView(R.id.tv_subsidiesBalance);
        accountQuery.query("224106");
    }

    private void loadOtherBalance() {
        // Reads the agent number from stored user info on each call, so a refresh always asks with
        // the current number.
        String agentNo = UserInfo.getUserInfo2SP().getAgentNo();
        otherBalancePresenter.onStringAction(getActivity(), agentNo);
    }

    // Binds views, fills the header from the stored UserInfo, shows or hides sections by role, and
    // starts the first loads. initData() calls it before setupListeners(), which relies on the
    // fields set here.
    private void initViews() {

        refreshScrollView = (PullToRefreshScrollView) findView(R.id.pull_refresh_scroll_view);
        txButton = (Button) findView(R.id.btn_tx);
        messageIcon = (ImageView) findView(R.id.tv_right);//消息button
        histProfitLayout = (LinearLayout) findView(R.id.ll_histzongfenrun);
        histProfitText = (TextView) findView(R.id.tv_history_fenrun);
        histSubsidyText = (TextView) findView(R.id.tv_tv_history_butie);
        histSubsidyLayout = (LinearLayout) findView(R.id.ll_histzongbutie);
        userInfoLayout = (LinearLayout) findView(R.id.ll_userinfo);

        // The cumulative-subsidy row is always hidden, though agentNoQuery still fills its text on
        // each load.
        histSubsidyLayout.setVisibility(View.GONE);

        phoneText = (TextView) findView(R.id.tv_phone); //电话号
        agentNoText = (TextView) findView(R.id.tv_agnetNo);//编号
        String agentNo = UserInfo.getUserInfo2SP().getAgentNo();
        // The label carries a prefix, while the tag keeps the bare agent number so that tapping it
        // in onClick() copies just the number.
        agentNoText.setText(String.format("编号：%s",agentNo));
        agentNoText.setTag(agentNo);
        String phone = UserInfo.getUserInfo2SP().getPhone();
        // Only the masked form of the phone number is displayed.
        this.phoneText.setText(StringUtils.maskPhone(phone));
        agentNameText = (TextView) findView(R.id.tv_agent_name);//用户名称
        agentNameText.setText(UserInfo.getUserInfo2SP().getUserName());
        managerLayout = (LinearLayout) findView(R.id.lLayout_manager);
        manager2Layout = (LinearLayout) findView(R.id.lLayout_manager2);
        settingItem = (HorizontalItemView) findView(R.id.hiv_setting);//设置入口
        deviceItem = (HorizontalItemView) findView(R.id.hiv_device);
		cjtIncomeItem = (HorizontalItemView) findView(R.id.alert_cjtincome);
		learningItem = (HorizontalItemView) findView(R.id.hiv_zygfxx);
        agreementItem = (HorizontalItemView) findView(R.id.hiv_wdxy);
        whiteListItem = (HorizontalItemView) findView(R.id.hiv_zcbmd);
        // The white-list entry appears only when the stored user has isWhiteStatus() set.
        whiteListItem.setVisibility(UserInfo.getUserInfo2SP().isWhiteStatus()? View.VISIBLE : View.GONE);
        posManageText = (TextView) findView(R.id.pos_manage);
        posManageText2 = (TextView) findView(R.id.pos_manage2);
        agentManageText = (TextView) findView(R.id.agent_manage);
        agentManageText2 = (TextView) findView(R.id.agent_manage2);
        personManageText = (TextView) findView(R.id.person_manage);
        personManageText2 = (TextView) findView(R.id.person_manage2);
        balanceLayout = (LinearLayout) findView(R.id.rl_balance);
        profitLayout = (LinearLayout) findView(R.id.rl_profit);
        balanceText = (TextView) findView(R.id.tv_balance);
        profitText = (TextView) findView(R.id.tv_profit);
        promptIcon = (TextView) findView(R.id.iv_prompt);

        adjustTitleText = (TextView) findView(R.id.tv_adjust_title);
        adjustBalanceText = (TextView) findView(R.id.tv_adjustBalance);
        adjustButton = (Button) findView(R.id.btn_tx_adjust);
        adjustLayout = (LinearLayout) findView(R.id.rl_adjustBalance);

        // Role "0" keeps the balances but hides the withdraw button and both management grids, and
        // marks the name with the sales icon.
        if ("0".equals(UserInfo.getUserInfo2SP().getRole())) {
            balanceLayout.setVisibility(View.VISIBLE);
            profitLayout.setVisibility(View.VISIBLE);
            histProfitLayout.setVisibility(View.VISIBLE);
            userInfoLayout.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            txButton.setVisibility(View.INVISIBLE);
            balanceText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);//隐藏余额图标
            managerLayout.setVisibility(View.GONE);
            manager2Layout.setVisibility(View.GONE);

            Drawable dw = getResources().getDrawable(R.drawable.sales);
            agentNameText.setCompoundDrawablesWithIntrinsicBounds(null, null, dw, null);
            agentNameText.setCompoundDrawablePadding(10);
        } else if ("1".equals(UserInfo.getUserInfo2SP().getRole())) {
            // Role "1" shows the second management grid, uses the admin icon and also queries the
            // agent status icon.
            balanceLayout.setVisibility(View.VISIBLE);
            profitLayout.setVisibility(View.VISIBLE);
            histProfitLayout.setVisibility(View.VISIBLE);
            userInfoLayout.setVisibility(View.VISIBLE);

            managerLayout.setVisibility(View.GONE);
            manager2Layout.setVisibility(View.VISIBLE);

            Drawable dw = getResources().getDrawable(R.drawable.home_head_admin);
            agentNameText.setCompoundDrawablesWithIntrinsicBounds(null, null, dw, null);
            agentNameText.setCompoundDrawablePadding(10);
            loadAgentStatus();
        }
        // For any role other than "0" or "1", the sections keep the visibility set in the layout
        // file.
        loadAccounts();
        loadDeviceApplyCount();
        // The bank list reply is stored by showBankInfoList() and is not displayed here.
        listPresenter.onSimple(getActivity());
    }

    // Expects a non-null count, since it calls equals() on it. Nothing happens if deviceItem is
    // not bound yet.
    private void showDeviceApplyCount(String count) {
        if (deviceItem != null) {
            if (!count.equals("0")) {
                // The "%s" appended to the resource text takes the count, so "3" yields that text
                // followed by 3. A count of "0" clears the right-hand text.
                String pendingMsg = getResources().getString(R.string.str_pendingmsg) + "%s";
                String sValue = String.format(pendingMsg, count);
                deviceItem.setRightText(sValue);
            } else {
                deviceItem.setRightText("");
            }
        }
    }

    private void updateMessageIcon() {
        // Shows the icon with the new-message badge while the application-wide updateChecked flag
        // is set.
        if (MyApplication.getInstance().updateChecked) {
            messageIcon.setImageResource(R.drawable.icon_message_while_new);
        } else {
            messageIcon.setImageResource(R.drawable.icon_message_while);
        }
    }

    private void setupListeners() {
        messageIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.startActivity(getContext(), NewsCenterActivity.class, null, 0);
                messageIcon.setImageResource(R.drawable.icon_message_while);
                // Opening the message centre clears both the badge and the shared flag, so the
                // next updateMessageIcon() keeps the plain icon.
                MyApplication.getInstance().updateChecked = false;
            }
        });

        // A pull refresh reloads every figure on the page. onRefreshComplete() is called from the
        // account callback and from queryProfit() results, whichever finishes.
        refreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Performs the four loads of refreshBalance() plus cumulative profit, cumulative
                // subsidy, the message icon and the bank list.
                accountQuery.query("224105");
                loadDeviceApplyCount();
                accountQuery.query("224106");
                queryProfit(3);
                agentNoQuery.execute();
                updateMessageIcon();
                listPresenter.onSimple(getActivity());
                loadOtherBalance();
            }
        });
        settingItem.setOnClickListener(this);
        hiv_myCard.setOnClickListener(this);
        learningItem.setOnClickListener(this);
        agreementItem.setOnClickListener(this);
        whiteListItem.setOnClickListener(this);
        deviceItem.setOnClickListener(this);
        txButton.setOnClickListener(this);
		cjtIncomeItem.setOnClickListener(this);
        posManageText.setOnClickListener(this);
        posManageText2.setOnClickListener(this);
        agentManageText.setOnClickListener(this);
        agentManageText2.setOnClickListener(this);
        personManageText.setOnClickListener(this);
        personManageText2.setOnClickListener(this);
        balanceLayout.setOnClickListener(this);
        profitLayout.setOnClickListener(this);
        // Set here after loadAccounts() has bound subsidyBalanceLayout in initViews(). That ordering in initData()
        // keeps this from being null.
        subsidyBalanceLayout.setOnClickListener(this);
        promptIcon.setOnClickListener(this);
        histProfitLayout.setOnClickListener(this);
        agentNoText.setOnClickListener(this);

        adjustButton.setOnClickListener(this);
        adjustLayout.setOnClickListener(this);


    }

    /**
     * 设置安全设置提示对话框
     */
    private void showSafeSettingDialog() {
        // The dialog is built once and then reused. Its listener reads classTag, selectKey and
        // safeStatus when tapped, so it follows the latest withdrawal tap and not the one that
        // created it.
        if (safeDialog == null) {
            safeDialog = DialogFactory.createConfirmDialog(context, "", "为了您的资金安全\n请先完成安全设置后再进行提现\n\n", "取消", "立即设置", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Bundle bundle = new Bundle();
                    // Only the subsidy flow carries the balance extras from buildSubsidyBundle(). The other flows
                    // start from an empty bundle.
                    if(classTag.equals("SubsidyTX")) {
                        //活动补贴

                        bundle = buildSubsidyBundle();

                    }

                    // These keys are added after the subsidy bundle is built, so every flow
                    // carries its classTag and select_key.
                    bundle.putString("classTag",classTag);
                    bundle.putString("select_key",selectKey);
                    // titleProfit is the default title. The branches below replace it for the
                    // adjustment and subsidy flows, and any other classTag keeps it.
                    bundle.putString("titleContent",titleProfit);

                    if(classTag.equals("AdjustTX")){
                        bundle.putString("titleContent",adjustTitle);
                    }else if(classTag.equals("ShareBenefitTX")){
                        bundle.putString("titleContent",titleProfit);
                    }else if(classTag.equals("SubsidyTX")){
                        bundle.putString("titleContent",titleSubsidy);
                    }

                    // 0 opens the security-phone screen and 1 opens the password screen. Any other
                    // value, such as the initial -1, opens nothing.
                    switch (safeStatus) {
                        case 0:
                            ActivityNavigator.startActivity(context, SecuritySettingAct.class, bundle, 0);
                            break;
                        case 1:
                            ActivityNavigator.startActivity(context, SetSafePassWordAct.class, bundle, 0);
                            break;
                    }
                }
            });
        }
        // Not shown when there is no context, when isDetached() is true, or when the dialog is already
        // visible, so repeated taps don't stack dialogs.
        if (context == null || isDetached() || safeDialog.isShowing())
            return;
        safeDialog.show();
    }

    /**
     * 显示提示对话框信息
     */
    private void showTipDialog() {
        // Built once and reused. It shows a fixed notice about when profit reaches the balance.
        if (tipDialog == null) {
            tipDialog = DialogFactory.createSingleButtonDialog(context, "温馨提醒", "当天的分润，为保障数据的完整，\n在第二个工作日核算后自动入账户余额.", "确  定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The only button closes the dialog and starts nothing.
                    tipDialog.cancel();
                }
            });
        }
        if (context == null || isDetached() || tipDialog.isShowing())
            return;
        tipDialog.show();
    }

    /**
     * 补贴提现页面
     */
    private void startSubsidyWithdraw() {
        // select_key "2" marks the subsidy account. "1" is profit and "3" is adjustment, as in
        // startWithdraw().
        Bundle bundle = buildSubsidyBundle();
        bundle.putString("classTag",classTag);
        // select_key is written as "2" here rather than read from selectKey, which onClick() also
        // sets to "2" for this flow.
        bundle.putString("select_key","2");
        bundle.putString("titleContent",titleSubsidy);
        Intent inn = new Intent(context, SubsidyTXActivity.class);
        inn.putExtras(bundle);
        // Request code 0x64 lets onActivityResult() reload the balances after a successful
        // withdrawal.
        startActivityForResult(inn, 0x64);
    }

    // The reply comes back in showWithdrawFunctionSwitch(), which then calls startWithdraw(). classTag must
    // be set before this call, because startWithdraw() routes on it.
    private void queryWithdrawSwitch() {
        // Reads the agent number from UserInfo.getInstance(), while the other queries use
        // getUserInfo2SP().
        String agentNo = UserInfo.getInstance().getAgentNo();
        withdrawSwitchPresenter.onString(getActivity(), agentNo);
    }

    // Opens the withdrawal screen for the current classTag. The profit and adjustment flows share
    // ShareBenefitTXActivity and differ only in select_key and title, while subsidy uses its own
    // screen.
    private void startWithdraw() {
        if(classTag.equals("AdjustTX")){
            Intent inn = new Intent(context, ShareBenefitTXActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("select_key","3");
            bundle.putString("classTag",classTag);
            // adjustTitle is empty until a showOtherBalance() reply has arrived.
            bundle.putString("titleContent",adjustTitle);
            inn.putExtras(bundle);
            startActivityForResult(inn, 0x64);

        }else if (classTag.equals("ShareBenefitTX")) {
            Intent inn = new Intent(context, ShareBenefitTXActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("select_key","1");
            bundle.putString("classTag",classTag);
            bundle.putString("titleContent",titleProfit);
            inn.putExtras(bundle);
            startActivityForResult(inn, 0x64);
        } else if(classTag.equals("SubsidyTX")) {
            startSubsidyWithdraw();
        }
    }

    @Override
    public void onResume() {
        // Each resume refreshes the message badge and re-queries the security settings, before
        // super.onResume() is called.
        LogUtils.d("FragmentManageCenter", "FragmentManageCenter======onResume()");
        updateMessageIcon();
        querySafeInfo();
        super.onResume();
    }


    @Override
    public int getLayoutId() {
        // Inflates fragment_manage_center2 as this fragment's layout.
        return R.layout.fragment_manage_center2;
    }

    @Override
    public void showOtherBalance(GetOtherBalanceRsBean.DataBean mDataBean) {
        // A null reply leaves the adjustment row as it was.
        if(mDataBean==null)return;

        String adjust_account=mDataBean.getAdjust_account();//调账总金额
        String adjust_account_content=mDataBean.getAdjust_account_content();
        String adjust_account_isShow=mDataBean.getAdjust_account_isShow();//1-显示，其它隐藏

        // The title is saved even when the row is hidden, so startWithdraw() and the dialog can
        // use it.
        adjustTitle=adjust_account_content;
        // Only "1" shows the row. Any other value, including null, hides it.
        if("1".equals(adjust_account_isShow)){
            adjustLayout.setVisibility(View.VISIBLE);
            FontUtil.applyBoldFontFromAsset(adjustBalanceText,"fonts/DIN.ttf");
            adjustTitleText.setText(adjust_account_content);
            adjustBalanceText.setText(adjust_account);
        }else{
            adjustLayout.setVisibility(View.GONE);
        }
    }

	@Override
	public void showBankInfoList(List<BankInfo.DataBean.BankInfoListBean> bankList) {
		// A null or empty list is not saved, so the list stored by the last non-empty reply under
		// "bankInfoList" stays in place.
		if (ListUtils.isEmpty(bankList)) return;
		ShareDataStore.saveList(bankList, "bankInfoList");
	}

	@Override
	public void hideBankInfoLoading() {

	}

    @Override
    public void onStart() {
        super.onStart();

        // Refreshes the balances after super.onStart().
        refreshBalance();
    }

    @Override
    public void onClick(View v) {
        // Withdrawal taps set classTag and selectKey first, then either open the security dialog
        // or query the withdrawal switch. The other taps open their screens directly.
        switch (v.getId()) {
            // The withdraw button falls through to the subsidy case, so it starts a subsidy
            // withdrawal.
            case R.id.btn_tx:
            case R.id.rl_subsidiesBalance://活动补贴
                classTag = "SubsidyTX";
                selectKey="2";
                if (!isSafeSettingDone()) {
                    showSafeSettingDialog();
                } else {
                    queryWithdrawSwitch();//查询提现开关
                }
                break;
            case R.id.rl_adjustBalance://调账账户
            case R.id.btn_tx_adjust://提现
                classTag = "AdjustTX";
                selectKey="3";
                if (!isSafeSettingDone()) {
                    showSafeSettingDialog();
                } else {
                    queryWithdrawSwitch();//查询提现开关
                }
                break;
            case R.id.rl_balance://分润账户
                // Role "0" taps on the profit account do nothing, to match the withdraw button
                // hidden in initViews().
                if ("0".equals(UserInfo.getUserInfo2SP().getRole())) {

                } else {
                    // Profit-account taps from every role other than "0" start the profit
                    // withdrawal.
                    classTag = "ShareBenefitTX";
                    selectKey="1";
                    if (!isSafeSettingDone()) {
                        showSafeSettingDialog();
                    } else {
                        queryWithdrawSwitch();//查询提现开关
                    }
                }
                break;
            case R.id.iv_prompt:
                showTipDialog();//提示
                break;
            case R.id.hiv_zcbmd://注册白名单
                ActivityNavigator.startActivity(context, RegisterWhiteListManagerAct.class, null, 0);
                break;
            case R.id.pos_manage:
                ActivityNavigator.startActivity(context, DeviceManageActivity.class, null, 0);
                break;
            case R.id.pos_manage2:
                ActivityNavigator.startActivity(getContext(), QRCodeActivity2.class, null, 0);
                break;
            case R.id.agent_manage:
                ActivityNavigator.startActivity(context, AgentManageActivity.class, null, 0);
                break;
            case R.id.agent_manage2:
                // DallotListActivity receives a freshly constructed SelectBySyskeyInfo with no
                // fields set.
                SelectBySyskeyInfo syskeyInfo = new SelectBySyskeyInfo();
                Bundle bundle = new Bundle();
                bundle.putSerializable("selectBySyskeyInfo", syskeyInfo);
                ActivityNavigator.startActivity(getContext(), DallotListActivity.class, bundle, 0);
                break;
            case R.id.person_manage:
            case R.id.person_manage2:
                ActivityNavigator.startActivity(context, PersonManageActivity.class, null, 0);
                break;
            case R.id.hiv_setting://设置
                ActivityNavigator.startActivity(context, SettingActivity.class, null, 0);
                break;
            case R.id.hiv_myCard://我的结算卡
                ActivityNavigator.startActivity(context, MySettleCardAct.class, null, 0);
                break;
            case R.id.hiv_wdxy://我的协议
                ActivityNavigator.startActivity(context, MyagreementAct.class, null, 0);
                break;
            case R.id.hiv_device://设备申请
               // Uses request 0x64, so a RESULT_OK return reloads the balances and the pending
               // device count.
               startActivityForResult(new Intent(context, ApplyforDevicesActivity.class), 0x64);
                break;
            case R.id.alert_cjtincome:
                ActivityNavigator.startActivity(context, CjtInComeActivity.class, null, 0);
                break;
            case R.id.hiv_zygfxx:
               ActivityNavigator.startActivity(context, LearningWebviewAct.class, null, 0);

                break;
            case R.id.ll_histzongfenrun:   //历史累计分润
                ActivityNavigator.startActivity(context, WithdrawalRecordActivity.class, null, 0);
                break;
            case R.id.rl_profit://周分润
                Bundle bundle_ = new Bundle();
                bundle_.putString("intent_flag", "week_profit");
                ActivityNavigator.startActivity(context, WeekTradeActivity.class, bundle_, 0);
                break;
            case R.id.tv_agnetNo:
                // The tag holds the bare agent number set in initViews().
                String id = (String) agentNoText.getTag();
                StringUtils.copyToClipboard(context, id);
                break;
        }
    }

    @Override
    public void showWithdrawFunctionSwitch(GetWithdrawFunctionSwitchRsBean.DataBean mDataBean) {
        // A null reply opens nothing and shows nothing.
        if(mDataBean==null)return;

        String withdrawSwitch=mDataBean.getWithdrawSwitch();
        // Only "1" opens the withdrawal screen chosen by classTag. Any other value shows the
        // message from the reply.
        if("1".equals(withdrawSwitch)){
            startWithdraw();
        }else{
            showError(mDataBean.getMsg());
        }
    }

    @Override
    public void showSwitchError(String message) {
        showError(message);
    }

    @Override
    protected void initData() {
        // The callback is attached before initViews() starts the first account queries, so their
        // replies are not lost.
        accountQuery = new AccountInfoQuery();
        accountQuery.setCallBack(accountCallback);
        agentNoQuery = new AgentNoQuery();
        agentNoQuery.setCallback(new AgentNoQuery.AgentNoCallback() {
            @Override
            public void onFailure(String errorMsg) {
                LogUtils.d(errorMsg);
            }

            @Override
            public void onSuccess(String histSubsidyAmount) {
                // The amount is formatted by MoneyUtils, and the text is written even while its
                // row is hidden.
                histSubsidyText.setText("" + MoneyUtils.formatMoney(histSubsidyAmount));
            }
        });
        // Order matters. initViews() binds views and starts the first queries, setupListeners() sets listeners on
        // those views, and loadOtherBalance() then loads the adjustment account.
        initViews();
        setupListeners();
        loadOtherBalance();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed returns from request 0x64 trigger no reload.
        if (0x64 == requestCode && Activity.RESULT_OK == resultCode) {
            // These are the same four loads as refreshBalance(). The daily profit still reloads,
            // because a "224105" success calls queryProfit(2).
            accountQuery.query("224105");
            loadDeviceApplyCount();
            accountQuery.query("224106");
            loadOtherBalance();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtils.d("=====onHiddenChanged:" + hidden);
        // Balances reload only when the fragment becomes visible, not when it is hidden.
        if (!hidden) {
            LogUtils.d("=====onHiddenChanged:refreshBlance()" + hidden);
            refreshBalance();
        }
    }

    // Reloads both accounts, the device count and the adjustment account. Cumulative profit is not
    // reloaded here.
    public void refreshBalance() {
        accountQuery.query("224105");
        loadDeviceApplyCount();
        accountQuery.query("224106");
        loadOtherBalance();
    }

    protected void queryProfit(int taskId) {
        // The loading view is closed in onResult() whatever the outcome.
        showLoading();
        NetworkTaskManager.getInstance().execute(AppConstants.ServerConfig.currentHost,
                AppConstants.ServerConfig.currentChannelId,
                taskId,
                new NetworkTaskManager.ChannelTask() {
                    @Override
                    public Object runOnChannel(ManagedChannel channel, int taskId) {
                        // Each call builds a blocking stub with a 20-second deadline on the
                        // channel that NetworkTaskManager supplies.
                        TransApiGrpc.TransApiBlockingStub stub = TransApiGrpc.newBlockingStub(channel).withDeadlineAfter(20L, TimeUnit.SECONDS);
                        AgentRequest.DayProfitResponse response = null;
                        switch (taskId) {

                            case taskTwo://分润

                                AgentRequest.TransRequest request_ = new AgentRequest.TransRequest();
                                request_.agentNo = UserInfo.getUserInfo2SP().getAgentNo();
                                request_.agentNode = UserInfo.getUserInfo2SP().getAgentNode();
                                // Task 2 sends the current date and time as queryDate to get the
                                // day's profit.
                                request_.queryDate = DateUtil.getCurrentDateTimeString();
                                request_.version = "3.0.0";

                                response = stub.getDayProfit(request_);
                                return response;

                            case taskThree://历史累计分润

                                AgentRequest.TransRequest histRequest = new AgentRequest.TransRequest();
                                histRequest.agentNo = UserInfo.getUserInfo2SP().getAgentNo();
                                histRequest.agentNode = UserInfo.getUserInfo2SP().getAgentNode();
                                // Task 3 sends an empty queryDate. Its reply fills the
                                // cumulative-profit text.
                                histRequest.queryDate = "";
                                histRequest.version = "3.0.0";
                                response = stub.getDayProfit(histRequest);
                                return response;

                        }
                        // Any other task id returns null, which onResult() reports as a failed
                        // query.
                        return null;
                    }

                    @Override
                    public void onResult(Object result, int taskId) {
                        hideLoading();
                        // Also ends a running pull-to-refresh, since profit replies can finish
                        // after the account callbacks.
                        if (refreshScrollView.isRefreshing())
                            refreshScrollView.onRefreshComplete();
                        // A null result shows a generic failure toast and leaves both profit texts
                        // unchanged.
                        if (result == null) {
                            Toast.makeText(context, "查询账户信息失败", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        AgentRequest.DayProfitResponse response_ = null;

                        switch (taskId) {

                            case taskTwo:
                                response_ = (AgentRequest.DayProfitResponse) result;

                                // The status string "false" means the server refused the request.
                                // Its message is shown and the text is not updated.
                                if ("false".equals(response_.result.status)) {
                                    Toast.makeText(context, response_.result.message, Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                profitText.setText("" + MoneyUtils.formatMoney(response_.amount));
                                break;

                            case taskThree:

                                response_ = (AgentRequest.DayProfitResponse) result;
                                if ("false".equals(response_.result.status)) {
                                    Toast.makeText(context, response_.result.message, Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                histProfitText.setText("" + MoneyUtils.formatMoney(response_.amount));
                                break;
                        }
                    }
                }
        );
    }

    // Shared by both account codes through accountQuery, and the code passed back to onSuccess()
    // selects which views to update.
    private AccountInfoQuery.AccountInfoCallBack accountCallback = new AccountInfoQuery.AccountInfoCallBack() {
        @Override
        public void onError(String msg) {
            showError(msg);
        }

        @Override
        public void onStart() {
            // Each account query opens the loading view, and onFinish() closes it.
            showLoading();
        }

        @Override
        public void onFinish() {
            hideLoading();
            if (refreshScrollView.isRefreshing())
                refreshScrollView.onRefreshComplete();
        }

        @Override
        public void onSuccess(OutAccountApiProto.OutAccountResponse response, @SmsTemplates.TemplateCode String subjectNoType) {

            // Formats the first account's balance only, so the response must hold at least one
            // account. The same string is used for whichever code matched.
            String str = MoneyUtils.formatMoney(response.accounts[0].balance);
            if (TextUtils.equals(subjectNoType, "224106")) {
                subsidiesBalanceText.setText(str);
                FontUtil.applyBoldFontFromAsset(subsidiesBalanceText,"fonts/DIN.ttf");
                // An empty defaultStatus or retainAmount falls back to "0". retainAmount is stored
                // already formatted, and buildSubsidyBundle() later subtracts it from the shown balance.
                defaultStatus = TextUtils.isEmpty(response.defaultStatus) ? "0" : response.defaultStatus;
                String htbzAmount = (!TextUtils.isEmpty(response.retainAmount)) ? response.retainAmount : "0";
                retainAmount = MoneyUtils.formatMoney(htbzAmount);
            }
            if (TextUtils.equals(subjectNoType, "224105")) {
                // A profit-account success starts the daily-profit query. For example, a "224105"
                // reply writes balanceText, and task 2 later fills profitText.
                queryProfit(2);
                balanceText.setText(str);
            }
        }
    };


}
