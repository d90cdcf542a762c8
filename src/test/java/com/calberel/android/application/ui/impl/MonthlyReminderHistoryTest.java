package com.calberel.android.application.ui.impl;

import static com.calberel.android.application.ui.impl.ReminderScreens.layOut;
import static com.calberel.android.application.ui.impl.ReminderScreens.next;
import static com.calberel.android.application.ui.impl.ReminderScreens.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.calberel.android.application.ui.adapter.CalendarDayViewHolder;
import com.calberel.android.application.ui.adapter.DrugReminderViewHolder;
import com.calberel.android.application.ui.adapter.ReminderHistoryViewHolder;
import com.calberel.android.application.ui.adapter.ReminderItemViewHolder;
import com.calberel.android.application.ui.recyclerviewpager.RecyclerViewPager;
import com.calberel.android.application.ui.widget.HistoryTimeCardWidget;
import com.calberel.android.application.ui.widget.ReminderHistoryView;
import com.calberel.android.application.utils.ReminderUtils;
import com.calberel.mobile.android.pillreminderui.R;
import com.calberel.provider.reminder.external.model.ReminderDTO;

import app.navigation2.DateUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The monthly reminder history, opened as the program opens it: a saved daily reminder's dose
 * taken from today's time card on the reminders list (the time card details' take button, a TAKE
 * action through QuasaTraProvider into the store), then the reminder's row opens its details,
 * whose "view full history" opens the history; its day page lists the dose as taken, read back
 * from the store. (The list's own history link shows only when no reminder is left.) Its week
 * calendar pages to other weeks; a dose's state opens its details, and a taken dose's time opens
 * the time picker, whose time is stored as the time the dose was taken. A one-off dose (a manual
 * entry) is deleted from its row.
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

    /**
     * A swipe of the history's day pages, or of its calendar's week pages, to the given page (0
     * the one before, 2 the one after), settled.
     */
    private static void swipe(RecyclerViewPager pager, int page) {
        layOut(pager);
        pager.smoothScrollToPosition(page);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The given row of the given time card of the history's shown day. */
    private static ReminderHistoryView dayRow(MonthlyReminderHistoryActivity history, int card, int row) {
        return dayHolder(history, card, row).historyView;
    }

    private static ReminderHistoryViewHolder dayHolder(MonthlyReminderHistoryActivity history, int card, int row) {
        layOut(history.reminderListView);
        RecyclerView cards = history.reminderListView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.history_day_cards);
        layOut(cards);
        RecyclerView rows = ((HistoryTimeCardWidget) cards.findViewHolderForAdapterPosition(card).itemView.findViewById(R.id.history_time_card)).reminderList;
        layOut(rows);
        return (ReminderHistoryViewHolder) rows.findViewHolderForAdapterPosition(row);
    }

    /** The state shown by the given row of the given time card of the history's shown day. */
    private static String dayRowStatus(MonthlyReminderHistoryActivity history, int card, int row) {
        return dayRow(history, card, row).statusText.getText().toString();
    }

    /** The history's title for the given day. */
    private static String dayTitle(Calendar day) {
        return day.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault()) + ", "
                + day.get(Calendar.DAY_OF_MONTH) + " " + day.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault())
                + " " + day.get(Calendar.YEAR);
    }

    /** Today's dose of the list's first time card marked by the given button of the card's details. */
    private static void markTodaysDose(ReminderLandingActivity landing, int button) {
        ReminderScreens.tapTodaysCard(landing.reminderRecyclerView);
        ReminderTimeCardDetailActivity card = next(landing, ReminderTimeCardDetailActivity.class);
        card.findViewById(button).performClick();
        idle();
        assertEquals(ReminderMessageActivity.class.getName(), shadowOf(card).getNextStartedActivity().getComponent().getClassName());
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
    public void aDoseTakenFromItsTimeCardIsListedInTheHistoryAndItsDetailsShowTheNote() throws Exception {
        Application app = startApp();
        ReminderDTO reminder = ReminderScreens.dailyReminder(900);
        // The note as the instructions screen stores it: an instruction picked from the list and the typed text.
        reminder.setNote("{\"instructions\":[\"with food\"],\"additionalNotes\":\"with a full glass of water\"}");
        ReminderLandingActivity landing = ReminderScreens.listWith(app, reminder);
        markTodaysDose(landing, R.id.reminder_take_all);

        MonthlyReminderHistoryActivity history = openHistory(landing);
        assertEquals(app.getString(R.string.pill_taken), dayRowStatus(history, 0, 0));
        dayRow(history, 0, 0).statusImgRootLayout.performClick();
        idle();
        String details = ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
        assertEquals(app.getString(R.string.history_details_note, "with food. with a full glass of water"), details.substring(details.lastIndexOf('\n') + 1));
    }

    @Test
    public void pagingBackADayShowsTheDayBeforeTheReminderWithoutDosesAndForwardTodaysDoseAgain() throws Exception {
        Application app = startApp();
        ReminderLandingActivity landing = ReminderScreens.listWithDailyReminders(app, 1);
        MonthlyReminderHistoryActivity history = openHistory(landing);
        assertEquals(1, dayCardCount(history));

        swipe(history.reminderListView, 0);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        assertEquals(dayTitle(yesterday), history.getSupportActionBar().getTitle().toString());
        assertEquals(0, dayCardCount(history));

        swipe(history.reminderListView, 2);
        assertEquals(1, dayCardCount(history));
    }

    @Test
    public void theCalendarPagedBackAWeekAndForwardShowsTheTakenDoseWhoseDetailsShowAndWhoseChangedTimeIsStored() throws Exception {
        Application app = startApp();
        ReminderLandingActivity landing = ReminderScreens.listWithDailyReminders(app, 1);
        markTodaysDose(landing, R.id.reminder_take_all);
        MonthlyReminderHistoryActivity history = openHistory(landing);

        swipe(history.calendarWidget.viewPager, 0);
        Calendar weekBefore = Calendar.getInstance();
        weekBefore.add(Calendar.DATE, -7);
        assertEquals(dayTitle(weekBefore), history.getSupportActionBar().getTitle().toString());
        assertEquals(0, dayCardCount(history));

        swipe(history.calendarWidget.viewPager, 2);
        assertEquals(dayTitle(Calendar.getInstance()), history.getSupportActionBar().getTitle().toString());
        assertEquals(app.getString(R.string.pill_taken), dayRowStatus(history, 0, 0));

        // The dose's state opens its details.
        dayRow(history, 0, 0).statusImgRootLayout.performClick();
        idle();
        TextView details = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(details.getText().toString().startsWith(app.getString(R.string.history_details_scheduled,
                ReminderUtils.formatTime(app, DateUtils.todayAtHhmm(900).getTime())) + "\n" + app.getString(R.string.history_details_taken, "")));

        // Its time opens the time picker; 08:15 set there is stored as the time it was taken.
        dayRow(history, 0, 0).dateTimeLayout.performClick();
        pickTime(8, 15);
        String taken = ReminderUtils.formatTime(app, DateUtils.todayAtHhmm(815).getTime());
        assertEquals(taken, dayRow(history, 0, 0).timeText.getText().toString());
        assertEquals(taken, dayRow(openHistory(landing), 0, 0).timeText.getText().toString());
    }

    @Test
    public void aSkippedDoseShowsSkippedInItsDetailsAndItsTimeOffersNoChange() throws Exception {
        Application app = startApp();
        ReminderLandingActivity landing = ReminderScreens.listWithDailyReminders(app, 1);
        markTodaysDose(landing, R.id.reminder_skip_all);
        MonthlyReminderHistoryActivity history = openHistory(landing);
        assertEquals(app.getString(R.string.pill_skipped), dayRowStatus(history, 0, 0));

        dayRow(history, 0, 0).statusImgRootLayout.performClick();
        idle();
        TextView details = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(details.getText().toString().endsWith("\n" + app.getString(R.string.pill_skipped)));

        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        dayRow(history, 0, 0).dateTimeLayout.performClick();
        assertSame(shown, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void aOneOffDoseIsDeletedFromItsRowInTheHistory() throws Exception {
        Application app = startApp();
        ReminderLandingActivity landing = ReminderScreens.listWithDailyReminders(app, 1);
        // A one-off dose at 08:15, logged from the details' "take one off": a manual entry.
        ReminderDetailsActivity details = openDetails(landing);
        RecyclerView doses = details.findViewById(R.id.recycle);
        layOut(doses);
        ((DrugReminderViewHolder) doses.findViewHolderForAdapterPosition(0)).takeOneOffText.performClick();
        pickTime(8, 15);
        MonthlyReminderHistoryActivity history = openHistory(details);
        assertEquals(2, dayCardCount(history));

        // Its state opens the row's delete (DeleteTodaysReminderClickListener), which takes it out of the store.
        ReminderHistoryViewHolder oneOff = dayHolder(history, 0, 0);
        oneOff.historyView.getStatusImgRootLayout().performClick();
        oneOff.deleteText.performClick();
        idle();
        assertEquals(1, dayCardCount(history));
        assertEquals(1, dayCardCount(openHistory(landing)));
    }

    @Test
    public void aDayTappedOnTheCalendarsWeekIsShown() throws Exception {
        Application app = startApp();
        MonthlyReminderHistoryActivity history = openHistory(ReminderScreens.listWithDailyReminders(app, 1));

        // The week's strip starts on Sunday; the day before today's cell is tapped, or on a
        // Sunday the day after.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        int cell = today > 0 ? today - 1 : 1;
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, cell - today);
        RecyclerView week = history.calendarWidget.currentMonthWidget.recyclerView;
        layOut(week);
        ((CalendarDayViewHolder) week.findViewHolderForAdapterPosition(cell)).statusView.performClick();
        idle();
        assertEquals(ReminderUtils.formatCalendarDate(day), history.calendarWidget.getSelectedDate());
        assertEquals(dayTitle(day), history.getSupportActionBar().getTitle().toString());
    }
}
