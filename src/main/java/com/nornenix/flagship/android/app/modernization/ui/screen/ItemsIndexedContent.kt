/*
 * Renders one row of a lazy list as a ProductLazyItem under grid id "SSP". It pairs the row's
 * stream state with a remembered tracking click action and a remembered size-change handler built
 * on itemHeights.
 */
package com.nornenix.flagship.android.app.modernization.ui.screen

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.unit.Dp
import com.nornenix.flagship.android.app.modernization.ui.components.ProductLazyItem
import com.nornenix.flagship.android.app.modernization.ui.components.model.GptSuggestionClickHandler
import com.nornenix.flagship.android.app.modernization.ui.sharedviewmodel.ProductActionViewModel

@Composable
inline fun ItemsIndexedContent(scope: LazyItemScope, index: Int, items: List<Any?>, productViewModel: ProductActionViewModel, maxHeight: Int, shopSearchViewModel: ShopSearchViewModel, context: Context, itemHeights: SnapshotStateMap<String, MutableState<Dp>>) {
    // Every element of items must be a MutableState<StreamData>; any other element fails this cast
    // with ClassCastException.
    val itemState = items[index] as MutableState<StreamData>
    // The click action is rebuilt whenever the view model, the row state, the context or the index
    // changes.
    val onProductClick = remember(shopSearchViewModel, itemState, context, index) {
        ProductTrackingAction(shopSearchViewModel, itemState, context, index)
    }

                        // This handler is remembered by index alone.
                        val onItemSizeChanged = remember(index) { GptSuggestionClickHandler(itemHeights, index, 3) }

                        ProductLazyItem(
                            index = index,
                            gridId = "SSP",
                            streamCard = itemState,
                            productActionViewModel = productViewModel,
                            containerMaxHeight = maxHeight,
                            onProductClicked = onProductClick,
                            onItemSizeChanged = onItemSizeChanged
                        )
}
