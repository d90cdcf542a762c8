package com.veltatia.mobile.walgreen;

import java.util.HashMap;
import java.util.Map;

/**
 * Typed reads from an event's data map: a value of the wrong type, or a missing one, gives the
 * fallback.
 */
public final class MapUtils {

    private MapUtils() {
    }

    /** The map under key, when it is a map whose values are all of type cls (null allowed). */
    @SuppressWarnings("unchecked")
    public static <T> Map<String, T> optTypedMap(Class<T> cls, Map<?, ?> map, String key, Map<String, T> fallback) {
        if (map == null || key == null) {
            return fallback;
        }
        Object value = map.get(key);
        if (!(value instanceof Map)) {
            return fallback;
        }
        Map<String, T> typed = new HashMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            Object item = entry.getValue();
            if (!(entry.getKey() instanceof String) || (item != null && !cls.isInstance(item))) {
                return fallback;
            }
            typed.put((String) entry.getKey(), (T) item);
        }
        return typed;
    }

    /** The boolean under key, or fallback when it is missing or not a boolean. */
    public static boolean optBoolean(Map<?, ?> map, String key, boolean fallback) {
        if (map == null || key == null) {
            return fallback;
        }
        Object value = map.get(key);
        return value instanceof Boolean ? (Boolean) value : fallback;
    }
}
