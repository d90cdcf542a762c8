/*
 * Feeds each new first-visible-item scroll offset of the grid to a ScrollOffsetCollector built
 * with the scroll state, 0, the previous offset and the header flag.
 */
package com.nornenix.flagship.android.app.modernization.ui.screen

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow

@Composable
fun ShopSearchListScrollEffect(
    scrollState: LazyGridState,
    isHeaderVisible: MutableState<Boolean>,
    previousScrollOffset: MutableIntState
) {
    // Restarts only for a new scrollState, and collection stops when this leaves composition.
    LaunchedEffect(scrollState) {
        snapshotFlow { scrollState.firstVisibleItemScrollOffset }
            .collect(
                ScrollOffsetCollector(
                    scrollState,
                    0,
                    previousScrollOffset,
                    isHeaderVisible
                )
            )
    }
}
