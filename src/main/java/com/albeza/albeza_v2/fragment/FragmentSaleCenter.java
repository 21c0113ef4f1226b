/*
 * Drives a sales home screen made of three parts: header totals, a banner carousel and a grid of
 * function tiles that open other screens. The totals load first through NetworkTaskManager. Only a
 * successful totals answer then requests the banner, so the two gRPC calls run one after the
 * other. The grid starts from five fixed tiles, and separate remote checks append more tiles when
 * they answer; each check compares against the list it started with before adding anything.
 * Pull-to-refresh repeats the totals chain, rebuilds the grid and re-runs the checks. The
 * new-message icon follows a flag on MyApplication that the totals answer sets and a tap on the
 * icon clears.
 */
package com.albeza.albeza_v2.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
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

import app.rpc.BannerApiGrpc;
import app.rpc.IdCardMessages;
import app.rpc.AppInfo2ApiGrpc;
import app.rpc.LegacyMessages;
import app.rpc.AppInfoBundleProto;
import app.rpc.NoticeApiGrpc;
import app.rpc.NoticeProto;

import com.albeza.albeza_v2.remote.AgentStatusQuery;
import com.albeza.albeza_v2.remote.AgentStatusRequest;
import com.albeza.albeza_v2.remote.FunctionNumberQuery;
import com.albeza.albeza_v2.remote.RightShareRequest;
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
import com.albeza.albeza_v2.util.AppConfig;
import com.albeza.albeza_v2.util.AppConstants;
import com.albeza.albeza_v2.util.MoneyUtils;
import com.albeza.albeza_v2.util.NetworkTaskManager;
import com.albeza.albeza_v2.view.CustomDisplayView;
import com.albeza.albeza_v2.view.ScrollGridView;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.albeza_v2.util.LogUtils;
import common.base.lib.util.ActivityNavigator;
import com.albeza.v2_library.pulltorefresh.PullToRefreshBase;
import com.albeza.v2_library.pulltorefresh.PullToRefreshScrollView;
import com.kaopiz.kprogresshud.KProgressHUD;

import io.grpc.ManagedChannel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Serves as the click listener for the three header layouts (onClick) and for the tile grid
 * (onItemClick).
 */
