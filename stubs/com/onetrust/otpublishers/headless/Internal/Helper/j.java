// Stand-in for the OneTrust consent SDK (no registry serves it): the helper that logs the consent
// implied by the Google advertising-ID setting. The SDK's consent log server cannot be reached, so
// the setting is written to the log only.
package com.onetrust.otpublishers.headless.Internal.Helper;

import android.content.Context;

import com.onetrust.otpublishers.headless.Internal.Log.OTLogger;

import org.json.JSONObject;

public final class j {

    private j() {
    }

    /** Consent logging is not available: the setting is reported to the log. */
    public static void b(Context context, JSONObject consentData, boolean limitAdTrackingEnabled) {
        OTLogger.c("GoogleAdInfo", 4, "Consent logging is not available; isLimitAdTrackingEnabled = " + limitAdTrackingEnabled);
    }
}
