// Stand-in for the Adobe Experience Platform Mobile SDK (no registry serves it); called members only.
package com.adobe.marketing.mobile;

public class MobileCore {
    public static Core a;
    public static AndroidPlatformServices b;
    public static final Object c = new Object();

    public static Core d() {
        return a;
    }

    /** Starts the core's event hub; the callback runs once it has started. */
    public static void h(AdobeCallback<Object> callback) {
        Core core = d();
        if (core == null) {
            Log.a("MobileCore", "%s (core), failed to start", "Unexpected Null Value");
            return;
        }
        core.b.start(callback);
    }
}
