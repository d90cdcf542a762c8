// Stand-in for part of the 3-D Secure SDK (no registry serves it): the user's answer to a challenge screen:
// the byte fields that the continue request carries, set one by one and read back.
package com.solretix.util;

public class setAccessibilityLiveRegion {
    private byte[] transactionId;
    private byte[] sessionId;
    private byte[] cancelReason;
    private byte[] challengeData;

    public setAccessibilityLiveRegion valueOf() {
        return this;
    }

    /** True when the answer carries challenge data or a cancel reason to send on. */
    public boolean cca_continue() {
        return !qd_2.a(challengeData) || !qd_2.a(cancelReason);
    }

    public void init(byte[] transactionId) {
        this.transactionId = transactionId;
    }

    public void Cardinal(byte[] sessionId) {
        this.sessionId = sessionId;
    }

    public void getInstance(byte[] cancelReason) {
        this.cancelReason = cancelReason;
    }

    public byte[] getInstance() {
        return cancelReason;
    }

    public void cca_continue(byte[] challengeData) {
        this.challengeData = challengeData;
    }
}
