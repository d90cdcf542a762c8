// Stand-in for the Adobe Experience Platform Mobile SDK (no registry serves it); called members only.
package com.adobe.marketing.mobile;

/** Registers the Signal extension with the event hub. */
public class SignalCore {
    public final ModuleDetails details;

    public SignalCore(EventHub hub, ModuleDetails details) {
        this.details = details;
        hub.register(details);
    }
}
