/*
 * Runs as background work that raises reminder notifications. A snooze run refreshes the given
 * reminder ids against the current hour and minute. Any other run asks the SQLCipher reminder
 * database for due reminders and sends their ids in one broadcast to the app's notification
 * receiver. The result is success in every case.
 */
package com.calberel.android.application.worker;

import app.database2.ReminderDatabase;
import dialog.DialogUtils;
import app.navigation2.DateUtils;
import app.notification.QuasaTraNotifications;
import prefs.reminder.ReminderPrefs;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper;
import com.calberel.provider.reminder.internal.model.QuasaTraDTO;

import java.util.ArrayList;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

public class VitaminReminderWorker extends Worker {
    public VitaminReminderWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @Override
    public final ListenableWorker.Result doWork() {
        // The database is opened before the branch, though only the non-snooze path reads it.
        SQLiteDatabase db = ReminderDatabase.getInstance(getApplicationContext()).getDatabase(0);
        if (getInputData().getBoolean("is_snooze", false)) {
            // Récupère les ids des rappels après un snooze
            int[] ids = getInputData().getIntArray("reminder_id_array");
            // A missing or empty id array leaves the run with nothing to do.
            if (ids != null && ids.length != 0) {
                int hmcCode = DateUtils.hourMinuteCode(DateUtils.nowTruncatedToMinute());
                String[] str_ids = new String[ids.length];
                for (int i = 0; i < ids.length; i++)
                    str_ids[i] = String.valueOf(ids[i]);
                QuasaTraNotifications.refreshReminders(getApplicationContext(), str_ids, hmcCode);
            }
        } else {

        // The second-reminder flag is read once and passed to both the due check and the list
        // query.
        boolean isSecond = ReminderPrefs.isSecondReminderShown(getApplicationContext());
            if (DialogUtils.hasDueReminders(db, null,
                isSecond)) {
            ArrayList<QuasaTraDTO> list = CheckoutHelper.getTodaysReminders(db, null,
                isSecond);
            if (list != null && !list.isEmpty()) {
                ArrayList<String> reminderIds = new ArrayList<>(list.size());
                for (final QuasaTraDTO dto : list)
                    reminderIds.add("" + dto.getReminderId());
                Intent intent = new Intent("com.calberel.provider.reminder.NOTIFY");
                // Naming the receiver class and setting the package means only that receiver in
                // this app gets the ids. NOTIFICATION_ACTION is sent as null.
                intent.setComponent(new ComponentName(getApplicationContext(), "com.calberel.android.application.ui.receiver.QuasaTraNotificationReceiver"));
                intent.putExtra("REMINDER_IDS", reminderIds);
                intent.putExtra("NOTIFICATION_ACTION", (String) null);
                intent.setPackage(getApplicationContext().getPackageName());
                getApplicationContext().sendBroadcast(intent);
            }
        }
    }
        return new ListenableWorker.Result.Success();
    }
}
