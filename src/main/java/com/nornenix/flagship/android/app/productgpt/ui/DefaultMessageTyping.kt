/*
 * Sets a header text state either at once or one character at a time, reporting false through the
 * callback while typing runs and true once it ends. Animated typing waits 250 ms, then pauses 20
 * ms before each character except newlines, and at the last character clears the second flag of
 * shouldAnimate.
 */
package com.nornenix.flagship.android.app.productgpt.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// Reveals the message one character at a time when the animation is enabled.
internal suspend fun typeDefaultMessage(
    showAnimation: Boolean,
    message: String,
    onTypingStateChanged: (Boolean) -> Unit,
    shouldAnimate: MutableState<Pair<String, Boolean>>,
    defaultHeaderText: MutableState<String>
) {
    when (showAnimation) {
        false -> {
            defaultHeaderText.value = message
            onTypingStateChanged(true)
        }

        true -> {
            onTypingStateChanged(false)

            val initialDelay = 250L
            delay(initialDelay)

            var accumulatedText = ""

            for (index in message.indices) {
                val character = message[index]
                accumulatedText += character

                if (character != '\n') {
                    val typingDelay = 20L
                    delay(typingDelay)
                }

                defaultHeaderText.value = accumulatedText

                // An empty message never enters the loop, so the flag stays set and true is never
                // reported.
                if (index == message.lastIndex) {
                    shouldAnimate.value = shouldAnimate.value.copy(second = false)
                    onTypingStateChanged(true)
                }
            }
        }
    }
}
