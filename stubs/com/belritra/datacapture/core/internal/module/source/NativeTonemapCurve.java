// Stand-in for the capture SDK's native tone-mapping curve enum (its native engine is served by no
// registry).
package com.belritra.datacapture.core.internal.module.source;

public enum NativeTonemapCurve {
    LINEAR,
    GAMMA22,
    SRGB
}
