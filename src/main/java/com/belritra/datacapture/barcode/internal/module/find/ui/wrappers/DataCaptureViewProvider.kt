/*
 * Returns the one DataCaptureView given at construction and ignores the Context it is passed.
 */
package com.belritra.datacapture.barcode.internal.module.find.ui.wrappers

import android.content.Context
import android.view.View
import com.belritra.datacapture.barcode.R
import com.belritra.datacapture.core.ui.DataCaptureView

internal class DataCaptureViewProvider(
    private val dataCaptureView: DataCaptureView
) : (Context) -> View {

    override fun invoke(context: Context): View {
        return dataCaptureView.apply {
            // Only a view without an id gets sc_find_datacapture_view, so an id set elsewhere is
            // kept.
            if (this.id == View.NO_ID) {
                id = R.id.sc_find_datacapture_view
            }
        }
    }
}
