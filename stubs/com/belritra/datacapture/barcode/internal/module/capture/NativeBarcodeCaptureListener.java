// Stand-in for the capture SDK's native barcode capture listener (its native engine is served by
// no registry).
package com.belritra.datacapture.barcode.internal.module.capture;

import com.belritra.datacapture.core.internal.sdk.data.NativeFrameData;

public abstract class NativeBarcodeCaptureListener {
    public abstract void onObservationStarted(NativeBarcodeCapture mode);

    public abstract void onObservationStopped(NativeBarcodeCapture mode);

    public abstract void onScan(NativeBarcodeCapture mode, NativeBarcodeCaptureSession session, NativeFrameData data);

    public abstract void onSessionUpdated(NativeBarcodeCapture mode, NativeBarcodeCaptureSession session, NativeFrameData data);
}
