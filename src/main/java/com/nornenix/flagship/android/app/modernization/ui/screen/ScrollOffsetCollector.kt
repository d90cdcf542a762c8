package com.nornenix.flagship.android.app.modernization.ui.screen

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows the list header while the grid is back at its top (first item, offset at most
 * topOffset) or scrolling up, and hides it while scrolling down. Each offset is kept as the
 * previous one for the next comparison.
 */
class ScrollOffsetCollector(
    private val scrollState: LazyGridState,
    private val topOffset: Int,
    private val previousScrollOffset: MutableIntState,
    private val isHeaderVisible: MutableState<Boolean>
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        isHeaderVisible.value = (scrollState.firstVisibleItemIndex == 0 && value <= topOffset) ||
            value < previousScrollOffset.intValue
        previousScrollOffset.intValue = value
    }
}
