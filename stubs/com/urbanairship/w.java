/*
 * Stand-in for the preference data store of the Airship messaging SDK (served by no registry): a
 * key-value store of JSON values, kept in the app's shared preferences. Called members only: d
 * reads a value, g a string, e a long, l stores a value and p removes one.
 */
package com.urbanairship;

import android.content.Context;
import android.content.SharedPreferences;

import com.urbanairship.json.JsonException;
import com.urbanairship.json.JsonValue;
import com.urbanairship.json.f;

public class w {
    private final SharedPreferences preferences;

    public w(Context context) {
        this.preferences = context.getSharedPreferences("com.urbanairship.preferences", Context.MODE_PRIVATE);
    }

    /** The stored value; JSON null when the key is absent or its text does not parse. */
    public JsonValue d(String key) {
        try {
            return JsonValue.u(preferences.getString(key, null));
        } catch (JsonException e) {
            return JsonValue.b_2;
        }
    }

    /** The stored string, or the default when the key holds none. */
    public String g(String key, String defaultValue) {
        String value = d(key).k();
        return value == null ? defaultValue : value;
    }

    /** The stored number as a long, or the default when the key holds none. */
    public long e(String key, long defaultValue) {
        return d(key).h(defaultValue);
    }

    /** Stores the value's JSON under the key; a null value removes the key. */
    public void l(String key, f value) {
        if (value == null) {
            p(key);
        } else {
            preferences.edit().putString(key, value.toJsonValue().toString()).apply();
        }
    }

    public void p(String key) {
        preferences.edit().remove(key).apply();
    }
}
