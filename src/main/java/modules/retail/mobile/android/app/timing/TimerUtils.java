package modules.retail.mobile.android.app.timing;

import modules.monitoring.performance.PerformanceTracker;

/**
 * The performance tracker that the app's screen timers report to.
 */
public final class TimerUtils {

    public static PerformanceTracker tracker;

    private TimerUtils() {
    }
}
