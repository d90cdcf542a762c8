/*
 * Stand-in for the actions data of an Airship schedule (the Airship messaging SDK, which no
 * registry serves): the actions, held as given.
 */
package com.urbanairship.automation;

public final class j extends k {
    public final Object a;

    public j(Object actions) {
        this.a = actions;
    }
}
