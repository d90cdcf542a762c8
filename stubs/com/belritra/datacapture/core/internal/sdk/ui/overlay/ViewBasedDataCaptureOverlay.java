// Stand-in for the capture SDK's view-based overlay (the SDK and its native renderer are served by
// no registry): an overlay that is itself a view (a plain FrameLayout that the AR, pick and count
// overlays add their highlight views to), told of the data capture view it is attached to.
package com.belritra.datacapture.core.internal.sdk.ui.overlay;

import android.content.Context;
import android.widget.FrameLayout;

import com.belritra.datacapture.core.ui.DataCaptureView;

public abstract class ViewBasedDataCaptureOverlay extends FrameLayout {
    protected ViewBasedDataCaptureOverlay(Context context) {
        super(context);
    }

    /** Called with the data capture view that the overlay is attached to. */
    public abstract void attachView(DataCaptureView view);
}
