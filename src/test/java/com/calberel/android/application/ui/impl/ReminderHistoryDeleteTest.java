package com.calberel.android.application.ui.impl;

import static com.calberel.android.application.ui.impl.ReminderScreens.layOut;
import static com.calberel.android.application.ui.impl.ReminderScreens.next;
import static com.calberel.android.application.ui.impl.ReminderScreens.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calberel.android.application.ui.adapter.DrugReminderViewHolder;
import com.calberel.android.application.ui.adapter.ReminderHistoryAdapter;
import com.calberel.android.application.ui.adapter.ReminderHistoryViewHolder;
import com.calberel.android.application.ui.adapter.ReminderItemViewHolder;
import com.calberel.mobile.android.pillreminderui.R;
import com.calberel.provider.reminder.external.model.PrescriptionDTO;
import com.calberel.provider.reminder.external.model.ReminderDTO;
import com.calberel.provider.reminder.external.model.TodaysReminderDTO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * A reminder's history on its details, opened as the program opens them (the reminders list's
 * row): a one-off dose logged from the history's header is stored as a manual entry and listed; a
 * tap on its state slides in its delete, which takes it out of the store (the list, reloaded from
 * the store, no longer shows it, and its dose is given back to the remaining count). A product
 * reminder's "product" link, offline, alerts and opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderHistoryDeleteTest {

    @Rule
    public final ReminderScreens.ProcessHandler processHandler = new ReminderScreens.ProcessHandler();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The details of the list's first reminder, opened by its row, with their history loaded. */
    private static ReminderDetailsActivity details(ReminderLandingActivity landing) {
        layOut(landing.reminderRecyclerView);
        ((ReminderItemViewHolder) landing.reminderRecyclerView.findViewHolderForAdapterPosition(2)).medicationHolder.performClick();
        ReminderDetailsActivity details = next(landing, ReminderDetailsActivity.class);
        idle();
        return details;
    }

    private static RecyclerView history(ReminderDetailsActivity details) {
        RecyclerView history = details.findViewById(R.id.recycle);
        layOut(history);
        return history;
    }

    /** The history's row of its manual entry, or null when it lists none. */
    private static ReminderHistoryViewHolder manualRow(ReminderDetailsActivity details) {
        RecyclerView history = history(details);
        ReminderHistoryAdapter adapter = (ReminderHistoryAdapter) history.getAdapter();
        for (int i = 0; i < adapter.reminderList.size(); i++) {
            if (((TodaysReminderDTO) adapter.reminderList.get(i)).isManualEntry()) {
                return (ReminderHistoryViewHolder) history.findViewHolderForAdapterPosition(i + 1);
            }
        }
        return null;
    }

    @Test
    public void aOneOffDoseLoggedInTheHistoryIsDeletedFromItsRow() throws Exception {
        Application app = startApp();
        ReminderDetailsActivity details = details(ReminderScreens.listWithDailyReminders(app, 1));
        assertNull(manualRow(details));

        // The header's one-off: the time picker, set to now; done.
        ((DrugReminderViewHolder) history(details).findViewHolderForAdapterPosition(0)).takeOneOffText.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("23", details.reminderText.getText().toString());
        ReminderHistoryViewHolder row = manualRow(details);
        assertEquals(app.getString(R.string.pill_taken), row.historyView.statusText.getText().toString());

        row.historyView.getStatusImgRootLayout().performClick();
        assertTrue(row.swipeLayout.open);
        row.deleteText.performClick();
        idle();
        assertNull(manualRow(details));
        assertEquals("24", details.reminderText.getText().toString());
    }

    @Test
    public void aProductRemindersProductLinkOfflineAlertsAndOpensNothing() throws Exception {
        Application app = startApp();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ReminderDTO product = ReminderScreens.dailyReminder(900);
        PrescriptionDTO prescription = product.getPrescriptions().get(0);
        prescription.setPrescriptionType(2);
        prescription.setDrugId("prod1001");
        ReminderScreens.saveReminder(app, product);
        ReminderDetailsActivity details = details(ReminderScreens.listWithDailyReminders(app, 0));
        DrugReminderViewHolder header = (DrugReminderViewHolder) history(details).findViewHolderForAdapterPosition(0);
        assertEquals(View.VISIBLE, header.drugViewLayout.getVisibility());
        assertEquals(app.getString(R.string.reminder_product_info), header.drugInfoText.getText().toString());

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        try {
            header.drugInfoText.performClick();
            AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(app.getString(R.string.common_ui_alert_InternetConnection_title), shadowOf(alert).getTitle().toString());
            assertEquals(app.getString(R.string.common_ui_alert_InternetConnection), shadowOf(alert).getMessage().toString());
            assertNull(shadowOf(details).getNextStartedActivity());
        } finally {
            // The connectivity service is one for the process: the tests after this one are online.
            shadowOf(connectivity).setActiveNetworkInfo(network);
        }
    }
}
