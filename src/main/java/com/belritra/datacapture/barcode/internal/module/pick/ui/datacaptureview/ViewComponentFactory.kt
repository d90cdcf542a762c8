/*
 * Function that builds a new TorchButtonController from the stored Android Context on every call,
 * so callers never share an instance.
 */
package com.belritra.datacapture.barcode.internal.module.pick.ui.datacaptureview

import android.content.Context
import app.camera.controls.TorchButtonController

internal class ViewComponentFactory(
    private val context: Context
) : () -> TorchButtonController {

    override fun invoke(): TorchButtonController {
        return TorchButtonController(context)
    }
}
