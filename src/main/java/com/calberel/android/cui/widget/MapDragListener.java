package com.calberel.android.cui.widget;

/**
 * The drag listener that MapDragLayout holds; the store locator's handler that is set on the map
 * layout carries the activity whose panel the layout moves on map touches.
 */
public interface MapDragListener {
}
