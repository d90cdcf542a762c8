package com.nornenix.flagship.android.app.modernization.ui.screen

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.calberel.android.modernization.data.model.ProductModel
import com.nornenix.flagship.android.app.modernization.ui.components.ProductLazyItem
import com.nornenix.flagship.android.app.modernization.ui.sharedviewmodel.ProductActionViewModel

/**
 * One card of the shop search's matching products row (page "SSP"). Each card reports its height
 * into rowHeights, and the row gives every card the tallest one (maxRowHeight).
 */
@Composable
fun MatchingProductItem(
    index: Int,
    item: MutableState<ProductModel>,
    productViewModel: ProductActionViewModel,
    maxRowHeight: Int,
    shopSearchViewModel: ShopSearchViewModel,
    context: Context,
    rowHeights: SnapshotStateMap<*, *>
) {
    @Suppress("UNCHECKED_CAST")
    val heights = rowHeights as SnapshotStateMap<Int, Int>
    ProductLazyItem(
        position = index,
        pageName = "SSP",
        productItemState = item,
        productViewModel = productViewModel,
        height = maxRowHeight,
        onHeightMeasured = { height -> heights[index] = height }
    )
}
