// Stand-in for the Adobe Assurance SDK (the version the app was built with is served by no
// registry): hands each inbound event of a session to the app's listener.
package com.adobe.marketing.mobile.assurance.internal;

import inbound.InboundEventListener;

public class f0_2 {
    private final InboundEventListener listener;

    /** kind names the SDK's use of the holder; the listener hears every event. */
    public f0_2(InboundEventListener listener, int kind) {
        this.listener = listener;
    }

    public void a(l event) {
        listener.onEvent(event);
    }
}
