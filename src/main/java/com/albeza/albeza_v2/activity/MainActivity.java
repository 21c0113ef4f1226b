/*
 * Runs the main screen, which holds three tab fragments in R.id.layout_fragment and opens on the
 * sale tab. onCreate finds the views, wires the tab clicks, then adds the sale fragment or
 * restores it. After that it fires three independent requests: notices, safety settings and the
 * entrance switch. Only the notice request changes what the user sees, by opening a popup activity
 * for unread notices. Switching tabs hides currentFragment and then shows or lazily adds the
 * chosen fragment, so currentFragment must be set before any tab click. Back opens a confirm
 * dialog that clears user info, sends the user home and exits.
 */
package com.albeza.albeza_v2.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.rpc.NoticeProto;

import com.common.lib.dialog.AlertDialogHolder;
import lib.common.base.dialog.DialogFactory;
import com.albeza.albeza_v2.util.LogUtils;
import common.base.lib.util.KeyboardUtils;

import com.albeza.albeza_v2.fragment.MerchantInfoFragment;
import com.albeza.albeza_v2.fragment.SaleCenterFragment;
import com.albeza.albeza_v2.model.NoticeMsgInfo;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.mvp.ui.fragment.me.FragmentManageCenter;
import com.albeza.albeza_v2.remote.AgentQuery2;
import com.albeza.albeza_v2.remote.RightShareRequest;
import com.albeza.albeza_v2.remote.SafeInfoRequest;
import com.albeza.albeza_v2.util.NewsDao;
import com.albeza.albeza_v2.util.PrefsManager;
import com.albeza.albeza_v2.util.ShareDataStore;
import com.albeza.albeza_v2_kqb.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 主界面
 */
public class MainActivity extends ABBaseActivity implements View.OnClickListener {

    /**
     * Only assigned in initViews; fragments are added by the container id R.id.layout_fragment,
     * not through this reference.
     */
    private FrameLayout fragmentLayout;

    private TextView tabSale, tabManage, tabInformation;

    /**
     * The fragment now visible. onClick hides it before showing another, so onCreate must set it
     * before any tab can be clicked.
     */
    private Fragment currentFragment;

    private FragmentManager fragmentManager;

    /**
     * Built on first use by showExitDialog and reused after that, so the listener is created only
     * once.
     */
    private AlertDialogHolder exitDialog;

    /**
     * Static, so other classes can read it without an instance; onResume sets it to true.
     */
    public static boolean isResumed;

    /**
     * Queries the rightShare switch; both success and failure are only logged and nothing in the
     * UI changes.
     */
    private void setupEntranceSwitch() {
        RightShareRequest.builder().setTag("EntraceSwitchBuilder")
                .setResultCallback(new RightShareRequest.RightShareCallback() {
                    @Override
                    public void onSuccess(Object tag, final boolean rightShareActivity) {
                        LogUtils.log("rightShareActivity:" + rightShareActivity);
                    }

                    @Override
                    public void onFailure(Object tag, String msg) {
                        LogUtils.log("rightShareActivity:" + msg);
                    }
                }).build().query();
    }

    /**
     * Queries the safe phone and password state; a failure shows the server message as a toast,
     * while success is only logged.
     */
    private void setupSafeSetting() {
        SafeInfoRequest.builder().setTag("SafeSettingBuilder")
                .setResultCallback(new SafeInfoRequest.SafeInfoCallback() {
                    @Override
                    public void onFailure(Object tag, String msg) {
                        showToast(msg);
                    }

                    @Override
                    public void onSuccess(Object tag, boolean hashsafePhone,
                                          String safePhone, boolean safePassword) {

                        LogUtils.log("SafeSettingBuilder", "hashsafePhone=" + hashsafePhone +
                                ",safePassword=" + safePassword + "safePhone=" + safePhone);

                    }
                }).build().query();
    }

