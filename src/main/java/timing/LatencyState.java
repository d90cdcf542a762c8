/*
 * Mutable holder for a running average and a flag telling whether it has been set.
 */
package timing;

public final class LatencyState {

	public double average;
	public boolean initialized;
}
