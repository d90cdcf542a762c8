/*
 * Stand-in for the listener of an Airship layout model (the Airship messaging SDK, which no
 * registry serves): the model hands its view the layout environment, its state changes and its
 * enabled and visible flags. Called members only.
 */
package com.urbanairship.android.layout.model;

import com.urbanairship.android.layout.environment.q_2;

public interface i {
    /** The layout's environment, handed over when the model is bound. */
    void l(q_2 environment);

    /** The model's state changed from oldState (null on the first state) to newState. */
    void q(a_2 oldState, a_2 newState);

    void setEnabled(boolean enabled);

    /** Shows (true) or hides the view. */
    void y(boolean visible);
}
