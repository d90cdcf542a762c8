package com.belritra.datacapture.barcode.internal.module.count.ui.barcodeindicator;

/**
 * Which barcodes the count view highlights at once.
 */
public enum BarcodeIndicatorState {
    ALL_SCANNED,
    ALL_UNSCANNED,
    ALL_UNKNOWN
}
