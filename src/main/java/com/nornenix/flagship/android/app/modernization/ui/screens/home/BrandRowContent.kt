package com.nornenix.flagship.android.app.modernization.ui.screens.home

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.calberel.android.modernization.data.model.HomePopularBrandsDataModel

// Row content shared by the popular brands carousel (kind 0) and the popular department carousel.
class BrandRowContent(
    private val brands: List<HomePopularBrandsDataModel>,
    private val onItemClick: (HomePopularBrandsDataModel) -> Unit,
    private val kind: Int,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // Only kind 0 draws brand tiles; any other value draws department tiles. An empty list
        // adds no items.
        if (kind == 0) {
            // Both branches pass each tapped tile unchanged to the same onItemClick callback.
            scope.items(brands) { tile: HomePopularBrandsDataModel ->
                com.nornenix.flagship.android.app.core.ui.composables.homescreen.PopularBrandsCarouselItems(
                    brand = tile,
                    onItemClick = { brand: HomePopularBrandsDataModel ->
                        onItemClick(brand)
                    })
            }
        } else {
            scope.items(brands) { tile: HomePopularBrandsDataModel ->
                com.nornenix.flagship.android.app.core.ui.composables.homescreen.PopularDepartmentCarouselItems(
                    brand = tile,
                    onItemClick = { brand: HomePopularBrandsDataModel ->
                        onItemClick(brand)
                    })
            }
        }

    }
}
