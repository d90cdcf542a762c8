/*
 * Stand-in for the incoming push processor of the Airship messaging SDK, which no registry serves:
 * the app's messaging service hands it each push message. It waits for take-off, posts a
 * notification for a message that has an alert (built by the push manager's notification
 * provider, on the channel that the message names or the default one), and tells the push
 * listeners whether a notification was posted.
 */
package com.urbanairship.push;

import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.urbanairship.UALog;
import com.urbanairship.UAirship;
import com.urbanairship.push.notifications.f;
import com.urbanairship.push.notifications.g_2;

public final class r_2 {
    static final String EXTRA_NOTIFICATION_CHANNEL = "com.urbanairship.notification_channel";
    static final String DEFAULT_CHANNEL = "com.urbanairship.default";
    private static final long AIRSHIP_WAIT_TIME_MS = 10000L;

    private final PushMessage message;

    public r_2(PushMessage message) {
        this.message = message;
    }

    /** Processes the message. */
    public void a(Context context) {
        UAirship airship = UAirship.l(AIRSHIP_WAIT_TIME_MS);
        if (airship == null) {
            UALog.e("Unable to process push, Airship is not ready.");
            return;
        }
        PushManager push = airship.h;
        boolean posted = false;
        String alert = message.b();
        if (alert != null && !alert.isEmpty() && push.i != null
                && NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            String channelId = message.b.get(EXTRA_NOTIFICATION_CHANNEL);
            if (channelId == null || channelId.isEmpty()) {
                channelId = DEFAULT_CHANNEL;
                push.n.a(new g_2(channelId, "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
            }
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                    .setSmallIcon(context.getApplicationInfo().icon)
                    .setAutoCancel(true);
            builder = push.i.c(context, builder, new f(message, channelId));
            String sendId = message.f();
            int id = sendId != null ? sendId.hashCode() : (int) System.currentTimeMillis();
            try {
                NotificationManagerCompat.from(context).notify(id, builder.build());
                posted = true;
            } catch (SecurityException e) {
                UALog.e(e, "Unable to post notification");
            }
        }
        if (push.q != null) {
            push.q.b(message, posted);
        }
        for (i listener : push.r) {
            listener.b(message, posted);
        }
    }
}
