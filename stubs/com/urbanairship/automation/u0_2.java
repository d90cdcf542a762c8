/*
 * Stand-in for the rule type parser of the Airship messaging SDK, which no registry serves: a
 * reads the rule type that a JSON string names.
 */
package com.urbanairship.automation;

import com.urbanairship.json.JsonValue;

public final class u0_2 {

    private u0_2() {
    }

    /** The type whose JSON value the string equals; IllegalArgumentException for any other. */
    public static Rule.Type a(JsonValue value) {
        String name = value.k();
        for (Rule.Type type : Rule.Type.values()) {
            if (type.getJsonValue().equals(name)) {
                return type;
            }
        }
        throw new IllegalArgumentException("Invalid rule type: " + value);
    }
}
