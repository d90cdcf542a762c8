// Stand-in for the Adobe Target SDK (no registry serves it): the Target extension's state between
// requests (pending notifications, the edge host, the session, the mboxes prefetched and loaded).
package com.adobe.marketing.mobile.target;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONObject;

public class TargetState {
    /** The fields of an mbox that are kept when it is cached; the stand-in knows none. */
    public static final Set<String> cacheableKeys = Collections.emptySet();

    public final List<Object> notifications = new ArrayList<>();
    public final Map<String, JSONObject> prefetchedMboxes = new HashMap<>();
    public final Map<String, JSONObject> loadedMboxes = new HashMap<>();
    private final String sessionId = UUID.randomUUID().toString();
    private boolean requestPending;
    private String edgeHost = "";

    public void clearNotifications() {
        notifications.clear();
    }

    public void setRequestPending(boolean pending) {
        requestPending = pending;
    }

    public boolean isRequestPending() {
        return requestPending;
    }

    public void updateEdgeHost(String host) {
        edgeHost = host == null ? "" : host;
    }

    public String getSessionId() {
        return sessionId;
    }

    /** The state that the extension publishes: the edge host and the session. */
    public Map<String, Object> getStateData() {
        Map<String, Object> data = new HashMap<>();
        data.put("edgeHost", edgeHost);
        data.put("sessionId", sessionId);
        return data;
    }
}
