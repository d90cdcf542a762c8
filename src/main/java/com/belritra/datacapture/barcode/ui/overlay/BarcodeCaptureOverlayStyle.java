package com.belritra.datacapture.barcode.ui.overlay;

/**
 * How the barcode capture overlay draws recognized barcodes.
 */
public enum BarcodeCaptureOverlayStyle {
    FRAME
}
