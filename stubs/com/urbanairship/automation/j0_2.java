/*
 * Stand-in for a monthly rule of an Airship schedule (the Airship messaging SDK, which no registry
 * serves): the months (a) and days of the month (b) it holds on, its daily time window (c) and its
 * time zone (d); a missing part is null. Held as given.
 */
package com.urbanairship.automation;

import java.util.List;

public final class j0_2 extends x0_2 {
    public final List<Integer> a;
    public final List<Integer> b;
    public final k0_2 c;
    public final t0_2 d;

    public j0_2(List<Integer> months, List<Integer> daysOfMonth, k0_2 timeRange, t0_2 timeZone) {
        this.a = months;
        this.b = daysOfMonth;
        this.c = timeRange;
        this.d = timeZone;
    }
}
