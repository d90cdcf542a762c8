/*
 * Stand-in for a feature of the Airship privacy manager (the SDK is served by no registry): a set of
 * feature bits that the privacy manager enables or disables.
 */
package com.urbanairship;

public final class z_2 {
    /** Push notifications. */
    public static final z_2 d = new z_2(1 << 2);

    final int bits;

    private z_2(int bits) {
        this.bits = bits;
    }
}
