/*
 * Stand-in for the device's local time zone of a schedule rule in the Airship messaging SDK,
 * which no registry serves.
 */
package com.urbanairship.automation;

public final class o0_2 implements t0_2 {

    public static final o0_2 b = new o0_2();

    private o0_2() {
    }

    @Override
    public String toString() {
        return "Local";
    }
}
