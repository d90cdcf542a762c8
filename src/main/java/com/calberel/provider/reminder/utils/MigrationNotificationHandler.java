/*
 * Posts a status-bar notification when a migration state broadcast arrives and the stored state is
 * 13 or 14. State 14 picks the success text and title, and 13 picks the failure text and title. A
 * preference flag chooses whether a tap opens the reminder landing screen or the tutorial. The
 * notification is posted on the channel returned by DeviceUtils, with a fixed id.
 */
package com.calberel.provider.reminder.utils;

import com.calberel.provider.reminder.R;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.veltatia.mobile.walgreen.app.util.ReminderUtils;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.cui.util.DeviceUtils;

import prefs.reminder.ReminderPrefs;

public class MigrationNotificationHandler extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Any other action, or an empty one, is ignored.
        if (!TextUtils.isEmpty(action) && action.equals("com.calberel.provider.reminder.MIG_STATE_CHANGED")) {
            // With no stored value the default -1 is returned, which matches neither state, so
            // nothing is shown.
            int state = PreferenceStore.getInt(context, -1, "mig_external_state");
            if (state == 14 || state == 13) {
                NotificationManager notificationManager = (NotificationManager) context.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                int iconId = R.drawable.notify_drawer_icon;
                // These defaults are always overwritten by one of the two branches below.
                String quasatra = context.getResources().getString(R.string.quasatra);
                String description = context.getResources().getString(R.string.quasatra);
                String ticker = null;
                String title = null;

                // State 14 takes this branch, and state 13, the only other value allowed past the
                // check above, takes the else.
                if (state == 14) {
                    description = context.getResources().getString(R.string.migration_success_notification);
                    ticker = context.getResources().getString(R.string.quasatra);
                    title = context.getResources().getString(R.string.quasatra);
                } else {
                    description = context.getResources().getString(R.string.migration_fail_notification);
                    ticker = context.getResources().getString(R.string.quasatra_failed);
                    title = context.getResources().getString(R.string.quasatra_failed);
                }
                PendingIntent pendingIntent = null;
                // If the flag is set the tap opens the landing screen and also marks
                // fromNotification, otherwise it opens the tutorial.
                if (ReminderPrefs.getBooleanPreferenceForContext(context, "IS_USER_VIEWED_NEW_PILL_REMINDER_TUTORIAL")) {
                    Intent extIntent = ReminderUtils.buildReminderLandingIntent(context, new Intent());
                    extIntent.putExtra("fromNotification", true);
                    extIntent.putExtra("fromStatusBarNotification", true);
                    extIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    // Android 12 and later require PendingIntents to declare mutability, so
                    // FLAG_IMMUTABLE is passed there and no flags are passed on older versions.
                    pendingIntent = PendingIntent.getActivity(context, 0,
                            extIntent, DeviceUtils.isAtLeastAndroid12() ? PendingIntent.FLAG_IMMUTABLE : 0);
                } else {
                    Intent extIntent = ReminderUtils.buildReminderTutorialIntent(context, new Intent());
                    extIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    extIntent.putExtra("fromStatusBarNotification", true);
                    pendingIntent = PendingIntent.getActivity(context, 0,
                            extIntent, DeviceUtils.isAtLeastAndroid12() ? PendingIntent.FLAG_IMMUTABLE : 0);
                }

                String vitaminChannel = DeviceUtils.createVitaminReminderChannel(notificationManager);
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context
                        .getApplicationContext(), vitaminChannel);

                NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                // BigTextStyle lets the full description expand instead of being cut to one line.
                bigTextStyle.bigText(description);

                NotificationCompat.Builder builderNotn = builder.setStyle(bigTextStyle).setTicker(ticker).setWhen(System.currentTimeMillis()).
                        setContentIntent(pendingIntent).
                        setContentTitle(title).
                        setAutoCancel(true).
                        setDefaults(Notification.DEFAULT_LIGHTS | Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE).
                        setVibrate(new long[]{0, 100, 200, 300}).
                        setSmallIcon(R.drawable.notify_status_icon).
                        setLargeIcon(BitmapFactory.decodeResource(context.getResources(), iconId));

                Notification notifn = builderNotn.build();
                // The fixed id 43 means a later migration notification replaces an earlier one
                // instead of stacking.
                notificationManager.notify(43, notifn);
            }
        }
    }
}
