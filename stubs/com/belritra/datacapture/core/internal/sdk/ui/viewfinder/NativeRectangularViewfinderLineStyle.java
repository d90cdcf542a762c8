// Stand-in for the capture SDK's native viewfinder line style enum (its native engine is served by
// no registry).
package com.belritra.datacapture.core.internal.sdk.ui.viewfinder;

public enum NativeRectangularViewfinderLineStyle {
    LIGHT,
    BOLD
}
