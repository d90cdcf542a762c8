/*
 * Stand-in for the Airship messaging SDK (which no registry serves): an in-app schedule's last
 * display, the trigger session it was shown in.
 */
package com.urbanairship.iam.analytics;

public final class s_2 {
    public final String a;

    public s_2(String triggerSessionId) {
        this.a = triggerSessionId;
    }
}
