/*
 * Stand-in for a helper of the Airship layout models (the Airship messaging SDK, which no registry
 * serves): checks the layout environment that a model's view is handed.
 */
package com.urbanairship.android.layout.model;

import com.urbanairship.android.layout.environment.q_2;

public final class o_2 {
    private o_2() {
    }

    /** A view is always bound to an environment: a null one is refused. */
    public static q_2 c(q_2 environment) {
        if (environment == null) {
            throw new NullPointerException("environment");
        }
        return environment;
    }
}
