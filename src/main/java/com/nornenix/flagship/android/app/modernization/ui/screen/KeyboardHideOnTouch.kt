/*
 * Hides the software keyboard whenever any pointer goes down or comes up; moves are ignored, and a
 * null controller does nothing.
 */
package com.nornenix.flagship.android.app.modernization.ui.screen

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.changedToDown
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.platform.SoftwareKeyboardController

suspend fun AwaitPointerEventScope.KeyboardHideOnTouch(keyboardController: SoftwareKeyboardController?) {
    // The loop never exits by itself; it ends only when the surrounding pointer-input coroutine is
    // cancelled.
    while (true) {
        val event = awaitPointerEvent()
        event.changes.forEach { pointerInputChange ->
            if (pointerInputChange.changedToDown()) {
                keyboardController?.hide()
            } else if (pointerInputChange.changedToUp()) {
                keyboardController?.hide()
            }
        }
    }
}
