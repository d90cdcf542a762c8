package com.nornenix.flagship.android.app.prodermskinscan.ui.screen

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color

/**
 * Dialog body for RetryDialogBox: puts the message and both callbacks inside a white Surface.
 * (Written in Kotlin: the Surface and Color members it calls have JVM names that Java cannot call.)
 */
class RetryDialogLambda(
    val message: String?,
    val onConfirm: () -> Unit,
    val onDismiss: () -> Unit
) {
    @Composable
    operator fun invoke() {
        Surface(color = Color.White) {
            RetryDialogBox(message.orEmpty(), onConfirm, onDismiss).invoke(currentComposer, 0)
        }
    }
}
