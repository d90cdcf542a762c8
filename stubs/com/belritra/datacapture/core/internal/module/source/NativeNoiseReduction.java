// Stand-in for the capture SDK's native noise reduction mode enum (its native engine is served by no registry).
package com.belritra.datacapture.core.internal.module.source;

public enum NativeNoiseReduction {
    OFF,
    FAST,
    HIGH_QUALITY
}
