// Stand-in for the capture SDK's native edge enhancement mode enum (its native engine is served by no registry).
package com.belritra.datacapture.core.internal.module.source;

public enum NativeEdgeEnhancement {
    OFF,
    FAST,
    HIGH_QUALITY
}
