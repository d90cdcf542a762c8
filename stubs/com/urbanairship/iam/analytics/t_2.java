/*
 * Stand-in for the Airship messaging SDK (which no registry serves): an in-app schedule's last
 * impression, its time (date) and the trigger session it belonged to, held as read.
 */
package com.urbanairship.iam.analytics;

public final class t_2 {
    public final long a;
    public final String b;

    public t_2(long date, String triggerSessionId) {
        this.a = date;
        this.b = triggerSessionId;
    }
}
