/*
 * Stand-in for the state of an Airship layout model (the Airship messaging SDK, which no registry
 * serves): the background colour that its view shows, or null for none.
 */
package com.urbanairship.android.layout.model;

import androidx.annotation.ColorInt;

public class a_2 {
    @ColorInt
    public final Integer backgroundColor;

    public a_2(@ColorInt Integer backgroundColor) {
        this.backgroundColor = backgroundColor;
    }
}
