// Stand-in for the feedback SDK (com.lorrovia.sdk.ubform, not served by any registry under this name): the view of its
// screenshot annotation screen, holding the screenshot's preview, the drawing canvas and the current drawing plugin. The
// SDK's annotation screen is not rebuilt.
package com.lorrovia.sdk.ubform.screenshot.annotation;

import android.content.Context;
import android.graphics.Rect;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lorrovia.sdk.ubform.screenshot.annotation.view.UbAnnotationCanvasView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The screenshot preview with the drawing canvas laid over it. */
public class UbAnnotationView extends FrameLayout implements a_2 {

    private final ImageView imagePreview;
    private final UbAnnotationCanvasView mainDrawingView;
    private d_2 currentAnnotationPlugin;
    private boolean undoEnabled;
    private UbAnnotationFlowCommand flowCommand = UbAnnotationFlowCommand.NOTHING;

    /** Told of each flow command that the current plugin hands back; by default the view keeps the last one. */
    public Function1<UbAnnotationFlowCommand, Unit> b_2 = command -> {
        flowCommand = command;
        return Unit.INSTANCE;
    };

    public UbAnnotationView(Context context) {
        super(context);
        imagePreview = new ImageView(context);
        mainDrawingView = new UbAnnotationCanvasView(context);
        addView(imagePreview);
        addView(mainDrawingView);
    }

    @Override
    public d_2 getCurrentAnnotationPlugin() {
        return currentAnnotationPlugin;
    }

    @Override
    public void setCurrentAnnotationPlugin(d_2 plugin) {
        currentAnnotationPlugin = plugin;
    }

    @Override
    public UbAnnotationCanvasView getMainDrawingView() {
        return mainDrawingView;
    }

    @Override
    public ImageView getImagePreview() {
        return imagePreview;
    }

    /** Turns the undo control on or off, as the chosen plugin's state asks. */
    public void c(boolean undoEnabled) {
        this.undoEnabled = undoEnabled;
    }

    /** Where the preview sits in this view. */
    @Override
    public Rect getImagePreviewBounds() {
        return new Rect(imagePreview.getLeft(), imagePreview.getTop(), imagePreview.getRight(), imagePreview.getBottom());
    }
}
