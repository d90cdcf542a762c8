package com.calberel.android.application.ui.impl;

import static com.calberel.android.application.ui.impl.ReminderScreens.layOut;
import static com.calberel.android.application.ui.impl.ReminderScreens.rowValue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;

import com.calberel.android.application.ui.adapter.ReminderItemViewHolder;
import com.calberel.android.application.ui.adapter.SearchRowViewHolder;
import com.calberel.mobile.android.pillreminderui.R;
import com.veltatia.mobile.walgreen.app.util.ReminderUtils;

import app.config4.DefaultConfig;
import app.database2.ReminderDatabase;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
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
}
