/*
 * Stand-in for the JPush Android client (cn.jpush.android.service.JPushMessageReceiver), which
 * no registry here serves: a broadcast receiver that turns the push service's broadcasts
 * (the cn.jpush.android.intent.* actions and their cn.jpush.android.* extras) into calls of
 * its callbacks, which the app overrides.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;

/**
 * Only these callbacks exist in this stub. The library's receiver also has others, such as
 * onAliasOperatorResult and onTagOperatorResult, which this stub neither declares nor calls.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Bundle extras = intent.getExtras() != null ? intent.getExtras() : new Bundle();
        if (action == null) {
            return;
        }
        switch (action) {
            case "cn.jpush.android.intent.REGISTRATION":
                onRegister(context, extras.getString("cn.jpush.android.REGISTRATION_ID"));
                break;
            case "cn.jpush.android.intent.CONNECTION":
                onConnected(context, intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false));
                break;
            case "cn.jpush.android.intent.MESSAGE_RECEIVED": {
                CustomMessage message = new CustomMessage();
                message.messageId = extras.getString("cn.jpush.android.MSG_ID");
                message.title = extras.getString("cn.jpush.android.TITLE");
                message.message = extras.getString("cn.jpush.android.MESSAGE");
                message.contentType = extras.getString("cn.jpush.android.CONTENT_TYPE");
                message.extra = extras.getString("cn.jpush.android.EXTRA");
                onMessage(context, message);
                break;
            }
            case "cn.jpush.android.intent.NOTIFICATION_RECEIVED":
                onNotifyMessageArrived(context, notification(extras));
                break;
            case "cn.jpush.android.intent.NOTIFICATION_OPENED":
                onNotifyMessageOpened(context, notification(extras));
                break;
            case "cn.jpush.android.intent.NOTIFICATION_DISMISSED":
                onNotifyMessageDismiss(context, notification(extras));
                break;
            case "cn.jpush.android.intent.NOTIFICATION_CLICK_ACTION":
                onMultiActionClicked(context, intent);
                break;
            case "cn.jpush.android.intent.COMMAND_RESULT": {
                CmdMessage message = new CmdMessage();
                message.cmd = extras.getInt("cn.jpush.android.CMD");
                message.errorCode = extras.getInt("cn.jpush.android.ERROR_CODE");
                message.msg = extras.getString("cn.jpush.android.MESSAGE");
                onCommandResult(context, message);
                break;
            }
            default:
                break;
        }
    }

    private static NotificationMessage notification(Bundle extras) {
        NotificationMessage message = new NotificationMessage();
        message.msgId = extras.getString("cn.jpush.android.MSG_ID");
        message.notificationId = extras.getInt("cn.jpush.android.NOTIFICATION_ID");
        message.notificationTitle = extras.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        message.notificationContent = extras.getString("cn.jpush.android.ALERT");
        message.notificationExtras = extras.getString("cn.jpush.android.EXTRA");
        return message;
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onConnected(Context context, boolean isConnected) {
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    public void onMultiActionClicked(Context context, Intent intent) {
    }

    public void onCommandResult(Context context, CmdMessage cmdMessage) {
    }
}
