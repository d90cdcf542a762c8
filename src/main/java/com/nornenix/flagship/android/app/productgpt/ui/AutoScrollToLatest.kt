/*
 * Keeps the chat list scrolled to its newest message whenever the last message changes. A bot
 * reply containing an HTML table first jumps to that reply and then animates further down; any
 * other message waits briefly and then jumps.
 */
package com.nornenix.flagship.android.app.productgpt.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import com.nornenix.flagship.android.app.productgpt.data.model.ProductGPTMessage
import kotlinx.coroutines.delay

@Composable
fun AutoScrollToLatest(
    messages: State<List<ProductGPTMessage>>,
    lazyColumnState: LazyListState
) {
    // Keyed on the last message, so a new tail message restarts the effect and cancels any scroll
    // still running.
    LaunchedEffect(messages.value.lastOrNull()) {
        if (messages.value.isNotEmpty()) {
            val itemCount = messages.value.lastIndex + 1
            val latest = messages.value.last()

            if (latest is ProductGPTMessage.BotMessage &&
                latest.data.message.contains(Regex("<\\s*table[^>]*>", RegexOption.IGNORE_CASE))
            ) {
                // Step 1: Scroll to show full table (top align)
                lazyColumnState.scrollToItem(messages.value.lastIndex)

                // Step 2: Wait briefly
                delay(150)

                // Step 3: Then scroll past the last message
                lazyColumnState.animateScrollToItem(itemCount)
            } else {
                delay(100)
                lazyColumnState.scrollToItem(itemCount)
            }
        }
    }
}
