/*
 * Declares a zero-argument function type that yields a PlayPauseButton, with an owner field
 * exposed as a plain JVM field and a static click entry point taking an owner and the clicked
 * View.
 */
package com.belritra.datacapture.barcode.internal.module.ui.shutterbutton

import android.view.View
import of.ComposableContentLambda

internal class ButtonClickHandler(
    feedbackListener: ComposableContentLambda,
) : () -> PlayPauseButton {

    // Not assigned from the constructor argument.
    @JvmField
    var owner: ComposableContentLambda? = null

    override fun invoke(): PlayPauseButton {
        throw NullPointerException()
    }

    companion object {

        @Suppress("UNUSED_PARAMETER")
        @JvmStatic
        fun handleClick(owner: ComposableContentLambda, view: View) {
            throw NullPointerException()
        }
    }
}
