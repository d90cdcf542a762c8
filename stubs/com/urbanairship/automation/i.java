/*
 * Stand-in for the deferred data of an Airship schedule (the Airship messaging SDK, which no
 * registry serves): what the schedule resolves to later.
 */
package com.urbanairship.automation;

import automation.DeferredAutomationInfo;

public final class i extends k {
    public final DeferredAutomationInfo a;

    public i(DeferredAutomationInfo info) {
        this.a = info;
    }
}
