package com.belritra.datacapture.barcode.data;

/**
 * The barcode symbologies that a capture mode can be set to recognize.
 */
public enum Symbology {
    EAN13_UPCA,
    EAN8,
    UPCE,
    CODE128,
    CODE39,
    QR
}
