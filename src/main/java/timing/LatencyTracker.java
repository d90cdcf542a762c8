/*
 * Measures latency by matching recorded start times, keyed by Timestamp, against end times and
 * keeping a smoothed average.
 */
package timing;

import java.util.LinkedHashMap;

public final class LatencyTracker {

	public double smoothedValue;
	public boolean hasSample;
	public final LinkedHashMap startTimes = new LinkedHashMap<>();

	public final void updateAverage(long timestamp, long endTime) {
		// The entry is removed, so each start time is matched only once, and timestamps that were
		// never recorded are ignored.
		Long startTime = (Long) startTimes.remove(new Timestamp(timestamp));
		if (startTime != null) {
			long start = startTime.longValue();
			if (!hasSample) {
				// The first sample sets the average directly, for example a start of 100 and an
				// end of 140 give 40.
				smoothedValue = endTime - start;
				hasSample = true;
			} else {
				// Exponential moving average with a smoothing factor of about 0.05.
				smoothedValue = 0.95d * smoothedValue + 0.050000000000000044d * (endTime - start);
			}
		}
	}
}
