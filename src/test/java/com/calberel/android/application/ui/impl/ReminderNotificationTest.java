package com.calberel.android.application.ui.impl;

import static com.calberel.android.application.ui.impl.ReminderScreens.next;
import static com.calberel.android.application.ui.impl.ReminderScreens.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkManagerImplExtKt;

import com.calberel.android.application.ui.model.Reminder;
import com.calberel.android.application.ui.receiver.QuasaTraNotificationReceiver;
import com.calberel.android.application.utils.FileUtils;
import com.calberel.android.application.worker.VitaminReminderWorker;
import com.calberel.mobile.android.pillreminderui.R;
import com.veltatia.mobile.walgreen.app.util.ReminderUtils;

import app.navigation2.DateUtils;

import org.joda.time.DateTimeZone;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * A pill reminder's due notification, as the program brings it: the success screen saves a daily
 * reminder and schedules VitaminReminderWorker for its time; when the work runs, it sends the due
 * reminders' ids to QuasaTraNotificationReceiver, which posts the notification with the medicine's
 * name; the notification's take button marks the dose taken in the store, and its tap opens the
 * time card; its snooze button takes it away, moves the dose on 30 minutes in the store and sets
 * the work for then, which brings the notification back.
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderNotificationTest {

    @Rule
    public final ReminderScreens.ProcessHandler processHandler = new ReminderScreens.ProcessHandler();

    private final TimeZone zone = TimeZone.getDefault();
    private final DateTimeZone jodaZone = DateTimeZone.getDefault();

    @After
    public void tearDown() {
        WorkManagerImpl.setDelegate(null);
        TimeZone.setDefault(zone);
        DateTimeZone.setDefault(jodaZone);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The app as it starts, with WorkManager on the app's configuration, running work in the app's
     * process; its clock runs with the sandbox's clock, which the test moves. A worker runs on the
     * main looper as the test idles it, so that its run ends before the broadcasts that it sends are
     * taken (ReminderWorker closes the store that their receivers read).
     */
    public static Application appWithWork() throws Exception {
        Application app = startApp();
        app.getApplicationInfo().processName = app.getPackageName();
        long started = new Date().getTime() - SystemClock.uptimeMillis();
        Configuration configuration = new Configuration.Builder(((Configuration.Provider) app).getWorkManagerConfiguration())
                .setClock(() -> started + SystemClock.uptimeMillis()).setExecutor(Runnable::run).build();
        WorkManagerImpl.setDelegate(WorkManagerImplExtKt.createWorkManager(app, configuration));
        return app;
    }

    /** The local time that the app reads moved by the given minutes (the zone's offset, as the JVM's clock does not move). */
    static void moveLocalTime(int minutes) {
        int offset = TimeZone.getDefault().getOffset(new Date().getTime()) / 60000 + minutes;
        TimeZone.setDefault(TimeZone.getTimeZone(String.format(Locale.US, "GMT%s%02d:%02d", offset < 0 ? "-" : "+", Math.abs(offset) / 60, Math.abs(offset) % 60)));
        DateTimeZone.setDefault(DateTimeZone.forOffsetMillis(offset * 60000));
    }

    /** The device's time moved on by the given minutes: the local time and the sandbox's clock (the looper's delayed tasks, WorkManager's clock). */
    static void moveClock(int minutes) {
        moveLocalTime(minutes);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(minutes));
    }

    /** The reminders notification that the app posted (the group's summary aside), once it shows. */
    static Notification awaitNotification(Application app) throws InterruptedException {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (int i = 0; i < 300; i++) {
            for (Notification posted : shadowOf(manager).getAllNotifications()) {
                if (posted.bigContentView != null) {
                    return posted;
                }
            }
            idle();
            Thread.sleep(20);
        }
        throw new AssertionError("no reminder notification posted");
    }

    /** The next quarter hour, when a reminder set now falls due; the device's time kept clear of the day's end and a minute's end. */
    static Calendar nextQuarterHour() throws InterruptedException {
        // The reminder's time and its half hour snooze stay today: in the last hour of the day, the device an hour back.
        if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) == 23) {
            moveLocalTime(-60);
        }
        // Started early in a minute, so that the minute of the reminder's time holds the steps after it.
        Calendar due = Calendar.getInstance();
        if (due.get(Calendar.SECOND) > 40) {
            Thread.sleep(61000L - due.get(Calendar.SECOND) * 1000L);
            due = Calendar.getInstance();
        }
        due.set(Calendar.MINUTE, due.get(Calendar.MINUTE) / 15 * 15 + 15);
        due.set(Calendar.SECOND, 0);
        due.set(Calendar.MILLISECOND, 0);
        return due;
    }

    /**
     * A daily reminder at the next quarter hour, saved before its time as the confirmation saves it
     * (the success screen inserts it and schedules its work), and the notification that its work
     * brings when the time comes.
     */
    private static Notification savedAndNotified(Application app) throws Exception {
        // The user asked for the medicine names in the notifications (the message screen's choice).
        app.getSharedPreferences("CalberelQuasaTraPrefs", 0).edit().putBoolean("SHOWING_MED_NAME_KEY", true).commit();
        Calendar due = nextQuarterHour();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ActivityController<ReminderSuccessFeedbackActivity> success = Robolectric.buildActivity(ReminderSuccessFeedbackActivity.class,
                FileUtils.putReminderExtra(new Intent(app, ReminderSuccessFeedbackActivity.class),
                        ReminderScreens.dailyReminder(DateUtils.hourMinuteCode(due.getTime())))).setup();
        idle();
        success.pause().stop();
        long toDue = due.getTimeInMillis() - new Date().getTime();
        long delay = scheduledDelay(app, toDue, toDue + 5000L);

        moveClock((int) ((delay + 59999L) / 60000L));
        return awaitNotification(app);
    }

    /**
     * The delay of the VitaminReminderWorker run that is set for the given range. (Success screens
     * of earlier tests in the JVM stay on the event bus and schedule their reminders' work too.)
     */
    private static long scheduledDelay(Application app, long fromMillis, long toMillis) throws Exception {
        return WorkManager.getInstance(app).getWorkInfosByTag(VitaminReminderWorker.class.getName()).get().stream()
                .filter(work -> work.getState() == WorkInfo.State.ENQUEUED)
                .mapToLong(WorkInfo::getInitialDelayMillis).filter(delay -> delay >= fromMillis && delay <= toMillis)
                .findFirst().orElseThrow(() -> new AssertionError("no reminder work set to run in " + fromMillis + ".." + toMillis + " ms"));
    }

    /** The notification's expanded view as the shade shows it. */
    static View shown(Application app, Notification notification) {
        return notification.bigContentView.apply(app, new FrameLayout(app));
    }

    /** Today's first time card's reminder on the reminders list, read back from the store. */
    private static Reminder storedReminder(Application app) {
        ReminderLandingActivity landing = Robolectric.buildActivity(ReminderLandingActivity.class,
                ReminderUtils.buildReminderLandingIntent(app, new Intent())).setup().get();
        idle();
        ReminderScreens.tapTodaysCard(landing.reminderRecyclerView);
        return next(landing, ReminderTimeCardDetailActivity.class).timeCard.getReminders().get(0);
    }

    @Test
    public void aSavedReminderIsNotifiedAtItsTimeWithItsMedicineAndTakenFromTheNotification() throws Exception {
        Application app = appWithWork();
        Notification notification = savedAndNotified(app);
        View shown = shown(app, notification);
        assertEquals("Ibuprofen", ((TextView) shown.findViewById(R.id.notification_med_name)).getText().toString());
        assertEquals(View.VISIBLE, shown.findViewById(R.id.notification_med_name).getVisibility());
        assertEquals(app.getString(R.string.pill_take), ((TextView) shown.findViewById(R.id.take_action)).getText().toString());

        // Its tap opens the reminder's time card.
        Intent tapped = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(ReminderTimeCardDetailActivity.class.getName(), tapped.getComponent().getClassName());
        ReminderTimeCardDetailActivity card = Robolectric.buildActivity(ReminderTimeCardDetailActivity.class, tapped).setup().get();
        assertEquals("Ibuprofen", card.timeCard.getReminders().get(0).getTitle());

        // Take: the receiver sends the action into the store.
        shown.findViewById(R.id.take_action).performClick();
        idle();
        assertTrue(storedReminder(app).isTaken());
    }

    @Test
    public void snoozeTakesTheNotificationAwayAndItsWorkBringsItBackHalfAnHourLater() throws Exception {
        Application app = appWithWork();
        Notification notification = savedAndNotified(app);
        shown(app, notification).findViewById(R.id.take_snooze).performClick();
        idle();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
        // The dose is snoozed in the store for 30 minutes, and the work is set for then.
        Reminder snoozed = storedReminder(app);
        assertTrue(snoozed.isSnoozed());
        assertEquals(DateUtils.hourMinuteCode(DateUtils.nowPlusMinutes(30)), snoozed.getSnoozeTime());
        scheduledDelay(app, 30 * 60000L, 30 * 60000L);

        moveClock(30);
        assertEquals("Ibuprofen", ((TextView) shown(app, awaitNotification(app)).findViewById(R.id.notification_med_name)).getText().toString());
    }

    @Test
    public void theGroupSummaryStaysWhileAnotherRemindersNotificationShows() throws Exception {
        Application app = startApp();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The 09:00 and 09:15 reminders' notifications (tagged with their times) and the group's summary.
        Notification posted = new Notification.Builder(app, "reminders").build();
        manager.notify("900", 2, posted);
        manager.notify("915", 2, posted);
        manager.notify(99, posted);
        QuasaTraNotificationReceiver.cancelNotifications(app, "900");
        assertNotNull(shadowOf(manager).getNotification(99));
    }
}
