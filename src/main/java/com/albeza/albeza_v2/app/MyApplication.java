/*
 * Application entry point that installs MultiDex, initialises shared libraries and creates the
 * news database helper once. It then picks the server host, channel id and API base URL from
 * stored preferences. Static fields expose the instance, context and database helper to the rest
 * of the app.
 */
package com.albeza.albeza_v2.app;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.multidex.MultiDex;

import common.library.utils.init.LibraryInitializer;

import com.albeza.albeza_v2.config.ApiConfig;
import com.albeza.albeza_v2.crash.LoggingCrashHandler;
import com.albeza.albeza_v2.db.NewsDbHelper;
import com.albeza.albeza_v2.util.AppConstants;
import com.albeza.albeza_v2.util.ShareDataStore;
import com.albeza.rxhttp.SuperApplication;

import java.util.Map;

public class MyApplication  extends SuperApplication {

    public static NewsDbHelper appHelper;

    public static Context appContext;


    private static SharedPreferences prefs;
    private static SharedPreferences.Editor prefsEditor;
    private static Map<String, ?> allPrefs;

    public static final String CACHE_TIME = "cacheTime";
    public static final String CACHE_TIME_KEY = "cacheTime_key";

    /**
     * 公钥
     */
    public static final String RSA_PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQD1mecWBLMB1snW3J089PGK/yICyWRzXnheUuIHD756S9g9XT0QqeR2l8k8L946VnTWLm3QmtpkS32c2ejfarvVnzkuJrYZyGZivN2hswz+PRxwresR8n/8NQOJ9hu9XVURL24owRKICQg5pD3lqRVL0MFxW+BJB/BZn+uSUFQMIwIDAQAB";
    public boolean cacheEnabled = false;
    /**
     * app是否检查过更新
     */
    public boolean updateChecked = false;
    /**
     * 是否有未读消息: set when the message list brings one, cleared when the message centre opens
     */
    public boolean hasNewMessage = false;

    private void initCache() {
        new LoggingCrashHandler(getApplicationContext());/**崩溃日志捕捉器*/
    }

    /**
     * 加载服务器配置信息
     */
    private void loadServerConfig(){
        // change_key chooses which stored key set is read: 0, 1, 2 and 3 read the online, zsc,
        // test and test keys respectively. The cast needs the stored value to be an Integer.
        int changeKey = (int)ShareDataStore.getValue("change_key",0);
        String url = "";
        String port = "";
        switch (changeKey){
            case 0:
                // The host and port defaults are the current ServerConfig values, so a missing
                // preference leaves them unchanged when they are reassigned below.
                url = (String) ShareDataStore.getValue("online_url", AppConstants.ServerConfig.currentHost);// 域名
                port = (String) ShareDataStore.getValue("online_port", AppConstants.ServerConfig.currentChannelId);// 端口号
                ApiConfig.defaultApiUrl = (String) ShareDataStore.getValue("http_online_url", "https://agent-api.example/");
                break;
            case 1:
                url = (String) ShareDataStore.getValue("zsc_url", AppConstants.ServerConfig.currentHost);// 域名
                port = (String) ShareDataStore.getValue("zsc_port", AppConstants.ServerConfig.currentChannelId);// 端口号
                ApiConfig.defaultApiUrl = (String) ShareDataStore.getValue("http_zsc_url", "https://agent-api.example/");
                break;
            case 2:
                url = (String) ShareDataStore.getValue("test_url", AppConstants.ServerConfig.currentHost);// 域名
                port = (String) ShareDataStore.getValue("test_port", AppConstants.ServerConfig.currentChannelId);// 端口号
                ApiConfig.defaultApiUrl = (String) ShareDataStore.getValue("http_test_url", "http://test-agent-api.example/");
                break;
            case 3:

                // Case 3 reads the same test keys as case 2; only the fallback API URL passed here
                // differs.
                url = (String) ShareDataStore.getValue("test_url", AppConstants.ServerConfig.currentHost);// 域名
                port = (String) ShareDataStore.getValue("test_port", AppConstants.ServerConfig.currentChannelId);// 端口号
                ApiConfig.defaultApiUrl = (String) ShareDataStore.getValue("http_test_url", "https://agent-api.example/");
                break;
            default:
                // 未知配置时保持当前服务器配置不变
                return;
        }
        // Reached only from cases 0 to 3, because the default branch returns before this point.
        AppConstants.ServerConfig.currentHost = url;//需要连接的地址
        AppConstants.ServerConfig.currentChannelId = port;//需要连接的端口号
    }

    /**
     * Returns null until onCreate has run, since instance is assigned there.
     */
    public static MyApplication getInstance() {
        return instance;
    }

    private static MyApplication instance;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex has to be installed here, before onCreate, so classes in secondary dex files
        // can load.
        MultiDex.install(this);

    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        LibraryInitializer.init(getApplicationContext());
        appContext = getApplicationContext();
        // The static helper is created only when absent, so an existing one is reused.
        if(appHelper == null){
            appHelper = new NewsDbHelper(this);
        }
        loadServerConfig();
        ShareDataStore.putValue("add_all", "all");


    }


    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

}
