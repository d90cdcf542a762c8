/*
 * Stand-in for a daily time window of an Airship schedule (the Airship messaging SDK, which no
 * registry serves): its start (hour a, minute b_2) and end (hour c, minute d).
 */
package com.urbanairship.automation;

public class k0_2 {
    public final int a;
    public final int b_2;
    public final int c;
    public final int d;

    public k0_2(int startHour, int startMinute, int endHour, int endMinute) {
        a = startHour;
        b_2 = startMinute;
        c = endHour;
        d = endMinute;
    }
}
