/*
 * Stand-in for the HTTP status helper of the Airship messaging SDK, which no registry serves.
 */
package com.urbanairship.util;

public final class b0_2 {

    private b0_2() {
    }

    /** Whether the status code is a success (2xx). */
    public static boolean a(int statusCode) {
        return statusCode / 100 == 2;
    }
}
