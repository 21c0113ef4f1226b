/*
 * Exercises AgentAddStep1 with the stub backend started and user 13900000001 signed in. Tests type
 * through the LabelEditText wrappers, open the address picker popup by clicking its label, and
 * turn the picker's wheels with synthetic touch events. One test checks that picking a province a
 * second time rebuilds the city and county wheels for it. The other walks the validation toasts in
 * order, first the missing name and then the missing address. It then confirms the picker and
 * checks that step 2 is started with the form kept through ShareDataStore.
 */
package com.albeza.albeza_v2.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.albeza.albeza_v2.AppDriver;
import com.albeza.albeza_v2.MerchantTestSupport;
import com.albeza.albeza_v2.StubBackend;
import com.albeza.albeza_v2.model.AgentAddInfo;
import com.albeza.albeza_v2.util.ShareDataStore;
import com.albeza.v2_library.view.LabelEditText;
import com.albeza.v2_library.view.LeftRightText;
import com.albeza.albeza_v2_kqb.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The old add-agent wizard's first step: its checks, the address picker, on to step 2. */
@RunWith(RobolectricTestRunner.class)
public class AgentAddStep1Test {

    @Before
    public void setUp() throws Exception {
        MerchantTestSupport.signIn(StubBackend.start(), "13900000001");
    }

    @After
    public void tearDown() {
        StubBackend.stop();
    }

    private static void type(AgentAddStep1 step, int id, String text) {
        ((LabelEditText) step.findViewById(id)).setEditContent(text);
    }

    /** Drags this wheel of the picker by dy pixels and lets go. */
    private static void drag(View picker, int wheel, float dy) {
        View w = picker.findViewById(wheel);
        // Down at y 0, move to dy and up at dy make one drag. A negative dy pulls the wheel toward
        // its last item and a positive one back toward its first, and 1000 pixels in either
        // direction is enough to reach the end here.
        w.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        w.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, dy, 0));
        w.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, dy, 0));
    }

    @Test
    public void countiesFollowTheCityOfAProvincePickedAgain() {
        AgentAddStep1 step = Robolectric.buildActivity(AgentAddStep1.class).setup().get();
        assertTrue(AppDriver.click(step.getWindow().getDecorView(), "代理商地址"));
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // 广东省 (the last) and 深圳市 (its last), then 北京市 (the first), 广东省 and 深圳市 again
        drag(picker, R.id.province, -1000);
        drag(picker, R.id.city, -1000);
        // Going back to the first province and then to 广东省 again checks that the city wheel is
        // rebuilt for the province picked a second time. The county wheel is never dragged, so 罗湖区
        // is whatever it shows once the city is set.
        drag(picker, R.id.province, 1000);
        drag(picker, R.id.province, -1000);
        drag(picker, R.id.city, -1000);
        picker.findViewById(R.id.tv_confirm).performClick();
        assertEquals("广东省-深圳市-罗湖区", ((LeftRightText) step.findViewById(R.id.lrt_address)).getRighText());
    }

    @Test
    public void checksTheFieldsThenKeepsTheAgentForStep2() {
        AgentAddStep1 step = Robolectric.buildActivity(AgentAddStep1.class).setup().get();
        // With every field empty, the first check names the agent-name field; the leading space
        // and the full-width comma are part of the expected toast text.
        assertTrue(AppDriver.click(step.getWindow().getDecorView(), "下一步"));
        assertEquals(" 代理商名称 未填写，请填写完整", ShadowToast.getTextOfLatestToast());

        type(step, R.id.et_merchant_name, "华南新代理");
        type(step, R.id.et_phone, "13700001111");
        type(step, R.id.et_email, "agent@example.com");
        type(step, R.id.et_people_name, "赵六");
        type(step, R.id.et_area, "科技路1号");
        type(step, R.id.et_sale_name, "销售甲");
        assertTrue(AppDriver.click(step.getWindow().getDecorView(), "下一步"));
        // All six text fields are filled but no address has been picked, so the check stops here
        // and no activity is started.
        assertEquals("请选择代理商地址", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(step).getNextStartedActivity());

        assertTrue(AppDriver.click(step.getWindow().getDecorView(), "代理商地址"));
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Confirming without dragging takes the wheels' current entries; afterwards the test only
        // requires a non-empty province.
        picker.getContentView().findViewById(R.id.tv_confirm).performClick();
        assertTrue(AppDriver.click(step.getWindow().getDecorView(), "下一步"));
        // Idling the main looper lets queued main-thread work run before the started activity and
        // the kept data are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(AgentAddStep2.class.getName(), shadowOf(step).getNextStartedActivity().getComponent().getClassName());
        // Step 1 hands its fields on through ShareDataStore and not through the intent, which is
        // why the wizard test can seed step 2 there.
        AgentAddInfo kept = ShareDataStore.getAgentAddInfo();
        assertEquals("华南新代理", kept.getAgentName());
        assertEquals("13700001111", kept.getPhone());
        assertTrue(kept.getProvince() != null && !kept.getProvince().isEmpty());
    }
}
