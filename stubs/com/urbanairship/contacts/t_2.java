/*
 * Stand-in for a registered email channel of the Airship messaging SDK, which no registry serves:
 * its address as shown.
 */
package com.urbanairship.contacts;

public final class t_2 {
    public final String b;

    public t_2(String address) {
        this.b = address;
    }
}
