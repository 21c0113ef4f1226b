/*
 * Exercises the staff-account screens against the backend started before each test, signed in with
 * the phone 13900000001. The manage screen collects filter choices and starts the list screen. A
 * list row opens the edit screen, and 添加 on the manage screen opens the add screen. Robolectric
 * does not launch a started activity by itself, so each next screen is built by hand from the
 * intent its predecessor started. Results are checked on screen through toasts and views, and in
 * the store's persons rows.
 */
package com.albeza.albeza_v2.activity;

import static com.albeza.albeza_v2.AppDriver.click;
import static com.albeza.albeza_v2.AppDriver.next;
import static com.albeza.albeza_v2.AppDriver.toast;
import static com.albeza.albeza_v2.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.albeza.albeza_v2.MerchantTestSupport;
import com.albeza.albeza_v2.StubBackend;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.HorizontalItemView;
import com.albeza.v2_library.view.LabelEditText;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** Staff accounts: filter and list, edit one, add one. */
@RunWith(RobolectricTestRunner.class)
public class PersonManageActivityTest {

    /**
     * Assigned again in every setUp. Assertions read persons rows through it after the screens
     * have sent their requests.
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        // The backend is started before sign-in because signIn is handed the store it returns.
        store = StubBackend.start();
        MerchantTestSupport.signIn(store, "13900000001");
    }

    @After
    public void tearDown() {
        // JUnit runs this after each test whether it passed or failed, so a failing assertion does
        // not leave the backend running.
        StubBackend.stop();
    }

    /**
     * setup() takes the activity through create, start and resume, so its views exist and the work
     * begun in those steps has started when this returns.
     */
    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Writes into the EditText wrapped by the LabelEditText with that id. A ClassCastException
     * follows if the id names another kind of view.
     */
    private static void type(Activity a, int id, String text) {
        ((LabelEditText) a.findViewById(id)).getEditText().setText(text);
    }

    /**
     * Clicks 添加 on the manage screen and builds the add screen from next(manage), the intent that
     * click is expected to have started.
     */
    private PersonAddActivity add(PersonManageActivity manage) {
        assertTrue(click(manage.getWindow().getDecorView(), "添加"));
        return open(PersonAddActivity.class, next(manage));
    }

    @Test
    public void listEditAndAddStaff() {
        // The manage screen gets an empty intent. Status 正常 and 确定 are the only choices made
        // before the list opens.
        PersonManageActivity manage = open(PersonManageActivity.class, new Intent());
        assertTrue(click(manage.getWindow().getDecorView(), "正常"));
        assertTrue(click(manage.getWindow().getDecorView(), "确定"));
        PersonListActivity list = open(PersonListActivity.class, next(manage));
        ListView rows = list.findViewById(R.id.lv_person_content);
        TextView statistics = list.findViewById(R.id.tv_person_statistics);
        // The list fills asynchronously, so its count is polled with waitFor. Two rows, both with
        // status 正常, give the statistics line with total 2, 正常 2 and 失效 0.
        assertTrue(waitFor(() -> rows.getAdapter().getCount() == 2));
        assertEquals("人员总数: 2 ( 正常: 2, 失效: 0) ", statistics.getText().toString());
        // each field lies in one row: its label, then its value to the right
        View name = rows.getChildAt(0).findViewById(R.id.lrt_name);
        TextView label = name.findViewById(R.id.tv_left), value = name.findViewById(R.id.tv_right);
        assertEquals("姓名 陈一", label.getText() + " " + value.getText());
        // Equal tops, and the label ending at or left of the value, show that both sit on one
        // line. This can only hold once layout has run.
        assertTrue(label.getTop() == value.getTop() && label.getRight() <= value.getLeft());

        // Fires the list's item-click handler for position 0, as a tap on the first row would. The
        // null view and id 0 are enough for the edit screen to be started.
        rows.performItemClick(null, 0, 0);
        PersonEditActivity edit = open(PersonEditActivity.class, next(list));
        assertEquals("陈一", ((LabelEditText) edit.findViewById(R.id.et_name)).getEditContent());
        type(edit, R.id.et_name, "陈一一");
        ((HorizontalItemView) edit.findViewById(R.id.hv_role)).setRightText("销售员");
        assertTrue(click(edit.getWindow().getDecorView(), "确定"));
        assertEquals("修改成功", toast());
        // The edit screen closes itself after the success toast. The store row with id P0001 is
        // the one changed, so the first list row was that person.
        assertTrue(edit.isFinishing());
        JsonObject changed = store.find("persons", "id", "P0001");
        assertEquals("陈一一", Store.str(changed, "name"));
        assertEquals("0", Store.str(changed, "role"));

        // Clearing the toasts keeps the edit screen's 修改成功 from being read as the add screen's
        // result.
        ShadowToast.reset();
        PersonAddActivity add = add(manage);
        type(add, R.id.et_name, "吴九");
        type(add, R.id.et_phone, "13600000009");
        type(add, R.id.et_email, "wu9@mail.example");
        assertTrue(click(add.getWindow().getDecorView(), "确定"));
        assertEquals("添加成功", toast());
        JsonObject added = store.find("persons", "phone", "13600000009");
        assertEquals("8800000001", Store.str(added, "agentNo"));
        assertEquals("吴九", Store.str(added, "name"));
        // No status was chosen here, so state 1 is what the add screen sends by default. The test
        // that picks 失效 gets 0 instead.
        assertEquals("1", Store.str(added, "state"));
    }

