/*
 * Stand-in for the JSON value of the Airship messaging SDK, which no registry serves. It wraps
 * null, a String, Boolean, Number, JsonMap or JsonList (field a) and keeps the member names that
 * the app's code calls: u parses text, L and z wrap an object, p, i and optMap read a map, g, m
 * and optList a list, k a string, j and s the string or null, w the map, and b, h, c, d and e a
 * boolean, long, double, float or int with a default, l tells JSON null, v gives the list or null
 * and f the int or null.
 */
package com.urbanairship.json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class JsonValue implements f {

    public static final JsonValue b_2 = new JsonValue(null);

    public final Object a;

    private JsonValue(Object value) {
        this.a = value;
    }

    /** Parses JSON text; null or empty text is JSON null. */
    public static JsonValue u(String json) throws JsonException {
        if (json == null || json.isEmpty()) {
            return b_2;
        }
        try {
            return z(new JSONTokener(json).nextValue());
        } catch (JSONException e) {
            throw new JsonException("Unable to parse string", e);
        }
    }

    /** Wraps a value, or gives JSON null for one that JSON cannot hold. */
    public static JsonValue L(Object value) {
        try {
            return z(value);
        } catch (JsonException e) {
            return b_2;
        }
    }

    /** Wraps a value; maps, collections, arrays and org.json values are wrapped deeply. */
    public static JsonValue z(Object value) throws JsonException {
        if (value == null || value == JSONObject.NULL) {
            return b_2;
        }
        if (value instanceof JsonValue) {
            return (JsonValue) value;
        }
        if (value instanceof JsonMap || value instanceof JsonList) {
            return new JsonValue(value);
        }
        if (value instanceof f) {
            return ((f) value).toJsonValue();
        }
        if (value instanceof String || value instanceof Boolean || value instanceof Number) {
            if (value instanceof Double && (((Double) value).isNaN() || ((Double) value).isInfinite())) {
                throw new JsonException("Invalid Double value: " + value);
            }
            return new JsonValue(value);
        }
        if (value instanceof Character) {
            return new JsonValue(value.toString());
        }
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            Map<String, JsonValue> map = new LinkedHashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, z(object.opt(key)));
            }
            return new JsonValue(new JsonMap(map));
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<JsonValue> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(z(array.opt(i)));
            }
            return new JsonValue(new JsonList(list));
        }
        if (value instanceof Map) {
            Map<String, JsonValue> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                if (!(entry.getKey() instanceof String)) {
                    throw new JsonException("Only string map keys are accepted.");
                }
                map.put((String) entry.getKey(), z(entry.getValue()));
            }
            return new JsonValue(new JsonMap(map));
        }
        if (value instanceof Collection) {
            List<JsonValue> list = new ArrayList<>();
            for (Object item : (Collection<?>) value) {
                list.add(z(item));
            }
            return new JsonValue(new JsonList(list));
        }
        if (value instanceof Object[]) {
            List<JsonValue> list = new ArrayList<>();
            for (Object item : (Object[]) value) {
                list.add(z(item));
            }
            return new JsonValue(new JsonList(list));
        }
        throw new JsonException("Illegal object: " + value);
    }

    public JsonMap p() {
        return a instanceof JsonMap ? (JsonMap) a : JsonMap.EMPTY_MAP;
    }

    public JsonMap i() {
        return p();
    }

    public JsonMap optMap() {
        return p();
    }

    public JsonList m() {
        return a instanceof JsonList ? (JsonList) a : JsonList.EMPTY_LIST;
    }

    public JsonList g() {
        return m();
    }

    public JsonList optList() {
        return m();
    }

    /** The string held, or null when the value is no string. */
    public String j() {
        return k();
    }

    public String s() {
        return k();
    }

    public JsonMap w() {
        return p();
    }

    public String k() {
        return a instanceof String ? (String) a : null;
    }

    /** Whether this is JSON null. */
    public boolean l() {
        return a == null;
    }

    public boolean b(boolean defaultValue) {
        return a instanceof Boolean ? (Boolean) a : defaultValue;
    }

    public long h(long defaultValue) {
        return a instanceof Number ? ((Number) a).longValue() : defaultValue;
    }

    public double c(double defaultValue) {
        return a instanceof Number ? ((Number) a).doubleValue() : defaultValue;
    }

    public float d(float defaultValue) {
        return a instanceof Number ? ((Number) a).floatValue() : defaultValue;
    }

    public int e(int defaultValue) {
        return a instanceof Number ? ((Number) a).intValue() : defaultValue;
    }

    /** The list held, or null when the value is no list. */
    public JsonList v() {
        return a instanceof JsonList ? (JsonList) a : null;
    }

    /** The number held as an int, or null when the value is no number. */
    public Integer f() {
        return a instanceof Number ? ((Number) a).intValue() : null;
    }

    public JsonMap requireMap() throws JsonException {
        if (a instanceof JsonMap) {
            return (JsonMap) a;
        }
        throw new JsonException("Expected map: " + this);
    }

    public JsonList requireList() throws JsonException {
        if (a instanceof JsonList) {
            return (JsonList) a;
        }
        throw new JsonException("Expected list: " + this);
    }

    public String requireString() throws JsonException {
        if (a instanceof String) {
            return (String) a;
        }
        throw new JsonException("Expected string: " + this);
    }

    @Override
    public JsonValue toJsonValue() {
        return this;
    }

    Object toJson() throws JSONException {
        if (a == null) {
            return JSONObject.NULL;
        }
        if (a instanceof JsonMap) {
            return ((JsonMap) a).toJson();
        }
        if (a instanceof JsonList) {
            return ((JsonList) a).toJson();
        }
        return a;
    }

    /** The JSON text; sortKeys orders the keys of every map. */
    public String toString(boolean sortKeys) {
        try {
            if (!sortKeys) {
                return a instanceof String ? JSONObject.quote((String) a) : String.valueOf(toJson());
            }
            if (a instanceof JsonMap) {
                StringBuilder out = new StringBuilder("{");
                List<String> keys = new ArrayList<>(((JsonMap) a).a.keySet());
                java.util.Collections.sort(keys);
                for (String key : keys) {
                    if (out.length() > 1) out.append(',');
                    out.append(JSONObject.quote(key)).append(':').append(((JsonMap) a).a.get(key).toString(true));
                }
                return out.append('}').toString();
            }
            if (a instanceof JsonList) {
                StringBuilder out = new StringBuilder("[");
                for (JsonValue item : ((JsonList) a).a) {
                    if (out.length() > 1) out.append(',');
                    out.append(item.toString(true));
                }
                return out.append(']').toString();
            }
            return toString(false);
        } catch (JSONException e) {
            return "";
        }
    }

    @Override
    public String toString() {
        return toString(false);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof JsonValue && Objects.equals(a, ((JsonValue) o).a);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(a);
    }
}
