/*
 * Tests the agent management screen's two tabs, first as bare fragments in a FragmentActivity and
 * then inside AgentInfoManagerAct, opened directly or from the launcher, against the stub backend.
 * setUp signs in through the store itself, sets the application context in SuperApplication's
 * static field, and creates the PrefsManager instance. The tests poll with this file's own
 * waitFor, which idles the main looper and reports the last toast on timeout. The two
 * activity-level tests finish by taking their manager screen through pause, stop and destroy.
 */
package com.albeza.albeza_v2.mvp.ui.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.albeza.albeza_v2.AppDriver;
import com.albeza.albeza_v2.StubBackend;
import com.albeza.albeza_v2.mvp.ui.act.home.AgentInfoManagerAct;
import com.albeza.albeza_v2.mvp.ui.act.home.AgentinfoFilterAct;
import com.albeza.albeza_v2_kqb.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import stubserver.Store;

/**
 * The two tabs of the agent management screen (all agents, to be set), each shown as the
 * screen shows it, for the signed-in top agent 8800000001.
 */
@RunWith(RobolectricTestRunner.class)
public class AgentListFragmentsTest {
    private Store store;

    @Before
    public void setUp() throws Exception {
        store = StubBackend.start();
        // Signs in directly in the store with the user row found by phone, with no login screen
        // involved.
        store.signIn(store.find("users", "phone", "13900000001"));
        // The application context the fragments' toasts use, as the app's start sets it.
        java.lang.reflect.Field context = com.albeza.rxhttp.SuperApplication.class.getDeclaredField("context");
        // The field is private, so it is opened before writing.
        context.setAccessible(true);
        // The field is static, so set takes null as its target.
        context.set(null, org.robolectric.RuntimeEnvironment.getApplication());
        // Called only to create the instance with the application; its return value is not used.
        com.albeza.albeza_v2.util.PrefsManager.getInstance(org.robolectric.RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        StubBackend.stop();
    }

    private static ListView show(Fragment fragment) {
        // A plain FragmentActivity hosts each tab alone.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so getView below is not null.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Marks the tab as shown, as the screen's pager would when the page is selected.
        fragment.setUserVisibleHint(true);
        return fragment.getView().findViewById(R.id.lv_agentlist);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 100 rounds of idling and a 100 ms sleep, about ten seconds, stopping as soon as
        // the condition holds; idling each round runs callbacks that background replies posted to
        // the main thread.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        // The condition is checked once more after the loop, so one that turned true in the last
        // sleep still passes; a failure names the latest toast.
        if (!condition.getAsBoolean()) throw new AssertionError("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void allAgentsListsEveryAgentBelow() throws Exception {
        ListView list = show(AllAgentInfoFragment.newInstance());
        // Lower levels included (the default): the five agents below 8800000001.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 5);
    }

    @Test
    public void ignoringAToBeSetAgentClearsItsMark() throws Exception {
        ListView list = show(BeltSettingsFragment.newInstance());
        // Direct sub-agents marked to be set: 8800000002 and 8800000004.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // The adapter can report two rows before any is laid out, so a second wait makes sure a
        // child view exists to click.
        waitFor(() -> list.getChildCount() > 0);
        // 忽略 in the first row opens a confirm dialog, and 确定 in it sends the request.
        assertTrue(AppDriver.click(list.getChildAt(0), "忽略"));
        assertTrue(AppDriver.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        waitFor(() -> list.getAdapter().getCount() == 1);
        // The backend clears the mark on agent 8800000002 by setting toBeSetStatus to "0".
        assertEquals("0", Store.str(store.agent("8800000002"), "toBeSetStatus"));
    }

    @Test
    public void filterScreenNarrowsAllAgentsToTheDirectOnes() throws Exception {
        // The intent is built by hand with agentExpandPush "0", and setClassName points it at
        // AgentInfoManagerAct.
        android.content.Intent start = new android.content.Intent().putExtra("agentExpandPush", "0");
        start.setClassName(org.robolectric.RuntimeEnvironment.getApplication(), AgentInfoManagerAct.class.getName());
        // The controller is kept so the test can take the screen through the rest of its lifecycle
        // at the end.
        org.robolectric.android.controller.ActivityController<AgentInfoManagerAct> manager =
                Robolectric.buildActivity(AgentInfoManagerAct.class, start).setup();
        AgentInfoManagerAct screen = manager.get();
        ListView list = screen.findViewById(R.id.lv_agentlist); // the first tab's (all agents)
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 5);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)); // the first refresh ends (1 s)
        assertTrue(AppDriver.click(screen.getWindow().getDecorView(), "筛选"));
        // 筛选 starts AgentinfoFilterAct for a result.
        android.content.Intent open = shadowOf(screen).getNextStartedActivity();
        AgentinfoFilterAct filter = Robolectric.buildActivity(AgentinfoFilterAct.class, open).setup().get();
        filter.findViewById(R.id.hiv_includesub).performClick(); // 是否包含下级: 仅直属下级
        View popup = shadowOf(filter.getApplication()).getLatestPopupWindow().getContentView();
        ((com.albeza.albeza_v2.view.ScrollerDataPicker) popup.findViewById(R.id.picker)).setDefault(2);
        // tv_confirm takes the picker's current choice, set by setDefault(2) just before.
        popup.findViewById(R.id.tv_confirm).performClick();
        assertTrue(AppDriver.click(filter.getWindow().getDecorView(), "确定"));
        // The filter's result is handed back by hand with the same intent the manager started.
        shadowOf(screen).receiveResult(open, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        // The expected count comes from the store's direct sub-agents rather than a fixed number.
        int direct = store.subAgents("8800000001").size();
        waitFor(() -> list.getAdapter().getCount() == direct);
        manager.pause().stop().destroy(); // leaves the app's bus
    }

    @Test
    public void fromTheLauncherTheFilterResetShowsTheWholeTeamAgain() throws Exception {
        android.app.Activity main = AppDriver.open(AppDriver.loginAs("13900000001"));
        AppDriver.settle(1500);
        AppDriver.dialog().findViewById(R.id.iv_close).performClick(); // the pop-up notice
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the home menu is laid out
        // 代理管理 on the home menu starts the manager screen.
        assertTrue(AppDriver.click(main.getWindow().getDecorView(), "代理管理"));
        // The launcher's intent is used as it is, so this run does not set agentExpandPush itself.
        android.content.Intent start = AppDriver.next(main);
        org.robolectric.android.controller.ActivityController<AgentInfoManagerAct> manager =
                Robolectric.buildActivity(AgentInfoManagerAct.class, start).setup();
        AgentInfoManagerAct screen = manager.get();
        ListView list = screen.findViewById(R.id.lv_agentlist);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 5);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)); // the first refresh ends (1 s)
        assertTrue(AppDriver.click(screen.getWindow().getDecorView(), "筛选"));
        android.content.Intent open = AppDriver.next(screen);
        AgentinfoFilterAct filter = (AgentinfoFilterAct) AppDriver.open(open);
        // 重置 puts the filter back to its defaults before 确定.
        assertTrue(AppDriver.click(filter.getWindow().getDecorView(), "重置"));
        assertTrue(AppDriver.click(filter.getWindow().getDecorView(), "确定"));
        shadowOf(screen).receiveResult(open, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)); // the list reloads
        // Waits only for rows to appear; the exact count is asserted on the next line.
        waitFor(() -> list.getAdapter().getCount() > 0);
        assertEquals(5, list.getAdapter().getCount()); // 是: the whole team, not the 3 direct ones
        manager.pause().stop().destroy(); // leaves the app's bus
    }
}
