/*
 * Tests the security center with no backend started. Values are seeded into ShareDataStore before
 * the screen opens. The gesture toggle and the lock-time item are driven through the dialogs they
 * raise. Turning the toggle on asks for the login password: an empty or wrong one leaves the
 * toggle off, and the saved one starts the gesture-setup screen. Choosing a lock time updates the
 * item's text and saves both the seconds and the label in CacheManager.
 */
package com.albeza.albeza_v2.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.albeza.albeza_v2.util.ShareDataStore;
import com.albeza.albeza_v2.utils.CacheManager;
import com.albeza.v2_library.view.HorizontalItemView;
import com.albeza.albeza_v2_kqb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The gesture lock's rules: the login password guards the gesture switch; the lock time chosen is kept. */
@RunWith(RobolectricTestRunner.class)
public class SecurityCenterActivityTest {

    /**
     * Depth-first search from root for the first TextView whose text equals the given string. Each
     * node is checked before its children, so buttons, being TextViews, are found too. It returns
     * null when nothing matches, and a caller's performClick on that result then throws
     * NullPointerException.
     */
    private static TextView withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView hit = withText(((ViewGroup) root).getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /**
     * Checking the toggle is what raises the dialog, so getLatestDialog right after it returns
     * that dialog. The OK button is found by the app's own ok string, which keeps the label in
     * step with the resources. Idling the main looper lets the work posted by the click run before
     * the caller asserts.
     */
    private static void confirmPassword(SecurityCenterActivity screen, String password) {
        ((ToggleButton) screen.findViewById(R.id.mTogBtn_check)).setChecked(true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_checklogin)).setText(password);
        withText(dialog.getWindow().getDecorView(), screen.getString(R.string.ok)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void gestureSwitchNeedsTheLoginPassword() {
        ShareDataStore.saveString("login_password", "abc123");
        ShareDataStore.putValue("isFirstGesture", true);
        SecurityCenterActivity screen = Robolectric.buildActivity(SecurityCenterActivity.class).setup().get();
        ToggleButton toggle = screen.findViewById(R.id.mTogBtn_check);

        confirmPassword(screen, "");
        assertEquals("密码不能为空！", ShadowToast.getTextOfLatestToast());
        // A refused password switches the toggle back off. The next confirmPassword call can then
        // check it again and raise a fresh dialog.
        assertFalse(toggle.isChecked());

        confirmPassword(screen, "wrong");
        assertEquals("密码错误，请重试！", ShadowToast.getTextOfLatestToast());
        assertFalse(toggle.isChecked());

        confirmPassword(screen, "abc123");
        assertEquals(SetGesturePageActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void lockTimeIsKept() {
        SecurityCenterActivity screen = Robolectric.buildActivity(SecurityCenterActivity.class).setup().get();
        HorizontalItemView time = screen.findViewById(R.id.hiv_gesture);
        // With nothing seeded for the lock time, the item shows 立即.
        assertEquals("立即", time.getRightText());
        time.performClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "5分钟").performClick();
        assertEquals("5分钟", time.getRightText());
        CacheManager cache = CacheManager.getInstance(screen);
        // 5分钟 is stored as 300, its length in seconds, next to the label shown on the item.
        assertEquals("300", cache.getString("cacheTime_key"));
        assertEquals("5分钟", cache.getString("itemValue"));
    }
}
