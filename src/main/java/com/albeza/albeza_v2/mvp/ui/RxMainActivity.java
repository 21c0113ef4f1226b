/*
 * Runs the main tab screen, which hosts four fragments (home, data, training, me) and drives five
 * bound presenters whose results come back through the view callbacks it implements. initData
 * sends the startup requests; showNotices filters announcements against per-user preference keys
 * and shows image notices in a pager popup before the text ones. showSuspendConfig sets up the
 * floating customer view, and getCurrentTab shows it only on the home tab while switching the
 * status bar per tab. Back asks before leaving, and Otto events either log the user out to the
 * login screen or refresh public data.
 */
package com.albeza.albeza_v2.mvp.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.albeza.albeza_v2.activity.LoginActivity;
import com.albeza.albeza_v2.activity.PopupNoticeInfoDialogAct;
import com.albeza.albeza_v2.app.MyApplication;
import com.albeza.albeza_v2.bean.AgentCourseInfoDialog;
import com.albeza.albeza_v2.bean.MerchantParamsInfo;
import com.albeza.albeza_v2.bean.NoticeInfo;
import com.albeza.albeza_v2.bean.PubDataInfo;
import com.albeza.albeza_v2.bean.SuspendConfigInfo;
import com.albeza.albeza_v2.remote.SafeInfoRequest;
import com.albeza.albeza_v2.remote.RightShareRequest;
import com.albeza.albeza_v2.presenter.agentcourse.AgentCourseDialogPresenter;
import com.albeza.albeza_v2.presenter.agentcourse.AgentCourseDialogView;
import com.albeza.albeza_v2.merchant.presenter.MerchantParamsPresenter;
import com.albeza.albeza_v2.merchant.presenter.MerchantParamsView;
import com.albeza.albeza_v2.presenter.notice.NoticeListPresenter;
import com.albeza.albeza_v2.presenter.notice.NoticeListView;
import com.albeza.albeza_v2.presenter.publicdata.PublicDataPresenter;
import com.albeza.albeza_v2.presenter.publicdata.PublicDataView;
import com.albeza.albeza_v2.presenter.publicdata.SuspendConfigPresenter;
import com.albeza.albeza_v2.presenter.publicdata.SuspendConfigView;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.mvp.ui.act.home.LearningWebviewAct;
import com.albeza.albeza_v2.mvp.ui.fragment.data.DataFragment;
import com.albeza.albeza_v2.mvp.ui.fragment.home.HomeFragment;
import com.albeza.albeza_v2.mvp.ui.fragment.me.FragmentManageCenter;
import com.albeza.albeza_v2.mvp.ui.fragment.train.TrainFragment;
import com.albeza.albeza_v2.mvp.ui.view.CustomerView;
import com.albeza.albeza_v2.mvp.ui.view.PublicImageBuilder;
import com.albeza.albeza_v2.util.AppManager;
import com.albeza.albeza_v2.util.DateUtil;
import com.albeza.albeza_v2.util.MerchantParamsCache;
import com.albeza.albeza_v2.util.PrefsManager;
import com.albeza.albeza_v2.util.ClickThrottle;
import com.albeza.albeza_v2.view.SpannedTextDialog;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.base.view._tab.AbstractCommonTabLayout;
import com.albeza.rxhttp.base.view._tab.listener.AppEvent;
import com.albeza.rxhttp.base.view._tab.listener.PubDataEvent;
import com.albeza.rxhttp.utils.HttpManager;
import com.albeza.rxhttp.utils.ListUtils;
import com.albeza.rxhttp.utils.statusbar.StatusBarUtils;
import com.albeza.rxhttp.annotation.RequiresPresenter;
import com.albeza.rxhttp.annotation.BindPresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

//base：          presenter注册
@RequiresPresenter(presenter = {PublicDataPresenter.class, MerchantParamsPresenter.class,
        AgentCourseDialogPresenter.class, NoticeListPresenter.class, SuspendConfigPresenter.class})

