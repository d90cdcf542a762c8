/*
 * Stand-in for the callback of an Airship permission request (the Airship messaging SDK, which no
 * registry serves): it receives the request's result.
 */
package com.urbanairship.permission;

public interface m {
    void accept(e_2 result);
}
