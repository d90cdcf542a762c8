/*
 * Stand-in for the form environment of an Airship layout (the Airship messaging SDK, which no
 * registry serves): the shared form state, whose flow holds the current p_2.
 */
package com.urbanairship.android.layout.environment;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class n {
    public final Shared b;

    public n(Shared state) {
        this.b = state;
    }

    public static final class Shared {
        public final MutableStateFlow<Object> a;

        public Shared(MutableStateFlow<Object> flow) {
            this.a = flow;
        }
    }
}
