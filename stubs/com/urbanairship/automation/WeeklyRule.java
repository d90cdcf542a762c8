/*
 * Stand-in for a weekly rule of an Airship schedule (the Airship messaging SDK, which no registry
 * serves): the days of the week it holds on, its daily time window and its time zone; a missing
 * part is null. Held as given.
 */
package com.urbanairship.automation;

import java.util.List;

public final class WeeklyRule extends x0_2 {
    public final List<Integer> daysOfWeek;
    public final k0_2 timeRange;
    public final t0_2 timeZone;

    public WeeklyRule(List<Integer> daysOfWeek, k0_2 timeRange, t0_2 timeZone) {
        this.daysOfWeek = daysOfWeek;
        this.timeRange = timeRange;
        this.timeZone = timeZone;
    }
}
