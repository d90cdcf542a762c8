// Stand-in for the capture SDK's native viewfinder style enum (its native engine is served by no
// registry).
package com.belritra.datacapture.core.internal.sdk.ui.viewfinder;

public enum NativeRectangularViewfinderStyle {
    SQUARE,
    ROUNDED
}
