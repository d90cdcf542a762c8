// Stand-in for the capture SDK's native preferred frame-rate range (its native engine is served by
// no registry): the lowest and highest frame rate wanted.
package com.belritra.datacapture.core.internal.module.source;

public final class NativePreferredFrameRateRange {
    private final float min;
    private final float max;

    public NativePreferredFrameRateRange(float min, float max) {
        this.min = min;
        this.max = max;
    }

    public float getMin() {
        return min;
    }

    public float getMax() {
        return max;
    }
}
