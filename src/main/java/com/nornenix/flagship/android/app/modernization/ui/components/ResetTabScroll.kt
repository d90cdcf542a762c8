/*
 * Zeroes the view model's stored scroll offset, then jumps the scroll state to it, so both start
 * at the top.
 */
package com.nornenix.flagship.android.app.modernization.ui.components

import androidx.compose.foundation.ScrollState
import com.nornenix.flagship.android.app.modernization.ui.screens.home.HomeViewModel

 suspend fun resetTabScroll(viewModel: HomeViewModel,scrollState:ScrollState) {
    viewModel.inspireMeCount.intValue = 0
    scrollState.scrollTo(viewModel.inspireMeCount.intValue)
}
