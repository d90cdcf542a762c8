package com.calberel.android.cui.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.calberel.mobile.android.cui.R;

/**
 * An IntentService that may be started while the app is in the background: from Android 8 on,
 * startServiceCompat starts it as a foreground service, and onCreate puts it in the foreground
 * under the id that each service gives, on the background tasks channel.
 */
public abstract class BaseIntentService extends IntentService {

    public BaseIntentService(String name) {
        super(name);
    }

    /** The id of the foreground notification of this service (Constants.StartForegroundIdentifier). */
    public abstract int getNotificationId();

    public static void startServiceCompat(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(getNotificationId(), buildForegroundNotification());
        }
    }

    private Notification buildForegroundNotification() {
        String channelId = getString(R.string.bg_notification_channel_id);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel channel = new NotificationChannel(channelId,
                getString(R.string.bg_notification_channel_title), NotificationManager.IMPORTANCE_LOW);
        manager.createNotificationChannel(channel);
        return new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.notify_status_icon)
                .setContentTitle(getApplicationInfo().loadLabel(getPackageManager()))
                .build();
    }
}
