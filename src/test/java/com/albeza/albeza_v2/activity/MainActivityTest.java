package com.albeza.albeza_v2.activity;

import static com.albeza.albeza_v2.MerchantTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.albeza.albeza_v2.MerchantTestSupport;
import com.albeza.albeza_v2.AppDriver;
import com.albeza.albeza_v2.StubBackend;
import com.albeza.albeza_v2.fragment.SaleCenterFragment;
import com.albeza.albeza_v2.model.NoticeMsgInfo;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.mvp.ui.fragment.me.FragmentManageCenter;
import com.albeza.albeza_v2_kqb.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The old main screen (the push message's default target) for the signed-in top agent: the
 * sales centre tab, the pop-up of the unread notices, and the management tab.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        MerchantTestSupport.signIn(StubBackend.start(), "13900000001");
        // The login keeps the agent's level as well; the old gRPC requests send it.
        UserInfo.getInstance().setAgentLevel("1");
        UserInfo.saveUserInfo();
    }

    @After
    public void tearDown() {
        StubBackend.stop();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void showsTheSalesCentrePopsTheUnreadNoticesAndSwitchesToManagement() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("sale_fragment") instanceof SaleCenterFragment);
        assertFalse(main.findViewById(R.id.tab_sale).isEnabled());

        // The two pop-up notices the agent may see (everyone's and its top agent's), newest first.
        Intent[] popup = new Intent[1];
        assertTrue(waitFor(() -> (popup[0] = shadowOf(main).getNextStartedActivity()) != null));
        assertEquals(PopupNoticeInfoDialogAct.class.getName(), popup[0].getComponent().getClassName());
        List<NoticeMsgInfo> notices = (List<NoticeMsgInfo>) popup[0].getSerializableExtra("dataSerializable");
        assertEquals(2, notices.size());
        assertEquals("系统升级公告", notices.get(0).getTitle());
        assertEquals("年终冲量活动", notices.get(1).getTitle());

        assertTrue(AppDriver.click(main.getWindow().getDecorView(), "管理中心"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("manage_fragment"));
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("manage_fragment") instanceof FragmentManageCenter);
        assertFalse(main.findViewById(R.id.tab_manage).isEnabled());
        assertTrue(main.findViewById(R.id.tab_sale).isEnabled());
    }
}
