/*
 * Builds the business center tab: a pull-to-refresh page with agent statistics, an ad banner and a
 * grid of entries that open other screens. onCreateView wires the views, requests the statistics
 * through NetworkTaskManager and fills the grid with five fixed entries. Loader callbacks then
 * append conditional entries. The banner is requested only after a statistics response succeeds.
 * shopInfos is replaced on each refresh, and each callback compares it with the list it captured,
 * so results from an older load are dropped. Grid taps are dispatched by entry name, and the
 * message icon follows an app-wide flag.
 */
package com.albeza.albeza_v2.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.rpc.AppInfo2ApiGrpc;
import app.rpc.AppInfoBundleProto;
import app.rpc.LegacyMessages;
import app.rpc.BannerApiGrpc;
import app.rpc.IdCardMessages;
import app.rpc.NoticeApiGrpc;
import app.rpc.NoticeProto;

import com.albeza.albeza_v2.util.LogUtils;
import common.base.lib.util.ActivityNavigator;

import com.albeza.albeza_v2.activity.DallotListActivity;
import com.albeza.albeza_v2.activity.IntoPiecesActivity;
import com.albeza.albeza_v2.activity.IntoQueryActivity;
import com.albeza.albeza_v2.activity.MerchantQuiryActivity;
import com.albeza.albeza_v2.activity.MyMerchantActivity;
import com.albeza.albeza_v2.activity.QRCodeActivity2;
import com.albeza.albeza_v2.activity.ReceivingmerchantEntryActivity;
import com.albeza.albeza_v2.activity.ShareActionActivity;
import com.albeza.albeza_v2.activity.ShowBillAct;
import com.albeza.albeza_v2.activity.ThreeDataActivity;
import com.albeza.albeza_v2.activity.TradeQueryActivity;
import com.albeza.albeza_v2.activity.WeekTradeActivity;
import com.albeza.albeza_v2.adapter.SaleBannerPagerAdapter;
import com.albeza.albeza_v2.adapter.ShopGridAdapter;
import com.albeza.albeza_v2.app.MyApplication;
import com.albeza.albeza_v2.model.SelectBySyskeyInfo;
import com.albeza.albeza_v2.model.ShopInfo;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.mvp.ui.act.home.NewsCenterActivity;
import com.albeza.albeza_v2.remote.FunctionNumberQuery;
import com.albeza.albeza_v2.remote.AgentStatusQuery;
import com.albeza.albeza_v2.remote.AgentStatusRequest;
import com.albeza.albeza_v2.remote.RightShareRequest;
import com.albeza.albeza_v2.util.AppConstants;
import com.albeza.albeza_v2.util.AppConfig;
import com.albeza.albeza_v2.util.MoneyUtils;
import com.albeza.albeza_v2.util.NetworkTaskManager;
import com.albeza.albeza_v2.view.CustomDisplayView;
import com.albeza.albeza_v2.view.ScrollGridView;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.pulltorefresh.PullToRefreshBase;
import com.albeza.v2_library.pulltorefresh.PullToRefreshScrollView;
import com.kaopiz.kprogresshud.KProgressHUD;

import io.grpc.ManagedChannel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 业务中心
 */

