/*
 * Stand-in for the UTC time zone of a schedule rule in the Airship messaging SDK, which no
 * registry serves.
 */
package com.urbanairship.automation;

public final class s0_2 implements t0_2 {

    public static final s0_2 b = new s0_2();

    private s0_2() {
    }

    @Override
    public String toString() {
        return "UTC";
    }
}
