/*
 * Receives reminder notification broadcasts and handles them in three ways. A NOTIFY intent
 * refreshes the notifications for the listed reminder ids, using a time code chosen by the handler
 * action. An ACTION_UPDATE intent cancels the notifications that carry the given tag. Any other
 * action that carries a task id and a non-empty notification list is treated as a button press:
 * the receiver cancels the notifications, maps the task id to take, snooze or skip, reports
 * analytics, schedules a follow-up for snooze and sends the action. The last two paths share
 * cancelNotifications, which broadcasts a dismissal locally once the notifications are cancelled.
 */
package com.calberel.android.application.ui.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.BackoffPolicy;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.application.utils.ReminderUtils;
import com.calberel.android.application.worker.VitaminReminderWorker;
import com.calberel.mobile.android.pillreminderui.R;
import com.calberel.provider.reminder.external.PRContract;
import com.calberel.provider.reminder.external.model.ReminderActionDTO;

import app.config2.ShopUtils;
import app.navigation2.DateUtils;
import logging.LogTags;
import app.notification.QuasaTraNotifications;
import prefs.reminder.ReminderPrefs;
import provider.reminder.ReminderUris;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class QuasaTraNotificationReceiver extends BroadcastReceiver {
    /**
     * A null or empty tag does nothing at all, not even the dismissal broadcast; otherwise ids 2
     * and 3 under that tag are cancelled before the untagged id 99 is checked.
     */
    public static void cancelNotifications(Context context, String notificationTag) {
        if (!TextUtils.isEmpty(notificationTag)) {
            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(notificationTag, 2);
            notificationManager.cancel(notificationTag, 3);
            try {
                // Notification 99 is cancelled unless an id 2 or 3 of this package is still active
                boolean noGroupId99Found = false;
                // The flag turns true at the first notification of this package, and the loop ends
                // with it false as soon as id 2 or 3 of this package is found. For example, active
                // {99} gives true and cancels 99, {99, 2} gives false, and no notification of this
                // package leaves it false, so 99 is kept.
                for (StatusBarNotification statusBarNotification : notificationManager.getActiveNotifications()) {
                    if (context.getPackageName().equalsIgnoreCase(statusBarNotification.getPackageName())) {
                        noGroupId99Found = true;
                        if (statusBarNotification.getId() == 2 || statusBarNotification.getId() == 3) {
                            noGroupId99Found = false;
                            break;
                        }
                    }
                }
                if (noGroupId99Found) {
                    notificationManager.cancel(99);
                }
            } catch (Exception e) {
                String logTag = LogTags.DEFAULT_TAG;
                StoreUtils.logErrorMessage(e, "QuasaTraNotificationReceiver");
            }
            int[] rawIds = QuasaTraNotifications.soundRawIds;
            // The dismissal goes through LocalBroadcastManager, so only receivers registered with
            // it in this process get it.
            Intent intent = new Intent("com.calberel.provider.reminder.DISMISSED");
            intent.setPackage(context.getPackageName());
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A null context, a null intent or an intent without extras is ignored.
        if (context != null && intent != null) {
            Bundle extras = intent.getExtras();
            if (extras == null) {
                return;
            }
            String action = intent.getAction();
            if ("com.calberel.provider.reminder.NOTIFY".equals(action)) {
                ArrayList<String> stringArrayList = extras.getStringArrayList("REMINDER_IDS");
                String obj = extras.getString("NOTIFICATION_ACTION");
                // Snooze uses the hour-minute code of the current minute, a second reminder uses
                // the quarter hour before the current one, and any other handler action uses the
                // current quarter hour.
                int hourMinuteCode =
                        "com.calberel.provider.reminder.NOTIFICATION_HANDLER_SNOOZE".equals(obj) ? DateUtils.hourMinuteCode(
                                DateUtils.nowTruncatedToMinute()) : "com.calberel.provider.reminder.NOTIFICATION_HANDLER_SECOND_REMINDER".equals(obj) ? DateUtils.previousQuarterHour(
                                DateUtils.quarterHourOfDay(DateUtils.nowTruncatedToMinute())) : DateUtils.quarterHourOfDay(
                                DateUtils.nowTruncatedToMinute());
                if (stringArrayList != null) {
                    boolean showingMedName;
                    // The preference is read under ReminderPrefs.lock and defaults to true, so
                    // notifications are refreshed unless it was explicitly turned off.
                    synchronized (ReminderPrefs.lock) {
                        showingMedName = context.getSharedPreferences("CalberelQuasaTraPrefs",
                                        Context.MODE_PRIVATE).getBoolean("SHOWING_MED_NAME_KEY",
                                        true);
                    }
                    if (showingMedName) {
                        QuasaTraNotifications.refreshReminders(context,
                                stringArrayList.toArray(new String[stringArrayList.size()]),
                                hourMinuteCode);
                    }
                }
            } else if ("com.calberel.provider.reminder.ACTION_UPDATE".equals(action)) {
                cancelNotifications(context, intent.getStringExtra("NOTIFICATION_TAG"));
            } else {
                // A missing task id reads as -1 and a missing tag as 2; with -1 or a null or empty
                // list, the intent is dropped.
                int taskId = extras.getInt("task.id", -1);
                long notificationTag = extras.getLong("NOTIFICATION_TAG", 2L);
                List notifications = (List) extras.getSerializable("NOTIFICATIONS");
                if (!(taskId == -1 || notifications == null || notifications.isEmpty())) {
                    // The long tag is passed as its decimal string, which must match the tag the
                    // notifications were posted with.
                    cancelNotifications(context, String.valueOf(notificationTag));
                    // Task ids: 6000 take, 7000 snooze, 8000 skip
                    PRContract.Action reminderAction;
                    if (taskId == 6000) {
                        reminderAction = PRContract.Action.TAKE;
                        ShopUtils.sendAnalytics(context,
                                context.getResources().getString(R.string.omnitureTakeNotification));
                    } else if (taskId != 7000) {
                        if (taskId != 8000) {
                            reminderAction = null;
                        } else {
                            reminderAction = PRContract.Action.SKIP;
                            ShopUtils.sendAnalytics(context,
                                    context.getResources().getString(R.string.omnitureSkipNotification));
                        }
                    } else {
                        reminderAction = PRContract.Action.SNOOZE;
                        ShopUtils.sendAnalytics(context,
                                context.getResources().getString(R.string.omnitureSnoozeNotification));
                    }
                    ReminderActionDTO actionDTO = ReminderUtils.buildActionDTO(notifications,
                            reminderAction);
                    // Snooze sets a snooze time of 30 on the DTO and also queues a
                    // VitaminReminderWorker for 30 minutes later with the reminder ids and
                    // is_snooze; on retry the delay starts at 10 seconds and grows exponentially.
                    if (taskId == 7000) {
                        actionDTO.setSnoozeTime(30);
                        Data inputData = new Data.Builder().putBoolean("is_snooze",
                                true).putIntArray("reminder_id_array", actionDTO.getReminderID()).build();
                        OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(VitaminReminderWorker.class).setInitialDelay(30,
                                TimeUnit.MINUTES).setBackoffCriteria(BackoffPolicy.EXPONENTIAL,
                                10000, TimeUnit.MILLISECONDS).setInputData(inputData).build();
                        WorkManager.getInstance(context).enqueue(workRequest);
                    }
                    ReminderUtils.sendReminderAction(context, actionDTO, reminderAction, -1);
                    // The migrate URI is queried only to trigger the provider; the cursor is
                    // closed at once without reading any rows.
                    Cursor cursor = context.getContentResolver().query(ReminderUris.MIGRATE_URI, null, null, null,
                            null);
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
        }
    }
}
