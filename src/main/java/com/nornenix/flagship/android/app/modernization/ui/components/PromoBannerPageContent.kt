/*
 * Renders one page of a promotion-banner pager, mapping the pager's page number onto the banner
 * list so that pages can run past the list's length.
 */
package com.nornenix.flagship.android.app.modernization.ui.components

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.nornenix.flagship.android.app.modernization.ui.screens.home.HomeViewModel
import com.calberel.android.modernization.data.model.HomePromotionBannerDataModel

class PromoBannerPageContent(
    private val banners: List<HomePromotionBannerDataModel>,
    private val homeViewModel: HomeViewModel,
    private val style: Int,
    private val clickStates: SnapshotStateMap<Int, Boolean>,
) {
    @Composable
    operator fun PagerScope.invoke(page: Int) {
        // Example: with 3 banners, page 7 shows banner 1. An empty list makes this a division by
        // zero.
        val realIndex = page % banners.size
        val banner = banners[realIndex]
        // The handler is kept across recompositions and rebuilt only when page changes. It is
        // keyed on page rather than realIndex, so repeated banners get separate handlers.
        val onClick = remember(page) {
            androidx.room.b(clickStates, page, 1)
        }
        ViewPagerItem(banner, homeViewModel, realIndex, style, onClick)
    }
}
