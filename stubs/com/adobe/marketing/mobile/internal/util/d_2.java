// Stand-in for the Adobe Experience Platform mobile SDK (the version the app was built with is
// served by no registry): its JSON helper that turns a downloaded JSON object into maps and lists
// (nested objects become maps, arrays lists, JSON null becomes null).
package com.adobe.marketing.mobile.internal.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class d_2 {
    private d_2() {
    }

    public static Map<String, Object> n(JSONObject json) throws JSONException {
        Map<String, Object> map = new HashMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, value(json.get(key)));
        }
        return map;
    }

    private static List<Object> list(JSONArray array) throws JSONException {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(value(array.get(i)));
        }
        return list;
    }

    private static Object value(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            return n((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            return list((JSONArray) value);
        }
        return value == JSONObject.NULL ? null : value;
    }
}
