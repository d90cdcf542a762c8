/*
 * Stand-in for the action registry entry of the Airship messaging SDK, which no registry serves:
 * an action class, the names it is registered under, and its optional predicate d.
 */
package com.urbanairship.actions;

import java.util.ArrayList;
import java.util.List;

public final class c_2 {
    public final Class<? extends a_2> a;
    public final List<String> b;
    public d_2 d;

    public c_2(Class<? extends a_2> actionClass, List<String> names) {
        this.a = actionClass;
        this.b = new ArrayList<>(names);
    }
}
