// Stand-in for the feedback SDK (com.lorrovia.sdk.ubform, not served by any registry under this name): the canvas of its
// screenshot annotation screen, on which the drawing plugins add their views. The SDK's annotation screen is not rebuilt.
package com.lorrovia.sdk.ubform.screenshot.annotation.view;

import android.content.Context;
import android.graphics.Rect;
import android.widget.FrameLayout;

/** Holds the plugins' views over the screenshot, within the screenshot's bounds. */
public class UbAnnotationCanvasView extends FrameLayout {

    private final Rect screenshotBounds = new Rect();

    public UbAnnotationCanvasView(Context context) {
        super(context);
    }

    /** Keeps the area of the screenshot on this canvas; drawing outside it is clipped. */
    public void setScreenshotBounds(Rect bounds) {
        screenshotBounds.set(bounds);
        setClipBounds(new Rect(bounds));
    }

    public Rect getScreenshotBounds() {
        return new Rect(screenshotBounds);
    }
}
