/*
 * Draws one row of the buy-again lazy list. The entry at index is cast to a product state and
 * passed to ProductLazyItem with source BUY_AGAIN. No delete action is passed, unlike the
 * favourites row. The offers and GPT callbacks are remembered, and the GPT handler shares
 * itemHeights and is given code 1.
 */
package com.nornenix.flagship.android.app.modernization.ui.components.model

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.navigation.NavController
import com.nornenix.flagship.android.app.modernization.ui.components.ProductLazyItem
import com.nornenix.flagship.android.app.modernization.ui.sharedviewmodel.ProductActionViewModel

class ReBuyIndexedItem(val items: List<Any?>,
    val productViewModel: ProductActionViewModel, val maxHeight: Int,
    val navController: NavController, val itemHeights: SnapshotStateMap<Any, Int>) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // This is an unchecked cast, so every entry in items must be a MutableState<Product?>.
        val item = items[index] as MutableState<Product?>
        ProductLazyItem(
            item = index,
            source = "BUY_AGAIN",
            productLogicalId = item,
            productViewModel=productViewModel,
            navigateToOffersAction = remember(navController) {
                NavigateToOffersAction2(
                    navController) },
            onGptResponse = remember(index) {
                // Keyed only on index, so a new itemHeights map does not replace this handler.
                GptSuggestionClickHandler(
                    itemHeights, index, 1) },
            changeHeightForExpandedFavorites = maxHeight,
        )
    }
}
