/*
 * Stand-in for the size of an Airship layout item (the Airship messaging SDK, which no registry
 * serves): the kinds of dimension that a size gives. Called members only.
 */
package com.urbanairship.android.layout.property;

public class Size {
    /** Sized by its content, as a share of the parent, or in dp. */
    public enum DimensionType {
        AUTO,
        PERCENT,
        ABSOLUTE
    }
}
