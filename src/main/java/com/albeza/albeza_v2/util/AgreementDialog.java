/*
 * Shows a consent dialog whose body is styled text with two tappable links, each opening an in-app
 * web page, and reports the user's agree or disagree choice through a callback. The static method
 * first builds the spanned text. It hands that text to SpannedTextDialog only if the activity is
 * still alive. The nested callback interface carries the two outcomes back to the caller.
 */
package com.albeza.albeza_v2.util;

import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SpanUtils;

import common.base.lib.util.ActivityNavigator;

import com.albeza.albeza_v2.activity.WebViewActivity;
import com.albeza.albeza_v2.view.SpannedTextDialog;
import com.albeza.albeza_v2_kqb.R;

public final class AgreementDialog {
    

    /**
     * Does nothing when either argument is null, so in that case the caller gets no callback at
     * all. The app name read from resources is formatted into the opening sentence once and into
     * the closing sentence twice.
     */
    public static void showPrivacyDialog(final Activity mContext, final AgreementCallback iResultCallBack) {
        if (mContext == null || iResultCallBack == null)
            return;
        String appName = mContext.getResources().getString(R.string.lib_app_name);
        String text1 = String.format("亲爱的用户，感谢您对%s一直以来的信任！我们依据最新的监管要求更新了", appName);
        // Each SpanUtils setter applies to the text appended just before it. The intro and closing
        // sentences get the dialog text color, and the two link segments get a click span and the
        // blue color. All four of these segments use size 13 in dp, while the joining 和 has no
        // setters of its own.
        SpannableStringBuilder builder = new SpanUtils()
                .append(text1)
                .setForegroundColor(mContext.getResources().getColor(R.color.unify_text_dialogcolor))
                .setFontSize(13, true)
                .append(mContext.getString(R.string.agreement_text2))
                .setClickSpan(new ClickableSpan() { //设置属性
                    @Override
                    public void onClick(@NonNull View widget) {
                        // The bundle keys must match what WebViewActivity reads: intent_flag names
                        // the key under which the page address is stored, and title labels the
                        // page. Request code -1 starts the activity without waiting for a result.
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "隐私政策");
                        bundle.putString("canps_query", "https://www.appservice.example/v2oem/PrivacyPolicy.html");
                        bundle.putString("intent_flag", "canps_query");
                        ActivityNavigator.startActivity(mContext, WebViewActivity.class, bundle, -1);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // Draws the link in the paint's link color and removes the underline that
                        // a ClickableSpan would otherwise draw.
                        ds.setColor(ds.linkColor);
                        ds.setUnderlineText(false);
                    }
                })
                .setForegroundColor(mContext.getResources().getColor(R.color.unify_blue))
                .setFontSize(13, true)
                .append("和")
                    .append(mContext.getString(R.string.agreement_text))//添加文本
                    .setClickSpan(new ClickableSpan() { //设置属性
                        @Override
                        public void onClick(@NonNull View widget) {
                            // Same launch as the privacy link above; only the title and the page
                            // address differ.
                            Bundle bundle = new Bundle();
                            bundle.putString("title", "用户服务协议");
                            bundle.putString("canps_query", "https://www.appservice.example/v2oem/ServiceAgreement.html");
                            bundle.putString("intent_flag", "canps_query");
                            ActivityNavigator.startActivity(mContext, WebViewActivity.class, bundle, -1);
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            ds.setColor(ds.linkColor);
                            ds.setUnderlineText(false);
                        }
                    })
                .setForegroundColor(mContext.getResources().getColor(R.color.unify_blue))
                .setFontSize(13, true)
                .append(String.format("，%s客户端所采集的信息仅用于为您提供优质的服务体验，请您在使用%s前务必仔细阅读。", appName, appName))
                .setForegroundColor(mContext.getResources().getColor(R.color.unify_text_dialogcolor))
                .setFontSize(13, true)
                .create();
        // Showing a dialog on an activity that is finishing can fail with a window token error. In
        // that case the dialog is skipped and neither callback method ever fires.
        if (!mContext.isFinishing()) {
            SpannedTextDialog.create(mContext)
                    .setTitleText(mContext.getResources().getString(R.string.permisstitle))
                    .setNegativeText(mContext.getResources().getString(R.string.unagree))
                    .setPositiveText(mContext.getResources().getString(R.string.agree))
                    .setSpannableContent(builder)
                    .setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL)
                    .setListener(new SpannedTextDialog.ButtonClickListener() {
                        @Override
                        public void onPositiveClick(View v) throws Exception {
                            // Any exception thrown by onAgree propagates out of onPositiveClick to
                            // the dialog that invoked it.
                            iResultCallBack.onAgree(v);
                        }

                        @Override
                        public void onNegativeClick(View v) {
                            iResultCallBack.onDisagree(v);
                        }
                    }).show();
        }
    }


    /**
     * Receives the dialog's outcome together with the clicked button view; onAgree is allowed to
     * throw a checked exception, onDisagree is not.
     */
    public interface AgreementCallback {
        void onAgree(View view) throws Exception;
        void onDisagree(View view);
    }


}
