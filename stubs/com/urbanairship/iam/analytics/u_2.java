/*
 * Stand-in for the Airship messaging SDK (which no registry serves): an in-app schedule's display
 * state, its last impression and last display (app.storeutil.AppUtils.parseDisplayState).
 */
package com.urbanairship.iam.analytics;

public final class u_2 {
    public final t_2 a;
    public final s_2 b;

    public u_2(t_2 lastImpression, s_2 lastDisplay) {
        this.a = lastImpression;
        this.b = lastDisplay;
    }
}
