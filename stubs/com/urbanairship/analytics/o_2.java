/*
 * Stand-in for the custom event builder of the Airship messaging SDK, which no registry serves: the
 * event's name, value and properties.
 */
package com.urbanairship.analytics;

import com.urbanairship.json.JsonValue;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public final class o_2 {
    final String name;
    BigDecimal value;
    /** The event's properties. */
    public final Map<String, JsonValue> g = new HashMap<>();

    public o_2(String name) {
        this.name = name;
    }

    /** Sets a string property. */
    public o_2 a(String key, String value) {
        g.put(key, JsonValue.L(value));
        return this;
    }

    /** Sets the event value from its text; a null, empty or non-numeric text clears it. */
    public o_2 b(String value) {
        BigDecimal parsed = null;
        if (value != null && !value.trim().isEmpty()) {
            try {
                parsed = new BigDecimal(value.trim());
            } catch (NumberFormatException e) {
                parsed = null;
            }
        }
        this.value = parsed;
        return this;
    }
}
