/*
 * Base for analytics payloads that turn themselves into a key-value map by a Gson round trip
 * through JSON.
 */
package com.nornenix.analytics.data;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.Map;

public class BaseAnalyticsData<K, V> implements Serializable {

    public Map<K, V> getMap() {
        Gson gson = new Gson();
        // Gson writes each non-transient, non-null field as a key, subclass fields included, named
        // after the field or its SerializedName; null fields are left out.
        String json = gson.toJson(this);
        // The type token fixes String keys and values whatever K and V are, so numbers and
        // booleans come back as strings. A field holding an object or list makes fromJson throw,
        // and nothing here catches it.
        return gson.fromJson(json, TypeToken.getParameterized(Map.class, String.class, String.class).getType());
    }
}
