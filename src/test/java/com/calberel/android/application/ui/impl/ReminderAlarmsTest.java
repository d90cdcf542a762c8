/*
 * Robolectric tests that drive the reminders' alarms end to end. Each test builds the app with
 * WorkManager, saves or lists daily reminders and arms the alarms through switchedBackOn or the
 * boot broadcast. It then moves the device clock, fires a scheduled alarm's PendingIntent, and
 * checks the effect in the notification tray, the reminders' table or the provider's JSON. Static
 * state is shared between tests (WorkManager delegate, recurrence manager, default zones, the
 * local-notification flag), so it is reset in tearDown or in a finally block. Background work is
 * waited for by idling the main looper in bounded polling loops.
 */
package com.calberel.android.application.ui.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.TextView;

import androidx.work.impl.WorkManagerImpl;

import com.calberel.mobile.android.pillreminderui.R;
import com.calberel.provider.reminder.external.ReminderUris;
import com.calberel.provider.reminder.external.model.ReminderDTOList;
import com.calberel.provider.reminder.external.model.TodaysReminderDTO;
import com.calberel.provider.reminder.notifications.NotificationGeneratorHandler;
import com.calberel.provider.reminder.notifications.NotificationHandler;
import com.calberel.provider.reminder.utils.managers.PRRecurrenceManager;

import app.database2.ReminderDatabase;
import app.navigation2.AppUtils;
import app.navigation2.DateUtils;
import schema.ColumnDefinitions;

