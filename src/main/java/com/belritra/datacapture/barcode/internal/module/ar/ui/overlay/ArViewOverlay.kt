package com.belritra.datacapture.barcode.internal.module.ar.ui.overlay

import android.graphics.Color
import augmentation.AugmentationController
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper
import com.belritra.datacapture.core.internal.sdk.ui.overlay.ViewBasedDataCaptureOverlay
import com.belritra.datacapture.core.ui.DataCaptureView

class ArViewOverlay protected constructor() :
    ViewBasedDataCaptureOverlay(null),
    AugmentationController {

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Runs once, on first use of the companion. Alpha is clamped to 0..1, then scaled: 0.3 *
         * 255 = 76.5, truncated to 76.
         */
        init {
            // Opaque black at 30% alpha; the result is not kept.
            CheckoutHelper.applyAlpha(Color.BLACK, (0.3f.coerceIn(0.0f, 1.0f) * 255).toInt())
        }
    }

    override fun attachView(view: DataCaptureView) {
        // Nothing to set up for the attached view.
    }
}