public class FragmentSaleCenter extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Captured in onCreateView; showLoading builds the progress HUD from it.
     */
    private Context context;
    private View rootView;

    private TextView todayTradeCountView;
    private TextView newBisCountView;
    private TextView myBisCountView;
    private RelativeLayout advLayout;
    private LinearLayout todayTradeLayout;
    private LinearLayout todayMerchantLayout;
    private LinearLayout myMerchantLayout;
    private CustomDisplayView advView;
    private SaleBannerPagerAdapter advAdapter;
    private ScrollGridView shopGrid;
    private ShopGridAdapter shopAdapter;
    private ImageView messageIcon;
    private PullToRefreshScrollView refreshScrollView;
    protected KProgressHUD progressHud;

    /**
     * Request kinds: 1 is the banner, 2 the header totals, 3 app info. The kind is passed into
     * NetworkTaskManager.execute and handed back to runOnChannel and onResult, which both switch
     * on it.
     */
    private final int typeOne = 1;
    private final int typeTwo = 2;
    private final int typeThree = 3;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_sale_center, container, false);
        context = getContext();
        // bindViews also builds the banner view and starts the totals request, so it needs
        // rootView first. initShopGrid must run before loadDallotStatus and loadExtendedItems,
        // because those capture shopList and append to it.
        bindViews();
        initShopGrid();
        bindListeners();

        loadDallotStatus();

        loadExtendedItems();
        return rootView;
    }

    /**
     * Appends the 调单管理 tile, with a badged or plain icon, once the check answers. Each call
     * replaces dallotChecker. The callback appends only if the list current when the check started
     * is still the current one. The tile's position depends on whether this or
     * loadExtendedItems answers first.
     */
    private void loadDallotStatus() {
        final List<ShopInfo> tiles = shopList;
        dallotChecker = new AgentStatusQuery();
        dallotChecker.setCallBack(new AgentStatusQuery.AgentStatusCallback() {
            @Override
            public void onAuthResult(boolean result) {
                // Example: a refresh calls initShopGrid, which assigns a new list. An answer to a
                // check started before the refresh still holds the old list and is dropped here,
                // so the new grid gets no duplicate 调单管理 tile.
                if (tiles != shopList) {
                    return;
                }
                if (result) {
                    shopList.add(new ShopInfo("调单管理", R.drawable.dallotpoint));
                } else {
                    shopList.add(new ShopInfo("调单管理", R.drawable.dallot));
                }
                shopAdapter.setItems(shopList);
            }

            @Override
            public void onEnableResult(boolean isSuccess) {
            }
        });
        dallotChecker.execute();
    }

    /**
     * Once the status request succeeds, appends 三方数据 when the answer's flag is true and then 拓展代理
     * in every success case. A failure adds neither tile. Like loadDallotStatus, it ignores
     * answers whose captured list is no longer shopList.
     */
    private void loadExtendedItems() {
        final List<ShopInfo> tiles = shopList;
        AgentStatusRequest.Builder builder = AgentStatusRequest.builder();
        builder.setTag(AgentStatusRequest.class.getSimpleName())
                .setCallback(new AgentStatusRequest.ResultCallback() {
                    @Override
                    public void onSuccess(Object responseInfo, boolean flag) {
                        if (tiles != shopList) {
                            return;
                        }
                        // The if guards only the next line, so 拓展代理 is added whether or not the
                        // flag is set.
                        if(flag)
                        shopList.add(new ShopInfo("三方数据", R.drawable.three));
                        shopList.add(new ShopInfo("拓展代理", R.drawable.extendedagent));
                        shopAdapter.setItems(shopList);
                    }

                    @Override
                    public void onFailure(Object errorInfo, String msg) {

                    }
                })
                .build()
                .execute();
    }

    /**
     * Resets the existing list in place to the two intake tiles, optionally adds 收单商户, and then
     * chains into loadDallotStatus on both success and failure. 收单商户 reaches the grid only when
     * the dallot callback calls setItems. Because shopList keeps its identity here, pending
     * callbacks captured against this same list still pass their checks and append.
     */
    private void loadAcquiringItems() {
        shopList.clear();
        shopList.add(new ShopInfo("我要进件", R.drawable.home_btn_into_pieces3));
        shopList.add(new ShopInfo("进件查询", R.drawable.home_btn_inquiry_into_pieces3));

        FunctionNumberQuery acquiringChecker = new FunctionNumberQuery();
        acquiringChecker.setCallback(new FunctionNumberQuery.FunctionNumberCallback() {
            @Override
            public void onSuccess(boolean result) {
                if (result) {
                    shopList.add(new ShopInfo("收单商户", R.drawable.acquiring));
                }
                loadDallotStatus();
            }

            @Override
            public void onFailure(String msg) {
                loadDallotStatus();
            }
        });
        acquiringChecker.execute();
    }

    /**
     * Looks views up in rootView, so it must run after inflation.
     */
    private void bindViews() {
        refreshScrollView = (PullToRefreshScrollView) rootView.findViewById(R.id.pull_refresh_scroll_view);
        advLayout = (RelativeLayout) rootView.findViewById(R.id.rl_adv);
        shopGrid = (ScrollGridView) rootView.findViewById(R.id.gv_shop);
        myMerchantLayout = (LinearLayout) rootView.findViewById(R.id.rLayout_my_merchant);
        todayTradeLayout = (LinearLayout) rootView.findViewById(R.id.rLayout_todayTrade_count);
        todayMerchantLayout = (LinearLayout) rootView.findViewById(R.id.rLayout_today_merchant);
        myBisCountView = (TextView) rootView.findViewById(R.id.tv_myBis_count);
        newBisCountView = (TextView) rootView.findViewById(R.id.tv_newBis_count);
        todayTradeCountView = (TextView) rootView.findViewById(R.id.tv_todayTrade_count);
        messageIcon = (ImageView) rootView.findViewById(R.id.tv_right);

        // advView has to exist before a banner answer arrives, since the typeOne result writes
        // into it.
        initAdv();
        loadSaleData(typeTwo);
    }

    private void bindListeners() {
        messageIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the message center resets the icon and clears the shared flag. onResume
                // and the next totals answer both read that flag.
                ActivityNavigator.startActivity(getContext(), NewsCenterActivity.class, null, 0);
                messageIcon.setImageResource(R.drawable.icon_message);
                MyApplication.getInstance().hasNewMessage = false;
            }
        });
        refreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> pullToRefreshBase) {
                // The totals chain runs first. initShopGrid then replaces shopAdapter and
                // shopList, so the checks that follow capture the new list and any earlier answers
                // are dropped.
                loadSaleData(typeTwo);
                initShopGrid();
                loadDallotStatus();
                loadExtendedItems();
                //调用拓展代理配置接口
                checkRightShare();
            }
        });
        shopGrid.setOnItemClickListener(this);
        myMerchantLayout.setOnClickListener(this);
        todayTradeLayout.setOnClickListener(this);
        todayMerchantLayout.setOnClickListener(this);
    }

    /**
     * Runs one request kind on a channel supplied by NetworkTaskManager. runOnChannel builds and
     * sends the blocking call for that type and returns its response, and onResult applies the
     * response to the views. Each call shows the shared HUD; onResult dismisses it and ends any
     * pull-refresh. A null response shows 查询失败 and stops, so a failed totals request never
     * requests the banner.
     */
    private void loadSaleData(final int type) {
        showLoading();
        NetworkTaskManager.getInstance().execute(AppConstants.ServerConfig.currentHost, AppConstants.ServerConfig.currentChannelId, type, new NetworkTaskManager.ChannelTask() {
            @Override
            public Object runOnChannel(ManagedChannel channel, int type) {
                Object response = null;
                switch (type) {
                    case typeOne:
                        BannerApiGrpc.BannerApiBlockingStub stub = BannerApiGrpc.newBlockingStub(channel);
                        IdCardMessages.ContactInfo request = new IdCardMessages.ContactInfo();
                        request.accountNo = AppConfig.getInstance().getTeamId();
                        request.accountToken = AppConfig.getInstance().getAppNo();
                        // Unlike the totals call, the banner stub gets no deadline.
                        request.stringField3 = "4";
                        response = stub.getBannerInfo(request);
                        break;
                    case typeTwo:
                        // The 30-second deadline applies to the totals call only.
                        NoticeApiGrpc.NoticeApiBlockingStub stub2 = NoticeApiGrpc.newBlockingStub(channel).withDeadlineAfter(30L, TimeUnit.SECONDS);
                        NoticeProto.NoticeTotalRequest request2 = new NoticeProto.NoticeTotalRequest();
                        request2.agentNo = UserInfo.getUserInfo2SP().getAgentNo();
                        request2.oneAgentNo = UserInfo.getUserInfo2SP().getOneAgentNo();
                        request2.agentNode = UserInfo.getUserInfo2SP().getAgentNode();
                        request2.userNo = UserInfo.getUserInfo2SP().getUserNo();
                        request2.accountNo = AppConfig.getInstance().getTeamId();
                        request2.agentLevel = UserInfo.getUserInfo2SP().getAgentLevel();//增加签约升级需求这里代表代理级别信息
                        response = stub2.getNoticeTotal(request2);
                        break;
                    case typeThree:
                        AppInfo2ApiGrpc.newBlockingStub(channel);
                        LegacyMessages.AppInfoRequest request3 = new LegacyMessages.AppInfoRequest();
                        request3.accountToken = AppConfig.getInstance().getAppNo();
                        request3.accountNo = AppConfig.getInstance().getTeamId();
                        break;
                }
                return response;
            }

            @Override
            public void onResult(Object response, int type) {
                dismissLoading();
                // This runs before the null check, so the pull-refresh indicator stops on failures
                // too.
                if (refreshScrollView.isRefreshing()) {
                    refreshScrollView.onRefreshComplete();
                }
                if (response == null) {
                    Toast.makeText(getContext(), "查询失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                switch (type) {
                    case typeOne:
                        IdCardMessages.BatchInfo response1 = (IdCardMessages.BatchInfo) response;
                        // When the result detail is disabled, its value text is shown as a toast
                        // and the banner keeps its previous content.
                        if (!response1.detail.enabled) {
                            Toast.makeText(getContext(), response1.detail.value, Toast.LENGTH_SHORT).show();
                            return;
                        }

                        List<?> list = Arrays.asList(response1.items);
                        // An empty item array hides the whole banner area. A non-empty one shows
                        // the area and hands the items to advView.
                        if (list.size() == 0) {
                            advLayout.setVisibility(View.GONE);
                            break;
                        }
                        advLayout.setVisibility(View.VISIBLE);
                        advView.setDatas(Arrays.asList(response1.items));
                        break;
                    case typeTwo:
                        NoticeProto.NoticeTotalResponse response2 = (NoticeProto.NoticeTotalResponse) response;
                        if (!response2.header.enabled) {
                            Toast.makeText(getContext(), response2.header.name, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Merchant counts go through formatCount and the trade figure through
                        // formatAmount.
                        myBisCountView.setText("" + MoneyUtils.formatCount(response2.myBisCount));
                        newBisCountView.setText("" + MoneyUtils.formatCount(response2.newBisCount));
                        todayTradeCountView.setText("" + MoneyUtils.formatAmount(response2.todayTradeCount));
                        // Once the flag is set it wins until the icon is tapped. Otherwise
                        // messageCount decides: for example, "2" shows the new-message icon and
                        // sets the flag, while "0" or an empty string shows the plain icon.
                        if (MyApplication.getInstance().hasNewMessage) {
                            messageIcon.setImageResource(R.drawable.icon_new_message);
                        } else {
                            if (!TextUtils.isEmpty(response2.messageCount) && Integer.parseInt(response2.messageCount) > 0) {
                                messageIcon.setImageResource(R.drawable.icon_new_message);
                                MyApplication.getInstance().hasNewMessage = true;
                            } else {
                                messageIcon.setImageResource(R.drawable.icon_message);
                            }
                        }
                        // The banner is requested only after the totals succeed. This second
                        // loadSaleData call shows the HUD again until the banner answer arrives.
                        loadSaleData(typeOne);
                        break;
                    case typeThree:
                        AppInfoBundleProto.AppInfoEntry response3 = (AppInfoBundleProto.AppInfoEntry) response;
                        LogUtils.log(response3.toString());
                        break;
                }
            }
        });
    }

    @Override
    public void onResume() {
        // Re-syncs the icon with the shared flag when the screen comes back, for example after the
        // message center was opened.
        if (MyApplication.getInstance().hasNewMessage) {
            messageIcon.setImageResource(R.drawable.icon_new_message);
        } else {
            messageIcon.setImageResource(R.drawable.icon_message);
        }
        super.onResume();
    }

    /**
     * Builds the carousel in code and adds it into advLayout. The adapter is kept in advAdapter
     * and the view in advView.
     */
    private void initAdv() {
        advAdapter = new SaleBannerPagerAdapter(getContext());
        advView = new CustomDisplayView(getContext());
        advView.setAdapter(advAdapter);
        advLayout.addView(advView);
    }

    /**
     * initShopGrid replaces this list. The check callbacks compare against it by identity to tell
     * stale answers from current ones.
     */
    private List<ShopInfo> shopList;

    /**
     * Creates a fresh adapter and list on every call and seeds the five fixed tiles. onItemClick
     * dispatches on these exact name strings, so a renamed tile stops responding.
     */
    private void initShopGrid() {
        shopAdapter = new ShopGridAdapter(getContext());
        shopGrid.setAdapter(shopAdapter);
        shopList = new ArrayList<>();
        shopList.add(new ShopInfo("我要进件", R.drawable.home_btn_into_pieces3));
        shopList.add(new ShopInfo("进件查询", R.drawable.home_btn_inquiry_into_pieces3));
        shopList.add(new ShopInfo("商户查询", R.drawable.home_btn_business_super_quiry3));
        shopList.add(new ShopInfo("交易查询", R.drawable.home_btn_super_transaction_inquiry3));
        shopList.add(new ShopInfo("下载app", R.drawable.download));

        shopAdapter.setItems(shopList);
    }

    @Override
    public void onClick(View view) {
        // Both merchant layouts open MyMerchantActivity; the intent_flag value tells the two
        // apart.
        switch (view.getId()) {
            case R.id.rLayout_my_merchant:
                openWithFlag(MyMerchantActivity.class, "my_merchant");

                break;
            case R.id.rLayout_todayTrade_count:
                openWithFlag(WeekTradeActivity.class, "week_trade");
                break;
            case R.id.rLayout_today_merchant:
                openWithFlag(MyMerchantActivity.class, "today_merchant");
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Passes the flag to the target screen in a Bundle under the key "intent_flag".
     */
    private void openWithFlag(Class<?> clazz, String intentFlag) {
        Bundle bundle = new Bundle();
        bundle.putString("intent_flag", intentFlag);
        ActivityNavigator.startActivity(getContext(), clazz, bundle, 0);
    }

    /**
     * Builds one HUD lazily and reuses it for every later call. It is shown only while the
     * fragment has an activity that is not finishing.
     */
    public void showLoading() {
        if (progressHud == null)
            progressHud = KProgressHUD.create(context)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setLabel(context.getString(R.string.loading))
                    .setCancellable(true);
        if (getActivity() != null && !getActivity().isFinishing()) {
            progressHud.show();
        }
    }

    /**
     * The label applies only when this call creates the HUD. An HUD built earlier keeps its
     * earlier label.
     */
    public void showLoading(String msg) {
        if (progressHud == null)
            progressHud = KProgressHUD.create(context)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setLabel(msg)
                    .setCancellable(true);
        if (!getActivity().isFinishing()) {
            progressHud.show();
        }
    }

    /**
     * Does nothing when no HUD has been built or when it is already hidden.
     */
    public void dismissLoading() {
        if (progressHud != null && progressHud.isShowing()) {
            progressHud.dismiss();
        }
    }

    /**
     * Holds the most recent query started by loadDallotStatus.
     */
    private AgentStatusQuery dallotChecker;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tiles are identified by their display name. A null item is ignored.
        ShopInfo shopInfo = (ShopInfo) parent.getAdapter().getItem(position);
        if (shopInfo == null) {
            return;
        }
        switch (shopInfo.getName()) {
            case "我要进件":
                ActivityNavigator.startActivity(getContext(), IntoPiecesActivity.class, null, 0);
                break;
            case "进件查询":
                ActivityNavigator.startActivity(getContext(), IntoQueryActivity.class, null, 0);
                break;
            case "收单商户":
                ActivityNavigator.startActivity(getContext(), ReceivingmerchantEntryActivity.class, null, 0);
                break;
            case "推广码":
                ActivityNavigator.startActivity(getContext(), ShareActionActivity.class, null, 0);
                break;
            case "抢占商机":
                Toast.makeText(getActivity(), "敬请期待", Toast.LENGTH_SHORT).show();
                break;
            case "商户查询":
                ActivityNavigator.startActivity(getContext(), MerchantQuiryActivity.class, null, 0);
                break;
            case "交易查询":
                ActivityNavigator.startActivity(getContext(), TradeQueryActivity.class, null, 0);
                break;
            case "下载app":
                ActivityNavigator.startActivity(getContext(), QRCodeActivity2.class, null, 0);
                break;
            case "三方数据":
                ActivityNavigator.startActivity(getContext(), ThreeDataActivity.class, null, 0);
                break;
            case "拓展代理":
                // The gate reads a value stored in UserInfo. When it is unset, str_error is shown
                // and nothing opens.
                if (!UserInfo.getUserInfo2SP().isRightShareActivity()) {
                    //屏蔽拓展代理入口，Toast提示
                    Toast.makeText(getActivity(), getString(R.string.str_error), Toast.LENGTH_SHORT).show();
                    return;
                }
                ActivityNavigator.startActivity(getContext(), ShowBillAct.class, null, 0);
                break;
            case "调单管理":
                // Opens the list with a newly constructed SelectBySyskeyInfo passed under the key
                // "selectBySyskeyInfo".
                SelectBySyskeyInfo info = new SelectBySyskeyInfo();
                Bundle bundle = new Bundle();
                bundle.putSerializable("selectBySyskeyInfo", info);
                ActivityNavigator.startActivity(getContext(), DallotListActivity.class, bundle, 0);
                break;
        }
    }

    /**
     * 调用拓展代理配置接口
     */
    private void checkRightShare() {
        // Runs only on pull-refresh. Both outcomes are just logged: the flag on success, the
        // message on failure.
        RightShareRequest.RightShareRequestBuilder builder = RightShareRequest.builder();
        builder.setTag("EntraceSwitchBuilder").setResultCallback(new RightShareRequest.RightShareCallback() {
            @Override
            public void onSuccess(Object responseInfo, boolean flag) {
                LogUtils.log("rightShareActivity:" + flag);
            }

            @Override
            public void onFailure(Object errorInfo, String msg) {
                LogUtils.log("rightShareActivity:" + msg);
            }
        }).build().query();
    }
}
