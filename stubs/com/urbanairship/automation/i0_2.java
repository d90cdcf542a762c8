/*
 * Stand-in for the daily schedule rule of the Airship messaging SDK, which no registry serves:
 * holds its time range and its time zone (null for none).
 */
package com.urbanairship.automation;

public final class i0_2 extends x0_2 {

    public final Object timeRange;
    public final t0_2 timeZone;

    public i0_2(Object timeRange, t0_2 timeZone) {
        this.timeRange = timeRange;
        this.timeZone = timeZone;
    }
}
