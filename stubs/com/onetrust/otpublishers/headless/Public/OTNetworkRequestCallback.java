// Stand-in for the OneTrust consent SDK (no registry serves it): the callback that its network
// requests report to, told once whether the request succeeded.
package com.onetrust.otpublishers.headless.Public;

public interface OTNetworkRequestCallback {
    void onCompletion(boolean success);
}
