package com.belritra.datacapture.core.ui.viewfinder;

/**
 * The line weight of a rectangular viewfinder.
 */
public enum RectangularViewfinderLineStyle {
    LIGHT,
    BOLD
}
