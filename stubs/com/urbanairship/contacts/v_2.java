/*
 * Stand-in for an email contact channel of the Airship messaging SDK, which no registry serves: it
 * holds its registration (s_2 while pending, t_2 once registered).
 */
package com.urbanairship.contacts;

public final class v_2 extends z_2 {
    public final Object a;

    public v_2(Object registration) {
        this.a = registration;
    }
}
