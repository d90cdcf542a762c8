package metrics;

/**
 * One screen's view and load measurement, as a ScreenTrackingListener is told of it; the
 * listeners take it whole and read none of its members.
 */
public final class ScreenMetric {
}
