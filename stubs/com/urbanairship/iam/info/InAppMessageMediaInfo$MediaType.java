/*
 * Stand-in for the media types of an in-app message of the Airship messaging SDK, which no
 * registry serves (the enum keeps the name it has in the SDK's binaries).
 */
package com.urbanairship.iam.info;

public enum InAppMessageMediaInfo$MediaType {
    IMAGE,
    VIDEO,
    YOUTUBE
}
