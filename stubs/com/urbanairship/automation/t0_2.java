/*
 * Stand-in for the time zone of a schedule rule in the Airship messaging SDK, which no registry
 * serves: UTC (s0_2), the device's local zone (o0_2) or a list of zone identifiers (n0_2).
 */
package com.urbanairship.automation;

public interface t0_2 {
}
