package com.calberel.android.application.ui.impl;

import static com.calberel.android.application.ui.impl.ReminderScreens.layOut;
import static com.calberel.android.application.ui.impl.ReminderScreens.rowValue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;

import com.calberel.android.application.ui.adapter.ReminderItemViewHolder;
import com.calberel.android.application.ui.adapter.SearchRowViewHolder;
import com.calberel.mobile.android.pillreminderui.R;
import com.calberel.provider.reminder.external.model.DosageDTO;
import com.calberel.provider.reminder.external.model.ReminderDTO;
import com.veltatia.mobile.walgreen.app.util.ReminderUtils;

import app.config4.DefaultConfig;
import app.database2.ReminderDatabase;
import app.navigation2.DateUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * A saved daily pill reminder opened from the reminders list as the program opens it: the row's
 * tap opens its details, the details' edit opens the edit screen, whose remaining-quantity row
 * opens the strength screen; back on the edit screen saves the change into the store (the app's
 * SQLCipher database behind QuasaTraProvider, on Robolectric's SQLite through the test shadow),
 * and the details and the list show it. The list's time card opens the time card's details.
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderDetailsEditTest {

    @Rule
    public final ReminderScreens.ProcessHandler processHandler = new ReminderScreens.ProcessHandler();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen that the given one started, opened with the intent it was started with, in front of the caller. */
    private static <T extends Activity> ActivityController<T> next(ActivityController<?> from, Class<T> screen, Intent[] started) {
        started[0] = shadowOf(from.get()).getNextStartedActivity();
        assertNotNull(screen.getSimpleName() + " not started", started[0]);
        assertEquals(screen.getName(), started[0].getComponent().getClassName());
        from.pause();
        ActivityController<T> opened = Robolectric.buildActivity(screen, started[0]).setup();
        from.stop();
        idle();
        return opened;
    }

    /** The finished screen's result handed back to the screen that started it, which comes back to the front. */
    private static void back(Activity finished, ActivityController<?> to, Intent started) {
        assertEquals(true, finished.isFinishing());
        to.restart();
        shadowOf(to.get()).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        to.resume();
        idle();
    }

    @Test
    public void aSavedRemindersRemainingQuantityIsEditedFromItsDetailsAndListed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DefaultConfig.load(app);
        new InitializationProvider().attachInfo(app, app.getPackageManager().getProviderInfo(
                new ComponentName(app, InitializationProvider.class), PackageManager.GET_META_DATA));
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);

        ReminderScreens.saveDailyReminder(app);

        ActivityController<ReminderLandingActivity> landing = Robolectric.buildActivity(ReminderLandingActivity.class,
                ReminderUtils.buildReminderLandingIntent(app, new Intent())).setup();
        idle();
        RecyclerView list = landing.get().reminderRecyclerView;
        layOut(list);
        ReminderItemViewHolder row = (ReminderItemViewHolder) list.findViewHolderForAdapterPosition(2);
        assertEquals("Ibuprofen", row.medicationNameText.getText().toString());
        assertEquals("24", row.quantityText.getText().toString());

        // The row opens the details, which show the stored reminder.
        Intent[] toDetails = new Intent[1];
        row.medicationHolder.performClick();
        ActivityController<ReminderDetailsActivity> details = next(landing, ReminderDetailsActivity.class, toDetails);
        assertEquals("Ibuprofen", details.get().drugTitle.getText().toString());
        assertEquals("24", details.get().reminderText.getText().toString());

        // Edit; its remaining-quantity row opens the strength screen, where 20 is typed.
        Intent[] toEdit = new Intent[1];
        details.get().findViewById(R.id.drug_edit_txt).performClick();
        ActivityController<ReminderEditActivity> edit = next(details, ReminderEditActivity.class, toEdit);
        RecyclerView rows = edit.get().pillWidget.getRecyclerView();
        assertEquals("24", rowValue(rows, 4));
        Intent[] toStrength = new Intent[1];
        rows.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.itemBand).performClick();
        ActivityController<ReminderStrengthSelectionActivity> strength = next(edit, ReminderStrengthSelectionActivity.class, toStrength);
        assertEquals("24", strength.get().remainingCountInput.getText().toString());
        strength.get().remainingCountInput.setText("20");
        strength.get().findViewById(R.id.next_btn).performClick();
        back(strength.get(), edit, toStrength[0]);
        assertEquals("20", rowValue(rows, 4));

        // Back saves it through the store and hands the stored reminder to the details.
        edit.get().onBackPressed();
        idle();
        back(edit.get(), details, toEdit[0]);
        assertEquals("20", details.get().reminderText.getText().toString());

        // Back on the details: the list reloads from the store.
        details.get().onBackPressed();
        back(details.get(), landing, toDetails[0]);
        list = landing.get().reminderRecyclerView;
        layOut(list);
        row = (ReminderItemViewHolder) list.findViewHolderForAdapterPosition(2);
        assertEquals("20", row.quantityText.getText().toString());

        // Today's time card on the list opens the time card's details with the reminder.
        ReminderScreens.tapTodaysCard(list);
        ActivityController<ReminderTimeCardDetailActivity> card = next(landing, ReminderTimeCardDetailActivity.class, new Intent[1]);
        assertEquals("Ibuprofen", card.get().timeCard.getReminders().get(0).getTitle());
        assertEquals(1, card.get().medicationsRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void aDoctorAndPrescriptionNumberTypedOnTheEditScreenAreSavedAndShownOnTheDetails() throws Exception {
        Application app = ReminderScreens.startApp();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ReminderScreens.saveDailyReminder(app);
        ActivityController<ReminderLandingActivity> landing = Robolectric.buildActivity(ReminderLandingActivity.class,
                ReminderUtils.buildReminderLandingIntent(app, new Intent())).setup();
        idle();
        RecyclerView list = landing.get().reminderRecyclerView;
        layOut(list);
        ((ReminderItemViewHolder) list.findViewHolderForAdapterPosition(2)).medicationHolder.performClick();
        ActivityController<ReminderDetailsActivity> details = next(landing, ReminderDetailsActivity.class, new Intent[1]);
        Intent[] toEdit = new Intent[1];
        details.get().findViewById(R.id.drug_edit_txt).performClick();
        ReminderEditActivity edit = next(details, ReminderEditActivity.class, toEdit).get();

        // The doctor's row opens its field; leaving it for the number's row shows the typed name.
        edit.doctorNameText.performClick();
        assertEquals(true, edit.doctorNameEdit.hasFocus());
        edit.doctorNameEdit.setText("Jones");
        edit.rxNumberText.performClick();
        assertEquals(View.GONE, edit.doctorNameEdit.getVisibility());
        assertEquals("Jones", edit.doctorNameText.getText().toString());
        // The keyboard's next on the number closes its field and shows it.
        assertEquals(true, edit.rxNumberEdit.hasFocus());
        edit.rxNumberEdit.setText("RX-2041");
        edit.rxNumberEdit.onEditorAction(EditorInfo.IME_ACTION_NEXT);
        assertEquals("RX-2041", edit.rxNumberText.getText().toString());
        assertEquals(View.GONE, edit.rxNumberEdit.getVisibility());

        // Back saves both into the store; the details show them under the dose.
        edit.onBackPressed();
        idle();
        back(edit, details, toEdit[0]);
        assertEquals(true, details.get().additionalInfo.getText().toString().endsWith("\nDr. Jones\nRX-2041"));
    }

    /** The reminders list as the app opens it, after the given reminders were saved through the store. */
    private static ActivityController<ReminderLandingActivity> listWith(Application app, ReminderDTO... reminders) {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        for (ReminderDTO reminder : reminders) {
            ReminderScreens.saveReminder(app, reminder);
        }
        ActivityController<ReminderLandingActivity> landing = Robolectric.buildActivity(ReminderLandingActivity.class,
                ReminderUtils.buildReminderLandingIntent(app, new Intent())).setup();
        idle();
        return landing;
    }

    /** The details of the list's first reminder row, opened by its tap. */
    private static ActivityController<ReminderDetailsActivity> details(ActivityController<ReminderLandingActivity> landing) {
        RecyclerView list = landing.get().reminderRecyclerView;
        layOut(list);
        ((ReminderItemViewHolder) list.findViewHolderForAdapterPosition(2)).medicationHolder.performClick();
        return next(landing, ReminderDetailsActivity.class, new Intent[1]);
    }

    @Test
    public void aReminderDeletedFromItsEditScreenIsGoneFromTheList() throws Exception {
        Application app = ReminderScreens.startApp();
        ReminderDTO other = ReminderScreens.dailyReminder(2100);
        other.setTitle("Paracetamol");
        other.getPrescriptions().get(0).setTitle("Paracetamol");
        ActivityController<ReminderLandingActivity> landing = listWith(app, ReminderScreens.dailyReminder(900), other);
        assertEquals(2, landing.get().reminders.size());
        ActivityController<ReminderDetailsActivity> details = details(landing);
        details.get().findViewById(R.id.drug_edit_txt).performClick();
        ActivityController<ReminderEditActivity> edit = next(details, ReminderEditActivity.class, new Intent[1]);
        String deleted = edit.get().reminder.getTitle();

        // The delete asks first; its confirmation deletes the reminder from the store and brings
        // the list back to the front (clear top, single top) with a new intent.
        edit.get().deleteReminderButton.performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.delete_reminder), confirm.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(edit.get().isFinishing());
        Intent toList = shadowOf(edit.get()).getNextStartedActivity();
        assertEquals(ReminderLandingActivity.class.getName(), toList.getComponent().getClassName());
        edit.pause().stop().destroy();
        details.destroy();
        landing.restart();
        landing.newIntent(toList);
        // Under the UK flag the list restarts itself to reload: a new list, which reads the store.
        assertTrue(landing.get().isFinishing());
        ReminderLandingActivity reloaded = ReminderScreens.next(landing.get(), ReminderLandingActivity.class);
        landing.stop().destroy();
        idle();
        assertEquals(1, reloaded.reminders.size());
        assertNotEquals(deleted, ((ReminderDTO) reloaded.reminders.get(0)).getTitle());
    }

    @Test
    public void aTimeRemovedOnTheEditScreensTimesLeavesTheDetailsOneTimeLess() throws Exception {
        Application app = ReminderScreens.startApp();
        ReminderDTO twice = ReminderScreens.dailyReminder(900);
        twice.getTimes().add(DateUtils.todayAtHhmm(2100));
        DosageDTO dose = new DosageDTO();
        dose.setDOSAGE_COUNT(1.0);
        twice.getDosage().add(dose);
        ActivityController<ReminderDetailsActivity> details = details(listWith(app, twice));
        assertTrue(details.get().dayTimeText.getText().toString().contains(", "));
        Intent[] toEdit = new Intent[1];
        details.get().findViewById(R.id.drug_edit_txt).performClick();
        ActivityController<ReminderEditActivity> edit = next(details, ReminderEditActivity.class, toEdit);
        RecyclerView rows = edit.get().pillWidget.getRecyclerView();
        String[] shown = rowValue(rows, 1).split(", ");
        assertEquals(2, shown.length);

        // The times row opens the times screen; the first time's tap opens its picker, whose
        // "Remove time" takes it out; done hands the reminder back to the edit screen.
        Intent[] toTimes = new Intent[1];
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.itemBand).performClick();
        ActivityController<ReminderEverySelectionActivity> times = next(edit, ReminderEverySelectionActivity.class, toTimes);
        RecyclerView timeRows = times.get().pillWidget.getRecyclerView();
        layOut(timeRows);
        timeRows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemBand).performClick();
        idle();
        Button remove = times.get().timePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(app.getString(R.string.remove_time), remove.getText().toString());
        remove.performClick();
        idle();
        assertEquals(1, timeRows.getAdapter().getItemCount());
        times.get().findViewById(R.id.next_btn).performClick();
        back(times.get(), edit, toTimes[0]);
        assertEquals(shown[1], rowValue(rows, 1));

        // Back stores it; the details show the stored reminder with its one time.
        edit.get().onBackPressed();
        idle();
        back(edit.get(), details, toEdit[0]);
        assertEquals(1, details.get().reminder.getTimes().size());
        assertFalse(details.get().dayTimeText.getText().toString().contains(", "));
    }
}
