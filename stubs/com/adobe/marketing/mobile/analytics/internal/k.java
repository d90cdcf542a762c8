// Stand-in for the analytics SDK's context-data helpers (no registry serves the SDK): visitor ids
// become a context-data map, and context data is written as a query string, a nested map as
// "&key." ... "&.key" around its entries.
package com.adobe.marketing.mobile.analytics.internal;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public final class k {
    private k() {
    }

    /** The visitor ids as a context-data map of their own. */
    public static Map<String, Object> e(Map<String, String> ids) {
        return new HashMap<>(ids);
    }

    /** Appends each entry of data to builder as "&key=value", values URL-encoded. */
    public static void d(StringBuilder builder, Map<String, Object> data) {
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (key == null || value == null) {
                continue;
            }
            if (value instanceof Map) {
                @SuppressWarnings("unchecked")
                Map<String, Object> nested = (Map<String, Object>) value;
                builder.append('&').append(encode(key)).append('.');
                d(builder, nested);
                builder.append("&.").append(encode(key));
            } else {
                builder.append('&').append(encode(key)).append('=').append(encode(value.toString()));
            }
        }
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
