/*
 * Marks a subtree of composables as ignored by providing a Boolean through a composition local,
 * which defaults to false when no HeapIgnore encloses the reader.
 */
package io.heap.autocapture.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf

/**
 * CompositionLocal indicating if the contents of the composition tree should be considered "ignored".
 */
internal val LocalHeapIgnore = compositionLocalOf { false }

@Composable
fun HeapIgnore(
    ignore: Boolean,
    content: @Composable () -> Unit,
) {
    // Only composables inside content see this value, and a nested HeapIgnore overrides it for its
    // own subtree.
    CompositionLocalProvider(LocalHeapIgnore provides ignore) {
        content()
    }
}
