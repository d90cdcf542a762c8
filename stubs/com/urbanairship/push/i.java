/*
 * Stand-in for the push listener of the Airship messaging SDK, which no registry serves.
 */
package com.urbanairship.push;

public interface i {
    /** A push arrived; notificationPosted tells whether a notification was shown for it. */
    void b(PushMessage message, boolean notificationPosted);
}
