/*
 * Camera quirk for model "m100" that only applies the default exposure bias, clamped to no lower
 * than -1.0f.
 */
package app.camera.device

import android.hardware.Camera
import app.camera.CameraConfig

object M100Quirk : CameraConfig() {
    override val model = "m100"
    override fun apply(camParams: Camera.Parameters) {
        camParams.applyExposureBias(defaultSettings.exposureBias.coerceAtLeast(-1.0f))
    }

}
