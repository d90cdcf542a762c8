// Stand-in for the Adobe Experience Platform mobile SDK (the version the app was built with is
// served by no registry): a named queue that hands its items, one at a time and in order, to a
// work handler on its own thread.
package com.adobe.marketing.mobile.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SerialWorkDispatcher<T> {
    public enum State {
        ACTIVE,
        SHUTDOWN
    }

    /** The dispatcher's state; items are refused once it is SHUTDOWN. */
    public volatile State g = State.ACTIVE;

    private final b handler;
    private final ExecutorService executor;

    public SerialWorkDispatcher(String name, b handler) {
        this.handler = handler;
        this.executor = Executors.newSingleThreadExecutor(runnable -> new Thread(runnable, name));
    }

    /** Queues the item for the handler; false when the dispatcher is shut down. */
    public boolean b(T item) {
        if (g == State.SHUTDOWN) {
            return false;
        }
        executor.execute(() -> handler.w(item));
        return true;
    }
}
