/*
 * Click handler for batch overlay views. It pairs a ComposableContentLambda with a
 * CaptureSessionCallback and receives the clicked View as its argument.
 */
package com.belritra.datacapture.barcode.internal.module.batch.ui.overlay

import android.view.View
import batchcontent.ComposableContentLambda
import com.belritra.datacapture.core.internal.sdk.ui.overlay.CaptureSessionCallback

internal class BatchViewClickHandler(
    private val holder: ComposableContentLambda,
    private val handler: CaptureSessionCallback
) : (View) -> Unit {

    override fun invoke(view: View) = throw NullPointerException()
}
