// Stand-in for the Adobe Experience Platform Mobile SDK (no registry serves it); called members only.
package com.adobe.marketing.mobile;

/** The platform services the core runs on; here the application context that App holds. */
public class AndroidPlatformServices {
    public android.content.Context getApplicationContext() {
        return App.a;
    }
}
