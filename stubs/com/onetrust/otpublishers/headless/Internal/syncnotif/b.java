// Stand-in for the OneTrust consent SDK (no registry serves it): the outcome of a file download,
// and the sync notification's state (a: whether the notice was already dismissed).
package com.onetrust.otpublishers.headless.Internal.syncnotif;

public final class b {

    /** Whether the file was downloaded whole; for the sync notification, whether it was dismissed. */
    public boolean a;

    public b(boolean success) {
        this.a = success;
    }
}
