/*
 * Checks that both exits of the guide pages finish the activity, start LoginActivity and store
 * isFirst as false.
 */
package com.albeza.albeza_v2.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.albeza.albeza_v2.util.ShareDataStore;
import com.albeza.albeza_v2_kqb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The guide pages: skip on the first page, or the last page's button, lead to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class GuidePageActivityTest {

    /**
     * Fragments are indexed in the fragment manager's order; a page's view exists only once the
     * pager has created its fragment.
     */
    private static View page(GuidePageActivity guide, int index) {
        return guide.getSupportFragmentManager().getFragments().get(index).getView();
    }

    private static void assertLeadsToLogin(GuidePageActivity guide) {
        assertTrue(guide.isFinishing());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        // The default true makes a missing value fail as well as a true one.
        assertEquals(false, ShareDataStore.getValue("isFirst", true));
    }

    @Test
    public void skipOrTheLastPageOpensLogin() {
        GuidePageActivity guide = Robolectric.buildActivity(GuidePageActivity.class).setup().get();
        page(guide, 0).findViewById(R.id.tv_jump).performClick();
        assertLeadsToLogin(guide);

        // isFirst is put back to true before the second guide is built.
        ShareDataStore.putValue("isFirst", true);
        guide = Robolectric.buildActivity(GuidePageActivity.class).setup().get();
        ((ViewPager) guide.findViewById(R.id.id_page)).setCurrentItem(1);
        // Lets the pager create and attach page 1's fragment so its button can be found.
        shadowOf(Looper.getMainLooper()).idle();
        page(guide, 1).findViewById(R.id.id_ok).performClick();
        assertLeadsToLogin(guide);
    }
}
