/*
 * Stand-in for a trigger kept by the Airship SDK's trigger processor (the Airship messaging SDK,
 * which no registry serves): it holds its priority, c, by which the app's SwitchComparator sorts
 * triggers. Called members only.
 */
package com.urbanairship.automation.engine.triggerprocessor;

public class d_2 {
    public final int c;

    public d_2(int priority) {
        this.c = priority;
    }
}
