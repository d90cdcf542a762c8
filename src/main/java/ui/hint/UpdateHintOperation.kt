/*
 * Queued operation that restyles the hint without changing its text or visibility.
 */
package ui.hint

import com.belritra.datacapture.core.internal.module.ui.NativeHintStyle

internal class UpdateHintOperation(val hintStyle: NativeHintStyle) : HintOperation()
