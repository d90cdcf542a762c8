/*
 * Stand-in for the registration of an SMS contact channel of the Airship messaging SDK, which no
 * registry serves: pending (w) or registered (x_2).
 */
package com.urbanairship.contacts;

public abstract class u_2 {
}
