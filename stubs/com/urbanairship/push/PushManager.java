/*
 * Stand-in for the push manager of the Airship messaging SDK, which no registry serves: the user's
 * notification opt-in, the channels, the notification provider and the push listeners, kept in the
 * process. No push provider is served, so there is no push token.
 */
package com.urbanairship.push;

import android.content.Context;

import com.urbanairship.push.notifications.NotificationChannelRegistry;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PushManager {
    /** The notification provider that builds the notifications. */
    public com.urbanairship.push.notifications.b i;
    /** The notification channels. */
    public final NotificationChannelRegistry n;
    /** The listener told of each push, before the others. */
    public i q;
    /** Listeners told of each push. */
    public final List<i> r = new CopyOnWriteArrayList<>();
    public final List<i> s = new CopyOnWriteArrayList<>();

    private volatile boolean userNotificationsEnabled;

    public PushManager(Context context) {
        this.n = new NotificationChannelRegistry(context);
    }

    /** Sets whether the user wants notifications. */
    public void l(boolean enabled) {
        userNotificationsEnabled = enabled;
    }

    /** The push token: null, as no push provider is served. */
    public String g() {
        return null;
    }
}
