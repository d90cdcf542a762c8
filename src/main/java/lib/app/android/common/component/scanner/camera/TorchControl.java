/*
 * Reads the camera's parameters and writes back torch or off only when that mode is among the
 * camera's supported flash modes.
 */
package lib.app.android.common.component.scanner.camera;

import android.hardware.Camera;

import java.util.List;

/** Switches the camera's torch on or off, where the camera has one. */
public final class TorchControl {

    private TorchControl() {
    }

    public static void setTorch(Camera camera, boolean on) {
        Camera.Parameters parameters = camera.getParameters();
        List<String> modes = parameters.getSupportedFlashModes();
        String mode = on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        // A null list means the camera reports no flash modes, so the call then does nothing.
        if (modes != null && modes.contains(mode)) {
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        }
    }
}
