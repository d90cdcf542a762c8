/*
 * Animates the pager to the given page index, suspending until it finishes.
 */
package com.nornenix.flagship.android.app.modernization.ui.components

import androidx.compose.foundation.pager.PagerState

 suspend fun scrollToPage(pagerState: PagerState, index: Int) {
    pagerState.animateScrollToPage(index)
}
