/*
 * Receives a broadcast and, if any reminders are switched on and not deleted, posts a notification
 * about sound settings. It reads the reminder list from the reminder content provider, then picks
 * the notification's tap target from a stored preference. Users who have already seen the sound
 * tutorial go to the reminder landing screen, and the rest go to the notification sound options
 * screen.
 */
package com.calberel.android.application.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import com.veltatia.mobile.walgreen.StoreUtils;
import com.veltatia.mobile.walgreen.app.util.ReminderUtils;
import com.calberel.android.cui.util.DeviceUtils;
import com.calberel.mobile.android.pillreminderui.R;
import com.calberel.provider.reminder.external.ReminderUris;
import com.calberel.provider.reminder.external.model.ReminderDTO;
import com.calberel.provider.reminder.external.model.ReminderDTOList;
import prefs.reminder.ReminderPrefs;

import java.util.List;

public class SoundFeatureAvailableNotificationHandler extends BroadcastReceiver {

    /**
     * Shows a notification about the reminder sound settings when active reminders exist.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        Cursor cursor = null;
        ReminderDTOList reminderDTOList = null;
        try {
            Uri uriReminders = ReminderUris.contentUri;
            // The selection keeps only reminders marked not deleted and switched on.
            cursor = context.getContentResolver().query(uriReminders,
                    null, "R_DELETED = 'N' AND R_IS_ON = 'Y'", null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    // Each row's Query_Response JSON replaces the previous result, so only the
                    // last row's list is used.
                    do {
                        reminderDTOList = ReminderDTOList.fromJson(
                                cursor.getString(cursor
                                        .getColumnIndex("Query_Response")));
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            StoreUtils.logErrorMessage(e, SoundFeatureAvailableNotificationHandler.class.getSimpleName());
        } finally {
            if(cursor != null)
                cursor.close();
        }
        if (reminderDTOList != null) {
            List<ReminderDTO> reminderDTOs = reminderDTOList.getReminderList();
            // A null or empty list counts as no active reminders, and nothing is shown.
            if(reminderDTOs != null && !reminderDTOs.isEmpty()) {
                NotificationManager mNotificationManager = (NotificationManager) context
                        .getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

                Resources res = context.getResources();
                String text = res.getString(R.string.sound_settings_notification);
                // Ticker and title both come from the same provider string resource.
                String CONTENTTICKER = context.getResources().
                        getString(com.calberel.provider.reminder.R.string.quasatra);
                String TITLENOTIFICATION = res.getString(com.calberel.provider.reminder.R.string.quasatra);

                PendingIntent pIntent = null;
                boolean isUserViewedPRSoundSettingsTutorial = ReminderPrefs.getBooleanPreferenceForContext(context,
                        "IS_USER_VIEWED_PR_SOUND_SETTINGS_TUTORIAL");
                // This tutorial flag decides where a tap on the notification leads.
                if(isUserViewedPRSoundSettingsTutorial) {
                    Intent reminderLandingIntent = ReminderUtils.buildReminderLandingIntent(
                            context, new Intent());
                    reminderLandingIntent.putExtra("fromNotification", true);
                    reminderLandingIntent.putExtra("fromStatusBarNotification", true);
                    // CLEAR_TOP removes activities above an existing landing activity, so the tap
                    // does not stack another copy of it.
                    reminderLandingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    pIntent = PendingIntent.getActivity(context, 0,
                            reminderLandingIntent, DeviceUtils.supportsImmutableFlag() ? PendingIntent.FLAG_IMMUTABLE : 0);
                } else {
                    Intent notificationIntent = new Intent();
                    Intent soundViewIntent = new Intent(notificationIntent);
                    // The target activity is set by class name through a ComponentName, not by
                    // class reference.
                    soundViewIntent.setComponent(new ComponentName(context,
                            "com.calberel.android.application.settings.ui.activity.impl.NotificationSoundOptionActivity"));
                    soundViewIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    soundViewIntent.putExtra("fromStatusBarNotificationToAccountSetting", true);

                    // FLAG_IMMUTABLE is added only where DeviceUtils reports support, and 0 is
                    // used otherwise. Both branches use request code 0.
                    pIntent = PendingIntent.getActivity(context, 0,
                            soundViewIntent, DeviceUtils.supportsImmutableFlag() ? PendingIntent.FLAG_IMMUTABLE : 0);

                }

                // The helper returns the channel id the builder posts on.
                String channelID = DeviceUtils.createVitaminReminderChannel(mNotificationManager);
                NotificationCompat.Builder notificationCompatBuilder = new NotificationCompat.Builder(context.getApplicationContext(), channelID);
                NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                bigTextStyle.bigText(text);
                notificationCompatBuilder.setStyle(bigTextStyle)
                        .setTicker(CONTENTTICKER)
                        .setWhen(System.currentTimeMillis())
                        .setContentIntent(pIntent)
                        .setContentText(text)
                        .setContentTitle(TITLENOTIFICATION)
                        .setAutoCancel(true)
                        .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS | Notification.DEFAULT_VIBRATE)
                        .setVibrate(new long[]{0L, 100L, 200L, 300L})
                        .setSmallIcon(com.calberel.provider.reminder.R.drawable.notify_status_icon)
                        .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), com.calberel.provider.reminder.R.drawable.notify_drawer_icon));
                // A fixed id of 44 means a later post replaces this notification instead of adding
                // a second one.
                mNotificationManager.notify(44, notificationCompatBuilder.build());
            }
        }
    }
}
