/*
 * Stand-in for the Room type converter of the Airship messaging SDK (served by no registry) that
 * turns stored JSON text back into a JsonValue.
 */
package com.urbanairship.json;

public final class g_2 {

    private g_2() {
    }

    /** Parses the stored text; text that is not JSON gives JSON null. */
    public static JsonValue a(String text) {
        try {
            return JsonValue.u(text);
        } catch (JsonException e) {
            return JsonValue.b_2;
        }
    }
}
