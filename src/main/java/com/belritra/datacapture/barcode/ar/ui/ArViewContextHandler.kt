/*
 * Callback bound to a BarcodeArView that receives an Android Context and reads
 * CameraSourceAdapter's shared sourceRef when run.
 */
package com.belritra.datacapture.barcode.ar.ui

import android.content.Context
import app.scanner.framesource.CameraSourceAdapter

class ArViewContextHandler(private val view: BarcodeArView) : (Context) -> Unit {

    override fun invoke(context: Context) {
        val sourceRef = CameraSourceAdapter.sourceRef
        throw NullPointerException()
    }
}
