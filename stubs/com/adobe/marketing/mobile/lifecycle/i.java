// Stand-in for the Adobe Experience Platform Mobile SDK's Lifecycle extension (no registry serves
// it): the extension as it dispatches its start and pause events. The stand-in has no event hub to
// dispatch to, so it holds the latest event and the event that triggered it.
package com.adobe.marketing.mobile.lifecycle;

import com.adobe.marketing.mobile.m;

public class i {
    public final LifecycleState a;
    public m lastEvent;
    public m lastTrigger;

    public i(LifecycleState state) {
        this.a = state;
    }

    public void a(m event, m trigger) {
        lastEvent = event;
        lastTrigger = trigger;
    }
}
