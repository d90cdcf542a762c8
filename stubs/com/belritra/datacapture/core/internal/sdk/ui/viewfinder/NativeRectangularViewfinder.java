// Stand-in for the capture SDK's native rectangular viewfinder (the SDK's native renderer is served
// by no registry): it keeps the styles that it is created for and the colour it is given.
package com.belritra.datacapture.core.internal.sdk.ui.viewfinder;

import com.belritra.datacapture.core.internal.sdk.ui.style.NativeColor;

public final class NativeRectangularViewfinder extends NativeViewfinder {
    private final NativeRectangularViewfinderStyle style;
    private final NativeRectangularViewfinderLineStyle lineStyle;
    private NativeColor color;

    private NativeRectangularViewfinder(NativeRectangularViewfinderStyle style, NativeRectangularViewfinderLineStyle lineStyle) {
        this.style = style;
        this.lineStyle = lineStyle;
    }

    public static NativeRectangularViewfinder createForStyles(NativeRectangularViewfinderStyle style,
            NativeRectangularViewfinderLineStyle lineStyle) {
        return new NativeRectangularViewfinder(style, lineStyle);
    }

    public NativeViewfinder asViewfinder() {
        return this;
    }

    public void setColor(NativeColor color) {
        this.color = color;
    }
}