    @Test
    public void checksAndRefusals() {
        PersonManageActivity manage = open(PersonManageActivity.class, new Intent());
        // A five-digit phone fails the manage screen's phone check. No activity was started, so
        // this check stops the screen before any navigation.
        type(manage, R.id.et_phone, "12345");
        manage.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请填写正确的手机号", toast());
        assertNull(shadowOf(manage).getNextStartedActivity());

        // Row count taken before the add attempts. The last assertion compares against it to show
        // that neither refused submit added a person.
        int before = store.rows("persons").size();
        PersonAddActivity add = add(manage);
        type(add, R.id.et_phone, "13600000010");
        type(add, R.id.et_email, "x@mail.example");
        add.findViewById(R.id.btn_confirm).performClick();
        // With a fresh phone and an email but no name, the add screen refuses with 请输入姓名.
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        type(add, R.id.et_name, "郑十");
        type(add, R.id.et_phone, "13600000002"); // 刘二's phone
        add.findViewById(R.id.btn_confirm).performClick();
        // A phone that an existing persons row already holds is refused. The add screen stays
        // open, and the row count is unchanged.
        assertEquals("该手机号已存在", toast());
        assertFalse(add.isFinishing());
        assertEquals(before, store.rows("persons").size());
    }

    @Test
    public void addKeepsTheChosenStatus() {
        PersonManageActivity manage = open(PersonManageActivity.class, new Intent());
        PersonAddActivity add = add(manage);
        // Tapping 人员状态 starts ChooseActivity. Its intent is kept so the result below can be
        // matched to that same request.
        assertTrue(click(add.getWindow().getDecorView(), "人员状态"));
        Intent toStatus = next(add);
        ChooseActivity choose = open(ChooseActivity.class, toStatus);
        assertTrue(click(choose.getWindow().getDecorView(), "失效"));
        // Robolectric does not pass results between hand-built activities, so the chooser's result
        // code and intent are handed to the add screen as onActivityResult would receive them.
        shadowOf(add).receiveResult(toStatus, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        type(add, R.id.et_name, "吴九");
        type(add, R.id.et_phone, "13600000009");
        type(add, R.id.et_email, "wu9@mail.example");
        assertTrue(click(add.getWindow().getDecorView(), "确定"));
        assertEquals("添加成功", toast());
        // State 0 after choosing 失效, against 1 when nothing is chosen, shows that the chosen
        // status reached the request.
        assertEquals("0", Store.str(store.find("persons", "phone", "13600000009"), "state"));
    }
}
