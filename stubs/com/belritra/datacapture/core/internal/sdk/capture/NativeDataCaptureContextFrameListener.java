// Stand-in for the capture SDK's native frame listener (its native engine is served by no
// registry): told before and after the context's modes process a frame.
package com.belritra.datacapture.core.internal.sdk.capture;

import com.belritra.datacapture.core.internal.sdk.data.NativeFrameData;

public abstract class NativeDataCaptureContextFrameListener {
    public abstract void onFrameProcessingStarted(NativeDataCaptureContext context, NativeFrameData frame);

    public abstract void onFrameProcessingFinished(NativeDataCaptureContext context, NativeFrameData frame);
}
