/*
 * Stand-in for a pending email registration of the Airship messaging SDK, which no registry
 * serves: the address.
 */
package com.urbanairship.contacts;

public final class s_2 {
    public final String b;

    public s_2(String address) {
        this.b = address;
    }
}
