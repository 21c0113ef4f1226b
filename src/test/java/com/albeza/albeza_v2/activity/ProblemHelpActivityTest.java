/*
 * Checks the feedback screen against the running backend. When it opens, the screen loads four
 * problem types and two complaint targets into radio groups. Submitting through the title bar's
 * right button writes a row to the store's problems table. The tests pin the order of the checks:
 * a type first, then a target when the type is 投诉, then the text. Two tests follow a complaint
 * target across type switches: it is dropped when the type changes away from 投诉, and sent when it
 * is picked again after switching back.
 */
package com.albeza.albeza_v2.activity;

import static com.albeza.albeza_v2.MeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.RadioGroup;

import com.albeza.albeza_v2.MeTestSupport;
import com.albeza.albeza_v2.StubBackend;
import com.albeza.albeza_v2_kqb.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** Feedback from the settings, its type and complaint target from the server. */
@RunWith(RobolectricTestRunner.class)
public class ProblemHelpActivityTest {

    private Store store;

    @Before
    public void setUp() throws Exception {
        store = StubBackend.start();
        // Signs in by phone only. This helper takes no store, unlike the sign-in used by the
        // merchant tests.
        MeTestSupport.signIn("13900000001");
    }

    @After
    public void tearDown() {
        StubBackend.stop();
    }

    /**
     * Waits until both groups are filled from the server, four types and two targets, before any
     * test looks up a button by its label.
     */
    private ProblemHelpActivity open() throws InterruptedException {
        ProblemHelpActivity a = Robolectric.buildActivity(ProblemHelpActivity.class).setup().get();
        RadioGroup types = a.findViewById(R.id.marklayout_group);
        RadioGroup targets = a.findViewById(R.id.complaint_group);
        waitFor(() -> types.getChildCount() == 4 && targets.getChildCount() == 2);
        return a;
    }

    @Test
    public void sendsFeedback() throws Exception {
        ProblemHelpActivity a = open();
        // withText finds the radio button by its label inside the group. performClick checks it,
        // which selects the type sent with the request.
        MeTestSupport.withText(a.findViewById(R.id.marklayout_group), "功能异常").performClick();
        ((EditText) a.findViewById(R.id.et_content)).setText("扫码后页面空白");
        ((EditText) a.findViewById(R.id.et_problem_phone)).setText("13900000001");
        a.findViewById(R.id.tv_right).performClick();
        // Submitting is asynchronous. The screen finishes once the request is done, and the toast
        // is read only after that.
        waitFor(a::isFinishing);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        JsonObject row = store.rows("problems").get(0);
        // 功能异常 is sent as type 1. Only the first problems row is read, as this test submits just
        // once.
        assertEquals("1", Store.str(row, "type"));
        assertEquals("扫码后页面空白", Store.str(row, "content"));
    }

    @Test
    public void complaintNeedsATargetAndTextIsRequired() throws Exception {
        ProblemHelpActivity a = open();
        a.findViewById(R.id.tv_right).performClick();
        // Each submit stops at a single missing field, and the toast names which check fired:
        // type, then target, then content.
        assertEquals("请选择问题类型", ShadowToast.getTextOfLatestToast());
        MeTestSupport.withText(a.findViewById(R.id.marklayout_group), "投诉").performClick();
        a.findViewById(R.id.tv_right).performClick();
        assertEquals("请选择投诉对象", ShadowToast.getTextOfLatestToast());
        MeTestSupport.withText(a.findViewById(R.id.complaint_group), "客服人员").performClick();
        a.findViewById(R.id.tv_right).performClick();
        assertEquals("请填写问题内容", ShadowToast.getTextOfLatestToast());
        // None of the three refused submits reached the problems table.
        assertTrue(store.rows("problems").isEmpty());
    }

    @Test
    public void complaintTargetIsNotSentWithAnotherType() throws Exception {
        ProblemHelpActivity a = open();
        MeTestSupport.withText(a.findViewById(R.id.marklayout_group), "投诉").performClick();
        MeTestSupport.withText(a.findViewById(R.id.complaint_group), "客服人员").performClick();
        // The type is switched from 投诉 to 功能异常 after a target was picked. The stored row has an
        // empty complainTarget, so the target is not sent with the other type.
        MeTestSupport.withText(a.findViewById(R.id.marklayout_group), "功能异常").performClick();
        ((EditText) a.findViewById(R.id.et_content)).setText("扫码后页面空白");
        ((EditText) a.findViewById(R.id.et_problem_phone)).setText("13900000001");
        a.findViewById(R.id.tv_right).performClick();
        waitFor(a::isFinishing);
        JsonObject row = store.rows("problems").get(0);
        assertEquals("1", Store.str(row, "type"));
        assertEquals("", Store.str(row, "complainTarget"));
    }

    @Test
    public void complaintTargetHoldsAfterSwitchingTypeAndBack() throws Exception {
        ProblemHelpActivity a = open();
        MeTestSupport.withText(a.findViewById(R.id.marklayout_group), "投诉").performClick();
        MeTestSupport.withText(a.findViewById(R.id.complaint_group), "客服人员").performClick();
        MeTestSupport.withText(a.findViewById(R.id.marklayout_group), "功能异常").performClick();
        MeTestSupport.withText(a.findViewById(R.id.marklayout_group), "投诉").performClick();
        MeTestSupport.withText(a.findViewById(R.id.complaint_group), "客服人员").performClick();
        ((EditText) a.findViewById(R.id.et_content)).setText("客服未回复");
        ((EditText) a.findViewById(R.id.et_problem_phone)).setText("13900000001");
        a.findViewById(R.id.tv_right).performClick();
        waitFor(a::isFinishing);
        JsonObject row = store.rows("problems").get(0);
        // 投诉 is sent as type 7, and 客服人员 as complainTarget 11.
        assertEquals("7", Store.str(row, "type"));
        assertEquals("11", Store.str(row, "complainTarget"));
    }
}
