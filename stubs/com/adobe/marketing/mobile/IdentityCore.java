// Stand-in for the Adobe Experience Platform Mobile SDK (no registry serves it); called members only.
package com.adobe.marketing.mobile;

/** Registers the Identity extension with the event hub. */
public class IdentityCore {
    public final ModuleDetails details;

    public IdentityCore(EventHub hub, ModuleDetails details) {
        this.details = details;
        hub.register(details);
    }
}
