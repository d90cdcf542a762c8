/*
 * Draws the sort option at index, marked selected when its value equals the initial selection's
 * value, with the select callback wrapped in HeaderQuantity.
 */
package com.nornenix.flagship.android.app.modernization.ui.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
private fun SortByItemContent(
    lisScope: LazyItemScope,
    index: Int,
    sortByValues: List<ScreenState>,
    initialSelected: ScreenState,
    onSortBySelect: (String) -> Unit
) {
    val value = sortByValues[index]
    // Compares value fields, so every option sharing that value is marked.
    val flag: Boolean = value.value == initialSelected.value
    val onSortBySelectTemp = remember(onSortBySelect) { HeaderQuantity(onSortBySelect) }
    SortByListItem(value, flag, onSortBySelect = onSortBySelectTemp)
}
