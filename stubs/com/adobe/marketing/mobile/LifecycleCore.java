// Stand-in for the Adobe Experience Platform Mobile SDK (no registry serves it); called members only.
package com.adobe.marketing.mobile;

/** Registers the Lifecycle extension with the event hub. */
public class LifecycleCore {
    public final ModuleDetails details;

    public LifecycleCore(EventHub hub, ModuleDetails details) {
        this.details = details;
        hub.register(details);
    }
}
