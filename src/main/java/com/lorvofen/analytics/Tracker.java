package com.lorvofen.analytics;

import android.util.Log;

import perf.PerfTracker;

/**
 * Receives the submitted page timers and timed network requests. The performance service that
 * they were sent to is outside the app, so the tracker logs each timer's page, load time and
 * interactive time, and each request's url and duration.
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

    /** Logs a timed network request: its url and how long it took. */
    public void submitCapturedRequest(PerfTracker request) {
        Log.i(TAG, request.getUrl() + ": " + request.getDuration() + " ms");
    }

    public void submitTimer(Timer timer) {
        Log.i(TAG, timer.getField(Timer.FIELD_PAGE_NAME) + " (" + timer.getField(Timer.FIELD_TRAFFIC_SEGMENT_NAME)
                + "): load " + timer.getDuration() + " ms, interactive " + timer.getInteractiveTime() + " ms");
    }
}
