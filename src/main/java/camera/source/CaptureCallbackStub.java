/*
 * camera2 capture callback that overrides nothing, keeping every platform default no-op handler.
 */
package camera.source;

import android.hardware.camera2.CameraCaptureSession;

public final class CaptureCallbackStub extends CameraCaptureSession.CaptureCallback {
}
