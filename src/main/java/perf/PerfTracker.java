package perf;

import android.os.SystemClock;

/**
 * One network request timed for the performance tracker: its url, and when it was started and
 * stopped. Stopping a request that was never started records nothing.
 */
public final class PerfTracker {
    private String url;
    private long startTime = -1L;
    private long stopTime = -1L;

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void start() {
        startTime = SystemClock.elapsedRealtime();
        stopTime = -1L;
    }

    public void stop() {
        if (startTime >= 0L) {
            stopTime = SystemClock.elapsedRealtime();
        }
    }

    /** Milliseconds from start to stop, or -1 while the request has not been both. */
    public long getDuration() {
        return startTime < 0L || stopTime < 0L ? -1L : stopTime - startTime;
    }
}
