/*
 * Stand-in for the Airship messaging SDK (which no registry serves): a layout icon, kept as the JSON
 * map it was read from.
 */
package com.urbanairship.android.layout.property;

import com.urbanairship.json.JsonMap;

public final class t_2 {
    public final JsonMap a;

    private t_2(JsonMap json) {
        this.a = json;
    }

    public static t_2 t0(JsonMap json) {
        return new t_2(json);
    }
}
