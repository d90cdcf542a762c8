/*
 * Stand-in for the contact subscription scope of the Airship messaging SDK, which no registry
 * serves.
 */
package com.urbanairship.contacts;

import com.urbanairship.json.JsonValue;

public enum Scope {
    APP("app"),
    WEB("web"),
    EMAIL("email"),
    SMS("sms");

    private final String value;

    Scope(String value) {
        this.value = value;
    }

    /** The scope a JSON string names (case ignored), or null for any other value. */
    public static Scope fromJson(JsonValue json) {
        String name = json.k();
        for (Scope scope : values()) {
            if (scope.value.equalsIgnoreCase(name)) {
                return scope;
            }
        }
        return null;
    }
}
