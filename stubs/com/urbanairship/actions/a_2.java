/*
 * Stand-in for the action base class of the Airship messaging SDK, which no registry serves: the
 * type that action entries name.
 */
package com.urbanairship.actions;

public abstract class a_2 {
}
