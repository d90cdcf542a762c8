/*
 * Stand-in for the channel type reader of the Airship messaging SDK, which no registry serves.
 */
package com.urbanairship.contacts;

import com.urbanairship.json.JsonException;
import com.urbanairship.json.JsonValue;

import java.util.Locale;

public final class c_2 {
    private c_2() {
    }

    /** The channel type a JSON string names (case ignored); any other value fails. */
    public static ChannelType a(JsonValue json) throws JsonException {
        String name = json.k();
        if (name != null) {
            try {
                return ChannelType.valueOf(name.toUpperCase(Locale.ROOT));
            } catch (IllegalArgumentException e) {
                // falls through to the failure below
            }
        }
        throw new JsonException("Invalid channel type: " + json);
    }
}
