/*
 * Makes the loading spinner the same size as the logo and pads the label on both sides by the logo
 * width plus the renderer's padding, so the text stays centred. Invoking the object runs this
 * step.
 */
package com.selviren.mobile.sdk.core.signin

import androidx.constraintlayout.widget.ConstraintLayout

internal class SetViewSizesLeftAligned(private val renderer: SignInButtonRenderer) : () -> Unit {
    fun applyViewSizes() {
        renderer.loadingView.layoutParams = (renderer.loadingView.layoutParams as ConstraintLayout.LayoutParams).apply {
            width = renderer.logoView.width
            height = renderer.logoView.height
        }
        val logoTextSpace = renderer.padding
        // For example, a 40 px logo with 8 px padding gives the label 48 px on the left and 48 px
        // on the right.
        renderer.textView.setPadding(renderer.logoView.width + logoTextSpace, 0, renderer.logoView.width + logoTextSpace, 0)
    }

    override fun invoke() {
        applyViewSizes()
    }
}