public class RxMainActivity extends AbstractCommonTabLayout implements PublicDataView, MerchantParamsView, AgentCourseDialogView, NoticeListView, SuspendConfigView  {

    //base：        presenter的声明
    @BindPresenter
    PublicDataPresenter publicDataPresenter;
    @BindPresenter
    MerchantParamsPresenter merchantParamsPresenter;
    @BindPresenter
    AgentCourseDialogPresenter agentCoursePresenter;
    @BindPresenter
    NoticeListPresenter noticeListPresenter;
    @BindPresenter
    SuspendConfigPresenter suspendConfigPresenter;

    // Built from pendingNotices when there are unread image notices; its close callback chains on
    // to the text notice dialog.
    private PublicImageBuilder popupImageBuilder; //公告弹框
    // Floating customer badge, created lazily in initView or showSuspendConfig and released in
    // onDestroy.
    private CustomerView customerView;

    //base：          fragment
    private ArrayList<Fragment> fragmentList = null;

    //base：          title名字,顺序↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓
    private String[] titles = {"首页", "数据", "培训", "我的"};

    //base：          title未选中的icon
    private int[] unselectIconIds = {
            R.mipmap.hp_nor,
            R.mipmap.data_nor,
            R.mipmap.train_nor,
            R.mipmap.my
    };

    //base：          title已选中的icon
    private int[] selectIconIds = {
            R.mipmap.hp_sel,
            R.mipmap.data_sel,
            R.mipmap.train_sel,
            R.mipmap.my_sel
    };

    // Image notices (notice type "1") queued by showNotices. onImagePageChanged reads it by page
    // index, so its order must stay the same as the list given to the popup builder.
    private List<NoticeInfo.DataBean> pendingNotices = new ArrayList<>(); // 按顺序展示图片
    // Last visibility set by showSuspendConfig (status "1" means shown), so the home tab can
    // restore it after the other tabs hide the badge.
    private boolean customerViewVisible = false;


    @Override
    protected int getContentView() {
        //base：          使用tablayout的布局
        return R.layout.activity_rx_main;
    }

    @Override
    protected int getCommonTabLayout() {
//base：          tablayout的id,在activity_rx_main.xml中定义的id
        return R.id.tl_2;
    }

    @Override
    protected int getCommonViewPager() {
        //base：          viewpager的id,在activity_rx_main.xml中定义的id
        return R.id.vp_2;
    }

    @Override
    protected String[] getTitles() {
        return titles;
    }

    // Builds the fragments in the same order as titles and both icon arrays. Indexes 0 to 3 are
    // also what getCurrentTab and onActivityResult rely on, so reordering here changes which
    // fragment gets which result.
    @Override
    protected ArrayList<Fragment> getFragmentList() {
//base：          获取fragment列表
        fragmentList = new ArrayList<>(titles.length);
        //base：          首页
        HomeFragment mainHome = HomeFragment.newInstance();
        //base：          数据
        DataFragment mainData = DataFragment  .newInstance();
        //base：          培训
        TrainFragment mainTrain = TrainFragment.newInstance();
        //base：          我的
        FragmentManageCenter mainMine = FragmentManageCenter.newInstance();
//base：          添加
        fragmentList.add(mainHome);
        fragmentList.add(mainData);
        fragmentList.add(mainTrain);
        fragmentList.add(mainMine);
        return fragmentList;
    }

    @Override
    protected int[] getIconUnselectIds() {
        return unselectIconIds;
    }

    @Override
    protected int[] getIconSelectIds() {
        return selectIconIds;
    }

    // Sends the startup requests; results arrive later through showPublicData, showMerchantParams,
    // showNotices and showSuspendConfig. The two final calls use their own builders with local
    // callbacks that only log.
    @Override
    protected void initData() {
//base：          获取公共数据
        publicDataPresenter.onStop(this);
        merchantParamsPresenter.onOpen(this);
        // The three numbers are passed as given to the presenter; showNotices receives the
        // resulting list.
        noticeListPresenter.onIntValues(this, 1,1,10);
        suspendConfigPresenter.onRefresh(this);

        /*获取安全设置信息*/
        initSafeSetting();

        /*获取统一入口配置*/
        initEntranceSwitch();
    }

