// Stand-in for the capture SDK's native camera API enum (its native engine is served by no
// registry): which Android camera API a device's camera is driven through.
package com.belritra.datacapture.core.internal.module.source;

public enum NativeCameraApi {
    CAMERA1,
    CAMERA2
}
