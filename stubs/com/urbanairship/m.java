/*
 * Stand-in for the platform provider of the Airship messaging SDK, which no registry serves: c
 * gives the platform that the SDK runs on. The stand-in runs on Android only.
 */
package com.urbanairship;

public final class m {

    /** The Android platform's number. */
    public static final int ANDROID_PLATFORM = 2;

    /** The platform that the SDK runs on: always Android here. */
    public int c() {
        return ANDROID_PLATFORM;
    }
}
