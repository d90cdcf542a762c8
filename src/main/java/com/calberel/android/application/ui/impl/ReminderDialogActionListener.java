/*
 * Dialog button handler shared by three screens, with action choosing both the screen and the
 * work. Action 0 deletes the edited reminder through a provider request and returns to the
 * reminder landing screen. Action 1 closes the every-selection screen and starts a prescription
 * scan. Any other action snoozes a time card's reminders and schedules a worker for when the
 * snooze ends. Each branch casts the activity, so it must be the type its action expects.
 */
package com.calberel.android.application.ui.impl;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.work.BackoffPolicy;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import app.config2.ShopUtils;
import app.ui.helper.QueryTask;
import app.ui.helper.ReminderRequest;

import com.veltatia.mobile.walgreen.app.util.ReminderUtils;
import com.calberel.android.application.ui.impl.helper.AsyncQueryTask;
import com.calberel.android.application.ui.model.Reminder;
import com.calberel.android.application.worker.VitaminReminderWorker;
import com.calberel.mobile.android.pillreminderui.R;
import com.calberel.provider.reminder.external.PRContract;
import com.calberel.provider.reminder.external.ReminderUris;
import com.calberel.provider.reminder.external.model.ReminderActionDTO;

import java.util.concurrent.TimeUnit;

public final class ReminderDialogActionListener implements DialogInterface.OnClickListener {
    public final int action;
    public final AppCompatActivity activity;

    public ReminderDialogActionListener(AppCompatActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent;
        switch (action) {
            case 0:  {
                ReminderEditActivity reminderEditActivity = (ReminderEditActivity) activity;
                ShopUtils.sendAnalytics(reminderEditActivity, reminderEditActivity.getResources().getString(R.string.omnitureDeleteReminder));
                // The reminder's local key selects the provider row to delete.
                int localId = reminderEditActivity.reminder.getKey();
                ReminderRequest request = new ReminderRequest(reminderEditActivity);
                request.requestId = 40005;
                request.contentUri = ReminderUris.reminderUri(localId);
                request.queryType = AsyncQueryTask.Type.DELETE;
                // Navigation below does not wait on any result from this request.
                new QueryTask(request).execute();
                dialog.dismiss();
                intent = new Intent();
                // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // CLEAR_TOP with SINGLE_TOP brings back an existing landing screen and clears
                // screens above it, rather than stacking a new copy; the builder receives the
                // already-flagged intent.
                intent = ReminderUtils.buildReminderLandingIntent(reminderEditActivity, intent);
                reminderEditActivity.startActivity(intent);
                reminderEditActivity.finish();
                return;}
            case 1: {
                dialog.dismiss();
                final ReminderEverySelectionActivity reminderEverySelectionActivity = (ReminderEverySelectionActivity) activity;
                // finish is called before launchRxScan, so the scan starts while this screen is
                // closing.
                reminderEverySelectionActivity.finish();
                int unused = ReminderEverySelectionActivity.DEFAULT_VALUE;
                reminderEverySelectionActivity.launchRxScan();
                return;}
            default: {
                dialog.dismiss();
                ReminderTimeCardDetailActivity reminderTimeCardDetailActivity = (ReminderTimeCardDetailActivity) activity;
                // which is the chosen item's index into the snooze_time array; for example, which
                // 1 picks the array's second value, which the work delay below treats as minutes.
                int time = reminderTimeCardDetailActivity.getResources().getIntArray(R.array.snooze_time)[which];
                // One action DTO covers every reminder on the card, and the snooze time is set on
                // it.
                ReminderActionDTO dto = com.calberel.android.application.utils.ReminderUtils.buildActionDTO(reminderTimeCardDetailActivity.timeCard.getReminders(), PRContract.Action.SNOOZE);
                dto.setSnoozeTime((long) time);
                // Only the first reminder on the card gets the snooze time in memory and is
                // written back at index 0; an empty list throws here.
                Reminder cardReminder = reminderTimeCardDetailActivity.timeCard.getReminders().get(0);
                cardReminder.setSnoozeTime(time);
                reminderTimeCardDetailActivity.timeCard.getReminders().set(0, cardReminder);
                // Request id 40013 identifies this snooze action request.
                com.calberel.android.application.utils.ReminderUtils.sendReminderAction(reminderTimeCardDetailActivity, dto, PRContract.Action.SNOOZE, 40013);
                // The snoozed reminder ids go into the worker's input, and is_snooze marks the run
                // as a snooze.
                int[] snoozeIds = dto.getReminderID();
                Data.Builder ab = new Data.Builder();
                ab.putBoolean("is_snooze", true);
                ab.putIntArray("reminder_id_array", snoozeIds);
                Data data = ab.build();
                // The worker starts after time minutes, so 10 gives a 10-minute delay; if the
                // worker asks for a retry, WorkManager waits with exponential backoff starting at
                // 10000 ms.
                OneTimeWorkRequest snoozeWorkRequest = new OneTimeWorkRequest.Builder(VitaminReminderWorker.class).setInitialDelay((long) time, TimeUnit.MINUTES).setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10000L, TimeUnit.MILLISECONDS).setInputData(data).build();
                WorkManager.getInstance(reminderTimeCardDetailActivity).enqueue(snoozeWorkRequest);
                return;}
        }
    }
}
