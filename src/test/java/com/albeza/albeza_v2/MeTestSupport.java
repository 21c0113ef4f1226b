package com.albeza.albeza_v2;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.albeza.albeza_v2.bean.LoginInfo;
import com.albeza.albeza_v2.mvp.model.login.LoginModel;
import com.albeza.albeza_v2.mvp.ui.RxMainActivity;
import com.albeza.albeza_v2_kqb.R;
import com.google.gson.JsonObject;
import com.albeza.rxhttp.base.BaseCallbacks;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.Store;

/**
 * Shared steps of the "me" tab's tests: signing in through the login screen and waiting,
 * bounded, for the background calls a screen starts.
 */
public final class MeTestSupport {

    private MeTestSupport() {
    }

    /**
     * Signs in as phone through the login screen's own call (LoginModel: the login request and
     * the saved UserInfo); the stub takes any password of an enabled user.
     */
    public static void signIn(String phone) throws InterruptedException {
        FragmentActivity owner = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final String[] error = new String[1];
        final boolean[] done = new boolean[1];
        new LoginModel(owner).merge(phone, "123456", new BaseCallbacks.SimpleCallback<LoginInfo.DataBean>() {
            @Override
            public void onSuccess(String tag, LoginInfo.DataBean data) {
                done[0] = true;
            }

            @Override
            public void onError(String tag, String msg) {
                error[0] = msg;
            }
        });
        // the call's own answer: the UserInfo of a test run before may already hold this phone
        waitFor(() -> error[0] != null || done[0]);
        if (error[0] != null) throw new AssertionError("login failed: " + error[0]);
    }

    /** Idles the main looper until condition holds, for at most 20 s (the shared machine can be slow). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (!condition.getAsBoolean()) throw new AssertionError("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
    }

    /** Lets the main looper and background calls run for ms. */
    public static void settle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first view under root whose text is text, or null. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = withText(g.getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /**
     * Starts the app from the launcher, agrees to the privacy dialog, logs in as user and opens the
     * main screen's 我的 tab by its word (the notices' pop-ups turned off first, so none stands in the way).
     */
    public static RxMainActivity meTab(Store store, String user) throws Exception {
        for (JsonObject n : store.rows("notices")) n.addProperty("popup", false);
        Context app = RuntimeEnvironment.getApplication();
        Activity splash = AppDriver.open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        if (AppDriver.dialog() != null) AppDriver.click(AppDriver.dialog().getWindow().getDecorView(), app.getString(R.string.agree));
        Activity login = AppDriver.open(AppDriver.next(splash));
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(user);
        ((EditText) login.findViewById(R.id.et_login_password)).setText("123456");
        AppDriver.click(login.getWindow().getDecorView(), app.getString(R.string.login_button));
        RxMainActivity main = (RxMainActivity) AppDriver.open(AppDriver.next(login));
        AppDriver.settle(1000);
        if (!AppDriver.click(main.getWindow().getDecorView(), "我的")) throw new AssertionError("no 我的 tab");
        AppDriver.settle(1000);
        return main;
    }

    /** The popup window on top. */
    public static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /**
     * Taps the ID card side by its word under sides, then 相册 in the photo-source popup, and
     * picks a new JPEG named name in the album; returns its bytes.
     */
    public static byte[] pickPhoto(Activity a, View sides, String side, String name) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (!AppDriver.click(sides, side) || !AppDriver.click(popup(), "相册")) throw new AssertionError("no " + side + " / 相册");
        Intent pick = shadowOf(a).getNextStartedActivity();
        if (!Intent.ACTION_PICK.equals(pick.getAction())) throw new AssertionError("opened " + pick);
        ByteArrayOutputStream image = new ByteArrayOutputStream();
        Bitmap.createBitmap(856, 540, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, image); // a camera photo's size
        Uri picked = albumImage(a, name, "image/jpeg", image.toByteArray());
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        return image.toByteArray();
    }

    /** A new entry of the album (the media store) named name, holding image; its address. */
    public static Uri albumImage(Context c, String name, String mimeType, byte[] image) throws IOException {
        ContentValues media = new ContentValues();
        media.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        media.put(MediaStore.Images.Media.MIME_TYPE, mimeType);
        Uri picked = c.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, media);
        File file;
        try (Cursor cursor = c.getContentResolver().query(picked, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            cursor.moveToFirst();
            file = new File(cursor.getString(0));
        }
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(image);
        }
        return picked;
    }
}
