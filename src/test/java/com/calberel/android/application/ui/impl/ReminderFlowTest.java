package com.calberel.android.application.ui.impl;

import static com.calberel.android.application.ui.impl.ReminderScreens.next;
import static com.calberel.android.application.ui.impl.ReminderScreens.layOut;
import static com.calberel.android.application.ui.impl.ReminderScreens.startApp;
import static com.calberel.android.application.ui.impl.ReminderScreens.rowValue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;

import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.transferrx.model.PrescriptionInfo;
import com.calberel.android.application.ui.adapter.PillTimeInstructionViewHolder;
import com.calberel.android.application.ui.adapter.ReminderItemViewHolder;
import com.calberel.android.application.ui.adapter.SearchRowViewHolder;
import com.calberel.android.application.utils.EncryptionUtils;
import com.calberel.android.application.utils.FileUtils;
import com.calberel.mobile.android.pillreminderui.R;
import com.calberel.provider.reminder.external.model.ReminderDTO;
import com.veltatia.mobile.walgreen.app.util.ReminderUtils;

import app.common2.AppConfig;
import app.config4.DefaultConfig;
import app.database2.ReminderDatabase;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * A pill reminder added as the program adds one: from the reminders list's add button through
 * the search's typed name and the strength to the type screen's "as needed", which hands the
 * reminder on to the form screen, and from the form screen through the confirmation's save into
 * the store (the app's SQLCipher database behind QuasaTraProvider, here on Robolectric's SQLite
 * through the test shadow ShadowSqlCipherConnection) and back to the reminders list, which shows
 * the saved reminder read from the store.
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderFlowTest {

    @Rule
    public final ReminderScreens.ProcessHandler processHandler = new ReminderScreens.ProcessHandler();

    @Test
    public void aReminderIsAddedFromTheListThroughTheProgramsSteps() throws Exception {
        Application app = startApp();
        ReminderLandingActivity landing = Robolectric.buildActivity(ReminderLandingActivity.class,
                ReminderUtils.buildReminderLandingIntent(app, new Intent())).setup().get();
        assertNotNull(landing.reminderRecyclerView);

        landing.openAddReminder();
        ReminderHomeActivity home = next(landing, ReminderHomeActivity.class);
        home.adapterListener.onItemClick(0);
        PrescriptionSearchByNameActivity search = next(home, PrescriptionSearchByNameActivity.class);
        // Offline, the typed name is offered as the first row, to add by hand (online the medicine
        // search's failure answer reaches ResponseHandler's kind 18, now the checkout store search's).
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        search.searchEditText.setText("Ibuprofen");
        layOut(search.recyclerView);
        RecyclerView.ViewHolder typed = search.recyclerView.findViewHolderForAdapterPosition(0);
        assertNotNull(typed);
        typed.itemView.findViewById(R.id.reminder_search_item_container).performClick();

        ReminderStrengthSelectionActivity strength = next(search, ReminderStrengthSelectionActivity.class);
        strength.findViewById(R.id.next_btn).performClick();
        ReminderTypeSelectionActivity type = next(strength, ReminderTypeSelectionActivity.class);
        type.adapterListener.onItemClick(3);

        // "As needed" hands the form screen the new reminder: the typed medicine, as needed, one dose.
        Intent toForm = shadowOf(type).getNextStartedActivity();
        assertEquals(ReminderFormSelectionActivity.class.getName(), toForm.getComponent().getClassName());
        ReminderDTO reminder = FileUtils.getReminderFromIntent(toForm);
        assertEquals("Ibuprofen", reminder.getTitle());
        assertEquals("Ibuprofen", reminder.getPrescriptions().get(0).getTitle());
        assertEquals(8192, reminder.getType());
        assertEquals(1, reminder.getDosage().size());
    }

    @Test
    public void theFormScreensReminderIsSavedByTheConfirmationAndListed() throws Exception {
        Application app = startApp();
        // The strength screen as the search opens it for a typed medicine.
        PrescriptionInfo typed = new PrescriptionInfo();
        typed.setDrugName("Ibuprofen");
        typed.setDrugDosageFormCd("TABA");
        Intent fromSearch = new Intent(app, ReminderStrengthSelectionActivity.class)
                .putExtra("reminderType", 0).putExtra("prescriptionInfoResult", typed.toJson());
        ReminderStrengthSelectionActivity strength = Robolectric.buildActivity(ReminderStrengthSelectionActivity.class, fromSearch).setup().get();
        strength.countInput.setText("200");
        // The unit field opens the unit list; its "mg" comes back as the unit (name and id).
        strength.unitInput.performClick();
        ShadowActivity.IntentForResult toUnits = shadowOf(strength).getNextStartedActivityForResult();
        UnitAndFormSelectionActivity units = Robolectric.buildActivity(UnitAndFormSelectionActivity.class, toUnits.intent).setup().get();
        RecyclerView unitList = units.findViewById(R.id.recycler_view);
        layOut(unitList);
        unitList.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(strength).receiveResult(toUnits.intent, shadowOf(units).getResultCode(), shadowOf(units).getResultIntent());
        strength.remainingCountInput.setText("24");
        strength.findViewById(R.id.next_btn).performClick();
        ReminderTypeSelectionActivity type = next(strength, ReminderTypeSelectionActivity.class);
        type.adapterListener.onItemClick(3);
        ReminderFormSelectionActivity form = next(type, ReminderFormSelectionActivity.class);

        // The row's form field opens the form list; its "Tablet" comes back as the form.
        RecyclerView rows = form.pillWidget.getRecyclerView();
        layOut(rows);
        ((PillTimeInstructionViewHolder) rows.findViewHolderForAdapterPosition(0)).selectFormView.performClick();
        ShadowActivity.IntentForResult toForms = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(UnitAndFormSelectionActivity.class.getName(), toForms.intent.getComponent().getClassName());
        UnitAndFormSelectionActivity forms = Robolectric.buildActivity(UnitAndFormSelectionActivity.class, toForms.intent).setup().get();
        RecyclerView formList = forms.findViewById(R.id.recycler_view);
        layOut(formList);
        formList.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(form).receiveResult(toForms.intent, shadowOf(forms).getResultCode(), shadowOf(forms).getResultIntent());
        layOut(rows);
        PillTimeInstructionViewHolder row = (PillTimeInstructionViewHolder) rows.findViewHolderForAdapterPosition(0);
        row.quantityView.setText("2");
        assertEquals("Tablets", row.selectFormView.getText().toString());
        form.moreInstructionLink.performClick();
        form.instructionEditText.setText("after food");
        form.findViewById(R.id.next_btn).performClick();

        // The confirmation shows the reminder it was handed: as needed, the dose with its note,
        // the strength and the remaining quantity typed on the strength screen.
        ReminderConfirmationActivity confirmation = next(form, ReminderConfirmationActivity.class);
        assertEquals("Ibuprofen", confirmation.pillWidget.getPageInfo().getText().toString());
        RecyclerView summary = confirmation.pillWidget.getRecyclerView();
        assertEquals(4, summary.getAdapter().getItemCount());
        assertEquals("As needed", rowValue(summary, 0));
        assertEquals("Take 2 tablets. After food.", rowValue(summary, 1));
        assertEquals("200 mg", rowValue(summary, 2));
        assertEquals("24", rowValue(summary, 3));

        // Its save hands the reminder to the success screen, whose insert through the store's
        // provider (a QueryTask; its AsyncTask work runs in place here) writes it to the store. As
        // needed, it schedules no reminder work and goes on to the "added" message, which leaves
        // after its delay for the reminders list; the list reads the saved reminder from the store.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        confirmation.findViewById(R.id.save_reminder_button).performClick();
        ReminderSuccessFeedbackActivity success = next(confirmation, ReminderSuccessFeedbackActivity.class);
        ReminderMessageActivity message = next(success, ReminderMessageActivity.class);
        assertEquals("Reminder added", message.messageTitle.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ReminderLandingActivity landing = next(message, ReminderLandingActivity.class);
        RecyclerView reminders = landing.reminderRecyclerView;
        layOut(reminders);
        // The time cards and status headers, the one reminder, the promotion row.
        assertEquals(4, reminders.getAdapter().getItemCount());
        ReminderItemViewHolder saved = (ReminderItemViewHolder) reminders.findViewHolderForAdapterPosition(2);
        assertEquals("Ibuprofen", saved.medicationNameText.getText().toString());
        assertEquals("As needed", saved.dayTypeText.getText().toString());
        assertEquals("24", saved.quantityText.getText().toString());
        // The strength read back from the store with the list's reminders.
        assertEquals(200.0, ((ReminderDTO) landing.reminders.get(0)).getPrescriptions().get(0).getStrength(), 0);
        // The row opens the reminder's details, whose edit link opens the editor; it shows the
        // strength with the unit named by the store's unit table (seeded from the rx_*.json assets).
        saved.medicationHolder.performClick();
        ReminderDetailsActivity details = next(landing, ReminderDetailsActivity.class);
        details.findViewById(R.id.drug_edit_txt).performClick();
        ReminderEditActivity edit = next(details, ReminderEditActivity.class);
        assertEquals("200 mg", edit.strengthEdit.getText().toString());
    }

    @Test
    public void aStoredCheckValueAcceptsThePassPhraseThatItWasWrittenWith() throws Exception {
        Application app = startApp();
        byte[] started = AppConfig.key;
        try {
            // The check value written as the app writes its AES/GCM values (AppHelper.encryptValue):
            // hex, under the IV that AppStart sets, here with the key of the pass phrase.
            AppConfig.key = app.getString(com.nornenix.flagship.android.R.string.default_randomizer).getBytes();
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(EncryptionUtils.deriveAesKey("pass phrase"), "AES"), new IvParameterSpec(AppConfig.key));
            String check = EncryptionUtils.bytesToHex(cipher.doFinal("cipher123".getBytes()));
            PreferenceStore.putString(app, "ENCRYPTION_DEFAULT_KEY", check);
            app.getSharedPreferences("CalberelQuasaTraPrefs", Context.MODE_PRIVATE).edit().putString("ENCRYPTION_DEFAULT_KEY", check).commit();
            assertTrue(EncryptionUtils.isValidCipherKey(app, "pass phrase"));
            assertTrue(ReminderUtils.checkEncryptionKey(app, "pass phrase"));
        } finally {
            AppConfig.key = started;
        }
    }
}
