/*
 * Stand-in for the JSON array of the Airship messaging SDK, which no registry serves; a holds the
 * values and g gives them as a list.
 */
package com.urbanairship.json;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class JsonList implements f, Iterable<JsonValue> {

    public static final JsonList EMPTY_LIST = new JsonList(null);

    public final ArrayList<JsonValue> a;

    public JsonList(List<JsonValue> list) {
        this.a = list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public List<JsonValue> g() {
        return a;
    }

    /** The value at the index. */
    public JsonValue b(int index) {
        return a.get(index);
    }

    @Override
    public Iterator<JsonValue> iterator() {
        return a.iterator();
    }

    @Override
    public JsonValue toJsonValue() {
        return JsonValue.L(this);
    }

    JSONArray toJson() throws JSONException {
        JSONArray array = new JSONArray();
        for (JsonValue value : a) {
            array.put(value.toJson());
        }
        return array;
    }

    @Override
    public String toString() {
        return toJsonValue().toString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof JsonList && a.equals(((JsonList) o).a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }
}
