package com.belritra.datacapture.barcode.internal.module.pick.ui

import com.belritra.datacapture.core.internal.sdk.ui.overlay.ViewBasedDataCaptureOverlay
import com.belritra.datacapture.core.ui.DataCaptureView

internal class BarcodePickBasicOverlay protected constructor() : ViewBasedDataCaptureOverlay(null) {

    /**
     * Attaching to a view does nothing for this overlay.
     */
    override fun attachView(view: DataCaptureView) {}
}
