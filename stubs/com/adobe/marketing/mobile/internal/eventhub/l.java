/*
 * Stand-in for the event hub of the Adobe Experience Platform Mobile SDK (no registry serves it).
 * One hub serves the process (l). It hands every dispatched event to the listeners registered with
 * it, one event at a time on its own thread (g). Events dispatched before the start (h) wait in
 * its queue (i) until m hands them on. j holds the event history once the core has set it up.
 */
package com.adobe.marketing.mobile.internal.eventhub;

import com.adobe.marketing.mobile.AdobeCallback;
import com.adobe.marketing.mobile.Event;
import com.adobe.marketing.mobile.internal.eventhub.history.b;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class l {
    public static final l l = new l();

    /** True once the hub has started handing events on. */
    public volatile boolean h;

    public final Queue i = new Queue();

    /** The event history, or null until it is set up. */
    public b j;

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final List<AdobeCallback<Event>> listeners = new CopyOnWriteArrayList<>();

    /** The hub's own thread; listeners are registered and events handed on there. */
    public ExecutorService g() {
        return executor;
    }

    public void register(AdobeCallback<Event> listener) {
        listeners.add(listener);
    }

    /** Queues the event; once the hub has started it goes to every listener on the hub's thread. */
    public void dispatch(Event event) {
        executor.submit(() -> {
            if (h && i.started) {
                deliver(event);
            } else {
                i.pending.add(event);
            }
        });
    }

    /** Hands on the events that were dispatched before the start, in their order. */
    public void m() {
        executor.submit(() -> {
            List<Event> waiting = new ArrayList<>(i.pending);
            i.pending.clear();
            for (Event event : waiting) {
                deliver(event);
            }
        });
    }

    private void deliver(Event event) {
        for (AdobeCallback<Event> listener : listeners) {
            listener.call(event);
        }
    }

    /** The hub's queue of events dispatched before it started. */
    public static final class Queue {
        final List<Event> pending = new ArrayList<>();
        volatile boolean started;

        /** Lets events through from now on. */
        public void e() {
            started = true;
        }
    }
}
