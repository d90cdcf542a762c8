// Stand-in for the capture SDK's native overlay (the SDK's native renderer is served by no
// registry): what a data capture view draws over its camera preview.
package com.belritra.datacapture.core.internal.sdk.ui.overlay;

public abstract class NativeDataCaptureOverlay {
}
