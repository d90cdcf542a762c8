package com.lorvofen.analytics;

import android.util.Log;

/**
 * Receives the submitted page timers. The performance service that they were sent to is outside
 * the app, so the tracker logs each timer's page, load time and interactive time.
 */
public class Tracker {
    private static final String TAG = "Tracker";
    private static Tracker instance;

    public static synchronized Tracker getInstance() {
        if (instance == null) {
            instance = new Tracker();
        }
        return instance;
    }

    public void submitTimer(Timer timer) {
        Log.i(TAG, timer.getField(Timer.FIELD_PAGE_NAME) + " (" + timer.getField(Timer.FIELD_TRAFFIC_SEGMENT_NAME)
                + "): load " + timer.getDuration() + " ms, interactive " + timer.getInteractiveTime() + " ms");
    }
}
