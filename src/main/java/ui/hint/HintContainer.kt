package ui.hint

import com.belritra.datacapture.core.internal.module.ui.NativeHintStyle

/**
 * Holds the hint's view and applies the styles that the capture engine hands over.
 */
internal interface HintContainer {

    fun applyStyle(nativeStyle: NativeHintStyle)
}
