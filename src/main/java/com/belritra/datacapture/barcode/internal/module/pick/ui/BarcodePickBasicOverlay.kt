/*
 * Overlay whose attachView override has an empty body and does not call the superclass version, so
 * attaching it to a DataCaptureView does nothing here.
 */
package com.belritra.datacapture.barcode.internal.module.pick.ui

import android.content.Context
import com.belritra.datacapture.core.internal.sdk.ui.overlay.ViewBasedDataCaptureOverlay
import com.belritra.datacapture.core.ui.DataCaptureView

internal class BarcodePickBasicOverlay protected constructor(context: Context) : ViewBasedDataCaptureOverlay(context) {

    override fun attachView(view: DataCaptureView) {}
}
