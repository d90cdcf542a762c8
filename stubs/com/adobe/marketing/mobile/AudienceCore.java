// Stand-in for the Adobe Experience Platform Mobile SDK (no registry serves it); called members only.
package com.adobe.marketing.mobile;

/** Registers the Audience extension with the event hub. */
public class AudienceCore {
    public final ModuleDetails details;

    public AudienceCore(EventHub hub, ModuleDetails details) {
        this.details = details;
        hub.register(details);
    }
}
