/*
 * Routes SparkScan gestures to a CameraSwitchController. A mini-preview tap, camera freeze and
 * unfreeze, and scanning pause and resume each become exactly one controller call. Every other
 * gesture is ignored. As a Function1, an instance can be passed anywhere a gesture callback is
 * expected.
 */
package com.belritra.datacapture.barcode.internal.module.spark.ui.button

import com.belritra.datacapture.barcode.internal.module.spark.ui.SparkScanGesture

internal class ButtonGestureHandlerOne(
    private val controller: CameraSwitchController
) : Function1<SparkScanGesture, Unit> {
    override fun invoke(gesture: SparkScanGesture) {
        when (gesture) {
            SparkScanGesture.MiniPreviewTapEvent -> controller.onActionWhoTriggeredLock()
            SparkScanGesture.FreezeCameraEvent -> controller.freezeCamera()
            SparkScanGesture.UnfreezeCameraEvent -> controller.unfreezeCamera()
            SparkScanGesture.PauseScanningEvent -> controller.pauseScanning()
            SparkScanGesture.ResumeScanningEvent -> controller.resumeScanning()
            else -> Unit
        }
    }
}
