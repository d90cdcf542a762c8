// Stand-in for the capture SDK's native frame data (its native engine is served by no registry):
// one camera frame, held as an 8-bit luminance plane.
package com.belritra.datacapture.core.internal.sdk.data;

public final class NativeFrameData {
    private final byte[] luminance;
    private final int width;
    private final int height;
    private final long timestamp;

    public NativeFrameData(byte[] luminance, int width, int height, long timestamp) {
        if (luminance.length < width * height) {
            throw new IllegalArgumentException("Frame data smaller than " + width + "x" + height);
        }
        this.luminance = luminance;
        this.width = width;
        this.height = height;
        this.timestamp = timestamp;
    }

    public byte[] getLuminance() {
        return luminance;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
