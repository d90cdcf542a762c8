// Stand-in for the capture SDK's native barcode capture overlay (the SDK's native renderer is
// served by no registry): it keeps its barcode capture, style, viewfinder and the brush for
// recognized barcodes.
package com.belritra.datacapture.barcode.internal.module.ui;

import com.belritra.datacapture.barcode.internal.module.capture.NativeBarcodeCapture;
import com.belritra.datacapture.barcode.ui.overlay.NativeBarcodeCaptureOverlayStyle;
import com.belritra.datacapture.core.internal.sdk.ui.overlay.NativeDataCaptureOverlay;
import com.belritra.datacapture.core.internal.sdk.ui.style.NativeBrush;
import com.belritra.datacapture.core.internal.sdk.ui.viewfinder.NativeViewfinder;

public final class NativeBarcodeCaptureOverlay extends NativeDataCaptureOverlay {
    private final NativeBarcodeCapture capture;
    private final NativeBarcodeCaptureOverlayStyle style;
    private NativeViewfinder viewfinder;
    private NativeBrush recognizedBrush;

    private NativeBarcodeCaptureOverlay(NativeBarcodeCapture capture, NativeBarcodeCaptureOverlayStyle style) {
        this.capture = capture;
        this.style = style;
    }

    public static NativeBarcodeCaptureOverlay create(NativeBarcodeCapture capture, NativeBarcodeCaptureOverlayStyle style) {
        return new NativeBarcodeCaptureOverlay(capture, style);
    }

    public synchronized void setViewfinder(NativeViewfinder viewfinder) {
        this.viewfinder = viewfinder;
    }

    public synchronized void setBrushForRecognizedBarcodes(NativeBrush brush) {
        this.recognizedBrush = brush;
    }
}
