package com.adobe.marketing.mobile;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.security.SecureRandom;

/**
 * The app's entry to the Adobe identity service: the visitor id (MCMID) made once for this install
 * and kept in the "visitorIDServiceDataStore" data store, the visitor info appended to web URLs,
 * and customer ids synced with the Identity extension.
 */
public final class t_2 {

    private t_2() {
    }

    /**
     * An event read back from the JSON that a queued hit stores it as: its name, type, source,
     * unique id (uuid), timestamp (ms) and data. Text that is no such JSON throws
     * IllegalArgumentException.
     */
    public static Event b(String json) {
        try {
            org.json.JSONObject object = new org.json.JSONObject(json);
            Event event = new Event();
            event.a = object.optString("name", null);
            event.d = object.optString("type", null);
            event.c = object.optString("source", null);
            event.b = object.optString("uuid", null);
            event.f = object.optLong("timestamp", 0L);
            org.json.JSONObject data = object.optJSONObject("data");
            event.e = data == null ? null : com.adobe.marketing.mobile.internal.util.d_2.n(data);
            return event;
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException("Not an event: " + e.getMessage(), e);
        }
    }

    /** Syncs a customer id of the given type. */
    public static void f(String idType, String id, VisitorID.AuthenticationState state) {
        Identity.syncIdentifier(idType, id, state);
    }

    /** Hands the callback the visitor info, as a URL query parameter "adobe_mc=...". */
    public static void a(a_2 callback) {
        callback.call(visitorInfo());
    }

    /** Hands the callback the URL with the visitor info appended. */
    public static void a(a_2 callback, String url) {
        if (url == null || url.isEmpty()) {
            callback.call(url);
            return;
        }
        callback.call(url + (url.contains("?") ? "&" : "?") + visitorInfo());
    }

    private static String visitorInfo() {
        String value = "TS=" + System.currentTimeMillis() / 1000L + "|MCMID=" + visitorId();
        try {
            return "adobe_mc=" + URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Made once: 38 decimal digits, stored in the visitor id data store when there is one. */
    static synchronized String visitorId() {
        AndroidDataStore store = AndroidDataStore.l("visitorIDServiceDataStore");
        String mid = store != null ? store.a.getString("ADOBEMOBILE_PERSISTED_MID", null) : null;
        if (mid == null) {
            mid = String.format("%038d", new BigInteger(126, new SecureRandom()));
            if (store != null) {
                store.b.putString("ADOBEMOBILE_PERSISTED_MID", mid);
                store.b.commit();
            }
        }
        return mid;
    }
}
