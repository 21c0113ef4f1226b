package com.albeza.albeza_v2.util;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 常用工具: 字符串、剪贴板、流程页面
 */
public class StringUtils {

    /** 同一流程中打开的页面, 流程结束时一并关闭 */
    private static final List<Activity> activities = new ArrayList<>();

    private static boolean callbacksRegistered;

    /** 页面销毁时从流程列表中移除 */
    private static final Application.ActivityLifecycleCallbacks lifecycleCallbacks =
            new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    activities.remove(activity);
                }
            };

    public static void addActivity(Activity activity) {
        if (!callbacksRegistered) {
            activity.getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
            callbacksRegistered = true;
        }
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static void finishAllActivity() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }

    public static void clearFocus(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            view.clearFocus();
        }
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    public static String createKey() {
        return UUID.randomUUID().toString();
    }

    /** 隐藏手机号中间四位, 例如 13812345678 -> 138****5678 */
    public static String maskPhone(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * 比较版本号, 例如 "1.10.0" 大于 "1.9"; 返回正数、0 或负数
     */
    public static int compareVersion(String version1, String version2) {
        String[] first = (version1 == null ? "" : version1).split("\\.");
        String[] second = (version2 == null ? "" : version2).split("\\.");
        for (int i = 0; i < Math.max(first.length, second.length); i++) {
            int a = i < first.length ? parseInt(first[i]) : 0;
            int b = i < second.length ? parseInt(second[i]) : 0;
            if (a != b) {
                return a > b ? 1 : -1;
            }
        }
        return 0;
    }

    private static int parseInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** 是否全为中文汉字 */
    public static boolean isAllChinese(String text) {
        return !TextUtils.isEmpty(text) && text.matches("[\\u4e00-\\u9fa5]+");
    }

    /** 长度, 每个中文汉字计 2 */
    public static int getByteLength(String text) {
        int length = 0;
        for (int i = 0; text != null && i < text.length(); i++) {
            length += String.valueOf(text.charAt(i)).matches("[\\u4e00-\\u9fa5]") ? 2 : 1;
        }
        return length;
    }

    /** 设置指定字号(sp)的提示文字 */
    public static void setHintWithSize(EditText editText, String hint, int size) {
        SpannableString span = new SpannableString(hint);
        span.setSpan(new AbsoluteSizeSpan(size, true), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(span);
    }
}
