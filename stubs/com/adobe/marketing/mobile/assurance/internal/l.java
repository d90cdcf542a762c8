// Stand-in for the Adobe Assurance SDK (the version the app was built with is served by no
// registry): one event of an Assurance session, with its type, payload and metadata (d, where a
// chunked event keeps chunkId and chunkSequenceNumber).
package com.adobe.marketing.mobile.assurance.internal;

import java.util.Map;

public class l {
    private final String type;
    private final Map<String, Object> payload;
    public Map<String, Object> d;

    @SuppressWarnings("unchecked")
    public l(String type, Map<String, ?> payload) {
        this.type = type;
        this.payload = (Map<String, Object>) payload;
    }

    /** The control type ("type" in the payload) of a "control" event; null for any other event. */
    public String b() {
        if (!"control".equals(type) || payload == null) {
            return null;
        }
        Object controlType = payload.get("type");
        return controlType == null ? null : controlType.toString();
    }

    @Override
    public String toString() {
        return "{type=" + type + ", payload=" + payload + ", metadata=" + d + "}";
    }
}
