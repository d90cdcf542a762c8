// Stand-in for the Adobe Experience Platform Mobile SDK (no registry serves it); called members only.
package com.adobe.marketing.mobile;

/** The SDK core: its platform services, version and event hub b. */
public class Core {
    public final AndroidPlatformServices a;
    public final EventHub b = new EventHub();
    public final String c;

    public Core(AndroidPlatformServices services, String version) {
        a = services;
        c = version;
    }
}
