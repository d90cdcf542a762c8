// Stand-in for the OneTrust consent SDK (no registry serves it): why a consent view was shown.
package com.onetrust.otpublishers.headless.Public.OTUIDisplayReason;

public class OTUIDisplayReason {
    private final int responseCode;
    private final String responseMessage;

    public OTUIDisplayReason(int responseCode, String responseMessage) {
        this.responseCode = responseCode;
        this.responseMessage = responseMessage;
    }

    /** The line that the log gets when a consent view is shown for this reason. */
    public String logReason() {
        return "UI shown because of " + this;
    }

    @Override
    public String toString() {
        return responseCode + ": " + responseMessage;
    }
}
