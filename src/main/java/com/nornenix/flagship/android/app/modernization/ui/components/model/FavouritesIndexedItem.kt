/*
 * Draws one row of the favourites lazy list. The entry at index is cast to a product state and
 * passed to ProductLazyItem with source FAVOURITES. The delete, offers-navigation and GPT
 * callbacks are wrapped in remember, so a recomposition reuses them until their keys change.
 * itemHeights is shared with the GPT handler, which is given code 0.
 */
package com.nornenix.flagship.android.app.modernization.ui.components.model

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.navigation.NavController
import com.nornenix.flagship.android.app.modernization.ui.components.ProductLazyItem
import com.nornenix.flagship.android.app.modernization.ui.sharedviewmodel.ProductActionViewModel

class FavouritesIndexedItem(val items: List<Any?>,
    val productViewModel: ProductActionViewModel, val maxHeight: Int,
    val favouriteItems: SnapshotStateList<Product>, val navController: NavController,
    val itemHeights: SnapshotStateMap<Any, Int>) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // This is an unchecked cast, so every entry in items must be a MutableState<Product?>.
        val item = items[index] as MutableState<Product?>
        ProductLazyItem(
            item = index,
            source = "FAVOURITES",
            productLogicalId = item,
            productViewModel = productViewModel,
            deleteItemAction = remember(favouriteItems, index) {
                // Keyed on the list and the index, so a row whose index shifts gets a new remove
                // action.
                RemoveItemAction(favouriteItems, index) },
            navigateToOffersAction = remember(navController) {
                NavigateToOffersAction(navController) },
            onGptResponse = remember(index) {
                // Keyed only on index, so passing a different itemHeights map does not rebuild
                // this handler.
                GptSuggestionClickHandler(itemHeights, index, 0) },
            changeHeightForExpandedFavorites = maxHeight,
        )
    }
}
