/*
 * Stand-in for the action predicate of the Airship messaging SDK, which no registry serves: the
 * type that an action entry's optional predicate has.
 */
package com.urbanairship.actions;

public interface d_2 {
}
