/*
 * Exposes a native capture mode and can add itself to a DataCaptureController.
 */
package app.tasks;

import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureMode;

public interface CaptureModeWrapper {

    NativeDataCaptureMode getNativeMode();
    void addToContext(DataCaptureController task);

}
