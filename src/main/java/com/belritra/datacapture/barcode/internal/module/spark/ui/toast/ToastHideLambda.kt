/*
 * Hides a ToastView when called by making it INVISIBLE, so it keeps its layout space.
 */
package com.belritra.datacapture.barcode.internal.module.spark.ui.toast

import android.view.View

internal class ToastHideLambda(private val toastView: ToastView) : () -> Unit {
    override fun invoke() {
        toastView.visibility = View.INVISIBLE
    }
}
