/*
 * Checks under Robolectric that the unregistered screen's go-back control starts the app's main
 * compose activity.
 */
package com.calberel.android.application.offers.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.calberel.android.application.offers.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

@RunWith(RobolectricTestRunner.class)
// The merged library jar carries conscrypt-android, whose native part Robolectric cannot load here.
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = Application.class)
public class UnregisteredTelreZaActivityTest {

    @Test
    public void goBackLinkRoutesHome() {
        UnregisteredTelreZaActivity activity =
                Robolectric.buildActivity(UnregisteredTelreZaActivity.class).setup().get();

        activity.findViewById(R.id.go_back).performClick();

        // getNextStartedActivity answers null when nothing was started, so the intent is checked
        // before its component is read.
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertNotNull(home);
        // Compared by class name as a string rather than by a class reference.
        assertEquals("com.nornenix.flagship.android.app.modernization.BootsComposeMainActivity",
                home.getComponent().getClassName());
    }
}
