// Stand-in for the capture SDK's native brush (the SDK's native renderer is served by no registry):
// the fill and stroke colours and the stroke width that an overlay draws a barcode with.
package com.belritra.datacapture.core.internal.sdk.ui.style;

public final class NativeBrush {
    public final NativeColor fillColor;
    public final NativeColor strokeColor;
    public final float strokeWidth;

    public NativeBrush(NativeColor fillColor, NativeColor strokeColor, float strokeWidth) {
        this.fillColor = fillColor;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
    }
}
