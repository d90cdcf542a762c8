package automation;

import com.urbanairship.automation.deferred.DeferredAutomationData;

/**
 * What a deferred Airship schedule will resolve to; AppUtils.isInAppDeferred reads its type.
 */
public final class DeferredAutomationInfo {
    public final DeferredAutomationData.DeferredType type;

    public DeferredAutomationInfo(DeferredAutomationData.DeferredType type) {
        this.type = type;
    }
}
