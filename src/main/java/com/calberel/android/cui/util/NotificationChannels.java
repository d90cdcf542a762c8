package com.calberel.android.cui.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

/**
 * The app's default notification channel ("others"), created on first use from Android 8 on.
 */
public final class NotificationChannels {
    public static final String DEFAULT_CHANNEL_ID = "others";
    public static final String DEFAULT_CHANNEL_NAME = "Other notifications";

    private NotificationChannels() {
    }

    /**
     * Returns the default channel's id; the channel is created when the manager is given and the
     * platform has channels. Creating an existing channel again changes nothing.
     */
    public static String getDefaultChannelId(NotificationManager notificationManager) {
        if (notificationManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(DEFAULT_CHANNEL_ID,
                    DEFAULT_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT));
        }
        return DEFAULT_CHANNEL_ID;
    }
}
