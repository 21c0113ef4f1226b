/*
 * Receives JPush SDK callbacks as a JPushMessageReceiver subclass, and most of them only log.
 * onMessage passes a custom message's extra to parseMessage, which only logs its ope_type.
 * onNotifyMessageOpened parses notificationExtras and then its nested exParams string into a JPush
 * bean with Gson. It asks NotificationToDoIntent for a target and starts that target through
 * toJumpAct. Login state comes from HttpManager rather than from a flag on the application object.
 */
package com.albeza.albeza_v2.receiver;

import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.albeza.albeza_v2.util.LogUtils;
import com.albeza.albeza_v2.activity.DollotDetailActivity;
import com.albeza.albeza_v2.activity.LoginActivity;
import com.albeza.albeza_v2.activity.MainActivity;
import com.albeza.albeza_v2.activity.MerchantEntryInfoActivity;
import com.albeza.albeza_v2.activity.WebViewActivity;
import com.albeza.albeza_v2.bean.JPush;
import com.albeza.rxhttp.utils.HttpManager;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class PushMessageReceiver extends JPushMessageReceiver {

    private static final String TAG = "PushMessageReceiver";

    private static final String PUSH_CHANNEL_ID = "PUSH_NOTIFY_ID";
    private static final String PUSH_CHANNEL_NAME = "PUSH_NOTIFY_NAME";
    private static final int PUSH_NOTIFICATION_ID = 1;
    private NotificationManager manager;

    /**
     * Decides where a tapped notification leads. A null payload, an unknown type or an empty
     * control link return the main-screen intent. "surveyOrder" and "defeated" return their
     * screen's intent, or start login directly and still return the main-screen intent, which the
     * caller also starts.
     */
    private Intent NotificationToDoIntent(Context context, NotificationMessage msg, JPush mJPush) {
        // Starting from the main-screen intent means every path that falls through still returns
        // something that can be started.
        Intent intent = defaultJump(context);
        if (mJPush == null) {
            return intent;
        }
        LogUtils.log(TAG, "=========message::" + new Gson().toJson(msg));
        LogUtils.log(TAG, "=========jPush::" + new Gson().toJson(mJPush));

        String type = mJPush.getType();                      //Activity跳转标识
        if (TextUtils.equals(type, "surveyOrder")) {
            LogUtils.log(TAG, "=========surveyOrder");
            if (HttpManager.getInstance().isLoggedIn()) {
                String orderNo = mJPush.getOrderNo();
                String ownStatus = mJPush.getOwnStatus();
                Bundle bundle = new Bundle();
                bundle.putString("orderNo", orderNo);
                bundle.putString("ownStatus", ownStatus);
                bundle.putString("agentNode", "");
                Intent orderDetailIntent = new Intent(context, DollotDetailActivity.class);
                orderDetailIntent.putExtras(bundle);
                orderDetailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent = orderDetailIntent;
            } else {
                // startLoginActivity runs before the caller starts the returned main-screen
                // intent, so both activities are launched in that order.
                startLoginActivity(context);
            }
        } else if (TextUtils.equals(type, "defeated")) {
            if (HttpManager.getInstance().isLoggedIn()) {
                String acqIntoNo = mJPush.getAcqIntoNo();
                Bundle bundle = new Bundle();
                bundle.putString("acqIntoNo", acqIntoNo);
                Intent orderDetailIntent = new Intent(context, MerchantEntryInfoActivity.class);
                orderDetailIntent.putExtras(bundle);
                orderDetailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent = orderDetailIntent;
            } else {
                startLoginActivity(context);
            }
        } else if (TextUtils.equals(type, "control")) {
            LogUtils.log(TAG, "=========Type_control::");
            String linkUrl = mJPush.getLink();
            // An empty or missing link falls through to the main-screen intent.
            if (!TextUtils.isEmpty(linkUrl)) {
                Intent intent2 = new Intent(context, WebViewActivity.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle bundle = new Bundle();
                bundle.putString("intent_flag", "news_center");
                bundle.putString("link", linkUrl);
                intent2.putExtras(bundle);
                // Passing false makes checkJumpIntent return intent2 unchanged, so web links open
                // without the MainActivity check.
                return checkJumpIntent(context, intent2, false);
            }
        }
        return intent;
    }

    /**
     * With isCheckLogin true, the target is kept only while MainActivity.isResumed is set, and
     * otherwise the launcher-style login intent replaces it. With false, the intent comes back
     * unchanged.
     */
    private Intent checkJumpIntent(Context context, Intent intent, boolean isCheckLogin) {
        if (isCheckLogin) {
            if (MainActivity.isResumed) {
                return intent;
            } else {
                return defaultLoginJump(context);
            }
        } else {
            return intent;
        }
    }

    /**
     * ACTION_MAIN with CATEGORY_LAUNCHER, together with NEW_TASK and RESET_TASK_IF_NEEDED, repeats
     * a launcher tap. A running app task is brought forward rather than a new stack being started.
     */
    private Intent defaultJump(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setComponent(new ComponentName(context, MainActivity.class));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        return intent;
    }

    /**
     * Same launcher-style intent as defaultJump, aimed at LoginActivity.
     */
    private Intent defaultLoginJump(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setComponent(new ComponentName(context, LoginActivity.class));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        return intent;
    }

    /**
     * Only logs. ope_type values "1" and "2" are logged by value, and anything else gets a fixed
     * message. The msg field is read and discarded. Any parse failure, including a null or
     * non-JSON message, is caught and logged.
     */
    private void parseMessage(String message) {
        LogUtils.log("msg = " + message);
        try {
            JSONObject json = new JSONObject(message);
            json.optString("msg");
            String subCode = json.optString("ope_type");
            if ("1".equals(subCode) || "2".equals(subCode)) {
                LogUtils.log("ope_type:" + subCode);
            } else {
                LogUtils.log("和签到返注册返无关消息");
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.log("解析推送消息出错啦");
        }
    }

    /**
     * Same flags as MyReceiver's openLoginPage. Started through the application context, so
     * NEW_TASK is required.
     */
    private void startLoginActivity(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.getApplicationContext().startActivity(intent);
    }

    /**
     * Starts with the callback's context. Each intent NotificationToDoIntent returns carries
     * FLAG_ACTIVITY_NEW_TASK, which a non-activity context needs.
     */
    private void toJumpAct(Context context, Intent intent) {
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        LogUtils.log(TAG, "[onCommandResult] " + cmdMessage);
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        LogUtils.log(TAG, "[onConnected] " + isConnected);
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        LogUtils.log(TAG, "[onMessage] " + customMessage);
        parseMessage(customMessage.extra);
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        LogUtils.log(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮");
        Bundle bundle = intent.getExtras();
        // The value names which notification button was tapped. A missing value returns early
        // below.
        String nActionExtra = bundle.getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");

        //开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
        if (nActionExtra == null) {
            LogUtils.log(TAG, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }
        // Only logs which of the three known button extras arrived; no action follows.
        if (nActionExtra.equals("my_extra1")) {
            LogUtils.log(TAG, "[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) {
            LogUtils.log(TAG, "[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) {
            LogUtils.log(TAG, "[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            LogUtils.log(TAG, "[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        LogUtils.log(TAG, "[onNotifyMessageArrived] " + message);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        LogUtils.log(TAG, "[onNotifyMessageDismiss] " + message);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        LogUtils.log(TAG, "[onNotifyMessageOpened] " + message);
        String title = message.notificationTitle;
        String msg = message.notificationExtras;
        LogUtils.log("========msg:" + msg);

        try {
            // notificationExtras is a JSON object whose exParams member is itself a JSON string.
            // optString gives an empty string when exParams is missing. The second parse then
            // throws, the catch logs it, and no screen opens.
            JSONObject jsonObject = new JSONObject(msg);
            String extra = jsonObject.optString("exParams");
            JSONObject jsonObject2 = new JSONObject(extra);
            // Gson leaves fields absent from exParams unset, so a payload with no type gets only
            // the main-screen intent from NotificationToDoIntent.
            JPush mJPush = new Gson().fromJson(jsonObject2.toString(), JPush.class);
            LogUtils.log("========mJPush:" + new Gson().toJson(mJPush));
            toJumpAct(context, NotificationToDoIntent(context, message, mJPush));
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtils.log("========e.printStackTrace():" + e.toString());
        }
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        LogUtils.log(TAG, "[onRegister] " + registrationId);
    }

}
