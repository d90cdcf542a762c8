package com.calberel.android.application.ui.impl;

import static com.calberel.android.application.ui.impl.ReminderScreens.layOut;
import static com.calberel.android.application.ui.impl.ReminderScreens.next;
import static com.calberel.android.application.ui.impl.ReminderScreens.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.calberel.android.application.ui.adapter.DrugReminderViewHolder;
import com.calberel.android.application.ui.adapter.ReminderHistoryViewHolder;
import com.calberel.android.application.ui.adapter.ReminderItemViewHolder;
import com.calberel.android.application.utils.ReminderUtils;
import app.navigation2.DateUtils;
import com.calberel.mobile.android.pillreminderui.R;
import com.calberel.provider.reminder.external.model.ReminderDTO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * A taken dose's time changed from its reminder's details as the program does it: a saved daily
 * reminder's dose taken from today's time card on the reminders list, then the reminder's row
 * opens its details, whose history lists the dose; a tap on its time opens the time picker, whose
 * done stores the picked time (an edit of the taken time through QuasaTraProvider) and the
 * history, read back from the store, shows it. An as-needed reminder's details take a dose ("take
 * as needed", a manual instance inserted through the provider): the remaining count drops by the
 * dose and the history lists it as taken.
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderTakenTimeTest {

    @Rule
    public final ReminderScreens.ProcessHandler processHandler = new ReminderScreens.ProcessHandler();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The given row of the details' history list (row 0 is its header). */
    private static RecyclerView.ViewHolder historyRow(ReminderDetailsActivity details, int row) {
        RecyclerView history = details.findViewById(R.id.recycle);
        layOut(history);
        return history.findViewHolderForAdapterPosition(row);
    }

    /** The details as the program opens them for the list's first reminder: its row's tap. */
    private static ReminderDetailsActivity openDetails(ReminderLandingActivity landing) {
        layOut(landing.reminderRecyclerView);
        ((ReminderItemViewHolder) landing.reminderRecyclerView.findViewHolderForAdapterPosition(2)).medicationHolder.performClick();
        ReminderDetailsActivity details = next(landing, ReminderDetailsActivity.class);
        idle();
        return details;
    }

    @Test
    public void aTakenDosesTimeIsChangedFromTheDetailsHistory() throws Exception {
        Application app = startApp();
        ReminderLandingActivity landing = ReminderScreens.listWithDailyReminders(app, 1);
        ReminderScreens.tapTodaysCard(landing.reminderRecyclerView);
        next(landing, ReminderTimeCardDetailActivity.class).takeAllButton.performClick();
        idle();

        ReminderDetailsActivity details = openDetails(landing);
        ((ReminderHistoryViewHolder) historyRow(details, 1)).historyView.getViewRootLayout().performClick();
        android.app.AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        TimePicker time = picker.findViewById(R.id.timePicker);
        time.setHour(4);
        time.setMinute(30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        assertEquals(ReminderUtils.formatTime(app, ReminderUtils.getTodayAtTime(4, 30).getTime().getTime()),
                ((ReminderHistoryViewHolder) historyRow(details, 1)).historyView.timeText.getText().toString());
    }

    /** The details of a saved as-needed reminder, opened from the list, after their "take as needed". */
    private static ReminderDetailsActivity takeAsNeeded(Application app) {
        ReminderDTO asNeeded = ReminderScreens.dailyReminder(900);
        asNeeded.setType(8192);
        asNeeded.getTimes().clear();
        ReminderDetailsActivity details = openDetails(ReminderScreens.listWith(app, asNeeded));
        assertEquals("24", details.reminderText.getText().toString());
        ((DrugReminderViewHolder) historyRow(details, 0)).takeasneededButton.performClick();
        idle();
        return details;
    }

    @Test
    public void anAsNeededDoseIsTakenFromTheDetails() throws Exception {
        Application app = startApp();
        ReminderDetailsActivity details = takeAsNeeded(app);

        assertEquals("23", details.reminderText.getText().toString());
        ReminderHistoryViewHolder dose = (ReminderHistoryViewHolder) historyRow(details, 1);
        assertEquals(app.getString(R.string.pill_taken), dose.historyView.statusText.getText().toString());
    }

    /** A dose taken as needed is a manual entry: the reminders list gives it no time card of today's. */
    @Test
    public void anAsNeededDoseGetsNoTimeCardOnTheList() throws Exception {
        Application app = startApp();
        takeAsNeeded(app);

        ReminderLandingActivity list = Robolectric.buildActivity(ReminderLandingActivity.class,
                com.veltatia.mobile.walgreen.app.util.ReminderUtils.buildReminderLandingIntent(app, new Intent())).setup().get();
        idle();
        assertEquals(1, list.reminders.size());
        assertEquals(0, list.reminderAdapter.promotions.size());
    }

    /** The time card details that today's card on the given list opens, started for the list's result. */
    private static ActivityController<ReminderTimeCardDetailActivity> todaysCard(ActivityController<ReminderLandingActivity> list, ShadowActivity.IntentForResult[] started) {
        ReminderScreens.tapTodaysCard(list.get().reminderRecyclerView);
        started[0] = shadowOf(list.get()).getNextStartedActivityForResult();
        list.pause();
        ActivityController<ReminderTimeCardDetailActivity> card = Robolectric.buildActivity(ReminderTimeCardDetailActivity.class, started[0].intent).setup();
        list.stop();
        idle();
        return card;
    }

    @Test
    public void aTakenTimeCardsTimeIsChangedOnItsDetailsAndBackTheListsCardShowsIt() throws Exception {
        Application app = startApp();
        ReminderLandingActivity landing = ReminderScreens.listWithDailyReminders(app, 1);
        ReminderScreens.tapTodaysCard(landing.reminderRecyclerView);
        next(landing, ReminderTimeCardDetailActivity.class).takeAllButton.performClick();
        idle();

        // The list again: its taken card's status opens the time picker; done stores 08:15 as
        // the time the dose was taken and shows it.
        ActivityController<ReminderLandingActivity> list = Robolectric.buildActivity(ReminderLandingActivity.class,
                com.veltatia.mobile.walgreen.app.util.ReminderUtils.buildReminderLandingIntent(app, new Intent())).setup();
        idle();
        ShadowActivity.IntentForResult[] toCard = new ShadowActivity.IntentForResult[1];
        ActivityController<ReminderTimeCardDetailActivity> card = todaysCard(list, toCard);
        assertEquals(1, card.get().timeCard.getTimeCardStatus());
        card.get().statusWidget.performClick();
        android.app.AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        TimePicker time = picker.findViewById(R.id.timePicker);
        time.setHour(8);
        time.setMinute(15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        String taken = card.get().statusWidget.getReminderStatusText();
        assertTrue(taken, taken.endsWith(ReminderUtils.formatTime(app, DateUtils.todayAtHhmm(815).getTime()).replace(".", "").toUpperCase()));

        // Back hands the change to the list, which reloads; its card's details show the stored time.
        card.get().onBackPressed();
        assertTrue(card.get().isFinishing());
        card.pause().stop().destroy();
        list.restart();
        shadowOf(list.get()).receiveResult(toCard[0].intent, shadowOf(card.get()).getResultCode(), shadowOf(card.get()).getResultIntent());
        list.resume();
        idle();
        assertEquals(taken, todaysCard(list, toCard).get().statusWidget.getReminderStatusText());
    }
}
