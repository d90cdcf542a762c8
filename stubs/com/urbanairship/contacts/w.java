/*
 * Stand-in for a pending SMS registration of the Airship messaging SDK, which no registry serves:
 * the address and the options it was registered with (the sender id).
 */
package com.urbanairship.contacts;

public final class w extends u_2 {
    public final String b;
    public final Options c;

    public w(String address, Options options) {
        this.b = address;
        this.c = options;
    }

    public static final class Options {
        public final String a;

        public Options(String senderId) {
            this.a = senderId;
        }
    }
}