import org.joda.time.DateTimeZone;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The reminders' two repeating alarms, armed by the program (a saved reminder switched back on),
 * as they fire: the quarter-hour alarm (NotificationHandler, task 2000 to ReminderWorker) notifies
 * the reminders due and marks the time generated; the daily alarm (NotificationGeneratorHandler)
 * generates the new day's doses.
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderAlarmsTest {

    @Rule
    public final ReminderScreens.ProcessHandler processHandler = new ReminderScreens.ProcessHandler();

    /**
     * Both zones are captured when the test instance is built, before any test moves the clock, so
     * tearDown can restore them for the next test.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private final DateTimeZone jodaZone = DateTimeZone.getDefault();

    @After
    public void tearDown() {
        // Clears the static WorkManager that this test's app installed, so the next test's app can
        // install its own.
        WorkManagerImpl.setDelegate(null);
        // Drops the static recurrence manager so the next test does not reuse one bound to this
        // test's app.
        PRRecurrenceManager.instance = null;
        TimeZone.setDefault(zone);
        DateTimeZone.setDefault(jodaZone);
    }

    @Test
    public void theQuarterHourAlarmAtAReminderTimeNotifiesItsMedicineAndMarksTheTimeGenerated() throws Exception {
        Application app = ReminderNotificationTest.appWithWork();
        // Turns on the medicine name in notifications; the view looked up below depends on it.
        app.getSharedPreferences("CalberelQuasaTraPrefs", 0).edit().putBoolean("SHOWING_MED_NAME_KEY", true).commit();
        Calendar due = ReminderNotificationTest.nextQuarterHour();
        // AsyncTasks run inline on the caller's thread, so the reminder is stored before the next
        // line.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ReminderScreens.saveDailyReminder(app, DateUtils.hourMinuteCode(due.getTime()));
        List<ShadowAlarmManager.ScheduledAlarm> alarms = ReminderSwitchOnTest.switchedBackOn(app, ReminderScreens.listWithDailyReminders(app, 0));

        // Rounds the time left until the reminder's due time up to whole minutes, so the clock
        // lands at or just past that time. For example, 90,001 ms gives (90001 + 59999) / 60000 =
        // 2 minutes.
        ReminderNotificationTest.moveClock((int) ((due.getTimeInMillis() - new Date().getTime() + 59999L) / 60000L));
        // Nothing is marked generated before the alarm fires, so the count of 1 afterwards comes
        // from the alarm.
        assertEquals(0, generatedToday(app));
        ReminderSwitchOnTest.alarmFor(alarms, NotificationHandler.class).operation.send();
        TextView medicine = ReminderNotificationTest.shown(app, ReminderNotificationTest.awaitNotification(app)).findViewById(R.id.notification_med_name);
        assertEquals("Ibuprofen", medicine.getText().toString());
        assertEquals(1, generatedToday(app));
    }

    @Test
    public void theCatchUpNotificationAfterAReminderTimeTakesItsMedicine() throws Exception {
        Application app = ReminderNotificationTest.appWithWork();
        Calendar due = ReminderNotificationTest.nextQuarterHour();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ReminderScreens.saveDailyReminder(app, DateUtils.hourMinuteCode(due.getTime()));
        // The device starts five minutes after the reminder's time; the worker's own tray notification is on.
        ReminderNotificationTest.moveClock((int) ((due.getTimeInMillis() - new Date().getTime() + 59999L) / 60000L) + 5);
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // A static flag, so the finally block puts it back even if a wait or an assertion fails.
        AppUtils.localNotificationEnabled = true;
        try {
            app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
            // Polls for up to 300 × 20 ms (about 6 s) for the worker's tray notification with id
            // 2; idling the main looper lets posted work run.
            for (int i = 0; i < 300 && shadowOf(manager).getNotification(2) == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            // Sends the notification's second action; the loop below waits for that dose to be
            // marked taken.
            shadowOf(manager).getNotification(2).actions[1].actionIntent.send();
            for (int i = 0; i < 300 && !todaysDoses(app).get(0).isHasBeenTaken(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
        } finally {
            AppUtils.localNotificationEnabled = false;
        }
        assertTrue(todaysDoses(app).get(0).isHasBeenTaken());
    }

    @Test
    public void theDailyAlarmOnANewDayGeneratesTheDaysDoses() throws Exception {
        // A zone is at most 23:59 ahead: just after midnight, the device three hours back before the reminder is saved.
        Calendar start = Calendar.getInstance();
        // Example: an offset of +600 minutes at 01:00 local time gives 600 + 1441 − 60 = 1981 >
        // 1439, so the clock is moved back 180 minutes.
        if (TimeZone.getDefault().getOffset(start.getTimeInMillis()) / 60000 + 24 * 60 + 1
                - start.get(Calendar.HOUR_OF_DAY) * 60 - start.get(Calendar.MINUTE) > 23 * 60 + 59) {
            ReminderNotificationTest.moveLocalTime(-180);
        }
        Application app = ReminderNotificationTest.appWithWork();
        List<ShadowAlarmManager.ScheduledAlarm> alarms = ReminderSwitchOnTest.switchedBackOn(app, ReminderScreens.listWithDailyReminders(app, 1));

        // The next day: the device's clock past midnight.
        Calendar now = Calendar.getInstance();
        // Minutes to one past the next midnight: at 22:30 this is 1441 − 1350 = 91, so the clock
        // lands at 00:01.
        ReminderNotificationTest.moveLocalTime(24 * 60 + 1 - now.get(Calendar.HOUR_OF_DAY) * 60 - now.get(Calendar.MINUTE));
        // The new day has no doses until the daily alarm runs.
        assertEquals(0, todaysDoses(app).size());
        ReminderSwitchOnTest.alarmFor(alarms, NotificationGeneratorHandler.class).operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        List<TodaysReminderDTO> doses = todaysDoses(app);
        assertEquals(1, doses.size());
        assertEquals(900, doses.get(0).getOffsetTime());
    }

    @Test
    public void afterARebootTheBootBroadcastArmsTheAlarmsAgain() throws Exception {
        Application app = ReminderNotificationTest.appWithWork();
        AlarmManager alarmManager = app.getSystemService(AlarmManager.class);
        // A reboot clears the alarms that the switched on reminder armed.
        for (ShadowAlarmManager.ScheduledAlarm alarm : ReminderSwitchOnTest.switchedBackOn(app, ReminderScreens.listWithDailyReminders(app, 1))) {
            // Cancelling every armed alarm stands for the reboot, so any alarm found afterwards
            // was re-armed by the boot broadcast.
            alarmManager.cancel(alarm.operation);
        }
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Waits until at least two alarms are scheduled again, giving up after 300 rounds.
        for (int i = 0; i < 300 && shadowOf(alarmManager).getScheduledAlarms().size() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        List<ShadowAlarmManager.ScheduledAlarm> alarms = shadowOf(alarmManager).getScheduledAlarms();
        // Each alarm is found by its handler class and checked against the app's configured repeat
        // interval.
        assertEquals(AppUtils.Companion.getAlarmIntervalMillis(), ReminderSwitchOnTest.alarmFor(alarms, NotificationHandler.class).getIntervalMs());
        assertEquals(AppUtils.Companion.getPerDayGenerationIntervalMillis(), ReminderSwitchOnTest.alarmFor(alarms, NotificationGeneratorHandler.class).getIntervalMs());
    }

    /** Today's notification times marked generated, in the reminders' store. */
    private static int generatedToday(Application app) {
        // today's date is formatted with %f under Locale.US so the decimal separator is always a
        // point in the SQL.
        return ColumnDefinitions.queryCount(String.format(Locale.US, "SELECT COUNT(*) AS COUNTED FROM RX_REMINDER_NOTIFICATION_TIME"
                + " WHERE RNT_DATE = %f AND R_IS_GENERATED_NOTIFICATION = 'Y'", DateUtils.todayInSeconds()),
                "COUNTED", ReminderDatabase.getInstance(app).getDatabase(0));
    }

    /** The saved reminder's doses of today, as the provider lists the reminders. */
    private static List<TodaysReminderDTO> todaysDoses(Application app) {
        // try-with-resources closes the cursor even when the assertion below fails.
        try (Cursor cursor = app.getContentResolver().query(ReminderUris.contentUri, null, null, null, null)) {
            // Fails the test if the provider returns no rows.
            assertTrue(cursor.moveToFirst());
            // Column 0 holds the whole list as JSON; only the first reminder's doses for today are
            // returned.
            return ReminderDTOList.fromJson(cursor.getString(0)).getReminderList().get(0).getTodayReminders();
        }
    }
}
