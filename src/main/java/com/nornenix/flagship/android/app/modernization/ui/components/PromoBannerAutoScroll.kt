/*
 * Advances a promo banner pager one page per cycle in an endless loop, waiting a configured number
 * of seconds each time and skipping cycles while a scroll is in progress.
 */
package com.nornenix.flagship.android.app.modernization.ui.components

import androidx.compose.foundation.pager.PagerState
import app.config2.ShopUtils
import app.delay.toIntOrZero
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

suspend fun autoScrollPromoBanner(pagerState: PagerState, coroutineScope: CoroutineScope) {
    while (true) {
        yield()
        // A null config value means no delay between cycles.
        delay((ShopUtils.getConfigTrackedValue("HomeRedesign", "HomeBannerAutoScrollTimeout")?.toIntOrZero() ?: 0) * 1000L)
        if (!pagerState.isScrollInProgress) {
            val nextPage = pagerState.currentPage + 1
            coroutineScope.launch { pagerState.animateScrollToPage(nextPage) }
        }
    }
}
