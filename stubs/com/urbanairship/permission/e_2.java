/*
 * Stand-in for the permission request result of the Airship messaging SDK (no registry serves
 * the SDK). a() is the result of a request that this build cannot make: not granted.
 */
package com.urbanairship.permission;

public final class e_2 {
    public final boolean granted;

    private e_2(boolean granted) {
        this.granted = granted;
    }

    public static e_2 a() {
        return new e_2(false);
    }
}
