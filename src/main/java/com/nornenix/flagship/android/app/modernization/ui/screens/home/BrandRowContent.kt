package com.nornenix.flagship.android.app.modernization.ui.screens.home

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.calberel.android.modernization.data.model.HomePopularBrandsDataModel
import com.calberel.android.modernization.data.model.HomePopularDepartmentDataModel

// Row content shared by the popular brands carousel (kind 0) and the popular department carousel.
class BrandRowContent(
    private val brandList: List<HomePopularBrandsDataModel>,
    private val brandClickListener: (HomePopularBrandsDataModel) -> Unit,
    private val kind: Int,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // Only kind 0 draws brand tiles; any other value draws department tiles. An empty list
        // adds no items.
        if (kind == 0) {
            // Both branches pass each tapped tile unchanged to the same brandClickListener callback.
            scope.items(brandList) { tile: HomePopularBrandsDataModel ->
                BrandLazyRowItem(brand = tile, brandClickListener = brandClickListener)
            }
        } else {
            // A department tile shows the brand's image and name as its picture and caption.
            scope.items(brandList) { tile: HomePopularBrandsDataModel ->
                DepartmentLazyRowItem(
                    department = HomePopularDepartmentDataModel(image = tile.image, title = tile.name),
                    departClickListener = { brandClickListener(tile) })
            }
        }

    }
}
