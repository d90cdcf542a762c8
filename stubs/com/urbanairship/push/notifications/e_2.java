/*
 * Stand-in for the Airship messaging SDK (which no registry serves): a group of notification
 * action buttons (a), in the order they were added.
 */
package com.urbanairship.push.notifications;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class e_2 {
    public final List<d_2> a;

    public e_2(List<d_2> buttons) {
        this.a = Collections.unmodifiableList(new ArrayList<>(buttons));
    }
}
