package common.library.utils.init;

import android.app.Application;
import android.content.Context;

import com.albeza.albeza_v2.util.PrefsManager;
import com.blankj.utilcode.util.Utils;

/**
 * Starts the helpers that need the application context before the first screen: the
 * SharedPreferences of PrefsManager (whose static getters read the instance made here) and
 * utilcode's Utils (its ToastUtils).
 */
public final class LibraryInitializer {

    private LibraryInitializer() {
    }

    public static void init(Context context) {
        Context appContext = context.getApplicationContext();
        PrefsManager.getInstance(appContext);
        if (appContext instanceof Application) {
            Utils.init((Application) appContext);
        }
    }
}
