/*
 * Prepares analytics context data and sends events through v_2. addUserDataToMap merges user
 * fields into a caller's map, replaceDotsInKeys rewrites key names, and trackEvent takes the event
 * name out of the map before passing it on.
 */
package app.analytics2;

import android.text.TextUtils;

import com.adobe.marketing.mobile.v_2;
import com.nornenix.analytics.data.UserDataLayer;
import com.veltatia.mobile.walgreen.StoreUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract class AnalyticsHelper {
    /**
     * A logged-in user (the flag "true" in any case) gets every user entry copied. Otherwise only
     * "channel" is copied, and the two login-related keys are removed from the target map when the
     * user map holds them. A null layer or user map leaves the target untouched.
     */
    public static void addUserDataToMap(UserDataLayer userDataLayer, HashMap map) {
        if (userDataLayer != null) {
            HashMap<String, String> map2 = userDataLayer.getMap();
            if ("true".equalsIgnoreCase(userDataLayer.getUserIsLoggedIn())) {
                if (map2 != null) {
                    map.putAll(map2);
                }
            } else if (map2 != null && map2.containsKey("channel")) {
                map.put("channel", map2.get("channel"));
                if (map2.containsKey("user_is_loggedin")) {
                    map.remove("user_is_loggedin");
                }
                if (map2.containsKey("advantage_card_flag")) {
                    map.remove("advantage_card_flag");
                }
            }
        }
    }

    // Replaces dots in key names with hyphens; returns the original map on failure
    public static Map replaceDotsInKeys(HashMap map) {
        String key;
        try {
            HashMap hashMap = new HashMap();
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                key = ((String) entry.getKey()).replace(".", "-");
                hashMap.put(key, entry.getValue());
            }
            return hashMap;
        } catch (Exception e) {
            return map;
        }
    }

    /**
     * With an empty name, the map's "event_name" value is sent with v_2.i; otherwise v_2.j gets
     * the name. On both paths a non-blank "event_name" is removed from the map first.
     */
    public static void trackEvent(String name, Map map) {
        String eventName;
        if (!map.isEmpty()) {
            eventName = (String) map.get("event_name");
        } else {
            eventName = "";
        }
        if (eventName != null && !eventName.equalsIgnoreCase("")) {
            map.remove("event_name");
        }
        if (TextUtils.isEmpty(name)) {
            v_2.i(eventName, map);
        } else {
            v_2.j(name, map);
        }
    }
}
