package com.belritra.datacapture.barcode.internal.module.spark.ui

/**
 * The gestures that the spark scan button and mini preview report to their controllers.
 */
sealed class SparkScanGesture {
    object TapEvent : SparkScanGesture()
    object SwipeUpEvent : SparkScanGesture()
    object MiniPreviewTapEvent : SparkScanGesture()
    object FreezeCameraEvent : SparkScanGesture()
    object UnfreezeCameraEvent : SparkScanGesture()
    object PauseScanningEvent : SparkScanGesture()
    object ResumeScanningEvent : SparkScanGesture()
}
