/*
 * Camera quirk for model "carbon mobile 5": it builds a profile with exposure bias -1.0 and
 * quality 115, then fixes sharpness, mce and contrast.
 */
package app.camera.device

import android.hardware.Camera
import app.camera.CameraConfig
import app.camera.DeviceProfile

internal object CarbonMobile5Quirk : CameraConfig() {
    override val model = "carbon mobile 5"
    override val settings = DeviceProfile.create(defaultSettings, exposureBias = -1.0f, quality = 115)

    override fun apply(camParams: Camera.Parameters) {
        camParams.set("sharpness", 0)
        camParams.set("mce", "disable")
        camParams.set("contrast", 0)

        // The bias is clamped so it never goes below -1.0f.
        camParams.applyExposureBias(settings.exposureBias.coerceAtLeast(-1.0f))
    }
}
