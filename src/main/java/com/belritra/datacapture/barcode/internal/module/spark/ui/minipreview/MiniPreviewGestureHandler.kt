/*
 * Routes only three SparkScan gestures to a MiniPreviewController: a mini-preview tap, camera
 * freeze and camera unfreeze. Pause, resume, plain taps, swipes and any other gesture fall through
 * to the empty else branch and are ignored.
 */
package com.belritra.datacapture.barcode.internal.module.spark.ui.minipreview

import com.belritra.datacapture.barcode.internal.module.spark.ui.SparkScanGesture

internal class MiniPreviewGestureHandler(
    private val controller: MiniPreviewController
) : Function1<SparkScanGesture, Unit> {
    override fun invoke(gesture: SparkScanGesture) {
        when (gesture) {
            SparkScanGesture.MiniPreviewTapEvent -> controller.onActionWhoTriggeredLock()
            SparkScanGesture.FreezeCameraEvent -> controller.freezeCamera()
            SparkScanGesture.UnfreezeCameraEvent -> controller.unfreezeCamera()
            else -> Unit
        }
    }
}
