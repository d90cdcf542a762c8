/*
 * Stand-in for the notification channel registry of the Airship messaging SDK, which no registry
 * serves: creates the channels with the system's notification manager.
 */
package com.urbanairship.push.notifications;

import android.app.NotificationManager;
import android.content.Context;

public final class NotificationChannelRegistry {
    private final Context context;

    public NotificationChannelRegistry(Context context) {
        this.context = context;
    }

    /** Creates the channel (or updates its name if it exists). */
    public void a(g_2 channel) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.createNotificationChannel(channel.toChannel());
        }
    }
}
