/*
 * Stand-in for the Airship messaging SDK (which no registry serves): a text input's floating end
 * icon, held as given.
 */
package com.urbanairship.android.layout.info;

import com.urbanairship.android.layout.property.t_2;

public final class x0_2 {
    public final t_2 a;

    public x0_2(t_2 icon) {
        this.a = icon;
    }
}
