package common.base.lib.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 页面跳转
 */
public class ActivityNavigator {

    /**
     * From an activity the start goes through startActivityForResult with the request code (a
     * negative code gives no result); from any other context it starts in a new task.
     */
    public static void startActivity(Context context, Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static void goBack(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    public static void finishActivity(Activity activity) {
        activity.finish();
    }
}
