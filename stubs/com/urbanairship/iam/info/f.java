/*
 * Stand-in for the media of an in-app message of the Airship messaging SDK, which no registry
 * serves: its URL (a) and its type (b), held as given.
 */
package com.urbanairship.iam.info;

public final class f {
    public final String a;
    public final InAppMessageMediaInfo$MediaType b;

    public f(String url, InAppMessageMediaInfo$MediaType type) {
        this.a = url;
        this.b = type;
    }
}
