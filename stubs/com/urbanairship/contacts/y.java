/*
 * Stand-in for an SMS contact channel of the Airship messaging SDK, which no registry serves: it
 * holds its registration (w while pending, x_2 once registered).
 */
package com.urbanairship.contacts;

public final class y extends z_2 {
    public final u_2 a;

    public y(u_2 registration) {
        this.a = registration;
    }
}
