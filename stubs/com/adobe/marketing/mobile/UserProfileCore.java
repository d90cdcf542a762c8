// Stand-in for the Adobe Experience Platform Mobile SDK (no registry serves it); called members only.
package com.adobe.marketing.mobile;

/** Registers the user profile extension with the event hub. */
public class UserProfileCore {
    public final ModuleDetails details;

    public UserProfileCore(EventHub hub, ModuleDetails details) {
        this.details = details;
        hub.register(details);
    }
}
