/*
 * Stand-in for the constrained size of an Airship layout item (the Airship messaging SDK, which no
 * registry serves): the kinds of dimension that a minimum or maximum constraint gives. Called
 * members only.
 */
package com.urbanairship.android.layout.property;

public class ConstrainedSize {
    /** A constraint as a share of the parent, or in dp. */
    public enum ConstrainedDimensionType {
        PERCENT,
        ABSOLUTE
    }
}
