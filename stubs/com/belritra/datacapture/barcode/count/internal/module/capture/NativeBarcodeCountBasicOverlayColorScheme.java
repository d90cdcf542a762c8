// Stand-in for the capture SDK's native colour schemes of the barcode count overlay (its native
// engine is served by no registry): the default scheme and the accessible one.
package com.belritra.datacapture.barcode.count.internal.module.capture;

/** The colours that the count overlay's indicators are drawn in. */
public enum NativeBarcodeCountBasicOverlayColorScheme {
    DEFAULT,
    ACCESSIBLE
}
