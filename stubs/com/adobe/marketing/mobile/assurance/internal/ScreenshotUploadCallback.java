// Stand-in for the Adobe Experience Platform Mobile SDK's Assurance extension (no registry serves
// it): the callback of a screenshot's blob upload, holding the screenshot plugin (b_2) whose
// session is told the outcome.
package com.adobe.marketing.mobile.assurance.internal;

public class ScreenshotUploadCallback {
    public final r_2 b_2;

    public ScreenshotUploadCallback(r_2 plugin) {
        b_2 = plugin;
    }

    /** The upload failed: the plugin's session, if one is connected, shows why. */
    public void K(String message) {
        w.Session session = b_2.a;
        if (session != null) {
            session.c(AssuranceConstants.UILogColorVisibility.CRITICAL, "Screenshot upload failed: " + message);
        }
    }
}
