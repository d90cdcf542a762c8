/*
 * Stand-in for the notification arguments of the Airship messaging SDK, which no registry serves:
 * the push message that a notification is built for and its channel.
 */
package com.urbanairship.push.notifications;

import com.urbanairship.push.PushMessage;

public final class f {
    public final PushMessage message;
    public final String channelId;

    public f(PushMessage message, String channelId) {
        this.message = message;
        this.channelId = channelId;
    }
}
