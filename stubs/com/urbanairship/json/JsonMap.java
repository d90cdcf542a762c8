/*
 * Stand-in for the JSON object of the Airship messaging SDK, which no registry serves; a holds
 * the entries. l and n read a value (JSON null when missing), b reads it or null, g gives the
 * entries, require throws when the key is missing.
 */
package com.urbanairship.json;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class JsonMap implements f {

    public static final JsonMap EMPTY_MAP = new JsonMap(null);

    public final Map<String, JsonValue> a;

    public JsonMap(Map<String, JsonValue> map) {
        this.a = map == null ? Collections.emptyMap() : new LinkedHashMap<>(map);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public JsonValue b(String key) {
        return a.get(key);
    }

    public JsonValue l(String key) {
        JsonValue value = a.get(key);
        return value != null ? value : JsonValue.b_2;
    }

    public JsonValue n(String key) {
        return l(key);
    }

    public JsonValue require(String key) throws JsonException {
        JsonValue value = a.get(key);
        if (value == null) {
            throw new JsonException("Expected value for key: " + key);
        }
        return value;
    }

    public Map<String, JsonValue> g() {
        return a;
    }

    @Override
    public JsonValue toJsonValue() {
        return JsonValue.L(this);
    }

    JSONObject toJson() throws JSONException {
        JSONObject object = new JSONObject();
        for (Map.Entry<String, JsonValue> entry : a.entrySet()) {
            object.put(entry.getKey(), entry.getValue().toJson());
        }
        return object;
    }

    @Override
    public String toString() {
        return toJsonValue().toString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof JsonMap && a.equals(((JsonMap) o).a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }

    public static class Builder {

        private final Map<String, JsonValue> map = new LinkedHashMap<>();

        public Builder putAll(JsonMap other) {
            map.putAll(other.a);
            return this;
        }

        public JsonMap build() {
            return new JsonMap(map);
        }
    }
}
