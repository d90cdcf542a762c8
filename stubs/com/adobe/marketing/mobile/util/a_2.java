// Stand-in for the Adobe Experience Platform mobile SDK (the version the app was built with is
// served by no registry): the copy of an event's data that the event builder keeps, so later
// changes to the caller's map do not reach the event.
package com.adobe.marketing.mobile.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class a_2 {
    private a_2() {
    }

    /** A deep copy of the data (nested maps and collections copied too); null for null. */
    public static Map<String, Object> e(Map<?, ?> data) {
        if (data == null) {
            return null;
        }
        Map<String, Object> copy = new HashMap<>();
        for (Map.Entry<?, ?> entry : data.entrySet()) {
            if (entry.getKey() == null) {
                throw new IllegalArgumentException("Event data keys must not be null");
            }
            copy.put(entry.getKey().toString(), copyValue(entry.getValue()));
        }
        return copy;
    }

    private static Object copyValue(Object value) {
        if (value instanceof Map) {
            return e((Map<?, ?>) value);
        }
        if (value instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object item : (Collection<?>) value) {
                list.add(copyValue(item));
            }
            return list;
        }
        return value;
    }
}
