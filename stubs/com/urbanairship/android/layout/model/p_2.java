/*
 * Stand-in for the listener through which an Airship layout model drives its view (the Airship
 * messaging SDK, which no registry serves). Called members only.
 */
package com.urbanairship.android.layout.model;

public interface p_2 {
    /** Hides the soft keyboard (a button was pressed). */
    void s();

    /** Shows or hides the view. */
    void y(boolean visible);

    void setEnabled(boolean enabled);

    /** The model's state changed from oldState (null at first) to newState. */
    void q(a_2 oldState, a_2 newState);

    /** The layout's environment state changed. */
    void l(com.urbanairship.android.layout.environment.q_2 state);

    /** The model was dismissed. */
    void c();
}
