// Stand-in for the Airship layout's colour property (the Airship messaging SDK, which no registry
// serves), under its short name: b reads a colour field of a layout's JSON as it stands there.
package com.urbanairship.android.layout.property;

import com.urbanairship.json.JsonMap;
import com.urbanairship.json.JsonValue;

public final class g_2 {
    private g_2() {
    }

    /** The value of the colour field [key], or null when the JSON has none. */
    public static JsonValue b(String key, JsonMap json) {
        return json.b(key);
    }
}
