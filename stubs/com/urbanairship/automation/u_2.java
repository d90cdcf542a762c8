/*
 * Stand-in for a time range of an Airship schedule (the Airship messaging SDK, which no registry
 * serves): its start and end, in milliseconds since the epoch.
 */
package com.urbanairship.automation;

public class u_2 {
    public final long start;
    public final long end;

    public u_2(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
