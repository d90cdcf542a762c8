/*
 * Contract for the screen hosting annotation: it gets and sets the current d_2 plugin and exposes
 * the canvas view, image preview and preview bounds.
 */
package com.lorrovia.sdk.ubform.screenshot.annotation;

import android.graphics.Rect;
import android.widget.ImageView;

import com.lorrovia.sdk.ubform.screenshot.annotation.view.UbAnnotationCanvasView;

public interface a_2 {

    d_2 getCurrentAnnotationPlugin();

    void setCurrentAnnotationPlugin(d_2 plugin);

    UbAnnotationCanvasView getMainDrawingView();

    ImageView getImagePreview();

    Rect getImagePreviewBounds();
}
