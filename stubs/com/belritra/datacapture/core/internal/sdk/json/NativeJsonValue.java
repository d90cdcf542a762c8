// Stand-in for the capture SDK's native JSON value (its native engine is served by no registry):
// a parsed JSON document.
package com.belritra.datacapture.core.internal.sdk.json;

import org.json.JSONException;
import org.json.JSONTokener;

public final class NativeJsonValue {
    private final Object value;

    private NativeJsonValue(Object value) {
        this.value = value;
    }

    public static NativeJsonValue fromString(String json) {
        try {
            return new NativeJsonValue(new JSONTokener(json).nextValue());
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON: " + json, e);
        }
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
