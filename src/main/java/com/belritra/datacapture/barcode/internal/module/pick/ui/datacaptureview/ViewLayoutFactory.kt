/*
 * Function that builds a new ZoomButtonController from the stored Android Context on every call,
 * so callers never share an instance.
 */
package com.belritra.datacapture.barcode.internal.module.pick.ui.datacaptureview

import android.content.Context
import app.camera.controls.ZoomButtonController

internal class ViewLayoutFactory(
    private val context: Context
) : () -> ZoomButtonController {

    override fun invoke(): ZoomButtonController {
        return ZoomButtonController(context)
    }
}
