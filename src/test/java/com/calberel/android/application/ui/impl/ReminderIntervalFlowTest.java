package com.calberel.android.application.ui.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;

import com.calberel.android.application.transferrx.model.PrescriptionInfo;
import com.calberel.android.application.ui.adapter.PillTimeInstructionViewHolder;
import com.calberel.android.application.ui.adapter.ReminderItemViewHolder;
import com.calberel.android.application.ui.adapter.SearchRowViewHolder;
import com.calberel.mobile.android.pillreminderui.R;

import app.common2.QuarterHourPickerDialog;
import app.config4.DefaultConfig;
import app.database2.ReminderDatabase;
import app.navigation2.DateUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

/**
 * An "every few days" pill reminder added as the program adds one: the type screen's third row
 * opens the interval screen, whose days and start go on to the times screen; its time picker's
 * time goes on to the form screen, the confirmation lists the schedule, and its save writes the
 * reminder to the store (QuasaTraProvider's SQLCipher database, on Robolectric's SQLite through
 * the test shadow); the success screen's "done for now" returns to the reminders list, which
 * shows the schedule read back from the store.
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderIntervalFlowTest {

    private Thread.UncaughtExceptionHandler found;

    /** As in ReminderFlowTest: a plain handler in front of Crashlytics', and each test its own store. */
    @Before
    public void setUpTheProcessHandler() {
        ReminderDatabase.instance = null;
        found = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            System.err.print("Exception in thread \"" + thread.getName() + "\" ");
            e.printStackTrace();
        });
    }

    @After
    public void putBackTheHandler() {
        Thread.setDefaultUncaughtExceptionHandler(found);
        ReminderDatabase.instance = null;
    }

    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull(screen.getSimpleName() + " not started", started);
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    @Test
    public void anEveryThreeDaysReminderIsTimedSavedAndListed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DefaultConfig.load(app);
        new InitializationProvider().attachInfo(app, app.getPackageManager().getProviderInfo(
                new ComponentName(app, InitializationProvider.class), PackageManager.GET_META_DATA));
        PrescriptionInfo typed = new PrescriptionInfo();
        typed.setDrugName("Ibuprofen");
        typed.setDrugDosageFormCd("TABA");
        ReminderStrengthSelectionActivity strength = Robolectric.buildActivity(ReminderStrengthSelectionActivity.class,
                new Intent(app, ReminderStrengthSelectionActivity.class).putExtra("reminderType", 0).putExtra("prescriptionInfoResult", typed.toJson())).setup().get();
        strength.remainingCountInput.setText("24");
        strength.findViewById(R.id.next_btn).performClick();
        ReminderTypeSelectionActivity type = next(strength, ReminderTypeSelectionActivity.class);

        // Every few days: the interval screen starts at two days from today; three are typed.
        type.adapterListener.onItemClick(2);
        ReminderIntervalActivity interval = next(type, ReminderIntervalActivity.class);
        assertEquals("2", interval.daysEditText.getText().toString());
        interval.daysEditText.setText("3");
        interval.bottomButton.performClick();

        // The times screen opens with its time picker; 9 PM is set.
        ReminderEverySelectionActivity times = next(interval, ReminderEverySelectionActivity.class);
        QuarterHourPickerDialog picker = times.timePickerDialog;
        picker.picker.setHour(21);
        picker.picker.setMinute(0);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, times.reminder.getTimes().size());
        times.nextButton.performClick();

        // The form: the form list's "Tablet", one a time.
        ReminderFormSelectionActivity form = next(times, ReminderFormSelectionActivity.class);
        RecyclerView rows = form.pillWidget.getRecyclerView();
        layOut(rows);
        ((PillTimeInstructionViewHolder) rows.findViewHolderForAdapterPosition(0)).selectFormView.performClick();
        ShadowActivity.IntentForResult toForms = shadowOf(form).getNextStartedActivityForResult();
        UnitAndFormSelectionActivity forms = Robolectric.buildActivity(UnitAndFormSelectionActivity.class, toForms.intent).setup().get();
        RecyclerView formList = forms.findViewById(R.id.recycler_view);
        layOut(formList);
        formList.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(form).receiveResult(toForms.intent, shadowOf(forms).getResultCode(), shadowOf(forms).getResultIntent());
        layOut(rows);
        ((PillTimeInstructionViewHolder) rows.findViewHolderForAdapterPosition(0)).quantityView.setText("1");
        form.findViewById(R.id.next_btn).performClick();

        // The confirmation lists the schedule: every 3 days from today.
        SimpleDateFormat day = new SimpleDateFormat("dd/MM/yyyy");
        day.setTimeZone(TimeZone.getTimeZone("UTC"));
        String today = day.format(DateUtils.today());
        ReminderConfirmationActivity confirmation = next(form, ReminderConfirmationActivity.class);
        RecyclerView summary = confirmation.pillWidget.getRecyclerView();
        layOut(summary);
        assertEquals("Every 3 days Starting " + today, ((SearchRowViewHolder) summary.findViewHolderForAdapterPosition(0)).firstRowText.getText().toString());

        // The save writes it to the store; "done for now" goes back to the list, read from the store.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        confirmation.findViewById(R.id.save_reminder_button).performClick();
        ReminderSuccessFeedbackActivity success = next(confirmation, ReminderSuccessFeedbackActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        success.findViewById(R.id.done_for_now_button).performClick();
        ReminderLandingActivity landing = next(success, ReminderLandingActivity.class);
        RecyclerView reminders = landing.reminderRecyclerView;
        layOut(reminders);
        ReminderItemViewHolder saved = (ReminderItemViewHolder) reminders.findViewHolderForAdapterPosition(2);
        assertEquals("Ibuprofen", saved.medicationNameText.getText().toString());
        assertEquals("Every 3 days \n starting " + today, saved.dayTypeText.getText().toString());
    }
}
