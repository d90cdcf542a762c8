/*
 * Stand-in for a cache entry of the Airship messaging SDK (served by no registry): its key, the
 * app and SDK versions it was stored under, when it expires and its JSON data.
 */
package com.urbanairship.cache;

import com.urbanairship.json.JsonValue;

public final class g_2 {

    public final String a;
    public final String b;
    public final String c;
    public final long d;
    public final JsonValue e;

    public g_2(String key, String appVersion, String sdkVersion, long expireOn, JsonValue data) {
        this.a = key;
        this.b = appVersion;
        this.c = sdkVersion;
        this.d = expireOn;
        this.e = data;
    }
}
