package com.calberel.android.application.ui.impl;

import static com.calberel.android.application.ui.impl.ReminderScreens.layOut;
import static com.calberel.android.application.ui.impl.ReminderScreens.next;
import static com.calberel.android.application.ui.impl.ReminderScreens.startApp;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.calberel.android.application.ui.adapter.ReminderHistoryViewHolder;
import com.calberel.android.application.ui.adapter.ReminderItemViewHolder;
import com.calberel.android.application.ui.widget.HistoryTimeCardWidget;
import com.calberel.mobile.android.pillreminderui.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The monthly reminder history, opened as the program opens it: a saved daily reminder's dose
 * taken from today's time card on the reminders list (the time card details' take button, a TAKE
 * action through QuasaTraProvider into the store), then the reminder's row opens its details,
 * whose "view full history" opens the history; its day page lists the dose as taken, read back
 * from the store. (The list's own history link shows only when no reminder is left.)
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

    /** The history as the program opens it for a listed reminder: its row's details, their "view full history". */
    private static MonthlyReminderHistoryActivity openHistory(ReminderLandingActivity landing) {
        layOut(landing.reminderRecyclerView);
        ((ReminderItemViewHolder) landing.reminderRecyclerView.findViewHolderForAdapterPosition(2)).medicationHolder.performClick();
        ReminderDetailsActivity details = next(landing, ReminderDetailsActivity.class);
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
        layOut(history.reminderListView);
        RecyclerView cards = history.reminderListView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.history_day_cards);
        layOut(cards);
        RecyclerView rows = ((HistoryTimeCardWidget) cards.findViewHolderForAdapterPosition(card).itemView.findViewById(R.id.history_time_card)).reminderList;
        layOut(rows);
        return ((ReminderHistoryViewHolder) rows.findViewHolderForAdapterPosition(row)).historyView.statusText.getText().toString();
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
}
