/*
 * Draws the search-grid product at index, passing its state, the view model, the shared height and
 * a height callback to ProductLazyItem under the grid name SLP.
 */
package com.nornenix.flagship.android.app.modernization.ui.screen

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.nornenix.flagship.android.app.modernization.ui.components.ProductLazyItem
import com.nornenix.flagship.android.app.modernization.ui.components.model.ItemHeightCallback
import com.nornenix.flagship.android.app.modernization.ui.sharedviewmodel.ProductActionViewModel

@Composable
private fun ShopSearchItemContent(
    scope: LazyGridItemScope,
    index: Int,
    items: List<MutableState<Product>>,
    productViewModel: ProductActionViewModel,
    maxHeight: Int,
    itemHeights: SnapshotStateMap<Int, Int>
) {
    // index must lie within items.
    val product = items[index]
    // Remembered per index, so recomposition reuses one callback instance and a new one is built
    // only when the index changes.
    val onHeightMeasured = remember(index) { ItemHeightCallback(itemHeights, index, 2) }
    ProductLazyItem(
        index = index,
        gridName = "SLP",
        product = product,
        productViewModel = productViewModel,
        height = maxHeight,
        onHeightMeasured = onHeightMeasured
    )
}
