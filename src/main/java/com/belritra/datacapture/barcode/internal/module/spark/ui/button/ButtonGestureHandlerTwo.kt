/*
 * Routes SparkScan gestures to a TargetModeController. A plain tap, camera freeze and unfreeze,
 * scanning pause and resume, and an upward swipe each map to one controller call.
 */
package com.belritra.datacapture.barcode.internal.module.spark.ui.button

import com.belritra.datacapture.barcode.internal.module.spark.ui.SparkScanGesture

internal class ButtonGestureHandlerTwo(
    private val controller: TargetModeController
) : Function1<SparkScanGesture, Unit> {
    override fun invoke(gesture: SparkScanGesture) {
        when (gesture) {
            SparkScanGesture.TapEvent -> controller.didTap()
            SparkScanGesture.FreezeCameraEvent -> controller.freezeCamera()
            SparkScanGesture.UnfreezeCameraEvent -> controller.unfreezeCamera()
            SparkScanGesture.PauseScanningEvent -> controller.pauseScanning()
            SparkScanGesture.ResumeScanningEvent -> controller.resumeScanning()
            // This handler forwards a swipe up but not a mini-preview tap, which is the reverse of
            // the camera-switch handler; other gestures reach the empty else branch.
            SparkScanGesture.SwipeUpEvent -> controller.didSwipeUpWhileScanning()
            else -> Unit
        }
    }
}
