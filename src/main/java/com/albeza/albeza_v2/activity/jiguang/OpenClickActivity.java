/*
 * Handles a tap on a push notification. It reads a JSON payload from the launch URI or from the
 * "JMessageExtra" extra, reports the open to JPush, then unwraps n_extras and its exParams into a
 * JPush bean. resolveJumpIntent turns that bean into the screen to open, falling back to
 * MainActivity, and startIntentAndFinish launches it and closes this activity. A payload that is
 * missing or fails JSON parsing ends in finish() with nothing launched.
 */
package com.albeza.albeza_v2.activity.jiguang;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.albeza.albeza_v2.util.LogUtils;

import cn.jpush.android.api.JPushInterface;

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

/**
 * description：点击通知栏之后的跳转界面
 */
public class OpenClickActivity extends Activity {
    private static final String TAG = "OpenClickActivity";
    /**
     * Field names read from the notification JSON payload.
     */
    private static final String KEY_MSG_ID = "msg_id";
    private static final String KEY_ROM_TYPE = "rom_type";
    private static final String KEY_N_TITLE = "n_title";
    private static final String KEY_N_CONTENT = "n_content";
    private static final String KEY_N_EXTRAS = "n_extras";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleNotificationIntent();
    }

    private void handleNotificationIntent() {
        LogUtils.log(TAG, "用户点击打开了通知");
        String msgContent = null;

        // 解析通过Scheme启动时传递的参数
        if (getIntent().getData() != null) {
            // The whole URI string is used as the JSON text, so a scheme launch only gets past
            // parsing when that string is a JSON object.
            msgContent = getIntent().getData().toString();
        }

        // 解析通知附带的 JMessageExtra 参数
        if (TextUtils.isEmpty(msgContent)) {
            // Reached only when no URI string was found; the extras bundle may be null, in which
            // case msgContent stays null.
            if (getIntent().getExtras() != null) {
                msgContent = getIntent().getExtras().getString("JMessageExtra");
            }
        }

        LogUtils.log(TAG, "msg content is " + msgContent);
        // With no payload from either source there is nothing to route, so the activity closes
        // without reporting or launching anything.
        if (TextUtils.isEmpty(msgContent)) {
            finish();
            return;
        }

        try {
            JSONObject contentObj = new JSONObject(msgContent);
            String msgId = contentObj.optString(KEY_MSG_ID);
            // optInt yields 0 when rom_type is absent, which getPushPlatformName maps to "jpush";
            // the byte cast keeps only the low 8 bits, so 258 would become 2.
            byte romType = (byte) contentObj.optInt(KEY_ROM_TYPE);
            String nTitle = contentObj.optString(KEY_N_TITLE);
            String nContent = contentObj.optString(KEY_N_CONTENT);
            String nExtras = contentObj.optString(KEY_N_EXTRAS);
            StringBuffer sb = new StringBuffer();
            sb.append("msgId:").append(String.valueOf(msgId)).append("\n");
            sb.append("title:").append(String.valueOf(nTitle)).append("\n");
            sb.append("content:").append(String.valueOf(nContent)).append("\n");
            sb.append("extras:").append(String.valueOf(nExtras)).append("\n");
            sb.append("platform:").append(getPushPlatformName(romType));

            // 上报统计消息点击
            JPushInterface.reportNotificationOpened(this, msgId, romType);

            LogUtils.log("========extras:" + nExtras);
            // optString returns an empty string for a missing n_extras, and new JSONObject("")
            // throws, so such a notification reaches the catch block after the click has already
            // been reported; a missing exParams fails the same way two lines down.
            JSONObject nExtrasObj = new JSONObject(nExtras);
            String exParams = nExtrasObj.optString("exParams");

            JSONObject exParamsObj = new JSONObject(exParams);

            // A type that matches none of the handled values makes resolveJumpIntent return the
            // main-screen intent.
            JPush mJPush = new Gson().fromJson(exParamsObj.toString(), JPush.class);

            LogUtils.log("========mJPush:" + new Gson().toJson(mJPush));

            Intent intent = resolveJumpIntent(this,mJPush);
            startIntentAndFinish(this, intent);
        } catch (JSONException e) {
            LogUtils.log(TAG, "parse notification error");
            finish();
        }

    }


    /**
     * Maps the ROM type code to a channel name: for example 2 gives "huawei" and 8 gives "fcm",
     * while 0 and any unlisted code such as 6 fall to "jpush".
     */
    private String getPushPlatformName(byte romType) {
        String platformName;
        switch (romType) {
            case 1:
                platformName = "xiaomi";
                break;
            case 2:
                platformName = "huawei";
                break;
            case 3:
                platformName = "meizu";
                break;
            case 4:
                platformName = "oppo";
                break;
            case 5:
                platformName = "vivo";
                break;
            case 8:
                platformName = "fcm";
                break;
            case 0:
            default:
                platformName = "jpush";

        }
        return platformName;
    }



    /**
     * A null intent starts nothing and leaves this activity open; resolveJumpIntent as written
     * always returns a non-null intent.
     */
    private void startIntentAndFinish(final Context context, Intent intent) {
        if (intent != null) {
            context.startActivity(intent);
            finish();
        }
    }

    /**
     * Starts LoginActivity at once from the application context, which is why
     * FLAG_ACTIVITY_NEW_TASK is set; FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing
     * LoginActivity in its task. Callers still return their own intent afterwards, so the login
     * screen and that intent are both started.
     */
    private void startLoginActivity(Context context){
        Intent loginActivity = new Intent(context, LoginActivity.class);
        loginActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.getApplicationContext().startActivity(loginActivity);
    }

    /**
     * Starts from the main-screen intent and replaces it only for recognised types. "surveyOrder"
     * and "defeated" open detail screens when HttpManager reports a login; otherwise they launch
     * login at once and keep the main intent. "control" opens WebViewActivity only for a non-empty
     * link. For example, "defeated" with acqIntoNo "A1" while logged in yields a
     * MerchantEntryInfoActivity intent carrying "A1".
     */
    private Intent resolveJumpIntent(Context context, JPush mJPush) {
        Intent mainIntent = createMainIntent(context);

        // Returning early here skips the badge reset below.
        if (mJPush == null) return mainIntent;

        LogUtils.log(TAG, "=========jPush::" + new Gson().toJson(mJPush));

        String type = mJPush.getType();
        if (TextUtils.equals(type, "surveyOrder")) {// 进件订单推送
            LogUtils.log(TAG, "=========surveyOrder");

            if (HttpManager.getInstance().isLoggedIn()){
                String orderNo = mJPush.getOrderNo();
                String ownStatus = mJPush.getOwnStatus();
                Bundle bundle = new Bundle();
                bundle.putString("orderNo", orderNo);
                bundle.putString("ownStatus", ownStatus);
                bundle.putString("agentNode", "");
                Intent intent = new Intent(context, DollotDetailActivity.class);
                intent.putExtras(bundle);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mainIntent = intent;
            }else {
                //启动登录界面
                startLoginActivity(context);
            }

        } else if (TextUtils.equals(type, "defeated")) {// 进件失败推送
            if (HttpManager.getInstance().isLoggedIn()){

                String acqIntoNo = mJPush.getAcqIntoNo();
                Bundle bundle = new Bundle();
                bundle.putString("acqIntoNo", acqIntoNo);
                Intent intent = new Intent(context, MerchantEntryInfoActivity.class);
                intent.putExtras(bundle);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mainIntent = intent;
            }else {
                //启动登录界面
                startLoginActivity(context);
            }

        } else if (TextUtils.equals(type, "control")) {// 打开指定地址
            LogUtils.log(TAG, "=========Type_control::");
            String link = mJPush.getLink();
            if (!TextUtils.isEmpty(link)) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle bundle = new Bundle();
                bundle.putString("intent_flag", "news_center");
                bundle.putString("link", link);
                intent.putExtras(bundle);
                // With needLoggedIn false, guardLogin hands back the WebView intent unchanged, so
                // the link opens whether or not the user is logged in.
                Intent loginActivityIntent = guardLogin(context, intent, false);
                mainIntent = loginActivityIntent;
            }
        }
        //点击以后降标
        JPushInterface.setBadgeNumber(this, 0);
        return mainIntent;
    }

    /**
     * With needLoggedIn true, dst is returned only while MainActivity.isResumed is set, and a
     * launcher-style login intent replaces it otherwise; with false, dst is returned as is.
     */
    private Intent guardLogin(Context context, Intent dst, boolean needLoggedIn) {
        if (needLoggedIn) {
            if (MainActivity.isResumed) {
                return dst;
            } else {
                Intent intent = createLoginIntent(context);
                return intent;
            }
        } else {
            return dst;
        }
    }


    /**
     * Built like a launcher-icon start of MainActivity with FLAG_ACTIVITY_NEW_TASK and
     * FLAG_ACTIVITY_RESET_TASK_IF_NEEDED. It is the fallback for every notification that maps to
     * no specific screen.
     */
    private Intent createMainIntent(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        ComponentName cn = new ComponentName(context, MainActivity.class);
        intent.setComponent(cn);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        return intent;
    }


    /**
     * Same launcher-style construction as createMainIntent, but aimed at LoginActivity.
     */
    private Intent createLoginIntent(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        ComponentName cn = new ComponentName(context, LoginActivity.class);
        intent.setComponent(cn);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        return intent;
    }

}
