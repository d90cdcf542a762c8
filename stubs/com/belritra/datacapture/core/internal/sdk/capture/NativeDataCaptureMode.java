// Stand-in for the capture SDK's native capture mode (its native engine is served by no registry):
// a mode that the context hands each frame of its frame source to.
package com.belritra.datacapture.core.internal.sdk.capture;

import com.belritra.datacapture.core.internal.sdk.data.NativeFrameData;

public abstract class NativeDataCaptureMode {
    public abstract void processFrame(NativeDataCaptureContext context, NativeFrameData frame);
}
