// Stand-in for the Adobe Experience Platform SDK's UI service (com.adobe.marketing.mobile, which no
// registry here serves): the app's service configuration holds one; the SDK's messages and alerts
// that it would show are not rebuilt: asked to make one ready, it reports that it has no UI.
package com.adobe.marketing.mobile.services.ui;

public class b {
    /** Makes the presentation ready to show; this stand-in has no message UI. */
    public Presentable a(g_2 presentation, t9.f utilities) {
        throw new IllegalStateException("The message UI of the Adobe SDK is not available");
    }
}
