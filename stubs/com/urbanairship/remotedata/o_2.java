// Stand-in for the Airship SDK (no registry serves it): one remote data payload: its type, its
// timestamp, its data and the download it came from.
package com.urbanairship.remotedata;

import com.urbanairship.json.JsonMap;

public class o_2 {
    public final String a;
    public final long b;
    public final JsonMap c;
    public final n d;

    public o_2(String type, long timestamp, JsonMap data, n info) {
        this.a = type;
        this.b = timestamp;
        this.c = data;
        this.d = info;
    }
}
