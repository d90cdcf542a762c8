// Stand-in for the Adobe Assurance SDK (the version the app was built with is served by no
// registry): receives the inbound events that the work queue takes off and passes each on.
package com.adobe.marketing.mobile.assurance.internal;

public class e0_2 {
    private final f0_2 next;

    public e0_2(f0_2 next) {
        this.next = next;
    }

    public void onEvent(l event) {
        next.a(event);
    }
}
