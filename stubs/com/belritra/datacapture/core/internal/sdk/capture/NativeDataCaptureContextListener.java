// Stand-in for the capture SDK's native context listener (its native engine is served by no
// registry).
package com.belritra.datacapture.core.internal.sdk.capture;

import com.belritra.datacapture.core.internal.module.source.NativeFrameSource;

public abstract class NativeDataCaptureContextListener {
    public abstract void onFrameSourceChanged(NativeDataCaptureContext context, NativeFrameSource source);

    public abstract void onModeAdded(NativeDataCaptureContext context, NativeDataCaptureMode mode);

    public abstract void onModeRemoved(NativeDataCaptureContext context, NativeDataCaptureMode mode);

    public abstract void onObservationStarted(NativeDataCaptureContext context);

    public abstract void onObservationStopped(NativeDataCaptureContext context);
}
