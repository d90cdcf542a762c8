package ui.hint

import com.belritra.datacapture.core.internal.module.ui.NativeHintStyle

/**
 * This sets the hint's text and style, then shows it.
 */
internal class ShowHintOperation(val hint: String, val hintStyle: NativeHintStyle) : HintOperation()
