// Stand-in for the capture SDK's native overlay style enum (its native engine is served by no
// registry).
package com.belritra.datacapture.barcode.ui.overlay;

public enum NativeBarcodeCaptureOverlayStyle {
    FRAME
}
