/*
 * Stand-in for the Airship messaging SDK (which no registry serves): reads a banner's placement
 * from its JSON name, "top" or "bottom" in any case; anything else fails.
 */
package com.urbanairship.iam.content;

import com.urbanairship.json.JsonException;
import com.urbanairship.json.JsonValue;

import java.util.Locale;

public final class b {
    private b() {
    }

    public static Banner.Placement a(JsonValue json) throws JsonException {
        String name = json.k();
        if (name != null) {
            for (Banner.Placement placement : Banner.Placement.values()) {
                if (placement.name().equals(name.toUpperCase(Locale.ROOT))) {
                    return placement;
                }
            }
        }
        throw new JsonException("Invalid banner placement: " + json);
    }
}
