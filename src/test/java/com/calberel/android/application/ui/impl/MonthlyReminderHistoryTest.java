package com.calberel.android.application.ui.impl;

import static com.calberel.android.application.ui.impl.ReminderScreens.layOut;
import static com.calberel.android.application.ui.impl.ReminderScreens.next;
import static com.calberel.android.application.ui.impl.ReminderScreens.startApp;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.calberel.android.application.ui.adapter.DrugReminderViewHolder;
import com.calberel.android.application.ui.adapter.ReminderHistoryViewHolder;
import com.calberel.android.application.ui.adapter.ReminderItemViewHolder;
import com.calberel.android.application.ui.widget.HistoryTimeCardWidget;
import com.calberel.android.application.utils.ReminderUtils;
import com.calberel.mobile.android.pillreminderui.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The monthly reminder history, opened as the program opens it: a saved daily reminder's dose
 * taken from today's time card on the reminders list (the time card details' take button, a TAKE
 * action through QuasaTraProvider into the store), then the reminder's row opens its details,
 * whose "view full history" opens the history; its day page lists the dose as taken, read back
 * from the store. (The list's own history link shows only when no reminder is left.) On the day's
 * rows (TodaysReminderAdapter) a taken dose's time is changed through the time picker and a one-off
 * dose (a manual entry) deleted, each through the store.
 */
@RunWith(RobolectricTestRunner.class)
public class MonthlyReminderHistoryTest {

    @Rule
    public final ReminderScreens.ProcessHandler processHandler = new ReminderScreens.ProcessHandler();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The number of time cards of the history's shown day (the middle page). */
    private static int dayCardCount(MonthlyReminderHistoryActivity history) {
        return ((List<?>) history.adapterItems.get(1)).size();
    }

    /** The details of the list's reminder as the program opens them: a tap on its row. */
    private static ReminderDetailsActivity openDetails(ReminderLandingActivity landing) {
        layOut(landing.reminderRecyclerView);
        ((ReminderItemViewHolder) landing.reminderRecyclerView.findViewHolderForAdapterPosition(2)).medicationHolder.performClick();
        return next(landing, ReminderDetailsActivity.class);
    }

    /** The history as the program opens it for a listed reminder: its row's details, their "view full history". */
    private static MonthlyReminderHistoryActivity openHistory(ReminderLandingActivity landing) {
        return openHistory(openDetails(landing));
    }

    private static MonthlyReminderHistoryActivity openHistory(ReminderDetailsActivity details) {
        details.findViewById(R.id.view_full_history_txt).performClick();
        MonthlyReminderHistoryActivity history = next(details, MonthlyReminderHistoryActivity.class);
        idle();
        return history;
    }

    /** A swipe of the day pages to the given page (0 the day before, 2 the day after), settled. */
    private static void swipe(MonthlyReminderHistoryActivity history, int page) {
        layOut(history.reminderListView);
        history.reminderListView.smoothScrollToPosition(page);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The state shown by the given row of the given time card of the history's shown day. */
    private static String dayRowStatus(MonthlyReminderHistoryActivity history, int card, int row) {
        return dayRow(history, card, row).historyView.statusText.getText().toString();
    }

    /** The given row of the given time card of the history's shown day. */
    private static ReminderHistoryViewHolder dayRow(MonthlyReminderHistoryActivity history, int card, int row) {
        layOut(history.reminderListView);
        RecyclerView cards = history.reminderListView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.history_day_cards);
        layOut(cards);
        RecyclerView rows = ((HistoryTimeCardWidget) cards.findViewHolderForAdapterPosition(card).itemView.findViewById(R.id.history_time_card)).reminderList;
        layOut(rows);
        return (ReminderHistoryViewHolder) rows.findViewHolderForAdapterPosition(row);
    }

    /** The open time picker set to the given time and confirmed. */
    private static void pickTime(int hour, int minute) {
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        TimePicker time = picker.findViewById(R.id.timePicker);
        time.setHour(hour);
        time.setMinute(minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void aDoseTakenFromItsTimeCardIsListedInTheHistory() throws Exception {
        Application app = startApp();
        ReminderLandingActivity landing = ReminderScreens.listWithDailyReminders(app, 1);

        ReminderScreens.tapTodaysCard(landing.reminderRecyclerView);
        ReminderTimeCardDetailActivity card = next(landing, ReminderTimeCardDetailActivity.class);
        card.takeAllButton.performClick();
        idle();
        assertEquals(ReminderMessageActivity.class.getName(), shadowOf(card).getNextStartedActivity().getComponent().getClassName());

        MonthlyReminderHistoryActivity history = openHistory(landing);
        assertEquals(app.getString(R.string.pill_taken), dayRowStatus(history, 0, 0));
    }

    @Test
    public void pagingBackADayShowsTheDayBeforeTheReminderWithoutDosesAndForwardTodaysDoseAgain() throws Exception {
        Application app = startApp();
        ReminderLandingActivity landing = ReminderScreens.listWithDailyReminders(app, 1);
        MonthlyReminderHistoryActivity history = openHistory(landing);
        assertEquals(1, dayCardCount(history));

        swipe(history, 0);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        assertEquals(yesterday.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault()) + ", "
                + yesterday.get(Calendar.DAY_OF_MONTH) + " " + yesterday.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault())
                + " " + yesterday.get(Calendar.YEAR), history.getSupportActionBar().getTitle().toString());
        assertEquals(0, dayCardCount(history));

        swipe(history, 2);
        assertEquals(1, dayCardCount(history));
    }

    @Test
    public void aTakenDosesTimeIsChangedAndAOneOffDoseDeletedFromTheirRows() throws Exception {
        Application app = startApp();
        ReminderLandingActivity landing = ReminderScreens.listWithDailyReminders(app, 1);
        ReminderScreens.tapTodaysCard(landing.reminderRecyclerView);
        next(landing, ReminderTimeCardDetailActivity.class).takeAllButton.performClick();
        idle();
        // A one-off dose at 08:15, logged from the details' "take one off": a manual entry.
        ReminderDetailsActivity details = openDetails(landing);
        String left = details.reminderText.getText().toString();
        RecyclerView doses = details.findViewById(R.id.recycle);
        layOut(doses);
        ((DrugReminderViewHolder) doses.findViewHolderForAdapterPosition(0)).takeOneOffText.performClick();
        pickTime(8, 15);
        assertEquals(String.valueOf(Integer.parseInt(left) - 1), details.reminderText.getText().toString());
        MonthlyReminderHistoryActivity history = openHistory(details);
        assertEquals(2, dayCardCount(history));

        // The 09:00 dose's time: its taken time set to 10:30.
        dayRow(history, 1, 0).historyView.dateTimeLayout.performClick();
        pickTime(10, 30);
        String at1030 = ReminderUtils.formatTime(app, ReminderUtils.getTodayAtTime(10, 30).getTimeInMillis());
        assertEquals(at1030, dayRow(history, 1, 0).historyView.timeText.getText().toString());

        // The one-off dose: its state opens the row's delete.
        ReminderHistoryViewHolder oneOff = dayRow(history, 0, 0);
        oneOff.historyView.getStatusImgRootLayout().performClick();
        oneOff.deleteText.performClick();
        idle();
        assertEquals(1, dayCardCount(history));

        // Read back from the store: the one-off is gone, the edited time kept.
        history = openHistory(landing);
        assertEquals(1, dayCardCount(history));
        assertEquals(at1030, dayRow(history, 0, 0).historyView.timeText.getText().toString());
    }
}
