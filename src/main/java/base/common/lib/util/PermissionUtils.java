package base.common.lib.util;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime permissions in one step: requestPermissions asks for what is not yet granted, and the
 * activity passes its onRequestPermissionsResult grants to handleResult; callback is told
 * onSuccess when all are granted, else onDenied.
 */
public class PermissionUtils {

    public static Callback callback;

    public interface Callback {
        void onSuccess();

        void onDenied();
    }

    /**
     * rationale, when not null, is not shown here; a request whose permissions are all granted
     * answers onSuccess at once.
     */
    public static void requestPermissions(Activity activity, String[] permissions, String rationale, int requestCode) {
        boolean granted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        if (granted) {
            if (callback != null) callback.onSuccess();
            return;
        }
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public static void handleResult(int[] grantResults) {
        if (callback == null) return;
        if (grantResults.length == 0) {
            callback.onDenied();
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                callback.onDenied();
                return;
            }
        }
        callback.onSuccess();
    }
}
