/*
 * Stand-in for a custom event of the Airship messaging SDK, which no registry serves: built from the
 * builder (o_2) and recorded by Analytics.
 */
package com.urbanairship.analytics;

import com.urbanairship.json.JsonValue;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class p_2 {
    /** The largest event value. */
    public static final BigDecimal k = new BigDecimal(Integer.MAX_VALUE);

    public final String name;
    public final BigDecimal value;
    public final Map<String, JsonValue> properties;

    public p_2(o_2 builder) {
        if (builder.name == null || builder.name.isEmpty()) {
            throw new IllegalArgumentException("Event name must not be empty");
        }
        if (builder.value != null && builder.value.compareTo(k) > 0) {
            throw new IllegalArgumentException("Event value is bigger than " + k);
        }
        this.name = builder.name;
        this.value = builder.value;
        this.properties = Collections.unmodifiableMap(new HashMap<>(builder.g));
    }
}
