/*
 * Stand-in for a schedule rule of the Airship messaging SDK, which no registry serves: the type
 * that the rule parser hands back.
 */
package com.urbanairship.automation;

public abstract class x0_2 {
}
