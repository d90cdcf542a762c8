/*
 * Screens are chained by hand: each started intent is read from the Robolectric shadow and used to
 * build the next activity, and the medications screen's result is delivered back to the card
 * details with receiveResult. The card details are held in an ActivityController, so their
 * lifecycle (pause, stop, restart) can follow the medications screen coming to the front and
 * leaving. idle() runs queued main-looper work after each click, and row() lays the list out
 * before every lookup so that view holders exist. The second test covers the single-medication
 * card, which offers no individual marking.
 */
package com.calberel.android.application.ui.impl;

import static com.calberel.android.application.ui.impl.ReminderScreens.layOut;
import static com.calberel.android.application.ui.impl.ReminderScreens.next;
import static com.calberel.android.application.ui.impl.ReminderScreens.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calberel.android.application.ui.model.Reminder;
import com.calberel.mobile.android.pillreminderui.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/**
 * A time card of two reminders marked one by one, as the program opens it: today's card on the
 * reminders list opens the time card details, whose "mark individually" opens the medications'
 * screen; one is taken, the other skipped (a TAKE and a SKIP action through QuasaTraProvider into
 * the store, each for its reminder alone); the dialog's cancel (back) hands back to the details,
 * which reopen the list;
 * the list's card, read back from the store, holds the one taken and the other skipped.
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderIndividualMedicationsTest {

    /**
     * The same ProcessHandler rule that the other reminder tests use, applied around each test.
     */
    @Rule
    public final ReminderScreens.ProcessHandler processHandler = new ReminderScreens.ProcessHandler();

    /**
     * Runs everything queued on the main looper, so work posted by a click is finished before the
     * next step or assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lays the list out again on every lookup, because a status change can rebind rows, and
     * without a layout the holder at a position can be null.
     */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        layOut(list);
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void oneMedicationOfATimeCardIsTakenAndTheOtherSkipped() throws Exception {
        Application app = startApp();
        // Two daily reminders, which the list groups into one time card; the medications screen
        // below is expected to list exactly two.
        ReminderLandingActivity landing = ReminderScreens.listWithDailyReminders(app, 2);

        ReminderScreens.tapTodaysCard(landing.reminderRecyclerView);
        Intent toCard = shadowOf(landing).getNextStartedActivity();
        // Built by hand from the started intent rather than through next(), so the controller can
        // drive the card's lifecycle while the medications screen is in front.
        ActivityController<ReminderTimeCardDetailActivity> card = Robolectric.buildActivity(ReminderTimeCardDetailActivity.class, toCard).setup();
        card.get().markIndividuallyButton.performClick();
        Intent toMedications = shadowOf(card.get()).getNextStartedActivity();
        // Pausing before the new screen is set up and stopping after it follows the order Android
        // uses when one activity covers another.
        card.pause();
        ActivityController<ReminderTimeCardIndividualMedicationsActivity> medications =
                Robolectric.buildActivity(ReminderTimeCardIndividualMedicationsActivity.class, toMedications).setup();
        card.stop();
        idle();

        RecyclerView list = medications.get().medicationList;
        assertEquals(2, list.getAdapter().getItemCount());
        // The first reminder's id is captured before any marking, so the final check can tell the
        // taken reminder from the skipped one whatever order the card is read back in.
        int takenId = medications.get().timeCard.getReminders().get(0).getReminderID();
        // Row 0 is taken and row 1 skipped; idling after each click lets each store action finish
        // before the next click.
        row(list, 0).itemView.findViewById(R.id.individual_medication_take).performClick();
        idle();
        row(list, 1).itemView.findViewById(R.id.individual_medication_skip).performClick();
        idle();
        assertEquals(app.getString(R.string.individual_medication_taken),
                ((TextView) row(list, 0).itemView.findViewById(R.id.individual_medication_status)).getText().toString());
        assertEquals(app.getString(R.string.individual_medication_skipped),
                ((TextView) row(list, 1).itemView.findViewById(R.id.individual_medication_status)).getText().toString());

        // Cancelling the dialog acts as back: the screen finishes and leaves its result for the
        // card.
        medications.get().dialog.cancel();
        idle();
        assertTrue(medications.get().isFinishing());
        // The card is restarted before the result is delivered, as it would be when it returns to
        // the front.
        card.restart();
        shadowOf(card.get()).receiveResult(toMedications, shadowOf(medications.get()).getResultCode(),
                shadowOf(medications.get()).getResultIntent());
        // The result handed back is RESULT_OK, on which the card goes on to reopen the reminders
        // list.
        assertEquals(Activity.RESULT_OK, shadowOf(medications.get()).getResultCode());
        ReminderLandingActivity reloaded = next(card.get(), ReminderLandingActivity.class);
        idle();

        // The card is opened again from the reloaded list, so its reminders come from the store
        // and not from the screens used above.
        ReminderScreens.tapTodaysCard(reloaded.reminderRecyclerView);
        ReminderTimeCardDetailActivity stored = next(reloaded, ReminderTimeCardDetailActivity.class);
        List<Reminder> reminders = stored.timeCard.getReminders();
        assertEquals(2, reminders.size());
        // A card with one reminder taken and one skipped reads status 1.
        assertEquals(1, stored.timeCard.getTimeCardStatus());
        // Each reminder is exactly one of taken or skipped: the one with takenId is taken, and the
        // other is skipped.
        for (Reminder reminder : reminders) {
            boolean taken = reminder.getReminderID() == takenId;
            assertEquals(taken, reminder.isTaken());
            assertEquals(!taken, reminder.isSkipped());
        }
    }

    @Test
    public void aTimeCardOfOneMedicationIsNotMarkedIndividually() throws Exception {
        Application app = startApp();
        ReminderLandingActivity landing = ReminderScreens.listWithDailyReminders(app, 1);

        ReminderScreens.tapTodaysCard(landing.reminderRecyclerView);
        ReminderTimeCardDetailActivity card = next(landing, ReminderTimeCardDetailActivity.class);
        // With a single medication the button is hidden, and tapping its row starts no other
        // screen.
        assertEquals(View.GONE, card.markIndividuallyButton.getVisibility());
        row(card.medicationsRecyclerView, 0).itemView.performClick();
        assertNull(shadowOf(card).getNextStartedActivity());
    }
}
