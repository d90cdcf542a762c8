/*
 * Stand-in for the Airship audience check response, which no registry serves: the JSON body that
 * the server handed back, held as given.
 */
package com.urbanairship.automation.audiencecheck;

import com.urbanairship.json.JsonValue;

public final class b {
    public final JsonValue a;

    private b(JsonValue json) {
        this.a = json;
    }

    public static b a(JsonValue json) {
        return new b(json);
    }
}
