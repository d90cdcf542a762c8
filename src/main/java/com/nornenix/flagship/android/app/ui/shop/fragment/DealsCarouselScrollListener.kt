/*
 * Sends one view_promotion analytics event for each deals-carousel position as it scrolls into
 * view. Counters never move backward, so each position is tracked at most once. The two IntRef
 * counters come from the caller and are shared by reference, so progress carries over from one
 * scroll callback to the next. Deal models are read from the fragment's pendingItems, and events
 * go out through the fragment's eventDataLayer.
 */
package com.nornenix.flagship.android.app.ui.shop.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nornenix.flagship.android.app.ui.shop.model.ShopAEMDealsCarouselListModel
import com.nornenix.flagship.android.app.ui.shop.utils.AtoZBrandAnalyticsUtils
import app.shop.ShopPageViewModel
import kotlin.jvm.internal.Ref
import rewards.model.OfferListHolder

class DealsCarouselScrollListener(
    private val lastTrackedPosition: Ref.IntRef,
    private val nextTrackPosition: Ref.IntRef,
    private val fragment: ShopDepartmentFragment
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
        // A missing or non-linear layout manager gives 0, so with lastTrackedPosition at 0 nothing
        // is tracked; a lone visible item 0 is only tracked once item 1 also appears.
        val lastVisiblePosition = layoutManager?.findLastVisibleItemPosition() ?: 0

        // Tracks a view_promotion event for each deal that became visible since the last scroll.
        if (lastTrackedPosition.element < lastVisiblePosition) {
            // Example with both counters at 0: lastVisible 3 tracks positions 0 to 3 and leaves
            // next 4, last 3; a later lastVisible 5 tracks only 4 and 5.
            if (nextTrackPosition.element <= lastVisiblePosition) {
                for (position in nextTrackPosition.element..lastVisiblePosition) {
                    // The cast expects every pending item to be a ShopAEMDealsCarouselListModel;
                    // any other type throws.
                    val dealItem =
                        fragment.pendingItems[position] as ShopAEMDealsCarouselListModel

                    val pageDataLayer = fragment.eventDataLayer
                    pageDataLayer.setEvent("view_promotion")

                    AtoZBrandAnalyticsUtils
                        .getInstance()
                        .trackAnalytics(
                            fragment.activity,
                            pageDataLayer,
                            ShopPageViewModel.buildDealAnalytics(dealItem, position),
                            *arrayOf<OfferListHolder?>(null)
                        )
                }
            }
            // Scrolling back leaves lastVisiblePosition at or below lastTrackedPosition, so items
            // seen again send no repeat events.
            nextTrackPosition.element = lastVisiblePosition + 1
            lastTrackedPosition.element = lastVisiblePosition
        }
    }
}
