/*
 * Handles JPush broadcast intents, branching in onReceive on the action string. Registration,
 * custom-message, rich-push and connection actions are only logged. A received notification on
 * Android 8.0 and later is posted again as this app's own notification through showNotification.
 * It targets AgentInfoManagerAct when the extras carry agentExpandPush, and otherwise goes through
 * startPushTargetActivity for the "surveyOrder" and "defeated" types. An opened notification
 * starts the matching screen at once, through the agent branch or routeOpenedNotification. When
 * MyApplication's cacheEnabled flag is false, every tap target becomes LoginActivity.
 */
package com.albeza.albeza_v2.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.albeza.albeza_v2.activity.DollotDetailActivity;
import com.albeza.albeza_v2.activity.LoginActivity;
import com.albeza.albeza_v2.activity.MerchantEntryInfoActivity;
import com.albeza.albeza_v2.app.MyApplication;
import com.albeza.albeza_v2.mvp.ui.act.home.AgentInfoManagerAct;
import com.albeza.albeza_v2_kqb.R;

import java.util.Date;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String logTag = "JIGUANG-Example";

    /**
     * Reassigned at the start of every showNotification call, so it carries nothing between
     * broadcasts that the next call relies on.
     */
    private NotificationManager notificationManager;

    /**
     * id
     */
    private static final int notificationId = 1;

    /**
     * 渠道id
     */
    private static final String channelId = "PUSH_NOTIFY_ID";

    /**
     * 渠道名
     */
    private static final String channelName = "PUSH_NOTIFY_NAME";

    /**
     * Despite its name, this posts a notification instead of starting an activity. It reads the
     * exParams string from the push extras, parses that string as a second JSON object and picks a
     * target by its type field. "surveyOrder" opens DollotDetailActivity with orderNo, ownStatus
     * and an empty agentNode. "defeated" opens MerchantEntryInfoActivity with acqIntoNo. Any other
     * type posts nothing.
     */
    private void startPushTargetActivity(Context context, String msgTitle, String msg, JSONObject extraJson) throws JSONException {
        String exParams = extraJson.optString("exParams");
        // optString returns an empty string when exParams is absent. Parsing that empty string
        // throws JSONException, which reaches the catch in onReceive, so no notification appears.
        JSONObject exParamsJson = new JSONObject(exParams);
        // 处理信息
        String type = exParamsJson.optString("type");

        if (TextUtils.equals(type, "surveyOrder")) {
            // optString yields an empty string for a missing field, so a surveyOrder payload
            // without orderNo still posts a notification whose extras hold empty values.
            String orderNo = exParamsJson.optString("orderNo");
            String ownStatus1 = exParamsJson.optString("ownStatus");
            Bundle bundle = new Bundle();
            bundle.putString("orderNo", orderNo);
            bundle.putString("ownStatus", ownStatus1);
            bundle.putString("agentNode", "");
            showNotification(context, DollotDetailActivity.class, bundle, msgTitle, msg);
        } else if (TextUtils.equals(type, "defeated")) {
            String acqIntoNo = exParamsJson.optString("acqIntoNo");
            Bundle bundle = new Bundle();
            bundle.putString("acqIntoNo", acqIntoNo);
            // For this type the title is fixed here and the pushed msgTitle is ignored; the pushed
            // text is still the body.
            showNotification(context, MerchantEntryInfoActivity.class, bundle, "温馨提示", msg);
        }
    }

    /**
     * Starts the target screen directly when the user taps a notification. Unlike
     * startPushTargetActivity, it reads every field with getString. A missing exParams, type or id
     * field therefore throws JSONException up to onReceive, and nothing opens. Unknown types open
     * nothing. When cacheEnabled is false, the login page opens in place of either screen.
     */
    private void routeOpenedNotification(Context context, JSONObject extraJson) throws JSONException {
        String exParams = extraJson.getString("exParams");
        JSONObject exParamsJson = new JSONObject(exParams);
        String type = exParamsJson.getString("type");
        if (TextUtils.equals(type, "surveyOrder")) {
            if (MyApplication.getInstance().cacheEnabled) {
                String orderNo = exParamsJson.getString("orderNo");
                String ownStatus = exParamsJson.getString("ownStatus");
                Bundle bundle = new Bundle();
                bundle.putString("orderNo", orderNo);
                bundle.putString("ownStatus", ownStatus);
                bundle.putString("agentNode", "");
                Intent orderDetailIntent = new Intent(context, DollotDetailActivity.class);
                orderDetailIntent.putExtras(bundle);
                // NEW_TASK is needed because the start goes through the application context, which
                // has no activity task of its own.
                orderDetailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.getApplicationContext().startActivity(orderDetailIntent);
            } else {
                openLoginPage(context);
            }
        } else if (TextUtils.equals(type, "defeated")) {
            if (MyApplication.getInstance().cacheEnabled) {
                String acqIntoNo = exParamsJson.getString("acqIntoNo");
                Bundle bundle = new Bundle();
                bundle.putString("acqIntoNo", acqIntoNo);
                Intent orderDetailIntent = new Intent(context, MerchantEntryInfoActivity.class);
                orderDetailIntent.putExtras(bundle);
                orderDetailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.getApplicationContext().startActivity(orderDetailIntent);
            } else {
                openLoginPage(context);
            }
        }
    }

    // 打印所有的 intent extra 数据
    private static String bundleToDebugString(Bundle bundle) {
        // Reads each known key with the getter that matches its stored type. NOTIFICATION_ID is
        // read as an int and CONNECTION_CHANGE as a boolean. EXTRA is expanded into one line per
        // JSON field, for example {"a":1,"b":"x"} gives the two lines "[a - 1]" and "[b - x]".
        // Every other key is read as a string. An empty EXTRA is skipped with a log line, and
        // malformed EXTRA JSON logs an error and adds nothing for that key.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Log.i(logTag, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    Log.e(logTag, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    /**
     * 检查悬浮窗权限，未授予时跳转到设置页申请
     */
    private boolean checkOverlayPermission(Context context) {
        // Below API 23, overlays need no runtime grant, so this returns true. From API 23 on, a
        // missing grant opens this package's overlay settings page and returns false immediately.
        // The result therefore never reflects a choice the user makes on that page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(context)) {
                return true;
            } else {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.getApplicationContext().startActivity(intent);
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * 显示通知
     *
     * @param cls 点击通知需要跳转到的界面
     */
    private void showNotification(Context context, Class<?> cls, Bundle bundle, String... messages) {
        // messages[0] is used as the title and ticker and messages[1] as the body text. Every
        // caller shown passes exactly two, and fewer would throw ArrayIndexOutOfBoundsException.
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Casting the millisecond time to int keeps only its low 32 bits, so the value can be
        // negative. It serves as both the PendingIntent request code and the notification id. Each
        // push therefore gets its own slot and its own PendingIntent, and FLAG_UPDATE_CURRENT does
        // not overwrite an earlier notification's extras. For example, two pushes 5 ms apart get
        // ids that differ by 5.
        int intRandom = (int) new Date().getTime();
        Notification notification;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android 8.0 and later require a channel. Creating the same channel id on every call
            // does not change the importance or sound the user already has, because the platform
            // keeps those after first creation.
            NotificationChannel mChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            mChannel.setDescription("通知渠道");
            mChannel.enableVibration(true);
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // On 8.0 and later the channel's sound, light and vibration settings take effect
            // instead of the builder's setDefaults. This channel is created without sound.
            mChannel.setSound(null, null);
            mChannel.enableLights(true);
            // ARGB value for opaque red.
            mChannel.setLightColor(0xffff0000);
            mChannel.enableVibration(true);
            // Alternating off/on durations in milliseconds, starting with a 100 ms pause before
            // the first vibration.
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            notificationManager.createNotificationChannel(mChannel);
            Notification.Builder builder = new Notification.Builder(context, channelId);

            Intent intent = new Intent(context, cls);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtras(bundle);
            PendingIntent pendingIntent = PendingIntent.getActivity(context,
                    intRandom, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            // When cacheEnabled is false, the notification opens LoginActivity instead, and the
            // target screen's extras do not reach any activity.
            if (MyApplication.getInstance().cacheEnabled) {
                notification = builder.setContentTitle(messages[0])
                        .setAutoCancel(true)
                        .setContentIntent(pendingIntent)
                        .setTicker(messages[0])
                        .setContentText(messages[1])
                        .setWhen(System.currentTimeMillis())
                        .setSmallIcon(R.mipmap.appicon)
                        .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                        .build();
            } else {
                Intent loginIntent = new Intent(context, LoginActivity.class);
                loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // This uses the same request code as pendingIntent but a different component, so
                // the two PendingIntents do not match and neither replaces the other.
                PendingIntent loginPendingIntent = PendingIntent.getActivity(context,
                        intRandom, loginIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                notification = builder.setContentTitle(messages[0])
                        .setAutoCancel(true)
                        .setContentIntent(loginPendingIntent)
                        .setTicker(messages[0])
                        .setContentText(messages[1])
                        .setWhen(System.currentTimeMillis())
                        .setSmallIcon(R.mipmap.appicon)
                        .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                        .build();
            }
        } else {
            // Before 8.0 there are no channels, so the single-argument NotificationCompat.Builder
            // is used. The Notification created on this line is replaced by the result of build().
            notification = new Notification();
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
            // No NEW_TASK flag is added in this branch; PendingIntent.getActivity starts it as a
            // new task regardless.
            Intent intent = new Intent(context, cls);
            intent.putExtras(bundle);
            PendingIntent pendingIntent = PendingIntent.getActivity(context,
                    intRandom, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            if (MyApplication.getInstance().cacheEnabled) {
                notification = builder.setContentTitle(messages[0])
                        .setTicker(messages[0])
                        .setAutoCancel(true)
                        .setContentIntent(pendingIntent)
                        .setContentText(messages[1])
                        .setWhen(System.currentTimeMillis())
                        .setSmallIcon(R.mipmap.appicon)
                        .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                        .build();
            } else {
                Intent loginIntent = new Intent(context, LoginActivity.class);
                loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PendingIntent loginPendingIntent = PendingIntent.getActivity(context,
                        intRandom, loginIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                notification = builder.setContentTitle(messages[0])
                        .setTicker(messages[0])
                        .setAutoCancel(true)
                        .setContentIntent(loginPendingIntent)
                        .setContentText(messages[1])
                        .setWhen(System.currentTimeMillis())
                        .setSmallIcon(R.mipmap.appicon)
                        .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                        .build();
            }
        }

        if (notification != null) {
            // Posted under intRandom, so each push adds a separate entry in the shade rather than
            // replacing the previous one.
            notificationManager.notify(intRandom, notification);
        }
    }

    /**
     * Every branch runs inside one try, so a missing extras bundle, invalid EXTRA JSON or a failed
     * activity start is logged, and the broadcast ends with no visible effect.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // getExtras returns null for an intent without extras. Every branch except CONNECTION
            // and the unhandled case would then throw NullPointerException, which the catch below
            // logs.
            Bundle bundle = intent.getExtras();
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Log.d(logTag, "[MyReceiver] 接收Registration Id : " + regId);
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Log.d(logTag, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Log.d(logTag, "[MyReceiver] 接收到推送下来的通知");
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                Log.d(logTag, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
                // Only on 8.0 and later does this receiver post its own notification. On earlier
                // versions a received notification is logged and nothing more happens.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {  // 超过等于 8.0 的
                    String notificationTitle = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
                    String alert = bundle.getString("cn.jpush.android.ALERT");
                    // Throws JSONException when EXTRA is absent or not JSON, which ends handling
                    // for this broadcast.
                    JSONObject extraJson = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Log.d(logTag, "拓展代理商功能如有新增代理商注册成功后在快展钱APP推送消息:--->"+extraJson.toString());
                    // isNull is true both when agentExpandPush is missing and when it is JSON
                    // null, so only a present, non-null value takes this branch. In this branch
                    // the CONTENT_TYPE extra becomes the body text in place of the alert.
                    if(!extraJson.isNull("agentExpandPush")){
                        String contentType = bundle.getString("cn.jpush.android.CONTENT_TYPE");
                        String agentExpandPush = extraJson.optString("agentExpandPush");
                        Bundle bundle_ = new Bundle();
                        bundle_.putString("agentExpandPush", agentExpandPush);
                        showNotification(context,AgentInfoManagerAct.class,bundle_,notificationTitle,contentType);
                    }else {
                        startPushTargetActivity(context, notificationTitle, alert, extraJson);
                    }
                }
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
                bundle.getString("cn.jpush.android.ALERT");
                JSONObject extraJson = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                Log.d(logTag, "拓展代理商功能如有新增代理商注册成功后在快展钱APP推送消息:--->"+extraJson.toString());
                // Uses the same agentExpandPush test as the received branch, so a notification
                // posted for an agent push opens the agent screen when tapped.
                if(!extraJson.isNull("agentExpandPush")){
                    if (MyApplication.getInstance().cacheEnabled) {
                        String agentExpandPush = extraJson.optString("agentExpandPush");
                        Bundle bundle_ = new Bundle();
                        bundle_.putString("agentExpandPush", agentExpandPush);
                        Intent orderDetailIntent = new Intent(context, AgentInfoManagerAct.class);
                        orderDetailIntent.putExtras(bundle_);
                        orderDetailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.getApplicationContext().startActivity(orderDetailIntent);
                    } else {
                        openLoginPage(context);
                    }
                }else {
                    routeOpenedNotification(context, extraJson);
                }
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Log.d(logTag, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Defaults to false, so a CONNECTION intent without the extra is logged as
                // disconnected.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Log.w(logTag, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Log.d(logTag, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            Log.e(logTag, "[MyReceiver] Failed to handle intent " + intent.getAction(), e);
        }

    }

    /**
     * CLEAR_TOP finishes any activities above an existing LoginActivity in its task, so that
     * instance comes to the front instead of a second copy being stacked.
     */
    private void openLoginPage(Context context) {
        Intent loginIntent = new Intent(context, LoginActivity.class);
        loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.getApplicationContext().startActivity(loginIntent);
    }

    private void handleEmptyBundle(Context context, Bundle bundle) {
    }

}
