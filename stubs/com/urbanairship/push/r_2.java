/*
 * Stand-in for the incoming push processor of the Airship messaging SDK, which no registry serves:
 * the app's messaging service hands it each push message. It waits for take-off, posts a
 * notification for a message that has an alert (built by the push manager's notification
 * provider, on the channel that the message names or the default one), and tells the push
 * listeners whether a notification was posted. No Airship server stands behind it, so a push that
 * announces a message center message (its rich push id) brings the message itself: before the
 * listeners hear of the push, the message, built from the push's data, goes into the message
 * center's inbox.
 */
package com.urbanairship.push;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import java.util.Map;

import com.urbanairship.UALog;
import com.urbanairship.UAirship;
import com.urbanairship.messagecenter.h_2;
import com.urbanairship.messagecenter.j;
import com.urbanairship.push.notifications.f;
import com.urbanairship.push.notifications.g_2;

public final class r_2 {
    static final String EXTRA_NOTIFICATION_CHANNEL = "com.urbanairship.notification_channel";
    static final String DEFAULT_CHANNEL = "com.urbanairship.default";
    static final String EXTRA_TITLE = "com.urbanairship.title";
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
        String messageId = message.e();
        if (messageId != null && !messageId.isEmpty()) {
            j.f().f.d(toInboxMessage(messageId));
        }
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

    /**
     * The inbox message that the push announces: its id, its title (the push's title, else its
     * alert), sent now, unread, without a listing icon, with the push's data as its extras (the
     * listing text and category that the inbox reads).
     */
    private h_2 toInboxMessage(String messageId) {
        Bundle extras = new Bundle();
        for (Map.Entry<String, String> entry : message.b.entrySet()) {
            extras.putString(entry.getKey(), entry.getValue());
        }
        String title = message.b.get(EXTRA_TITLE);
        if (title == null || title.isEmpty()) {
            title = message.b();
        }
        return new h_2(messageId, title, System.currentTimeMillis(), null, true, null, extras);
    }
}
