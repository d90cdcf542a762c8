/*
 * A view-based capture overlay on a ConstraintLayout, passing null to its superclass and created
 * only through a protected constructor; attachToView is final, so subclasses cannot override it.
 */
package com.belritra.datacapture.barcode.internal.module.find.ui.overlay

import androidx.constraintlayout.widget.ConstraintLayout
import com.belritra.datacapture.core.internal.sdk.ui.overlay.ViewBasedDataCaptureOverlay
import com.belritra.datacapture.core.ui.DataCaptureView

internal class BarcodeFindOverlay protected constructor() :
    ViewBasedDataCaptureOverlay<ConstraintLayout>(null) {

    final override fun attachToView(view: DataCaptureView) {
    }

}
