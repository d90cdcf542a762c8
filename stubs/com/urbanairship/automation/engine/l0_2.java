/*
 * Stand-in for an entry of the Airship SDK's automation engine (the Airship messaging SDK, which
 * no registry serves): it holds its schedule, b, whose priority d is what the app's
 * SwitchComparator sorts entries by. Called members only.
 */
package com.urbanairship.automation.engine;

public class l0_2 {
    public final Schedule b;

    public l0_2(Schedule schedule) {
        this.b = schedule;
    }

    /** The schedule of an entry, with its priority. */
    public static class Schedule {
        public final int d;

        public Schedule(int priority) {
            this.d = priority;
        }
    }
}
