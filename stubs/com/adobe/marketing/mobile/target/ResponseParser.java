// Stand-in for the Adobe Target SDK (no registry serves it): reads a Target response. The body is
// parsed as JSON; the stand-in knows no Target fields, so it finds no ids, content, parameters or
// analytics in an mbox, and the extension falls back to each request's default content.
package com.adobe.marketing.mobile.target;

import app.adobe.HttpResponse2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseParser {
    private ResponseParser() {
    }

    /** The response body as a JSON object; null when there is no body or it is not a JSON object. */
    public static JSONObject parseJson(HttpResponse2 connection) {
        if (connection == null) {
            return null;
        }
        try (InputStream stream = connection.inputStream()) {
            if (stream == null) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = stream.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            return null;
        }
    }

    /** The array held under key; null when there is none. */
    public static JSONArray extractArray(String key, JSONObject json) {
        return json == null ? null : json.optJSONArray(key);
    }

    /** The visitor id of the response: not available in the stand-in. */
    public static String extractId(JSONObject response) {
        return null;
    }

    /** The mbox's content: not available in the stand-in. */
    public static String extractContent(JSONObject mbox) {
        return null;
    }

    /** The mbox's parameters: not available in the stand-in. */
    public static Map<String, String> extractParams(JSONObject mbox) {
        return null;
    }

    /** The mbox's analytics payload: not available in the stand-in. */
    public static JSONObject extractAnalytics(JSONObject mbox) {
        return null;
    }

    /** The object's values as text, by key; null for no object. */
    public static Map<String, String> extractMap(JSONObject json) {
        if (json == null) {
            return null;
        }
        Map<String, String> map = new HashMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, json.optString(key));
        }
        return map;
    }

    /** The payload that the analytics hit for the response carries: not available in the stand-in. */
    public static Map<String, String> buildPayload(String sessionId, Map<String, String> responseTokens) {
        return null;
    }
}
