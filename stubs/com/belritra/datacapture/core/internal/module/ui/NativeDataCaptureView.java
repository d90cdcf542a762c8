// Stand-in for the capture SDK's native view (the SDK's native renderer and the camera, a device,
// are served by no registry): it holds the overlays that are added to it, in order. It shows no
// camera, so a zoom-out from the view's controls has nothing to act on and is only logged.
package com.belritra.datacapture.core.internal.module.ui;

import android.util.Log;

import com.belritra.datacapture.core.internal.sdk.ui.overlay.NativeDataCaptureOverlay;

import java.util.ArrayList;
import java.util.List;

public class NativeDataCaptureView {
    private final List<NativeDataCaptureOverlay> overlays = new ArrayList<>();

    /** Adds an overlay; one already added is not added twice. */
    public void addOverlay(NativeDataCaptureOverlay overlay) {
        if (!overlays.contains(overlay)) {
            overlays.add(overlay);
        }
    }

    /** Zooms the camera out: not available, as the stand-in shows no camera. */
    public void performUiTriggeredZoomOut() {
        Log.d("NativeDataCaptureView", "zoom out not available: no camera");
    }
}
