/*
 * Supplies base camera settings that concrete device configurations extend: every hook and
 * capability flag has a default, and subclasses override only what differs. The companion helper
 * writes an exposure value into legacy Camera.Parameters, while the API and focus choices switch
 * together on the SDK level.
 */
package app.camera

import android.hardware.Camera
import android.os.Build
import android.util.Range
import com.belritra.datacapture.core.internal.module.source.NativeCameraApi
import com.belritra.datacapture.core.internal.module.source.NativeFocusStrategy
import device.models.HuaweiMhaModels
import fixedfocus.FixedFocusCamera

abstract class CameraConfig : CameraConfigurator {

    companion object {
        @JvmStatic
        fun applyExposureBias(cameraParams: Camera.Parameters, exposure: Float) {
            val exposureCompensationStep = cameraParams.exposureCompensationStep
            val minExposureCompensation = cameraParams.minExposureCompensation

            cameraParams.exposureCompensation = Math.min(
                cameraParams.maxExposureCompensation,
                Math.max(minExposureCompensation, Math.round(exposure / exposureCompensationStep))
            )
        }
    }

    /**
     * Both frame-rate hooks return null for any input, and configure leaves the parameters
     * unchanged, until a subclass overrides them.
     */
    override fun frameRateRange(ranges: Array<Range<Int>>, frameRate: Float): Range<Int>? = null

    override fun fixedFrameRate(ranges: Array<Range<Int>>, frameRate: Float): Range<Int>? = null

    override fun configure(cameraParams: Camera.Parameters) {

    }

    override val defaultSettings: DeviceProfile = DeviceProfile(false, true, true, 0.0f, false, false, -1)

    val keys: CameraParametersKeys = CameraParametersKeys()

    override val isTorchSupported: Boolean
        get() = false

    override val isZoomSupported: Boolean
        get() = false

    override val isAutoExposureLocked: Boolean
        get() = false

    override val maxFocusPoints: Int
        get() = Int.MAX_VALUE

    /**
     * This flag, cameraApi and focusStrategy all turn on the same SDK 33 threshold: from 33 up
     * they give true, CAMERA2 and CONTINUOUS_UNTIL_NO_SCAN, and below it false, CAMERA1 and null,
     * so an override of one should keep the others consistent.
     */
    override val isCamera2Capable: Boolean
        get() = Build.VERSION.SDK_INT >= 33

    override val cameraApi: NativeCameraApi
        get() = if (Build.VERSION.SDK_INT >= 33) NativeCameraApi.CAMERA2 else NativeCameraApi.CAMERA1

    /**
     * Decided by runtime type: true only when the subclass is also of the imported device-models
     * type.
     */
    override val isCustomCamera: Boolean
        get() = this is HuaweiMhaModels

    /**
     * False only for subclasses of FixedFocusCamera.
     */
    override val isRegularCamera: Boolean
        get() = this !is FixedFocusCamera

    override val focusStrategy: NativeFocusStrategy?
        get() = if (Build.VERSION.SDK_INT >= 33) NativeFocusStrategy.CONTINUOUS_UNTIL_NO_SCAN else null

}
