/*
 * Exercises the gesture-password screens by synthesizing touches on the lock pattern view. draw
 * maps cell numbers to the centers of a 3×3 grid, dispatches a down, moves and an up, then idles
 * the main looper so the screen reacts. After each drawing the text in messageTv is compared with
 * string resources. A pattern is set by drawing it twice and is saved in CacheManager under keys
 * suffixed with the agent number. The login screen then rejects a different pattern and finishes
 * on the saved one.
 */
package com.albeza.albeza_v2.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.albeza.albeza_v2.AppDriver;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.utils.CacheManager;
import com.albeza.albeza_v2_kqb.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Set a gesture on CreateGestureActivity, then unlock with it on GestureLoginActivity. */
@RunWith(RobolectricTestRunner.class)
public class GestureLockTest {

    /**
     * Serves as the stored agent number, the userID extra and the suffix of the cache keys.
     */
    private static final String AGENT = "8800000001";

    @Before
    public void setUp() {
        // Screens built without an extra read the agent number from here; the userID extra of
        // SetGesturePageActivity's next intent is checked against it.
        UserInfo.getUserInfo2SP().setAgentNo(AGENT);
    }

    /** Draws through the cells (0..8, row by row) with one finger, as a user would. */
    private static void draw(Activity screen, int... cells) {
        View view = screen.findViewById(R.id.lockPatternView);
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            // Cell 5 gives column 5 % 3 = 2 and row 5 / 3 = 1, so x = 2.5·width/3 and y =
            // 1.5·height/3, the center of the right middle cell.
            float x = (cells[i] % 3 + 0.5f) * view.getWidth() / 3f;
            float y = (cells[i] / 3 + 0.5f) * view.getHeight() / 3f;
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            // All events share the down time t and are 10 ms apart, so the view sees one
            // continuous stroke.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, x, y, 0));
            if (i == cells.length - 1) {
                // The up comes 5 ms after the last move at the same point, ending the stroke
                // there.
                view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10 + 5, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String message(Activity screen) {
        return ((TextView) screen.findViewById(R.id.messageTv)).getText().toString();
    }

    private static CreateGestureActivity create() {
        Intent intent = new Intent().putExtra("userID", AGENT);
        return Robolectric.buildActivity(CreateGestureActivity.class, intent).setup().get();
    }

    @Test
    public void setGestureThenUnlock() {
        SetGesturePageActivity page = Robolectric.buildActivity(SetGesturePageActivity.class).setup().get();
        assertTrue(AppDriver.click(page.getWindow().getDecorView(), "设置手势密码"));
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(AGENT, next.getStringExtra("userID"));
        CreateGestureActivity create = Robolectric.buildActivity(CreateGestureActivity.class, next).setup().get();
        draw(create, 0, 1, 2, 5, 8);
        // A first valid drawing gives the create_gesture_correct message and waits for a second
        // drawing.
        assertEquals(create.getString(R.string.create_gesture_correct), message(create));
        draw(create, 0, 1, 2, 5, 8);
        assertTrue(create.isFinishing());
        assertEquals(SetFingerprintActivity.class.getName(),
                shadowOf(create).getNextStartedActivity().getComponent().getClassName());
        CacheManager cache = CacheManager.getInstance(create);
        assertNotNull(cache.getString(CreateGestureActivity.GESTURE_PASSWORD_KEY + "_" + AGENT));
        // The already-set entry stores the key constant itself as its value.
        assertEquals(CreateGestureActivity.ALREADY_SET_KEY, cache.getString(CreateGestureActivity.ALREADY_SET_KEY + "_" + AGENT));

        GestureLoginActivity login = Robolectric.buildActivity(GestureLoginActivity.class).setup().get();
        draw(login, 0, 3, 6, 7, 8);
        // A different pattern gives the error text and keeps the login screen open.
        assertEquals(login.getString(R.string.gesture_login_error), message(login));
        assertFalse(login.isFinishing());
        draw(login, 0, 1, 2, 5, 8);
        assertTrue(login.isFinishing());
    }

    @Test
    public void tooShortOrDifferentConfirmationIsRefused() {
        CreateGestureActivity create = create();
        // Three cells are refused and four are accepted below, so the shortest accepted pattern
        // has four cells.
        draw(create, 0, 1, 2);
        assertEquals(create.getString(R.string.create_gesture_less_error), message(create));
        draw(create, 0, 4, 8, 7);
        assertEquals(create.getString(R.string.create_gesture_correct), message(create));
        draw(create, 0, 4, 8, 5);
        // A confirmation differing only in its last cell is refused with the confirm error.
        assertEquals(create.getString(R.string.create_gesture_confirm_error), message(create));
        assertFalse(create.isFinishing());
        // Runs any main-looper work scheduled within the next 600 ms before 重置 is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(AppDriver.click(create.getWindow().getDecorView(), "重置"));
        assertEquals(create.getString(R.string.create_gesture_default), message(create));
        // After 重置 the pattern refused as a confirmation is taken as a new first drawing.
        draw(create, 0, 4, 8, 5);
        assertEquals(create.getString(R.string.create_gesture_correct), message(create));
    }
}
