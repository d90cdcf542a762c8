/*
 * Stand-in for the analytics of the Airship messaging SDK, which no registry serves: keeps the
 * custom events recorded while analytics is enabled, in the process; nothing is uploaded.
 */
package com.urbanairship.analytics;

import com.urbanairship.UALog;

import java.util.ArrayList;
import java.util.List;

public final class Analytics {
    private final boolean enabled;
    private final List<p_2> events = new ArrayList<>();

    public Analytics(boolean enabled) {
        this.enabled = enabled;
    }

    /** Records the event, unless analytics is disabled. */
    public synchronized void e(p_2 event) {
        if (!enabled) {
            UALog.d("Analytics disabled, dropping event %s", event.name);
            return;
        }
        events.add(event);
    }
}
