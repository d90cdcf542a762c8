/*
 * Stand-in for the data of an Airship deferred schedule (the Airship messaging SDK, which no
 * registry serves): only the kinds of content that a deferred schedule resolves to.
 */
package com.urbanairship.automation.deferred;

public final class DeferredAutomationData {

    public enum DeferredType {
        IN_APP_MESSAGE,
        ACTIONS
    }

    private DeferredAutomationData() {
    }
}
