package com.nornenix.flagship.android.app.modernization.ui.components

import androidx.compose.runtime.mutableStateOf
import com.calberel.android.modernization.data.model.ProductModel
import com.nornenix.flagship.android.app.modernization.ui.sharedviewmodel.ProductActionViewModel

/**
 * Adds the product to the user's favourites when [add] is true, else takes it out of them,
 * through the view model.
 */
fun addOrRemoveFavourites(viewModel: ProductActionViewModel, product: ProductModel, add: Boolean) {
    val productState = mutableStateOf<ProductModel?>(product)
    if (add) {
        viewModel.addOrUpdateToFavourite(
            productState,
            product.productPartNumber.orEmpty(),
            product.productId.orEmpty(),
            product.externalIdentifier.orEmpty()
        )
    } else {
        viewModel.removeFromFavourite(productState, product.productId.orEmpty(), product.externalIdentifier.orEmpty())
    }
}
