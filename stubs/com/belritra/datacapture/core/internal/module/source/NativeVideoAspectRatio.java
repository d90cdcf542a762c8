// Stand-in for the capture SDK's native enum of the camera's preferred aspect ratio (its native
// engine is served by no registry).
package com.belritra.datacapture.core.internal.module.source;

public enum NativeVideoAspectRatio {
    AUTO,
    FOUR_TO_THREE
}
