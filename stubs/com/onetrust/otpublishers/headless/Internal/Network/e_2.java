// Stand-in for the OneTrust consent SDK (no registry serves it): its network request handler, built
// on a context. No consent server can be reached here, so each request reports "not available":
// the callback handed in is told of the failure, and nothing is sent or stored.
package com.onetrust.otpublishers.headless.Internal.Network;

import android.content.Context;

import com.onetrust.otpublishers.headless.Internal.Log.OTLogger;
import com.onetrust.otpublishers.headless.Public.OTCallback;
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.onetrust.otpublishers.headless.Public.Response.OTResponse;

public class e_2 {
    /** The context that the handler was built on. */
    public final Context a;

    public e_2(Context context) {
        this.a = context;
    }

    /** Fetches the consent data of the given URL and profile; the callback is told it failed. */
    public void e(String url, String profileId, boolean retry, OTCallback callback) {
        if (callback != null) {
            callback.onFailure(new OTResponse("OneTrust", 0, "Consent server not available: " + url));
        }
    }

    /** Handles downloaded consent data for the SDK; the callback is told it could not be applied. */
    public void g(String url, String data, OTCallback callback, Object uxParams, OTPublishersHeadlessSDK sdk,
            boolean retry) {
        if (callback != null) {
            callback.onFailure(new OTResponse("OneTrust", 0, "Consent data not applied"));
        }
    }

    /** Sends a consent log request of the given kind to the API; no server is reached. */
    public void b(int kind, String api, String payload) {
        OTLogger.c("NetworkRequestHandler", 4, "Consent logging not available: " + api);
    }
}
