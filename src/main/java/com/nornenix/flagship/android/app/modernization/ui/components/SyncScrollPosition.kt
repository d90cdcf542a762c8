/*
 * Copies the scroll state's current pixel offset into the view model's inspireMeCount, the value
 * resetTabScroll zeroes.
 */
package com.nornenix.flagship.android.app.modernization.ui.components

import androidx.compose.foundation.ScrollState
import com.nornenix.flagship.android.app.modernization.ui.screens.home.HomeViewModel

suspend fun syncScrollPosition(viewModel: HomeViewModel,scrollState:ScrollState) {
    viewModel.inspireMeCount.intValue = scrollState.value
}