    /**
     * Fetches notices for the stored agent numbers and level. A notice counts as read if
     * ShareDataStore holds true under the key "<userNo>_<newsId>", and the default is false.
     * Unread notices get a row in NewsDao and are collected; read ones have their row deleted. If
     * at least one notice is unread, PopupNoticeInfoDialogAct opens with the list.
     */
    private void loadNotices() {
        final String agentNo = UserInfo.getUserInfo2SP().getAgentNo();
        final String oneAgentNo = UserInfo.getUserInfo2SP().getOneAgentNo();
        final String agentLevel = UserInfo.getUserInfo2SP().getAgentLevel();
        AgentQuery2.newBuilder()
                .setAgentNo(agentNo)
                .setOneAgentNo(oneAgentNo)
                .setAgentLevel(agentLevel)
                .setResultCallBack(new AgentQuery2.Callback() {
                    @Override
                    public void onSuccess(Object tag, NoticeProto.NoticeMsg[] noticeMsgs) {
                        List<NoticeProto.NoticeMsg> list = Arrays.asList(noticeMsgs);
                        int numSize = list.size();
                        if (numSize > 0) {
                            List<NoticeMsgInfo> items = new ArrayList<>(numSize);
                            for (int i = 0; i < numSize; i++) {
                                String title = list.get(i).title;
                                String cont = list.get(i).content;
                                String time = list.get(i).time;
                                String newsId = list.get(i).newsId;
                                // Example: userNo "U1" and newsId "N9" give the key "U1_N9"; with
                                // no stored value the default false makes the notice unread.
                                Boolean isCheck = (Boolean) ShareDataStore.getValue(String.format("%s_%s", UserInfo.getUserInfo2SP().getUserNo(), newsId), false);
                                //判断该消息阅读了吗，根据其key(用户号+newsId)去SP中查找
                                if (isCheck != null && !isCheck) {//没有阅读
                                    //保存未阅读数据
                                    ContentValues values = new ContentValues();
                                    // Unread branch: records the pair of user number and newsId,
                                    // then adds the notice to the list for the popup.
                                    values.put("user_id", UserInfo.getUserInfo2SP().getUserNo());
                                    values.put("news_id", newsId);
                                    LogUtils.log("news_id = " + noticeMsgs[i].newsId);
                                    NewsDao.insertNews(values);
                                    items.add(new NoticeMsgInfo(title, cont, time, newsId));
                                } else {
                                    // Read branch: removes this user's row for the notice.
                                    NewsDao.deleteNews(UserInfo.getUserInfo2SP().getUserNo(), newsId);
                                }
                            }
                            // Every notice was read, so no popup opens.
                            if (items.isEmpty()) {
                                return;
                            }
                            Intent intent = new Intent(MainActivity.this, PopupNoticeInfoDialogAct.class);
                            // The list is an ArrayList, which is Serializable, so the cast holds
                            // for the Intent extra.
                            intent.putExtra("dataSerializable", (Serializable) items);
                            startActivity(intent);
                        }
                    }

                    // Request errors are ignored: no toast and no retry.
                    @Override
                    public void onError(Object tag, String msg) {
                    }
                }).build().execute();
    }

    /**
     * Opens SetGesturePageActivity when the "isFirstGesture" flag is true (true when unset) or
     * when the extras say the caller was "GestureOtherforget". It also opens it when the caller
     * was "GestureOtherLogin" and no gesture password is stored under "already_gesturepassword_"
     * plus the user id.
     */
    private void checkGesturePassword() {
        final String userId = PrefsManager.getString("userID");
        final String isGesturePwd = PrefsManager.getString("already_gesturepassword_"
                + userId);

        // 引导设置手势密码页
        Boolean isFirstGesture = (Boolean) ShareDataStore.getValue("isFirstGesture", true);
        // extras comes from the base activity and may be null, which leaves refer null.
        String refer = extras == null ? null : extras.getString("GestureLoginActivity", null);
        if (isFirstGesture || TextUtils.equals("GestureOtherforget", refer)) {
            goActivity(SetGesturePageActivity.class);
            return;
        }
        if (!TextUtils.isEmpty(refer) && TextUtils.equals("GestureOtherLogin", refer)) {
            if (TextUtils.isEmpty(isGesturePwd)) {
                goActivity(SetGesturePageActivity.class);
            }
        }
    }

