/*
 * Wraps the exit button in a FrameLayout that carries the sc_find_exit_button_wrapper_view id and
 * centres the button at its own wrap-content size. Each invoke builds a new frame but adds the
 * same exitButton instance.
 */
package com.belritra.datacapture.barcode.internal.module.find.ui.wrappers

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.belritra.datacapture.barcode.R
import com.belritra.datacapture.barcode.internal.module.ui.exitbutton.ExitButtonView

internal class ExitButtonWrapperProvider(private val exitButton: ExitButtonView) :
    (Context) -> View {

    override fun invoke(context: Context): View {
        return FrameLayout(context).apply {
            id = R.id.sc_find_exit_button_wrapper_view
            // Android's addView throws IllegalStateException for a child that already has a
            // parent, so a second call needs the button detached first.
            addView(
                exitButton,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                ).apply { gravity = Gravity.CENTER }
            )
            // The wrapper starts hidden and stays so until its visibility is changed.
            visibility = View.INVISIBLE
        }
    }
}
