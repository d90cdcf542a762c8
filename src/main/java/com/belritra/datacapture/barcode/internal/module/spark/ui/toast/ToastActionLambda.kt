/*
 * Acts as a no-argument function object that takes ToastSettings when built and exposes a settable
 * action slot of that type.
 */
package com.belritra.datacapture.barcode.internal.module.spark.ui.toast

import toastconfig.ToastSettings

internal class ToastActionLambda(toastSettings: ToastSettings) : () -> Unit {
    var action: ToastSettings? = null

    override fun invoke() {
        throw NullPointerException()
    }
}
