/*
 * Stand-in for the Airship messaging SDK (which no registry serves): an audience selector, kept as
 * the JSON it was read from; nothing evaluates it.
 */
package com.urbanairship.audience;

import com.urbanairship.json.JsonValue;

public final class a_2 {
    public final JsonValue a;

    private a_2(JsonValue json) {
        this.a = json;
    }

    public static a_2 a(JsonValue json) {
        return new a_2(json);
    }
}
