// Stand-in for the capture SDK's native colour (the SDK's native renderer is served by no
// registry): red, green, blue and alpha, each from 0 to 1.
package com.belritra.datacapture.core.internal.sdk.ui.style;

public final class NativeColor {
    public final float r;
    public final float g;
    public final float b;
    public final float a;

    public NativeColor(float r, float g, float b, float a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
    }
}
