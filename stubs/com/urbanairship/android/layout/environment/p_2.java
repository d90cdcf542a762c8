/*
 * Stand-in for the form state of an Airship layout (the Airship messaging SDK, which no registry
 * serves): the form's inputs by identifier.
 */
package com.urbanairship.android.layout.environment;

import java.util.Map;

public final class p_2 {
    public final Map<String, Object> e;

    public p_2(Map<String, Object> inputs) {
        this.e = inputs;
    }
}
