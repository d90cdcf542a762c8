/*
 * Stand-in for the privacy manager of the Airship messaging SDK, which no registry serves: keeps
 * which features are enabled in the process.
 */
package com.urbanairship;

public final class PrivacyManager {
    private int enabled;

    /** Enables the features. */
    public synchronized void c(z_2... features) {
        for (z_2 feature : features) {
            enabled |= feature.bits;
        }
    }

    /** Disables the features. */
    public synchronized void b(z_2... features) {
        for (z_2 feature : features) {
            enabled &= ~feature.bits;
        }
    }
}
