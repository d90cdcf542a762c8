/*
 * Renders one lazy list row by taking the item at the given index and drawing a ShareAppRow wired
 * to the click callback.
 */
package com.calberel.android.cui.ui.share

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import shareapp.ShareAppItem

private class ShareSheetListItemContent(
    private val items: List<Any?>,
    private val onAppClick: (ShareAppItem) -> Unit
) {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        // Every element of items must be a ShareAppItem, or this cast throws.
        val appItem = items[index] as ShareAppItem
        ShareAppRow(appItem, onAppClick)
    }
}
