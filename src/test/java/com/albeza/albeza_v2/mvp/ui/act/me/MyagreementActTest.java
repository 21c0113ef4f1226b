/*
 * Drives the agreements screen under Robolectric against a stub backend whose Store the tests can
 * edit before building activities. setUp starts a backend for each test and tearDown stops it, so
 * one test's edits to agent rows do not reach the next. The first test checks the signed-agreement
 * list, the page its first row opens, and where the contract entry leads. The second flips the
 * agent's coursePassed flag to show the contract entry refusing and then opening the unsigned
 * reading page. After a stroke is drawn and uploaded, the same entry opens the signed page
 * instead.
 */
package com.albeza.albeza_v2.mvp.ui.act.me;

import static com.albeza.albeza_v2.MeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.albeza.albeza_v2.AppDriver;
import com.albeza.albeza_v2.MeTestSupport;
import com.albeza.albeza_v2.StubBackend;
import com.albeza.albeza_v2.activity.WebViewActivity;
import com.albeza.albeza_v2.mvp.ui.act.setting.NoSignAgreementWebViewAct;
import com.albeza.albeza_v2.mvp.ui.act.setting.SignAgreementAct;
import com.albeza.albeza_v2.mvp.ui.act.setting.SignAgreementWebViewAct;
import com.albeza.albeza_v2_kqb.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.Store;

/** My agreements - the signed ones listed, and the course contract signed or still to sign. */
@RunWith(RobolectricTestRunner.class)
public class MyagreementActTest {

    /**
     * Handle on the stub backend's data, replaced in each setUp; tests read and edit agent rows
     * through it.
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so every activity built in a test talks to a newly started
        // backend.
        store = StubBackend.start();
    }

    @After
    public void tearDown() {
        // JUnit runs @After even when the test fails, so the backend is stopped either way.
        StubBackend.stop();
    }

    @Test
    public void listsSignedAgreementsAndOpensTheSignedContract() throws Exception {
        // Signing in comes before building the activity, so the requests the screen sends once
        // built go out as this user.
        MeTestSupport.signIn("13900000001");
        MyagreementAct a = Robolectric.buildActivity(MyagreementAct.class).setup().get();
        ListView list = a.findViewById(R.id.lv_agreement);
        // The adapter can still be null just after setup, hence the null check before getCount;
        // the wait ends at exactly three rows.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_agreement_container).getVisibility());
        // Lets the list lay out its rows, so the first child exists and has a height for the
        // checks below.
        MeTestSupport.settle(500);
        // the signed agreements show on the screen under the three rows, and one opens as tapped
        View row = list.getChildAt(0);
        assertTrue(AppDriver.texts(row).contains("代理商合作协议"));
        int[] at = new int[2];
        row.getLocationOnScreen(at);
        // The row needs a non-zero height, and its bottom (screen y plus height) must lie within
        // the decor view; e.g. a row at y 300 with height 120 passes on any window at least 420
        // tall.
        assertTrue(row.getHeight() > 0 && at[1] + row.getHeight() <= a.getWindow().getDecorView().getHeight());
        // getNextStartedActivity takes the intent off the queue, so the later call after the
        // contract click sees only that later start.
        list.performItemClick(row, 0, 0);
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("代理商合作协议", web.getStringExtra("title"));
        // For this signed-in agent the contract entry opens SignAgreementWebViewAct directly, with
        // no course check in the way.
        a.findViewById(R.id.hiv_hgzcrs).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SignAgreementWebViewAct.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void unsignedContractOpensSigningOnlyAfterTheCourse() throws Exception {
        // agent 8800000002 has not signed the course contract
        store.agent("8800000002").addProperty("coursePassed", false);
        // Signs in as the user whose agent row was just edited, so the screen loads the unpassed
        // state.
        MeTestSupport.signIn("13900000002");
        MyagreementAct a = Robolectric.buildActivity(MyagreementAct.class).setup().get();
        // A fixed settle instead of a waitFor, as nothing on screen marks that the agreement state
        // has loaded.
        MeTestSupport.settle(1000);
        a.findViewById(R.id.hiv_hgzcrs).performClick();
        assertEquals("请完成学习，并考试通过后签署", ShadowToast.getTextOfLatestToast());
        // A null next intent shows that the refusal started no activity.
        assertEquals(null, shadowOf(a).getNextStartedActivity());

        // The open activity does not see this store edit, so a second instance is built to load
        // the passed state.
        store.agent("8800000002").addProperty("coursePassed", true);
        MyagreementAct again = Robolectric.buildActivity(MyagreementAct.class).setup().get();
        MeTestSupport.settle(1000);
        assertTrue(AppDriver.click(again.getWindow().getDecorView(), "合规展业承诺书"));
        Intent next = shadowOf(again).getNextStartedActivity();
        assertEquals(NoSignAgreementWebViewAct.class.getName(), next.getComponent().getClassName());

        // its 下一步 waits for the 5 s reading countdown
        NoSignAgreementWebViewAct page = Robolectric.buildActivity(NoSignAgreementWebViewAct.class, next).setup().get();
        // The button's word is read from the string resource, so the click by text follows the
        // label the app ships.
        String word = page.getString(R.string.signnature_agreement2);
        // Before the countdown ends the button is disabled, and a click on its text returns false.
        assertFalse(page.findViewById(R.id.btn_next).isEnabled());
        assertFalse(AppDriver.click(page.getWindow().getDecorView(), word));
        // Advancing the main looper's clock by five seconds runs the countdown's posted steps
        // without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(AppDriver.click(page.getWindow().getDecorView(), word));
        assertEquals(SignAgreementAct.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        // signing (a stroke on the pad, then upload) is heard by 我的协议: it now opens the signed page
        SignAgreementAct sign = Robolectric.buildActivity(SignAgreementAct.class).setup().get();
        // The signing pad is the first child of writeLayout.
        View pad = ((ViewGroup) sign.findViewById(R.id.writeLayout)).getChildAt(0);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // obtain(downTime, eventTime, action, x, y, metaState) with both times zero; down,
            // move and up at the same point make a single stroke.
            pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 20, 20, 0));
        }
        sign.findViewById(R.id.btn_upload).performClick();
        // Waits on the store rather than the UI: the upload is done once the agent row's
        // courseSigned flag is true.
        waitFor(() -> Store.bool(store.agent("8800000002"), "courseSigned"));
        MeTestSupport.settle(1000);
        // Clicks on the earlier instance `again` instead of building a new screen, so the change
        // must reach an activity that was already open.
        again.findViewById(R.id.hiv_hgzcrs).performClick();
        assertEquals(SignAgreementWebViewAct.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
