/*
 * Stand-in for a notification channel of the Airship messaging SDK (NotificationChannelCompat),
 * which no registry serves: an id, a name and an importance, made into an Android channel.
 */
package com.urbanairship.push.notifications;

import android.app.NotificationChannel;

public final class g_2 {
    public final String id;
    public final CharSequence name;
    public final int importance;

    public g_2(String id, CharSequence name, int importance) {
        this.id = id;
        this.name = name;
        this.importance = importance;
    }

    NotificationChannel toChannel() {
        return new NotificationChannel(id, name, importance);
    }
}
