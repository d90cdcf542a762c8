/*
 * Applies department or deals-carousel data to a ShopDepartmentFragment and is used as a plain
 * function value. The argument is cast according to kind, so each instance handles only one data
 * type. The department path replaces the category adapter's list and refreshes it. The carousel
 * path shows or hides the container. When it shows it, the adapter and pendingItems both get the
 * same deals list, and a DealsCarouselScrollListener is attached with new counters.
 */
package com.nornenix.flagship.android.app.ui.shop.fragment

import android.view.View
import androidx.core.view.ViewCompat
import com.nornenix.flagship.android.app.ui.shop.model.ShopAEMDealsCarouselModel
import com.nornenix.flagship.android.app.ui.shop.model.ShopAEMDepartment
import kotlin.jvm.internal.Ref

// Kind 0 fills the department categories, any other kind fills the deals carousel.
class ShopSectionsUpdater(
    private val fragment: ShopDepartmentFragment,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // A null value or one of another type throws here.
                val local = value as ShopAEMDepartment
                with(fragment.shopAEMDepartmentCategoryAdapter) {
                    departments = local.getDepartmentDetails()
                    notifyDataSetChanged()
                }
            }
            else -> {
                val dealsCarouselData = value as ShopAEMDealsCarouselModel
                // Comparing with == true treats a null flag as disabled; an enabled carousel with
                // no deals is hidden too.
                val show = dealsCarouselData.isCarouselDealsEnable() == true &&
                        dealsCarouselData.getDealsList().isNotEmpty()
                if (show) {
                    fragment.binding.carouselContainer.visibility = View.VISIBLE
                    fragment.binding.carouselTitle.text = dealsCarouselData.getCarouselTitle()
                    ViewCompat.setAccessibilityDelegate(
                        fragment.binding.carouselTitle,
                        AccessibilityTextDelegate(dealsCarouselData.getCarouselTitle(), 0)
                    )
                    with(fragment.shopAEMDepartmentDealsCarouselAdapter) {
                        deals = dealsCarouselData.getDealsList()
                        notifyDataSetChanged()
                    }
                    // The scroll listener reads deals from pendingItems by position, so this must
                    // match the list given to the adapter.
                    fragment.pendingItems = dealsCarouselData.getDealsList()
                    // New IntRef counters start at 0, so this listener tracks from position 0.
                    val lastTrackedPosition = Ref.IntRef()
                    val nextTrackPosition = Ref.IntRef()
                    fragment.binding.dealsRecycler.addOnScrollListener(
                        DealsCarouselScrollListener(
                            lastTrackedPosition,
                            nextTrackPosition,
                            fragment
                        )
                    )
                } else {
                    // GONE removes the carousel from layout; the adapter list and pendingItems
                    // keep their previous contents.
                    fragment.binding.carouselContainer.visibility = View.GONE
                }
            }
        }
    }
}
