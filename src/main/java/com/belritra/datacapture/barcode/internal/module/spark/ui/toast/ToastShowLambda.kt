/*
 * Shows a ToastView when called by making it VISIBLE, as the counterpart to ToastHideLambda.
 */
package com.belritra.datacapture.barcode.internal.module.spark.ui.toast

import android.view.View

internal class ToastShowLambda(private val toastView: ToastView) : () -> Unit {
    override fun invoke() {
        toastView.visibility = View.VISIBLE
    }
}
