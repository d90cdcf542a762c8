/*
 * Copies per-frame camera2 capture metadata and fixed camera characteristics into a
 * NativeCameraCaptureParameters map. Frame values are written only when a capture result exists
 * and the matching key is present in it. These values are exposure, aperture, focus state and
 * distance, intrinsics, ISO, exposure bias and flash. Absent keys are simply not inserted. Camera
 * position, focus calibration and the YUV-to-preview delay are written on every call, even without
 * a capture result. captureResult is cast to Frame and cameraInfo to Camera2Info, so other
 * implementations throw ClassCastException.
 */
package com.belritra.datacapture.core.internal.module.source.api2

import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import camera.source.Camera2Info
import camera.source.CaptureData
import camera.source.Frame
import camera.source.FrameHolder
import camerainfo.CameraInfo
import com.belritra.datacapture.core.internal.module.source.FocusState
import com.belritra.datacapture.core.internal.sdk.data.NativeCameraCaptureParameterKey
import com.belritra.datacapture.core.internal.sdk.data.NativeCameraCaptureParameters
import kotlin.math.abs

internal class CaptureResultParametersUpdater(
    private val settings: FrameHolder,
    private val captureResult: CaptureData?,
    private val cameraInfo: CameraInfo,
    private val delayBetweenYuvAndPreviewNs: Long?
) : (NativeCameraCaptureParameters) -> Unit {

    override fun invoke(parameters: NativeCameraCaptureParameters) {
        captureResult?.let {
            it as Frame
            // SENSOR_EXPOSURE_TIME is in nanoseconds, and multiplying by 1e-9 gives seconds, e.g.
            // 20,000,000 ns becomes 0.02.
            it.result.get(CaptureResult.SENSOR_EXPOSURE_TIME)?.let { exposureTimeNs ->
                parameters.insertFloat(
                    NativeCameraCaptureParameterKey.EXPOSURE_TIME,
                    (exposureTimeNs * 1e-9).toFloat()
                )
            }
            it.result.get(CaptureResult.LENS_APERTURE)?.let { aperture ->
                parameters.insertFloat(NativeCameraCaptureParameterKey.F_NUMBER, aperture)
            }

            // A missing AF state counts as INACTIVE. Values 1, 2, 6 and any other unlisted state
            // also fall through to INACTIVE.
            val state = when (it.result.get(CaptureResult.CONTROL_AF_STATE)) {
                null -> FocusState.INACTIVE
                0 -> {
                    // With autofocus off, check whether the lens reached the requested distance
                    val afMode = it.result.request.get(CaptureRequest.CONTROL_AF_MODE)
                    val lensState = it.result.get(CaptureResult.LENS_STATE)
                    val actualDistance = it.result.get(CaptureResult.LENS_FOCUS_DISTANCE)
                    val requestedDistance = it.result.request.get(CaptureRequest.LENS_FOCUS_DISTANCE)
                    // If any of the four request or result fields is missing, manual focus cannot
                    // be judged, so the result is MISSING_CAMERA_SUPPORT.
                    if (afMode == null || lensState == null || actualDistance == null || requestedDistance == null) {
                        FocusState.MISSING_CAMERA_SUPPORT
                    } else if (afMode != 0) {
                        // An AF mode other than 0 (CONTROL_AF_MODE_OFF) with AF state 0 is
                        // reported as INACTIVE.
                        FocusState.INACTIVE
                    } else if (lensState == 1) {
                        // LENS_STATE 1 is LENS_STATE_MOVING, so a lens still travelling is
                        // reported as ACTIVE_SCAN.
                        FocusState.ACTIVE_SCAN
                    } else if (abs(requestedDistance - actualDistance) < 0.05f) {
                        // A gap under 0.05 focus-distance units counts as reached. E.g. requested
                        // 2.00 and actual 1.97 differ by 0.03 and give FOCUS_DISTANCE_APPLIED,
                        // while an actual 1.90 gives MISSING_CAMERA_SUPPORT.
                        FocusState.FOCUS_DISTANCE_APPLIED
                    } else {
                        FocusState.MISSING_CAMERA_SUPPORT
                    }
                }
                3 -> FocusState.ACTIVE_SCAN
                4 -> FocusState.FOCUSED_LOCKED
                5 -> FocusState.NOT_FOCUSED_LOCKED
                else -> FocusState.INACTIVE
            }
            // Once the lens is judged to have reached the request, the requested value is reported
            // instead of the measured one. E.g. requested 2.00 with actual 1.97 reports 2.00.
            val distance = if (state == FocusState.FOCUS_DISTANCE_APPLIED) {
                it.result.request.get(CaptureRequest.LENS_FOCUS_DISTANCE)
            } else {
                it.result.get(CaptureResult.LENS_FOCUS_DISTANCE)
            }
            distance?.let { focusDistance ->
                parameters.insertFloat(
                    NativeCameraCaptureParameterKey.LENS_FOCUSING_DISTANCE,
                    focusDistance
                )
            }
            // LENS_INTRINSIC_CALIBRATION holds five floats in the order fx, fy, cx, cy, skew, and
            // each is copied by index into its own key.
            it.result.get(CaptureResult.LENS_INTRINSIC_CALIBRATION)?.let { focalLengths ->
                parameters.insertFloat(
                    NativeCameraCaptureParameterKey.FOCAL_LENGTH_IN_PIXELS_X,
                    focalLengths[0]
                )
                parameters.insertFloat(
                    NativeCameraCaptureParameterKey.FOCAL_LENGTH_IN_PIXELS_Y,
                    focalLengths[1]
                )
                parameters.insertFloat(
                    NativeCameraCaptureParameterKey.PRINCIPAL_POINT_IN_PIXELS_X,
                    focalLengths[2]
                )
                parameters.insertFloat(
                    NativeCameraCaptureParameterKey.PRINCIPAL_POINT_IN_PIXELS_Y,
                    focalLengths[3]
                )
                parameters.insertFloat(NativeCameraCaptureParameterKey.AXIS_SKEW, focalLengths[4])
            }

            it.result.get(CaptureResult.SENSOR_SENSITIVITY)?.let { iso ->
                parameters.insertFloat(NativeCameraCaptureParameterKey.ISO, iso.toFloat())
            }

            // Exposure compensation is an integer step count, and multiplying by the camera's step
            // size gives the bias in EV. E.g. 2 steps at 1/3 EV per step gives about 0.667.
            it.result.get(CaptureResult.CONTROL_AE_EXPOSURE_COMPENSATION)?.let { exposureBias ->
                parameters.insertFloat(
                    NativeCameraCaptureParameterKey.EXPOSURE_BIAS_VALUE,
                    exposureBias * (cameraInfo as Camera2Info).exposureCompensationStep.toFloat()
                )
            }
            // Flash states 3 (FIRED) and 4 (PARTIAL) count as enabled, and every other state
            // writes false.
            it.result.get(CaptureResult.FLASH_STATE)?.let { flashState ->
                parameters.insertBool(
                    NativeCameraCaptureParameterKey.FLASH_ENABLED,
                    flashState == 4 || flashState == 3
                )
            }
        }

        // The facing value is translated to the native position code: 0 becomes 2, 1 becomes 1,
        // and anything else becomes -1.
        parameters.insertInt64(
            NativeCameraCaptureParameterKey.POSITION,
            when ((cameraInfo as Camera2Info).facing) {
                0 -> 2L
                1 -> 1L
                else -> -1L
            }
        )

        val focalDistance: Int? = (cameraInfo as Camera2Info).characteristics.get(
            CameraCharacteristics.LENS_INFO_FOCUS_DISTANCE_CALIBRATION
        )
        // Calibration levels map to 0, 2 and 3. A missing or unrecognised value falls back to 0,
        // so this key is always written.
        parameters.insertInt64(
            NativeCameraCaptureParameterKey.LENS_FOCUS_CALIBRATION,
            when (focalDistance) {
                CameraCharacteristics.LENS_INFO_FOCUS_DISTANCE_CALIBRATION_UNCALIBRATED -> 0L
                CameraCharacteristics.LENS_INFO_FOCUS_DISTANCE_CALIBRATION_APPROXIMATE -> 2L
                CameraCharacteristics.LENS_INFO_FOCUS_DISTANCE_CALIBRATION_CALIBRATED -> 3L
                else -> 0L
            }
        )

        // A null delay is written as 0 rather than being left out.
        parameters.insertInt64(
            NativeCameraCaptureParameterKey.DELAY_BETWEEN_YUV_AND_PREVIEW,
            delayBetweenYuvAndPreviewNs ?: 0L
        )
    }

}
