/*
 * Stand-in for the platform provider of the Airship messaging SDK, which no registry serves: c
 * gives the platform that the SDK runs on (the stand-in runs on Android only), and b is the
 * request session that the SDK's requests go through.
 */
package com.urbanairship;

public final class m {

    /** The Android platform's number. */
    public static final int ANDROID_PLATFORM = 2;

    /** The request session that the SDK's requests go through. */
    public final com.urbanairship.http.RequestSession b = new com.urbanairship.http.RequestSession();

    /** The platform that the SDK runs on: always Android here. */
    public int c() {
        return ANDROID_PLATFORM;
    }
}
