package json;

import com.google.gson.Gson;

import java.util.HashMap;

import kotlin.Pair;

/**
 * JSON and small-collection helpers shared by the app: Gson parsing into a given class, one- and
 * two-entry maps for analytics data, and (status code, message) pairs for error tables.
 */
public final class JsonHelper {
    private JsonHelper() {
    }

    /**
     * Parses json into an instance of cls; null or empty text gives null, and text that is not
     * valid JSON for cls throws Gson's JsonSyntaxException.
     */
    public static <T> T fromJson(Class<T> cls, String json) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        return new Gson().fromJson(json, cls);
    }

    public static <T> T parseJson(Class<T> cls, String json) {
        return fromJson(cls, json);
    }

    public static <V> HashMap<String, V> singleEntryMap(String key, V value) {
        HashMap<String, V> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    public static HashMap<String, Object> twoEntryMap(String key1, Object value1, String key2, Object value2) {
        HashMap<String, Object> map = singleEntryMap(key1, value1);
        map.put(key2, value2);
        return map;
    }

    /** An HTTP status code paired with the message shown for it. */
    public static Pair<Integer, String> error(int code, String message) {
        return new Pair<>(code, message);
    }

    public static Pair<Integer, String> logError(int code, String message) {
        return error(code, message);
    }
}