    // Creates the customer view here so getCurrentTab has an instance before any suspend config
    // arrives.
    @Override
    protected void initView() {
//base：          设置状态栏颜色
        setStatusBar(R.color.white, true);

        if (customerView == null) {
            customerView = new CustomerView(this);
        }
    }

    @Override
    protected void eventOnClick() {

    }

    // Forwards results by request code. Requests started by a fragment still land on this
    // activity, so the codes are routed back to the fragment that owns them.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Code 100 goes to the data fragment at index 1.
            case 100:
                fragmentList.get(1).onActivityResult(requestCode, resultCode, data);
                break;
            // Code 103 is the request code showNoticeInfoDialog uses, so closing the text notice
            // screen triggers a fresh agent course request.
            case 103:
                requestAgentInfo();
                break;
            // Codes 105 and 106 both go to the home fragment at index 0.
            case 105:
                fragmentList.get(0).onActivityResult(requestCode, resultCode, data);
                break;
            case 106:
                fragmentList.get(0).onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
//base：          回收客服浮标
        customerView.removeViewImmediate();
        // Cleared after removal so that a later showSuspendConfig would create a new instance.
        customerView = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the exit confirmation. Every other key goes on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            showLogoutDialog();
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }




    // Exit confirmation opened by the back key; the negative button leaves everything as it is.
    private void showLogoutDialog() {
        SpannedTextDialog spannedTextDialog = SpannedTextDialog.create(mContext);
        spannedTextDialog.setTitleText("温馨提示")
                .setContent("您确定要退出吗？")
                .setListener(new SpannedTextDialog.ButtonClickListener() {
                    @Override
                    public void onPositiveClick(View v) {
                        // User info is removed before the app exits, so the next launch starts
                        // without the saved session.
                        UserInfo.removeUserInfo();

                        // Sends the user to the launcher home screen first, so that exiting the
                        // app does not leave a blank screen in front.
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_HOME);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        // Finishes the tracked activities; the extra finish makes sure this one
                        // closes too.
                        AppManager.getInstance().exitApp(mContext);
                        finish();
                    }

                    @Override
                    public void onNegativeClick(View v) {
//base：          do Nothing
                    }
                })
                .show();
    }

    // Public data callback. A null result is ignored, so the saved user info keeps its previous
    // public data.
    @Override
    public void showPublicData(PubDataInfo pubDataInfo) {
        if (null == pubDataInfo) return;
        //base：          保存到userInfo中
        UserInfo.getUserInfo2SP().setPubDataBean(pubDataInfo);
        UserInfo.saveUserInfo();

        // The pending-setting count is copied into preferences so that code without access to the
        // user object can read it.
        long toBeSetListSize = pubDataInfo.getToBeSetListSize();
        Log.d("toBeSetListSize", "代办代理商设置总条数:" + toBeSetListSize);
        PrefsManager.putLong("key_new_tobesetlistsize", toBeSetListSize);

    }

    // Agent course callback; the dialog opens only when the result says isShow.
    @Override
    public void showAgentCourseDialog(AgentCourseInfoDialog courseInfoDialog) {
        if (null == courseInfoDialog) return;
        if (courseInfoDialog.isShow()) {
            showLearningDialog(courseInfoDialog);
        }
    }

    // Shows notices only when popups are enabled (isPopup not 0), ClickThrottle says its interval
    // has passed, and the list is not empty. Image notices go to pendingNotices and text notices
    // to a local list. Each notice is kept or skipped by its show_status, using per-user
    // preference keys.
    @Override
    public void showNotices(List<NoticeInfo.DataBean> noticeMsgList, int isPopup) {
        // 间隔未到时不处理
        if (isPopup == 0
                || !ClickThrottle.isIntervalElapsed()
                || noticeMsgList == null
                || noticeMsgList.isEmpty()) {
            return;
        }

        // Sized to the input because at most every notice can become a text notice.
        int size = noticeMsgList.size();
        LogUtilHolder.log("show_status--->:" + "size:" + size);
        List<NoticeInfo.DataBean> list = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            NoticeInfo.DataBean noticeMsgInfo = noticeMsgList.get(i);
//base:          showStatus  2：每天最多自动弹一次，1：只自动弹一次
            String sNtId = noticeMsgInfo.getNt_id() + "";
            // Status "2" allows at most one automatic popup per day; status "1" allows it only
            // once. Any other status is skipped.
            String showStatus = noticeMsgInfo.getShow_status();
            String noticeStyle = noticeMsgInfo.getNotice_type();
            LogUtilHolder.log("show_status--->:" + showStatus);
            // The key stores the last date shown. For example, with user key "u7" and notice id 15
            // the key is "u7_2_15". If it holds yesterday's date, today's date is written and the
            // notice is queued when unread. If it already holds today's date, the notice is
            // skipped until tomorrow.
            if (TextUtils.equals(showStatus, "2")) {
//base:          key:用户_状态_公告Id
                String key = String.format("%s_%s_%s", HttpManager.getInstance().getUserKey(), "2", sNtId);
                String today = DateUtil.formatDate(new Date(), "yyyy-MM-dd");
                // The date is written before the read check, so an already-read notice also uses
                // up today's slot.
                if (!TextUtils.equals(PrefsManager.getString(key, ""), today)) {
                    PrefsManager.putString(key, today);
                    if (TextUtils.equals("1", noticeStyle)) {
                        // 如果本条公告未读，需要显示到 pendingNotices
                        if (!isNoticeRead(sNtId)) {
                            pendingNotices.add(noticeMsgInfo);
                        }
                    } else {
                        // 如果本条公告未读，加入文字公告列表 list
                        if (!isNoticeRead(sNtId)) {
                            list.add(noticeMsgInfo);
                        }
                    }
                }
            } else if (TextUtils.equals(showStatus, "1")) {
//base:          key:用户_状态_公告ID
                String key = String.format("%s_%s_%s", HttpManager.getInstance().getUserKey(), "1", sNtId);
                // The show-once flag under key user_1_id, for example "u7_1_15". Text notices set
                // it as soon as they are queued; image notices are queued only while their read
                // flag, written by markNoticeRead, is still false.
                boolean isNotShow = PrefsManager.getBoolean(key, false);
                if (!isNotShow) {
                    if (TextUtils.equals("1", noticeStyle)) {
                        // 如果本条公告未读，需要显示到 pendingNotices
                        if (!isNoticeRead(sNtId)) {
                            pendingNotices.add(noticeMsgInfo);
                        }
                    } else {
                        PrefsManager.putBoolean(key, true);
                        list.add(noticeMsgInfo);
                    }
                }
            }
        }

        // When image notices are present, the text list waits until the image popup closes, so
        // both never appear at once. Otherwise the text notices are shown right away.
        if (!ListUtils.isEmpty(pendingNotices)) {
            // 有图片公告需要弹窗显示
            popupImageBuilder = PublicImageBuilder.with(mContext)
                    .setData(pendingNotices)
                    .setOnImagePageChangeListener(this::onImagePageChanged)
                    .setOnCloseListener(view -> onPopupClosed(list, view))
                    .build();

            // 第一个公告已显示，标记为已读
            markNoticeRead(pendingNotices.get(0));
        } else {
            // 没有图片公告时直接显示文字公告
            showNoticeInfoDialog(list);
        }
    }

    // Close handler for the image popup: hands over the text notices collected in the same
    // showNotices call.
    private void onPopupClosed(List list, View view) {
        // 图片弹窗关闭
        //base:        关闭弹窗 显示列表中其他未关闭的文字通知
        showNoticeInfoDialog(list);
    }

    // Passes the list as a Serializable extra and waits for result 103, which onActivityResult
    // turns into requestAgentInfo. An empty list opens nothing.
    private void showNoticeInfoDialog(List<NoticeInfo.DataBean> msgInfoList_temp) {
        if (!ListUtils.isEmpty(msgInfoList_temp)) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("dataSerializable", (Serializable) msgInfoList_temp);
            goActivityForResult(PopupNoticeInfoDialogAct.class, bundle, 103);
        }
    }

    // The page the popup just showed is marked read, so only notices actually seen are marked,
    // besides the first, which showNotices marks.
    private void onImagePageChanged(List list, int index) {
        markNoticeRead(pendingNotices.get(index));
    }

    /**
     * 标记为已读
     */
    private void markNoticeRead(NoticeInfo.DataBean noticeMsgInfo) {
        String sNtId = noticeMsgInfo.getNt_id() + "";
        // The read key is user_id without a status part, for example "u7_15", so it is shared by
        // both show statuses and checked by isNoticeRead.
        String key = String.format("%s_%s", HttpManager.getInstance().getUserKey(), sNtId);
        // base:key:用户_公告Id
        PrefsManager.putBoolean(key, true);
    }

    /**
     * 是否已读
     */
    private boolean isNoticeRead(String sNtId) {
        // base:key:用户_公告Id
        String key = String.format("%s_%s", HttpManager.getInstance().getUserKey(), sNtId);
        // Defaults to false, so a notice never marked counts as unread.
        return PrefsManager.getBoolean(key, false);
    }

    // Merchant params callback; the data is stored in the shared cache and saved, and a null
    // result leaves the cache as it was.
    @Override
    public void showMerchantParams(MerchantParamsInfo.DataBean dataBean) {
        if (null != dataBean) {
            MerchantParamsCache merchantParamsCache = MerchantParamsCache.getInstance();
            merchantParamsCache.setData(dataBean);
            merchantParamsCache.save();
        }
    }

    // Opens the course prompt with a custom layout; the views are wired in the view listener once
    // the layout exists.
    private void showLearningDialog(AgentCourseInfoDialog dialogData) {
        if (dialogData == null) return;

        String url = dialogData.getImageUrl();
        Log.d(tag, "showLearningDialog2: " + url);
        SpannedTextDialog dialog = SpannedTextDialog.create(mContext);
        dialog.setCustomLayout(R.layout.layout_standardinfo_dialog2)
                .setViewListener(v -> setupLearningDialogViews(url, dialog, v))
                .show();
    }

    // Loads the remote image as the dialog background. Close just dismisses, while the learn
    // button opens the learning web page and then dismisses.
    private void setupLearningDialogViews(String url, SpannedTextDialog dialog, View v) {
        LinearLayout bg = v.findViewById(R.id.ll_dialog_bg);
        ImageButton tipCloseBtn = v.findViewById(R.id.ibt_dialog_close);
        ImageButton learnBtn = v.findViewById(R.id.ibt_learn);
        //base：        加载背景图片
        com.bumptech.glide.Glide.with(this).load(url).into(new com.bumptech.glide.request.target.CustomTarget<Drawable>() {
            // Glide ties the load to this activity's lifecycle; the drawable is used only when the
            // load succeeds, so on failure the layout's own background stays.
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                //base：          使用资源
                Log.d(tag, "onResourceReady1: " + resource);
                bg.setBackgroundDrawable(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
        //base：          关闭监听
        tipCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        //base：          去学习监听
        learnBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goActivity(LearningWebviewAct.class);
                dialog.dismiss();
            }
        });
    }

    /**
     * 按代理商编号和节点重新请求
     */
    private void requestAgentInfo() {
        // Requests agent course data again with the agent number and node stored in the saved user
        // info.
        agentCoursePresenter.onPairSave(this,
                UserInfo.getUserInfo2SP().getAgentNo(),
                UserInfo.getUserInfo2SP().getAgentNode());
    }


    private void initSafeSetting() {
        // Queries the safety settings; the result is only logged and a failure is ignored.
        SafeInfoRequest.builder().setTag("SafeSettingBuilder").setResultCallback(new SafeInfoRequest.SafeInfoCallback() {
            @Override
            public void onSuccess(Object tag, boolean hashsafePhone, String safePhone, boolean safePassword) {
                com.albeza.albeza_v2.util.LogUtils.log("SafeSettingBuilder", "hashsafePhone=" + hashsafePhone
                        + ",safePassword=" + safePassword + "safePhone=" + safePhone);
            }

            @Override
            public void onFailure(Object tag, String errorMsg) {

            }
        }).build().query();
    }

    private void initEntranceSwitch() {
        // Queries the entrance switch; both success and failure are only logged.
        RightShareRequest.builder().setTag("EntraceSwitchBuilder").setResultCallback(new RightShareRequest.RightShareCallback() {
            @Override
            public void onFailure(Object tag, String errorMsg) {
                com.albeza.albeza_v2.util.LogUtils.log("rightShareActivity:" + errorMsg);
            }

            @Override
            public void onSuccess(Object tag, boolean rightShareActivity) {
                com.albeza.albeza_v2.util.LogUtils.log("rightShareActivity:" + rightShareActivity);
            }
        }).build().query();
    }

    /**
     * 监听类：退出登录,setPubDataEvent
     */
    //base：          退出登录，回到登录页
    @com.squareup.otto.Subscribe
    public void onLogoutEvent(AppEvent data) {
        // Otto logout handler. It clears the session, opens the login screen, turns off the
        // application cache flag, and closes every tracked activity and then this one.
        UserInfo.removeUserInfo();
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        MyApplication.getInstance().cacheEnabled = false;
        AppManager.getInstance().finishAll();
        finish();
    }

    //base：          setPubDataEvent
    @com.squareup.otto.Subscribe
    public void onPubDataEvent(PubDataEvent data) {
        // Only message type 2 is handled; it repeats the public data request from initData so
        // showPublicData saves fresh values. Other types are ignored.
        switch (data.getMessType()) {
            case 2:
                com.albeza.albeza_v2.util.LogUtils.log("-->setPubDataEvent");
                publicDataPresenter.onStop(this);
                break;
            default:
                break;
        }
    }

    // Suspend config callback. It sets the badge's image and link, and shows the badge only when
    // status is "1", keeping that choice for the home tab.
    @Override
    public void showSuspendConfig(SuspendConfigInfo.DataBean data) {
        if (customerView == null) customerView = new CustomerView(this);
        customerView.setSuspendImgUrl(data.getSuspendImgUrl());
        customerView.setSuspendUrl(data.getLinkUrl());
        customerViewVisible = TextUtils.equals("1", data.getStatus());
        customerView.showView(customerViewVisible);
    }

    // Called with the selected tab index. Only home (0) can show the badge; the other tabs hide
    // it. White bars are paired with true and titlebar_bg_color2 with false.
    @Override
    protected void getCurrentTab(int position) {
        switch (position) {
            case 0: //首页
                customerView.showView(customerViewVisible);
                setStatusBar(R.color.white, true);
                break;
            case 1:
                customerView.showView(false);
                setStatusBar(R.color.titlebar_bg_color2, false);
                break;
            case 2:
                customerView.showView(false);
                setStatusBar(R.color.white, true);
                break;
            case 3:
                customerView.showView(false);
                setStatusBar(R.color.titlebar_bg_color2, false);
                break;
        }
    }

    // Sets the status bar color, then passes the dark-mode flag and true to
    // StatusBarUtils.setDarkMode.
    private void setStatusBar(int colorId, boolean isDarkMode) {
        StatusBarUtils.setColor(this, colorId);
        StatusBarUtils.setDarkMode(this, isDarkMode, true);
    }

    /**
     * 日志输出
     */
    private static final class LogUtilHolder {
        /**
         * Sends notice trace lines through the app's LogUtils.
         */
        static void log(String msg) {
            com.albeza.albeza_v2.util.LogUtils.log(msg);
        }
    }
}
