// Stand-in for the Adobe Experience Platform Mobile SDK's Lifecycle extension (no registry serves
// it): the extension's state, that is the named collection it persists timestamps in (a, null
// when there is no data store) and the application data it reports with its events.
package com.adobe.marketing.mobile.lifecycle;

import java.util.HashMap;
import java.util.Map;

public class LifecycleState {
    public Object a;
    private final Map<String, String> applicationData = new HashMap<>();

    public LifecycleState(Object namedCollection) {
        this.a = namedCollection;
    }

    /** Adds application data (such as the app id) to what the events report. */
    public void put(String key, String value) {
        applicationData.put(key, value);
    }

    /** A copy of the application data that the events report. */
    public Map<String, String> a() {
        return new HashMap<>(applicationData);
    }
}
