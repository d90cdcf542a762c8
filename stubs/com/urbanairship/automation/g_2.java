/*
 * Stand-in for the in-app message data of an Airship schedule (the Airship messaging SDK, which
 * no registry serves): the message, held as given.
 */
package com.urbanairship.automation;

public final class g_2 extends k {
    public final Object a;

    public g_2(Object message) {
        this.a = message;
    }
}
