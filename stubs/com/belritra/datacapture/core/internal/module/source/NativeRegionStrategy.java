// Stand-in for the capture SDK's native enum of how the camera's metering regions are chosen (its
// native engine is served by no registry).
package com.belritra.datacapture.core.internal.module.source;

public enum NativeRegionStrategy {
    DEFAULT
}
