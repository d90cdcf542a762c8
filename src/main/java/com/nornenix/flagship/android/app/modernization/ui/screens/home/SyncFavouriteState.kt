/*
 * Applies a pending favourite change, read from favouriteUpdateProduct, to the home tab content
 * held in viewModel.basketCountFlow. When that state is HomeTabSuccess it walks every Tabs entry
 * twice. The first pass adds or removes the product in each Favourite carousel's refreshableItems.
 * The second copies the new favourite flag onto the matching item in each ReBuy carousel. It then
 * sets productViewModel.favouriteUpdateProduct to null.
 */
package com.nornenix.flagship.android.app.modernization.ui.screens.home

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import app.delay.booleanOrFalse
import com.nornenix.flagship.android.app.modernization.ui.sharedviewmodel.ProductActionViewModel
import com.calberel.android.modernization.data.model.HomeProductUiConfigDataModel
import com.calberel.android.modernization.data.model.ProductModel
import com.calberel.android.modernization.utils.HomeContent
import com.calberel.android.modernization.utils.TabItemModel

fun syncFavouriteState(
    favouriteUpdateProduct: State<ProductModel?>,
    viewModel: HomeViewModel,
    productViewModel: ProductActionViewModel
) {
    // With no pending product the function does nothing, not even the reset at the end.
    favouriteUpdateProduct.value?.let { updatedProduct ->
        val homeTabState = viewModel.basketCountFlow.value
        // Update favourite status for same product across ALL Favourite carousels
        if (homeTabState is HomeTabSuccess) {
            homeTabState.tabUiState.content?.data?.forEach { contentData ->
                if (contentData is HomeContent.Tabs) {
                    contentData.data.forEach { tabData ->
                        tabData.elementList?.forEach { element ->
                            if (element is TabItemModel.Favourite) {
                                // The cast throws if the element's data is not a
                                // HomeProductUiConfigDataModel.
                                val fav =
                                    element.data.value as HomeProductUiConfigDataModel
                                // Matches by productId only and takes the first match, so any
                                // duplicate entries beyond it are left alone.
                                val product = fav.refreshableItems
                                    .find { it.value.productId == updatedProduct.productId }
                                // A favourited product goes to the head of the carousel unless it
                                // is already present. Otherwise the product is removed, but only
                                // when isFavouriteRemoved is false.
                                if (booleanOrFalse(updatedProduct.isFavouriteProduct)) {
                                    if (product == null) fav.refreshableItems.add(0, mutableStateOf(updatedProduct))
                                } else {
                                    // When isFavouriteRemoved is true, an unfavourited product
                                    // stays in the Favourite carousel.
                                    if (!updatedProduct.isFavouriteRemoved) {
                                        if (product != null) fav.refreshableItems.remove(product)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Update favourite status for same product in ALL Rebuy carousels
        if (homeTabState is HomeTabSuccess) {
            homeTabState.tabUiState.content?.data?.forEach { contentData ->
                if (contentData is HomeContent.Tabs) {
                    contentData.data.forEach { tabData ->
                        tabData.elementList?.forEach { element ->
                            if (element is TabItemModel.ReBuy) {
                                val reBuy = element.data.value as HomeProductUiConfigDataModel
                                // ReBuy items are never added or removed here. The matching item's
                                // value is replaced by a copy that changes only
                                // isFavouriteProduct.
                                reBuy.items.find { it.value.productId == updatedProduct.productId }
                                    ?.also { it.value = it.value.copy(isFavouriteProduct = updatedProduct.isFavouriteProduct) }
                            }
                        }
                    }
                }
            }
        }
        // Runs whenever a product was pending, even if the state was not HomeTabSuccess, so the
        // change is then dropped rather than kept for later.
        productViewModel.favouriteUpdateProduct.value = null
    }
}
