/*
 * Stand-in for a task of the Adobe Experience Platform Mobile SDK's event hub (no registry serves
 * the SDK), run on the hub's thread: kind 2 registers a listener with the hub.
 */
package com.adobe.marketing.mobile.internal.eventhub;

import com.adobe.marketing.mobile.AdobeCallback;
import com.adobe.marketing.mobile.Event;

public final class k implements Runnable {
    private final int kind;
    private final l hub;
    private final AdobeCallback<Event> listener;

    public k(int kind, l hub, AdobeCallback<Event> listener) {
        this.kind = kind;
        this.hub = hub;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (kind == 2) {
            hub.register(listener);
        }
    }
}
