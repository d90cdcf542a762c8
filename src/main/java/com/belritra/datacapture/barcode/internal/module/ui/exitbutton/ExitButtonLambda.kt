/*
 * A function object typed to return an ExitButtonView. It holds an optional ExitButtonCallback and
 * a settable host, and offers a static onExitClick that takes the host and the clicked view.
 */
package com.belritra.datacapture.barcode.internal.module.ui.exitbutton

import android.view.View
import exitcontrol.ExitButtonCallback
import exitcontrol.ExitButtonContext
import exitcontrol.ExitButtonHost

internal class ExitButtonLambda(
    exitButtonContext: ExitButtonContext,
    owner: ExitButtonHost
) : () -> ExitButtonView {
    var listener: ExitButtonCallback? = null
    var owner: ExitButtonHost? = owner

    override fun invoke(): ExitButtonView {
        throw NullPointerException()
    }

    companion object {
        @JvmStatic
        fun onExitClick(owner: ExitButtonHost, view: View) {
            throw NullPointerException()
        }
    }
}