    /**
     * Shows the exit confirmation, building it on the first call.
     */
    private void showExitDialog() {
        if (exitDialog == null) {
            exitDialog = DialogFactory.createConfirmDialog(activity, "温馨提醒", "您确定要退出吗？", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // On confirm the steps run in order: clear the stored user, launch the home
                    // screen as a new task, then call the base exitApp.
                    UserInfo.removeUserInfo();
                    Intent home = new Intent(Intent.ACTION_MAIN);
                    home.addCategory(Intent.CATEGORY_HOME);
                    home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    MainActivity.this.startActivity(home);
                    MainActivity.super.exitApp();
                }
            });
        }
        // Stops repeated Back presses from showing the dialog again while it is already open.
        if (!exitDialog.isShowing())
            exitDialog.show();
    }

    /**
     * All three tabs share onClick, which switches on the view id.
     */
    @Override
    protected void eventOnClick() {
        tabManage.setOnClickListener(this);
        tabSale.setOnClickListener(this);
        tabInformation.setOnClickListener(this);
    }

    /**
     * Hides the current fragment in its own transaction, then shows the chosen one. The active tab
     * is disabled so it cannot be picked again, and only its text gets the unify_bg colour; the
     * other tabs go gray.
     */
    @Override
    public void onClick(View v) {
        fragmentManager.beginTransaction().hide(currentFragment).commit();

        switch (v.getId()) {
            case R.id.tab_information:
                // Created and added under its tag on first use; later clicks find it by that tag
                // and only show it.
                Fragment dealFragment = fragmentManager.findFragmentByTag("information_fragment");
                if (dealFragment == null) {
                    dealFragment = MerchantInfoFragment.newInstance();
                    fragmentManager.beginTransaction().add(R.id.layout_fragment, dealFragment, "information_fragment").commit();
                } else {
                    fragmentManager.beginTransaction().show(dealFragment).commit();
                }
                tabSale.setEnabled(true);
                tabManage.setEnabled(true);
                tabInformation.setEnabled(false);

                currentFragment = dealFragment;
                tabSale.setTextColor(getResources().getColor(R.color.unify_txt_color_gray));
                tabManage.setTextColor(getResources().getColor(R.color.unify_txt_color_gray));
                tabInformation.setTextColor(getResources().getColor(R.color.unify_bg));

                break;
            case R.id.tab_manage:
                // Same lazy add-or-show pattern as the information tab, under the tag
                // "manage_fragment".
                Fragment manager = fragmentManager.findFragmentByTag("manage_fragment");
                if (manager == null) {
                    manager = new FragmentManageCenter();
                    fragmentManager.beginTransaction().add(R.id.layout_fragment, manager, "manage_fragment").commit();
                } else {
                    fragmentManager.beginTransaction().show(manager).commit();
                }

                tabSale.setEnabled(true);
                tabInformation.setEnabled(true);
                tabManage.setEnabled(false);
                currentFragment = manager;
                tabSale.setTextColor(getResources().getColor(R.color.unify_txt_color_gray));
                tabInformation.setTextColor(getResources().getColor(R.color.unify_txt_color_gray));
                tabManage.setTextColor(getResources().getColor(R.color.unify_bg));
                break;
            case R.id.tab_sale:
                // onCreate always adds or restores the sale fragment, so this branch only looks it
                // up and shows it.
                Fragment saleCenterFragment = fragmentManager.findFragmentByTag("sale_fragment");
                fragmentManager.beginTransaction().show(saleCenterFragment).commit();

                tabSale.setEnabled(false);
                tabManage.setEnabled(true);
                tabInformation.setEnabled(true);

                currentFragment = saleCenterFragment;
                tabSale.setTextColor(getResources().getColor(R.color.unify_bg));
                tabInformation.setTextColor(getResources().getColor(R.color.unify_txt_color_gray));
                tabManage.setTextColor(getResources().getColor(R.color.unify_txt_color_gray));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before initViews, which looks up views, and initViews must run
        // before eventOnClick, which uses the tab views.
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        KeyboardUtils.setStatusBarColor(activity, activity.getResources().getColor(R.color.titlebar_bg_color2));

        // Stores "false" under the SplashActivity simple class name.
        PrefsManager.putString(SplashActivity.class.getSimpleName(), "false");
        initViews();

        eventOnClick();

        fragmentManager = getSupportFragmentManager();
        // After recreation the FragmentManager has restored the fragments, so the sale fragment is
        // found by tag. The other fragments are then hidden, so a restart always comes back on the
        // sale tab.
        Fragment saleCenterFragment = fragmentManager.findFragmentByTag("sale_fragment");
        if (saleCenterFragment == null) {
            saleCenterFragment = new SaleCenterFragment();
            fragmentManager.beginTransaction().add(R.id.layout_fragment, saleCenterFragment, "sale_fragment")
                    .commit();
        } else {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (Fragment fragment : fragmentManager.getFragments()) {
                if (fragment != saleCenterFragment) {
                    transaction.hide(fragment);
                }
            }
            transaction.show(saleCenterFragment).commit();
        }
        // The tab states are reset to match the sale tab, whether it was just added or restored.
        tabSale.setEnabled(false);
        tabManage.setEnabled(true);
        tabInformation.setEnabled(true);

        // Required before any tab click, because onClick hides this fragment first.
        currentFragment = saleCenterFragment;

        // The three requests start one after another and report back only through their callbacks.
        loadNotices();
        //检查安全设置
        setupSafeSetting();
        //入口开关
        setupEntranceSwitch();
    }


    /**
     * Back on key-down opens the exit confirmation and consumes the event. Other keys are handed
     * to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Set on every resume.
        isResumed = true;
    }

    /**
     * 初始化界面
     */
    @Override
    protected void initViews() {
        // Casts the view found by id; the same id is used as the fragment container.
        fragmentLayout = (FrameLayout) getViewById(R.id.layout_fragment);
        tabSale = (TextView) getViewById(R.id.tab_sale);
        tabManage = (TextView) getViewById(R.id.tab_manage);
        tabInformation = (TextView) getViewById(R.id.tab_information);
        (((RelativeLayout) getViewById(R.id.rl_information))).setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

}
