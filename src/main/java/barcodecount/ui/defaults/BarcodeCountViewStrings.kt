/*
 * Supplies the barcode count view's default torch settings, button labels, accessibility
 * descriptions and guidance texts, each read once from NativeBarcodeCountViewDefaults.
 */
package barcodecount.ui.defaults

import com.belritra.datacapture.barcode.internal.module.count.ui.NativeBarcodeCountViewDefaults

/**
 * All values are read together when the object is first accessed, and stay fixed afterwards.
 */
object BarcodeCountViewStrings {
    // Torch button
    val shouldShowTorchControl =
        NativeBarcodeCountViewDefaults.shouldShowTorchControl()
    /**
     * The !! makes a null native position throw while the object initializes, so that access and
     * any later access to this object fail.
     */
    val torchControlPosition =
        NativeBarcodeCountViewDefaults.torchControlPosition()!!

    // "Next" Button
    val nextButtonText: String =
        NativeBarcodeCountViewDefaults.nextButtonText()
    val nextButtonContentDescription: String =
        NativeBarcodeCountViewDefaults.nextButtonContentDescription()

    // "Redo Scan" Button
    val redoScanButtonText: String =
        NativeBarcodeCountViewDefaults.redoScanButtonText()
    val redoScanButtonContentDescription: String =
        NativeBarcodeCountViewDefaults.redoScanButtonContentDescription()

    // "Restart" Button
    val restartButtonText: String =
        NativeBarcodeCountViewDefaults.restartButtonText()
    val restartButtonContentDescription: String =
        NativeBarcodeCountViewDefaults.restartButtonContentDescription()

    // Guidance texts
    val mappingFlowStepBackGuidanceText: String =
        NativeBarcodeCountViewDefaults
            .textForMappingFlowStepBackGuidance()
    val mappingFlowScanBarcodesGuidanceText: String =
        NativeBarcodeCountViewDefaults
            .textForMappingFlowScanBarcodesGuidance()
    val screenCleanedUpHintText: String =
        NativeBarcodeCountViewDefaults
            .textForScreenCleanedUpHint()
}
