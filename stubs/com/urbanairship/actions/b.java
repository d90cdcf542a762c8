/*
 * Stand-in for a callback type of the Airship messaging SDK's actions, which no registry serves:
 * the dispatcher is handed where the SDK takes one, and no member of it is called.
 */
package com.urbanairship.actions;

public interface b {
}
