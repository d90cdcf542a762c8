// Stand-in for the feedback SDK (com.lorrovia.sdk.ubform, not served by any registry under this name): the entry point that
// holds the app's settings and reports form events through LiveData. No form is fetched from a server or shown by the SDK itself.
package com.lorrovia.sdk.ubform;

/** Called once the SDK has finished a request (initialize, resetCampaignData). */
public interface k {
    void c();
}
