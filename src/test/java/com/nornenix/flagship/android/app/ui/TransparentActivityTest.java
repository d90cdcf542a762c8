/*
 * Builds TransparentActivity under a plain Application with Conscrypt off and checks that creating
 * it is enough for it to finish with a cancelled result.
 */
package com.nornenix.flagship.android.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = Application.class)
public class TransparentActivityTest {

    @Test
    public void finishesAtOnceAndReportsCancelled() {
        // Only create is run; both assertions must already hold at that point, with no start or
        // resume.
        ActivityController<TransparentActivity> controller = Robolectric.buildActivity(TransparentActivity.class).create();
        TransparentActivity activity = controller.get();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, org.robolectric.Shadows.shadowOf(activity).getResultCode());
    }
}
