/*
 * Stand-in for the Airship messaging SDK (which no registry serves): a notification action
 * button, made from what it was built from and the extras it carries.
 */
package com.urbanairship.push.notifications;

import android.os.Bundle;

public final class d_2 {
    public final c_2 a;
    public final Bundle b;

    public d_2(c_2 info, Bundle extras) {
        this.a = info;
        this.b = extras;
    }
}
