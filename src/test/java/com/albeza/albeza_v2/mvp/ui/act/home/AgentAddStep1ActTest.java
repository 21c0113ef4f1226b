package com.albeza.albeza_v2.mvp.ui.act.home;

import static com.albeza.albeza_v2.MerchantTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.albeza.albeza_v2.MerchantTestSupport;
import com.albeza.albeza_v2.StubBackend;
import com.albeza.albeza_v2_kqb.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** J16, step 1 of adding a sub-agent: the base information, its area from city.json, the server's check. */
@RunWith(RobolectricTestRunner.class)
public class AgentAddStep1ActTest {

    @Before
    public void setUp() throws Exception {
        MerchantTestSupport.signIn(StubBackend.start(), "13900000001");
    }

    @After
    public void tearDown() {
        StubBackend.stop();
    }

    private static void fill(AgentAddStep1Act step, String name, String phone) {
        ((EditText) step.findViewById(R.id.et_agentName)).setText(name);
        ((EditText) step.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) step.findViewById(R.id.et_address)).setText("文三路1号");
    }

    /** Opens the area picker and takes its first province, city and district. */
    private static void pickArea(AgentAddStep1Act step) {
        step.findViewById(R.id.tv_area).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ArrayList<View> ok = new ArrayList<>();
        picker.getWindow().getDecorView().findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
        ok.get(0).performClick();
    }

    @Test
    public void baseInformationLeadsToStep2() {
        AgentAddStep1Act step = Robolectric.buildActivity(AgentAddStep1Act.class).setup().get();
        step.findViewById(R.id.btn_next).performClick();
        assertEquals("请输入代理商名称", ShadowToast.getTextOfLatestToast());

        fill(step, "杭州新代理", "13912345678");
        pickArea(step);
        assertTrue(String.valueOf(((TextView) step.findViewById(R.id.tv_area)).getText()).contains("东城区"));
        step.findViewById(R.id.btn_next).performClick();
        assertTrue(waitFor(() -> shadowOf(step).peekNextStartedActivity() != null));
        assertEquals(AgentAddStep2Act.class.getName(), shadowOf(step).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPhoneOfAnAgentIsRefused() {
        AgentAddStep1Act step = Robolectric.buildActivity(AgentAddStep1Act.class).setup().get();
        fill(step, "杭州新代理", "13900000001");
        pickArea(step);
        step.findViewById(R.id.btn_next).performClick();
        assertTrue(waitFor(() -> "该手机号码已注册代理商".equals(ShadowToast.getTextOfLatestToast())));
    }
}
