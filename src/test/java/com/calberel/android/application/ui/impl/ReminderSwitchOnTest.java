/*
 * Drives a saved reminder from the list through details to its edit screen, turns its switch off
 * and back on with the clock advanced past the switch's debounce, then polls WorkManager until the
 * unique work named "REMINDER_WORKER_TAG" has succeeded. It reads the alarms that Robolectric's
 * alarm manager recorded and picks each one by the receiver class its PendingIntent targets. The
 * WorkManager delegate and PRRecurrenceManager.instance are process-wide statics, so they are
 * cleared after each test.
 */
package com.calberel.android.application.ui.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.ui.adapter.ReminderItemViewHolder;
import com.calberel.mobile.android.pillreminderui.R;
import com.calberel.provider.reminder.notifications.NotificationGeneratorHandler;
import com.calberel.provider.reminder.notifications.NotificationHandler;
import com.calberel.provider.reminder.utils.managers.PRRecurrenceManager;

import app.navigation2.AppUtils;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.Duration;
import java.util.List;

/**
 * The first time a saved reminder is switched on from its edit screen, the switch's listener sends
 * task 1000 to ReminderNotificationReceiver, which queues ReminderWorker; the worker arms the
 * reminders' repeating alarms (the quarter-hour handler and the generator).
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderSwitchOnTest {

    @Rule
    public final ReminderScreens.ProcessHandler processHandler = new ReminderScreens.ProcessHandler();

    @After
    public void tearDown() {
        // Clears the WorkManager instance that appWithWork set, so a later test does not reuse
        // this test's work database.
        WorkManagerImpl.setDelegate(null);
        // The next test's worker then builds its alarm manager for that test's application.
        PRRecurrenceManager.instance = null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void switchingASavedReminderBackOnArmsTheRemindersAlarms() throws Exception {
        Application app = ReminderNotificationTest.appWithWork();
        List<ShadowAlarmManager.ScheduledAlarm> alarms = switchedBackOn(app, ReminderScreens.listWithDailyReminders(app, 1));
        ShadowAlarmManager.ScheduledAlarm handler = alarmFor(alarms, NotificationHandler.class);
        assertEquals(AppUtils.Companion.getAlarmIntervalMillis(), handler.getIntervalMs());
        long now = System.currentTimeMillis();
        // The first trigger must fall from one minute ago to one quarter hour ahead; with now at
        // 10:07, anything from 10:06 up to 10:22 passes.
        assertTrue(handler.getTriggerAtMs() > now - 60000L && handler.getTriggerAtMs() <= now + 15 * 60000L);
        assertEquals(AppUtils.Companion.getPerDayGenerationIntervalMillis(), alarmFor(alarms, NotificationGeneratorHandler.class).getIntervalMs());
    }

    /**
     * The alarms armed once the list's first reminder is switched off and back on from its edit
     * screen (list, details, edit), when ReminderWorker has run.
     */
    static List<ShadowAlarmManager.ScheduledAlarm> switchedBackOn(Application app, ReminderLandingActivity landing) throws Exception {
        // The worker keeps its alarm manager in a static, made for the process's application.
        PRRecurrenceManager.instance = null;
        RecyclerView list = landing.reminderRecyclerView;
        ReminderScreens.layOut(list);
        ((ReminderItemViewHolder) list.findViewHolderForAdapterPosition(2)).medicationHolder.performClick();
        ReminderDetailsActivity details = ReminderScreens.next(landing, ReminderDetailsActivity.class);
        details.findViewById(R.id.drug_edit_txt).performClick();
        ReminderEditActivity edit = ReminderScreens.next(details, ReminderEditActivity.class);
        // A saved reminder opens switched on, so it has to be turned off before turning it on can
        // fire the listener.
        assertTrue(edit.notificationSwitch.isChecked());

        // The switch drops a toggle within 2.3 s of the last one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        edit.notificationSwitch.setChecked(false);
        // Runs whatever the off toggle posted before the clock moves on.
        idle();
        // Advances the main looper by 3 s, past the 2.3 s window, so the on toggle is not dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        edit.notificationSwitch.setChecked(true);
        idle();
        // This flag shows that the on toggle reached the listener.
        assertTrue(PreferenceStore.getBooleanPreference(app, "IS_NEED_TO_START_PILL_REMINDER_SERVICE", Boolean.FALSE));

        WorkManager work = WorkManager.getInstance(app);
        // Polls at most 300 times at 20 ms, about six seconds. Idling on each pass lets anything
        // the worker posts to the main looper run.
        for (int i = 0; i < 300 && !finished(work); i++) {
            idle();
            Thread.sleep(20);
        }
        assertTrue("ReminderWorker did not run", finished(work));
        return shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms();
    }

    private static boolean finished(WorkManager work) throws Exception {
        List<WorkInfo> infos = work.getWorkInfosForUniqueWork("REMINDER_WORKER_TAG").get();
        // An empty list means the work has not been queued yet; it counts as not finished.
        return !infos.isEmpty() && infos.get(0).getState() == WorkInfo.State.SUCCEEDED;
    }

    static ShadowAlarmManager.ScheduledAlarm alarmFor(List<ShadowAlarmManager.ScheduledAlarm> alarms, Class<?> receiver) {
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms) {
            // Alarms with no PendingIntent are skipped. Only an alarm whose saved intent names the
            // given receiver class matches.
            if (alarm.operation != null && receiver.getName().equals(
                    shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName())) {
                return alarm;
            }
        }
        // The count of alarms in the message separates a run that armed none from one that armed
        // other receivers.
        throw new AssertionError("no alarm for " + receiver.getSimpleName() + " in " + alarms.size());
    }
}
