package com.albeza.albeza_v2.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The old test screen, run from its own start: it goes straight on to the about screen. */
@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    @Test
    public void opensTheAboutScreen() {
        TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().get();
        assertEquals(AboutActivity.class.getName(), shadowOf(test).getNextStartedActivity().getComponent().getClassName());
    }
}
