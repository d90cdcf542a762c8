/*
 * Wraps the play/pause shutter button in a FrameLayout that carries the
 * sc_find_shutter_button_container_view id and centres the button at its wrap-content size. Each
 * invoke builds a new frame around the same shutterButton instance.
 */
package com.belritra.datacapture.barcode.internal.module.find.ui.wrappers

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.belritra.datacapture.barcode.R
import com.belritra.datacapture.barcode.internal.module.ui.shutterbutton.PlayPauseButton

internal class ShutterButtonWrapperProvider(private val shutterButton: PlayPauseButton) :
    (Context) -> View {
    override fun invoke(context: Context): View {
        return FrameLayout(context).apply {
            id = R.id.sc_find_shutter_button_container_view
            // Lets the button draw past the frame's bounds instead of being clipped at its edges.
            clipChildren = false
            addView(
                shutterButton,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.CENTER
                })
            // The container starts hidden and stays so until its visibility is changed.
            visibility = View.INVISIBLE
        }
    }
}
