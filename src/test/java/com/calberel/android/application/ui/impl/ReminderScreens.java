package com.calberel.android.application.ui.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitor;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.calberel.android.application.ui.adapter.SearchRowViewHolder;
import com.calberel.android.application.ui.impl.helper.AsyncQueryTask;
import com.calberel.android.application.ui.widget.ReminderWidget;
import com.calberel.mobile.android.pillreminderui.R;
import com.calberel.provider.reminder.external.ReminderUris;
import com.calberel.provider.reminder.external.model.DosageDTO;
import com.calberel.provider.reminder.external.model.PrescriptionDTO;
import com.calberel.provider.reminder.external.model.ReminderDTO;

import com.veltatia.mobile.walgreen.app.util.ReminderUtils;

import app.config4.DefaultConfig;
import app.database2.ReminderDatabase;
import app.navigation2.DateUtils;
import app.ui.helper.QueryTask;
import app.ui.helper.ReminderRequest;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.RuntimeEnvironment;

/** The steps and the set-up that the reminder flow tests share. */
public final class ReminderScreens {

    private ReminderScreens() {
    }

    /** The screen that the given one started, opened with the intent it was started with. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull(screen.getSimpleName() + " not started", started);
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    public static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The app's configuration and its startup initializers, as the app's start gives them. */
    public static Application startApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DefaultConfig.load(app);
        new InitializationProvider().attachInfo(app, app.getPackageManager().getProviderInfo(
                new ComponentName(app, InitializationProvider.class), PackageManager.GET_META_DATA));
        return app;
    }

    /**
     * A daily reminder at 09:00, one tablet of Ibuprofen 200 mg, 24 left, saved as the success
     * screen saves one (a QueryTask INSERT on the provider); run with the AsyncTasks in place.
     */
    public static void saveDailyReminder(Application app) {
        saveDailyReminder(app, 900);
    }

    /** The same daily reminder at the given hhmm time, saved the same way. */
    static void saveDailyReminder(Application app, int hhmm) {
        saveReminder(app, dailyReminder(hhmm));
    }

    /** The given reminder, saved the same way. */
    static void saveReminder(Application app, ReminderDTO reminder) {
        ReminderRequest insert = new ReminderRequest(app);
        insert.requestId = 40001;
        insert.queryRequest = reminder.toJson();
        insert.queryType = AsyncQueryTask.Type.INSERT;
        insert.contentUri = ReminderUris.contentUri;
        new QueryTask(insert).execute();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A daily reminder at the given hhmm time, one tablet of Ibuprofen 200 mg, 24 left. */
    static ReminderDTO dailyReminder(int hhmm) {
        PrescriptionDTO prescription = new PrescriptionDTO();
        prescription.setTitle("Ibuprofen");
        prescription.setStrength(200);
        prescription.setUnitName("mg");
        prescription.setKeepTrackOfCountAlertThreshhold(24);
        ReminderDTO reminder = new ReminderDTO();
        reminder.setTitle("Ibuprofen");
        reminder.setType(1024);
        reminder.getPrescriptions().add(prescription);
        reminder.getTimes().add(DateUtils.todayAtHhmm(hhmm));
        DosageDTO dose = new DosageDTO();
        dose.setDOSAGE_COUNT(1.0);
        reminder.getDosage().add(dose);
        return reminder;
    }

    /** The reminders list as the app opens it, after count daily 09:00 reminders were saved through the provider. */
    static ReminderLandingActivity listWithDailyReminders(Application app, int count) {
        ReminderDTO[] reminders = new ReminderDTO[count];
        for (int i = 0; i < count; i++) {
            reminders[i] = dailyReminder(900);
        }
        return listWith(app, reminders);
    }

    /** The reminders list as the app opens it, after the given reminders were saved through the provider. */
    static ReminderLandingActivity listWith(Application app, ReminderDTO... reminders) {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        for (ReminderDTO reminder : reminders) {
            saveReminder(app, reminder);
        }
        ReminderLandingActivity landing = Robolectric.buildActivity(ReminderLandingActivity.class,
                ReminderUtils.buildReminderLandingIntent(app, new Intent())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return landing;
    }

    /**
     * Taps today's first time card on the reminders list (the list's first row, a pager of the
     * cards, each tagged with its index, and a trailing "no more reminders" page).
     */
    static void tapTodaysCard(RecyclerView list) {
        layOut(list);
        ReminderWidget cards = (ReminderWidget) list.findViewHolderForAdapterPosition(0).itemView;
        for (int page = 0; page < cards.viewPager.getChildCount(); page++) {
            View card = cards.viewPager.getChildAt(page).findViewById(R.id.card_view);
            if (Integer.valueOf(0).equals(card.getTag())) {
                card.performClick();
            }
        }
    }

    /** The text that the given row of a reminder screen's list shows as its value. */
    static String rowValue(RecyclerView list, int row) {
        layOut(list);
        return ((SearchRowViewHolder) list.findViewHolderForAdapterPosition(row)).firstRowText.getText().toString();
    }

    /**
     * The app's start (BootsApp's Firebase) sets Crashlytics' uncaught-exception handler, which hands
     * an error on to the handler it found there, on Android the process's own; a test JVM has none,
     * and Crashlytics then ends the JVM (System.exit(1)) once it has recorded the error, seconds
     * later, in a later test. So during the test a handler that prints the error, as the JVM does,
     * stands in front of Crashlytics'; afterwards the one found is put back. The store's helper
     * (ReminderDatabase.instance) is kept in a static: each test's application opens its own store,
     * and the reminders saved in a test stay out of the later tests. The screens that the test left
     * started are stopped, so that they leave the app's shared event bus (their onStop unregisters)
     * and answer no later test's store replies.
     */
    public static final class ProcessHandler extends ExternalResource {

        private Thread.UncaughtExceptionHandler found;

        @Override
        protected void before() {
            ReminderDatabase.instance = null;
            found = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
                System.err.print("Exception in thread \"" + thread.getName() + "\" ");
                e.printStackTrace();
            });
        }

        @Override
        protected void after() {
            Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
            ActivityLifecycleMonitor screens = ActivityLifecycleMonitorRegistry.getInstance();
            for (Activity screen : screens.getActivitiesInStage(Stage.RESUMED)) {
                instrumentation.callActivityOnPause(screen);
            }
            for (Stage stage : new Stage[] {Stage.PAUSED, Stage.STARTED}) {
                for (Activity screen : screens.getActivitiesInStage(stage)) {
                    instrumentation.callActivityOnStop(screen);
                }
            }
            Thread.setDefaultUncaughtExceptionHandler(found);
            ReminderDatabase.instance = null;
        }
    }
}
