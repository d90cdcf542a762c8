package com.belritra.datacapture.core.ui.viewfinder;

/**
 * The corner style of a rectangular viewfinder.
 */
public enum RectangularViewfinderStyle {
    SQUARE,
    ROUNDED
}
