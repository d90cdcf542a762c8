// Stand-in for the Adobe Experience Platform Mobile SDK's Lifecycle extension (no registry serves
// it): builds the lifecycle event that reports the application data at a start or a pause.
package com.adobe.marketing.mobile.lifecycle;

import com.adobe.marketing.mobile.m;

import java.util.HashMap;
import java.util.Map;

public final class j {
    private j() {
    }

    /** An event carrying the application data, stamped with the pause (or start) time. */
    public static m a(Map<String, String> applicationData, long startTimestamp, long pauseTimestamp, boolean isStart) {
        m event = new m();
        Map<String, Object> data = new HashMap<>();
        if (applicationData != null) {
            data.putAll(applicationData);
        }
        event.e = data;
        event.f = isStart ? startTimestamp : pauseTimestamp;
        return event;
    }
}
