// Stand-in for the Airship messaging SDK (no registry serves it): the listener of a shown layout
// message. It keeps, per pager, the page view counts (f), the pagers completed (d) and the page
// timers (e); its reporter (a) keeps each layout event it is handed, and its timer (b) measures
// how long the message stays visible.
package com.urbanairship.iam.adapter.layout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public class c_2 implements com.urbanairship.android.layout.i {
    public final Reporter a = new Reporter();
    public final VisibilityTimer b = new VisibilityTimer();
    public final Set<String> d = new HashSet<>();
    public final Map<String, Object> e = new HashMap<>();
    public final Map<String, Map<Integer, Integer>> f = new HashMap<>();

    /** The button that dismissed the message, or null while none has (or it went from outside). */
    public String dismissedBy;

    /** The message was dismissed from outside it: visibility timing stops. */
    public void a(long displayTime) {
        b.a();
    }

    /** The message was dismissed by a button: visibility timing stops and the button is kept. */
    public void b(String buttonId, String buttonDescription, boolean cancel, long displayTime, Object layoutData) {
        b.a();
        dismissedBy = buttonId;
    }

    /** Keeps each event it is handed, with the layout data it came with, in order. */
    public static class Reporter {
        public final List<Object[]> events = new ArrayList<>();

        public void a(Object event, Object layoutData) {
            events.add(new Object[]{event, layoutData});
        }
    }

    /** Times the visible spells of the message: b says whether one is running, c when it began. */
    public static class VisibilityTimer {
        public final Cell b = new Cell(Boolean.FALSE);
        public final Cell c = new Cell(0L);
        public long total;

        /** Ends the running spell, if any, and adds it to the total. */
        public void a() {
            if (b.i(Boolean.TRUE, Boolean.FALSE)) {
                total += System.currentTimeMillis() - (Long) c.getValue();
            }
        }
    }

    /** A value that is replaced only when it still holds what the caller last read. */
    public static class Cell {
        private final AtomicReference<Object> ref;

        Cell(Object initial) {
            ref = new AtomicReference<>(initial);
        }

        public Object getValue() {
            return ref.get();
        }

        public boolean i(Object expected, Object update) {
            return ref.compareAndSet(expected, update);
        }
    }
}
