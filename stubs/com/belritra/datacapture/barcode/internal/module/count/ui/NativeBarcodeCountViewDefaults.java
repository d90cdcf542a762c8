// Stand-in for the capture SDK's native defaults of the barcode count view (its native engine is
// served by no registry): the torch control and the texts of the view's buttons and hints.
package com.belritra.datacapture.barcode.internal.module.count.ui;

import com.belritra.datacapture.core.common.geometry.Anchor;

public final class NativeBarcodeCountViewDefaults {
    private NativeBarcodeCountViewDefaults() {
    }

    public static boolean shouldShowTorchControl() {
        return false;
    }

    public static Anchor torchControlPosition() {
        return Anchor.TOP_LEFT;
    }

    public static String nextButtonText() {
        return "Next";
    }

    public static String nextButtonContentDescription() {
        return "Next";
    }

    public static String redoScanButtonText() {
        return "Redo scan";
    }

    public static String redoScanButtonContentDescription() {
        return "Redo scan";
    }

    public static String restartButtonText() {
        return "Restart";
    }

    public static String restartButtonContentDescription() {
        return "Restart";
    }

    public static String textForMappingFlowStepBackGuidance() {
        return "Step back to fit the whole shelf in view";
    }

    public static String textForMappingFlowScanBarcodesGuidance() {
        return "Scan the barcodes in each area";
    }

    public static String textForScreenCleanedUpHint() {
        return "Screen cleared";
    }

    public static String clearHighlightsButtonText() {
        return "Clear screen";
    }

    public static String clearHighlightsButtonContentDescription() {
        return "Clear screen";
    }

    public static String listButtonContentDescription() {
        return "List";
    }

    public static String singleScanButtonContentDescription() {
        return "Scan one barcode";
    }

    public static String exitButtonText() {
        return "Exit";
    }
}
