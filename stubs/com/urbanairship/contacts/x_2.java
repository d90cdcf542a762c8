/*
 * Stand-in for a registered SMS channel of the Airship messaging SDK, which no registry serves: its
 * address as shown and the sender id.
 */
package com.urbanairship.contacts;

public final class x_2 extends u_2 {
    public final String b;
    public final String e;

    public x_2(String address, String senderId) {
        this.b = address;
        this.e = senderId;
    }
}
