/*
 * A single test drives the real screens in order. Each click is followed by ReminderScreens.next,
 * which yields the screen that click started, so every step needs the previous click to have
 * happened. The landing screen and its entries list are kept for the whole test, so the same row
 * can be clicked again at the end. The only state carried from the first visit to the second is
 * the ReminderPrefs flag that the tutorial writes on its last page.
 */
package com.calberel.android.application.ui.impl;

import static com.calberel.android.application.ui.impl.ReminderScreens.layOut;
import static com.calberel.android.application.ui.impl.ReminderScreens.next;
import static com.calberel.android.application.ui.impl.ReminderScreens.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.calberel.mobile.android.pillreminderui.R;
import com.nornenix.flagship.android.app.ui.pharmacy.activity.PharmacyHealthLandingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import prefs.reminder.ReminderPrefs;

/**
 * A first-time user's way to the pill reminders, as the health and pharmacy landing's vitamin
 * reminder entry opens it: the reminder tutorial's pages, then the sound settings tutorial, then
 * the reminders list; a second visit goes straight to the list.
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderFirstVisitTest {

    /**
     * The same ProcessHandler rule that the other reminder tests use, applied around each test.
     */
    @Rule
    public final ReminderScreens.ProcessHandler processHandler = new ReminderScreens.ProcessHandler();

    @Test
    public void aFirstVisitPagesThroughTheTutorialsToTheListAndASecondVisitOpensTheListAtOnce() throws Exception {
        // The returned Application is what the tutorial flag is read from later, so the app is
        // started before any screen is built.
        Application app = startApp();
        // The list's store queries (QueryTasks) run in place: none is left running into the next test.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // setup() takes the landing through create, start and resume, so its entries list exists.
        PharmacyHealthLandingActivity health = Robolectric.buildActivity(PharmacyHealthLandingActivity.class).setup().get();
        RecyclerView entries = health.findViewById(com.nornenix.flagship.android.R.id.pharmacy_health_features_list);
        // A RecyclerView only has view holders for laid-out children, so without this the lookup
        // by position below would return null.
        layOut(entries);
        // The row at adapter position 3 is the entry that the test expects to open the reminder
        // tutorial.
        entries.findViewHolderForAdapterPosition(3).itemView.performClick();

        ReminderTutorialActivity tutorial = next(health, ReminderTutorialActivity.class);
        layOut(tutorial.getWindow().getDecorView());
        // With two pages, the first click moves from page 0 to page 1, which relabels the button
        // DONE, and the second click ends the tutorial.
        assertEquals(2, tutorial.pages.size());
        tutorial.rightText.performClick();
        assertEquals(1, tutorial.viewPager.getCurrentItem());
        assertEquals("DONE", tutorial.rightText.getText().toString());
        tutorial.rightText.performClick();
        // This flag is what makes the second visit skip both tutorials.
        assertTrue(ReminderPrefs.getBooleanPreference(app, "IS_USER_VIEWED_NEW_PILL_REMINDER_TUTORIAL"));
        assertTrue(tutorial.isFinishing());

        ReminderSoundNotificationTutorialActivity sound = next(tutorial, ReminderSoundNotificationTutorialActivity.class);
        sound.findViewById(R.id.sound_tutorial_action_btn).performClick();
        assertTrue(sound.isFinishing());
        // The list screen itself is not used; this only checks that the sound tutorial started it.
        next(sound, ReminderLandingActivity.class);

        // Same row, now with the flag set: the landing must start the list directly, and the
        // intent checked is the one this click started.
        entries.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals(ReminderLandingActivity.class.getName(),
                shadowOf(health).getNextStartedActivity().getComponent().getClassName());
    }
}
