/*
 * Stand-in for a contact channel of the Airship messaging SDK, which no registry serves: an SMS
 * channel (y) or an email channel (v_2).
 */
package com.urbanairship.contacts;

public abstract class z_2 {
}