public class SaleCenterFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    /** 广告任务 */
    private final int taskAdv = 1;
    /** 业务数据统计 */
    private final int taskAgentInfo = 2;
    /** 登录统计 */
    private final int taskLog = 3;

    /**
     * Captured in onCreateView. showProgress builds the HUD and its label from it.
     */
    private Context context;
    private View rootView;
    private PullToRefreshScrollView refreshScrollView;
    /*** 广告位图片展示  */
    private CustomDisplayView bannerView;
    private RelativeLayout advLayout;
    /**商务中心*/
    private ScrollGridView shopGrid;
    private ShopGridAdapter shopAdapter;
    /**
     * initShopGrid replaces this list rather than clearing it, and loader callbacks compare
     * against it by reference.
     */
    private List<ShopInfo> shopInfos;
    private LinearLayout myMerchantLayout,todayTradeLayout,todayMerchantLayout;
    private TextView myBisCountView,newBisCountView,todayTradeCountView;
    private SaleBannerPagerAdapter bannerAdapter;

    private ImageView messageIcon;

    /**
     * Created on the first call to showProgress or showProgressMessage and reused after that.
     */
    protected KProgressHUD progressHud;

    /*调单管理*/
    private AgentStatusQuery dallotLoader;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_sale_center, container, false);
        // Must be set before initViews, because initViews starts a request whose showProgress
        // needs it.
        context = getContext();
        // Order matters: initViews finds the grid and layouts that initShopGrid and bindListeners
        // use. The list must also exist before the two loaders capture it.
        initViews();
        initShopGrid();
        bindListeners();
        loadDallotEntry();
        loadDataServiceEntries();
        return rootView;
    }

    private void initViews() {
        refreshScrollView = (PullToRefreshScrollView) rootView.findViewById(R.id.pull_refresh_scroll_view);

        advLayout = (RelativeLayout) rootView.findViewById(R.id.rl_adv);
        shopGrid = (ScrollGridView) rootView.findViewById(R.id.gv_shop);
        myMerchantLayout = (LinearLayout) rootView.findViewById(R.id.rLayout_my_merchant);
        todayTradeLayout = (LinearLayout) rootView.findViewById(R.id.rLayout_todayTrade_count);
        todayMerchantLayout = (LinearLayout) rootView.findViewById(R.id.rLayout_today_merchant);

        myBisCountView = (TextView) rootView.findViewById(R.id.tv_myBis_count);
        newBisCountView = (TextView) rootView.findViewById(R.id.tv_newBis_count);
        todayTradeCountView = (TextView) rootView.findViewById(R.id.tv_todayTrade_count);
        // 消息
        messageIcon = (ImageView) rootView.findViewById(R.id.tv_right);
        initBanner();
        // The statistics result later requests the banner, which needs the bannerView and
        // advLayout that initBanner set up.
        requestTask(taskAgentInfo);
    }

    /** 初始化底部按钮 */
    private void initShopGrid() {
        // Each call builds a new list with only the five fixed entries. Loader callbacks append
        // only if the list current when their load started is still the current one.
        shopAdapter = new ShopGridAdapter(getContext());
        shopGrid.setAdapter(shopAdapter);
        shopInfos = new ArrayList<>();
        shopInfos.add(new ShopInfo("我要进件", R.drawable.home_btn_into_pieces3));
        shopInfos.add(new ShopInfo("进件查询", R.drawable.home_btn_inquiry_into_pieces3));
        shopInfos.add(new ShopInfo("商户查询", R.drawable.home_btn_business_super_quiry3));
        shopInfos.add(new ShopInfo("交易查询", R.drawable.home_btn_super_transaction_inquiry3));
        shopInfos.add(new ShopInfo("下载app", R.drawable.download));
        shopAdapter.setItems(shopInfos);
    }

    /**
     * 重置入口，按开关加入收单商户后再加载调单管理
     */
    private void loadAcquiringEntry() {
        // Clears the current list in place instead of replacing it, so loaders already running
        // still treat it as current and append to it.
        shopInfos.clear();
        shopInfos.add(new ShopInfo("我要进件", R.drawable.home_btn_into_pieces3));
        shopInfos.add(new ShopInfo("进件查询", R.drawable.home_btn_inquiry_into_pieces3));
        FunctionNumberQuery acquiringQuery = new FunctionNumberQuery();
        acquiringQuery.setCallback(new FunctionNumberQuery.FunctionNumberCallback() {
            @Override
            public void onFailure(String msg) {
                // On failure the acquiring entry is skipped, but 调单管理 is still loaded.
                loadDallotEntry();
            }

            @Override
            public void onSuccess(boolean flag) {
                if (flag) {
                    shopInfos.add(new ShopInfo("收单商户", R.drawable.acquiring));
                }
                // The 调单管理 load starts only after the flag is known, so 收单商户 comes before it in
                // the list.
                loadDallotEntry();
            }
        });
        acquiringQuery.execute();
    }

    /**
     * 调单管理
     */
    private void loadDallotEntry() {
        // Captures the list that is current when this load starts, for the check in the callback.
        final List<ShopInfo> entries = shopInfos;
        dallotLoader = new AgentStatusQuery();
        dallotLoader.setCallBack(new AgentStatusQuery.AgentStatusCallback() {
            @Override
            public void onAuthResult(boolean isFlag) {
                // Example: a pull refresh calls initShopGrid. A result from the load begun in
                // onCreateView then holds the old list and returns here, instead of adding a
                // second 调单管理.
                if (entries != shopInfos) {
                    return;
                }
                // The flag only chooses the icon; the entry is added either way.
                if (isFlag) {
                    shopInfos.add(new ShopInfo("调单管理", R.drawable.dallotpoint));
                } else {
                    shopInfos.add(new ShopInfo("调单管理", R.drawable.dallot));
                }
                // Re-submits the list so the grid shows the new entry. Its position among the
                // entries added by loadDataServiceEntries depends on the order in which the
                // callbacks run.
                shopAdapter.setItems(shopInfos);
            }

            @Override
            public void onEnableResult(boolean isFlag) {

            }
        });
        dallotLoader.execute();
    }
    /**
     * 加载三方数据和拓展代理入口
     */
    private void loadDataServiceEntries() {
        final List<ShopInfo> entries = shopInfos;
        AgentStatusRequest.builder()
                .setTag(AgentStatusRequest.class.getSimpleName())
                .setCallback(new AgentStatusRequest.ResultCallback() {
                    @Override
                    public void onSuccess(Object tag, boolean show) {
                        if (entries != shopInfos) {
                            return;
                        }
                        // 三方数据 depends on the flag, while any success adds 拓展代理. A failure adds
                        // neither.
                        if (show) {
                            shopInfos.add(new ShopInfo("三方数据", R.drawable.three));
                        }
                        shopInfos.add(new ShopInfo("拓展代理", R.drawable.extendedagent));
                        shopAdapter.setItems(shopInfos);
                    }

                    @Override
                    public void onFailure(Object tag, String msg) { }
                })
                .build().execute();
    }

    /**
     * 查询入口开关并记录结果
     */
    private void loadEntranceSwitch() {
        // Runs only on pull refresh, not when the view is first created. Its result is only logged
        // here.
        RightShareRequest.builder()
                .setTag("EntraceSwitchBuilder")
                .setResultCallback(new RightShareRequest.RightShareCallback() {
                    @Override
                    public void onFailure(Object tag, String msg) {
                        LogUtils.log("rightShareActivity:" + msg);
                    }

                    @Override
                    public void onSuccess(Object tag, boolean rightShareActivity) {
                        LogUtils.log("rightShareActivity:" + rightShareActivity);
                    }
                })
                .build()
                .query();
    }


    /** 初始化广告轮播 */
    private void initBanner() {
        // The banner view is built in code and placed inside advLayout. It stays empty until a
        // banner result arrives.
        bannerAdapter = new SaleBannerPagerAdapter(getContext());
        bannerView = new CustomDisplayView(getContext());
        bannerView.setAdapter(bannerAdapter);
        advLayout.addView(bannerView);
    }

    private void bindListeners() {
        // 点击消息
        messageIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the news center marks messages as seen. The icon is reset and the
                // app-wide flag cleared, so onResume and later results show the plain icon until a
                // positive count arrives.
                ActivityNavigator.startActivity(getContext(), NewsCenterActivity.class, null, 0);
                messageIcon.setImageResource(R.drawable.icon_message);
                MyApplication.getInstance().updateChecked = false;
            }
        });

        refreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Order matters: initShopGrid must replace the list before the two loaders start.
                // Otherwise they would capture the old list, and the reference check would drop
                // their results.
                requestTask(taskAgentInfo);
                initShopGrid();
                loadDallotEntry();
                loadDataServiceEntries();
                loadEntranceSwitch();
            }
        });

        shopGrid.setOnItemClickListener(this);

        myMerchantLayout.setOnClickListener(this);
        todayTradeLayout.setOnClickListener(this);
        todayMerchantLayout.setOnClickListener(this);
    }

    /**
     * 网络请求
     */
    private void requestTask(final int taskId) {
        // Every request shows the HUD, and onResult dismisses it whatever the outcome.
        showProgress();
        NetworkTaskManager.getInstance().execute(AppConstants.ServerConfig.currentHost, AppConstants.ServerConfig.currentChannelId, taskId, new NetworkTaskManager.ChannelTask() {

            @Override
            public Object runOnChannel(ManagedChannel channel, int taskId) {
                // Builds the request for the task and makes the blocking call on the given
                // channel. NetworkTaskManager hands the returned response to onResult with the
                // same taskId.
                switch (taskId) {
                    case taskAdv:
                        BannerApiGrpc.BannerApiBlockingStub bannerApi = BannerApiGrpc.newBlockingStub(channel);
                        IdCardMessages.ContactInfo request = new IdCardMessages.ContactInfo();
                        request.stringField1 = AppConfig.getInstance().getTeamId();
                        request.stringField2 = AppConfig.getInstance().getAppNo();
                        // 广告位类型
                        request.stringField3 = "4";
                        return bannerApi.getBannerInfo(request);
                    case taskAgentInfo:
                        // Only this call gets a 30 second deadline.
                        NoticeApiGrpc.NoticeApiBlockingStub noticeApi = NoticeApiGrpc.newBlockingStub(channel).withDeadlineAfter(30, TimeUnit.SECONDS);
                        NoticeProto.NoticeTotalRequest ntRequest = new NoticeProto.NoticeTotalRequest();
                        ntRequest.agentNo = UserInfo.getUserInfo2SP().getAgentNo();
                        ntRequest.oneAgentNo = UserInfo.getUserInfo2SP().getOneAgentNo();
                        ntRequest.agentNode = UserInfo.getUserInfo2SP().getAgentNode();
                        ntRequest.userNo=UserInfo.getUserInfo2SP().getUserNo();
                        ntRequest.teamEntryCode= AppConfig.getInstance().getTeamId();
                        ntRequest.agentLevel=UserInfo.getUserInfo2SP().getAgentLevel();
                        return noticeApi.getNoticeTotal(ntRequest);
                    case taskLog:
                        AppInfo2ApiGrpc.newBlockingStub(channel);
                        LegacyMessages.AppInfoRequest appInfoRequest = new LegacyMessages.AppInfoRequest();
                        appInfoRequest.appNo = AppConfig.getInstance().getAppNo();
                        appInfoRequest.teamId = AppConfig.getInstance().getTeamId();
                        break;
                    default:
                        return null;
                }
                // Reached through taskLog's break. The null result makes onResult show the failure
                // toast.
                return null;
            }

            @Override
            public void onResult(Object result, int taskId) {
                // These steps come first, so the HUD closes and the refresh ends for every
                // outcome, including null.
                dismissProgress();
                if (refreshScrollView.isRefreshing()) {
                    refreshScrollView.onRefreshComplete();
                }
                // A null statistics result stops here, so the banner request below is never made
                // and the banner keeps its previous state.
                if (result == null) {
                    Toast.makeText(getContext(), "查询失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                switch (taskId) {
                    case taskAdv:
                        IdCardMessages.BatchInfo response = (IdCardMessages.BatchInfo) result;
                        // When detail.enabled is false, the text in detail.value is shown as a
                        // toast and the banner area is left as it was.
                        if (!response.detail.enabled) {
                            Toast.makeText(getContext(), response.detail.value, Toast.LENGTH_SHORT).show();
                        } else {
                            // An empty item array hides the whole ad area. Otherwise the area is
                            // shown again and filled.
                            if (Arrays.asList(response.items).size() == 0) {
                                advLayout.setVisibility(View.GONE);
                            } else {
                                advLayout.setVisibility(View.VISIBLE);
                                bannerView.setDatas(Arrays.asList(response.items));
                            }
                        }
                        break;
                    case taskAgentInfo:
                        NoticeProto.NoticeTotalResponse response1 = (NoticeProto.NoticeTotalResponse) result;
                        // A disabled header shows its name as a toast. The counts, the message
                        // icon and the banner request are then skipped.
                        if(!response1.header.enabled){
                            Toast.makeText(getContext(),response1.header.name, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        myBisCountView.setText("" + MoneyUtils.formatCount(response1.myBisCount));
                        newBisCountView.setText("" + MoneyUtils.formatCount(response1.newBisCount));
                        todayTradeCountView.setText("" + MoneyUtils.formatAmount(response1.todayTradeCount));
                        //处理通知消息信息
                        if (MyApplication.getInstance().updateChecked) {
                            messageIcon.setImageResource(R.drawable.icon_new_message);
                        } else {
                            // messageCount is text. An empty value keeps the plain icon. A
                            // positive value such as "3" shows the new-message icon and sets
                            // updateChecked.
                            if (!TextUtils.isEmpty(response1.messageCount) && Integer.parseInt(response1.messageCount) > 0) {
                                messageIcon.setImageResource(R.drawable.icon_new_message);
                                MyApplication.getInstance().updateChecked = true;
                            } else {
                                messageIcon.setImageResource(R.drawable.icon_message);
                            }
                        }
                        //请求广告位图片
                        requestTask(taskAdv);
                        break;
                    case taskLog:
                        AppInfoBundleProto.AppInfoEntry loginLog = (AppInfoBundleProto.AppInfoEntry) result;
                        LogUtils.log(loginLog.toString());
                        break;
                }
            }
        });
    }

    /**
     * Passes the flag under intent_flag so the target screen can tell which entry opened it.
     */
    private void startActivityWithFlag(Class<?> cls, String flag) {
        Bundle bundle = new Bundle();
        bundle.putString("intent_flag", flag);
        ActivityNavigator.startActivity(getContext(), cls, bundle, 0);
    }

    @Override
    public void onResume() {
        // Re-syncs the icon with the app-wide flag each time the fragment resumes.
        if (MyApplication.getInstance().updateChecked) {
            messageIcon.setImageResource(R.drawable.icon_new_message);
        } else {
            messageIcon.setImageResource(R.drawable.icon_message);
        }
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rLayout_my_merchant:
                // my_merchant and today_merchant open the same screen and differ only by their
                // flag.
                startActivityWithFlag(MyMerchantActivity.class, "my_merchant");
                break;
            case R.id.rLayout_todayTrade_count: /**本周交易*/
                startActivityWithFlag(WeekTradeActivity.class, "week_trade");
                break;
            case R.id.rLayout_today_merchant:
                startActivityWithFlag(MyMerchantActivity.class, "today_merchant");
                break;
            default: break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void dismissProgress() {
        // The HUD is created lazily, so it is still null if no request has been made.
        if (progressHud != null && progressHud.isShowing()) {
            progressHud.dismiss();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Bundle mBundle = null;
        // Reads the entry from the grid's adapter at the tapped position.
        ShopInfo shop = (ShopInfo) adapterView.getAdapter().getItem(i);
        if(shop == null){
            return;
        }
        // Entries are matched by display name, so renaming a label where the entry is added means
        // renaming it here too. A name with no case does nothing.
        switch (shop.getName()) {
            case "交易查询":
                ActivityNavigator.startActivity(getContext(), TradeQueryActivity.class, mBundle, 0);
                break;
            case "商户查询":
                ActivityNavigator.startActivity(getContext(), MerchantQuiryActivity.class, mBundle, 0);
                break;
            case "我要进件":
                ActivityNavigator.startActivity(getContext(), IntoPiecesActivity.class, mBundle, 0);
                break;
            case "进件查询":
                ActivityNavigator.startActivity(getContext(), IntoQueryActivity.class, mBundle, 0);
                break;
            case "调单管理":
                // The list screen receives a newly constructed SelectBySyskeyInfo under the key
                // selectBySyskeyInfo.
                SelectBySyskeyInfo selectBySyskeyInfo = new SelectBySyskeyInfo();
                mBundle = new Bundle();
                mBundle.putSerializable("selectBySyskeyInfo", selectBySyskeyInfo);
                ActivityNavigator.startActivity(getContext(), DallotListActivity.class, mBundle, 0);
                break;
            case "下载app":
                ActivityNavigator.startActivity(getContext(), QRCodeActivity2.class, mBundle, 0);
                break;
            case "推广码":
                ActivityNavigator.startActivity(getContext(), ShareActionActivity.class, mBundle, 0);
                break;
            case "收单商户":
                //进入收单商户入口界面
                ActivityNavigator.startActivity(getContext(), ReceivingmerchantEntryActivity.class, mBundle, 0);
                break;
            case "抢占商机":
                Toast.makeText(getActivity(), "敬请期待", Toast.LENGTH_SHORT).show();
                break;
            case "三方数据":
                ActivityNavigator.startActivity(getContext(), ThreeDataActivity.class, mBundle, 0);
                break;
            case "拓展代理":
                // The permission comes from the stored user info. Without it, an error toast shows
                // and nothing opens. All the other cases pass a null bundle.
                if (!UserInfo.getUserInfo2SP().isRightShareActivity()) {//如果没有权限
                    Toast.makeText(getActivity(), getString(R.string.str_error), Toast.LENGTH_SHORT).show();
                    return;
                }
                ActivityNavigator.startActivity(getContext(), ShowBillAct.class, mBundle, 0);
                break;
        }
    }

    public void showProgress() {
        if (progressHud == null) {
            progressHud = KProgressHUD.create(context)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setLabel(context.getString(R.string.loading))
                    .setCancellable(true);
        }

        // The HUD shows only while the fragment is attached to an activity that is not finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            progressHud.show();
        }
    }

    public void showProgressMessage(String message) {
        // The message is used only when this call creates the HUD. If showProgress created it
        // first, the loading label stays.
        if (progressHud == null) {
            progressHud = KProgressHUD.create(context)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setLabel(message)
                    .setCancellable(true);
        }

        if (!getActivity().isFinishing()) {
            progressHud.show();
        }
    }


}
