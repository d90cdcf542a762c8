// Stand-in for the OneTrust consent SDK (no registry serves it): the outcome of a file download.
package com.onetrust.otpublishers.headless.Internal.syncnotif;

public final class b {

    /** Whether the file was downloaded whole. */
    public final boolean a;

    public b(boolean success) {
        this.a = success;
    }
}
