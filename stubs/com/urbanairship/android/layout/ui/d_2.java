// Stand-in for the Airship messaging SDK's layout views (no registry serves it): a shown layout's
// host, with its display timer (l), its event reporter (i), the activity listener it registered
// (m_2) with the monitor it registered it on (d), the scope of its jobs (b) and, for a banner,
// the banner view it shows (o, held weakly).
package com.urbanairship.android.layout.ui;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlinx.coroutines.CoroutineScope;

public class d_2 {
    public final Timer l = new Timer();
    public final Reporter i = new Reporter();
    public final Monitor d = new Monitor();
    public Object m_2;
    public CoroutineScope b;
    public java.lang.ref.WeakReference<Object> o;

    /** Measures how long the layout has been shown. */
    public static class Timer {
        private final long start = System.currentTimeMillis();

        public long a() {
            return System.currentTimeMillis() - start;
        }
    }

    /** Keeps each event it is handed, with its layout data, in order. */
    public static class Reporter {
        public final List<Object[]> events = new ArrayList<>();

        public void N(Object event, Object layoutData) {
            events.add(new Object[]{event, layoutData});
        }
    }

    /** The activity monitor's listeners; d removes one. */
    public static class Monitor {
        public final Set<Object> listeners = new HashSet<>();

        public void d(Object listener) {
            listeners.remove(listener);
        }
    }
}
