/*
 * Stand-in for the Airship messaging SDK (which no registry serves): the style type of a layout's
 * score view, with the one type that the SDK's switch table names.
 */
package com.urbanairship.android.layout.property;

public enum ScoreType {
    NUMBER_RANGE
}
