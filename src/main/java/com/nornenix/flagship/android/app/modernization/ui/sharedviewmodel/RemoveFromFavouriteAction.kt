/*
 * Removes the product from favourites and mirrors the result in the shared product state and the
 * local re-buy store. On success the model is marked as not favourite and handed to toastMessage;
 * on ApiError a generic error event with a false flag is emitted.
 */
package com.nornenix.flagship.android.app.modernization.ui.sharedviewmodel

import androidx.compose.runtime.MutableState
import com.nornenix.flagship.android.app.ui.shop.R
import com.calberel.android.modernization.data.model.ProductModel
import app.context.CookieHelper
import app.navigation2.AppUtils
import network.ApiError
import network.SuccessResult

internal suspend fun ProductActionViewModel.removeFromFavouriteAction(
    productId: String,
    externalIdentifier: String,
    productModelState: MutableState<ProductModel>
) {
    val result = favouriteRepository.removeFromFavourite(productId, externalIdentifier)
    when (result) {
        is SuccessResult -> {
            if (pendingProductId == "BUY_AGAIN") AppUtils.endTimer(analyticsTimer)

            isProcessing.value = false
            // isRemovedFromFavourite is true only when the source is FAVOURITES, and
            // favouriteIdentifier is left as it was.
            productModelState.value = productModelState.value.copy(
                isFavourite = false,
                isRemovedFromFavourite = pendingProductId == "FAVOURITES"
            )
            // Unlike the add action, the local store is updated for every source, not only for
            // BUY_AGAIN.
            favouriteReBuyLocalDataSource.saveFavouriteItemOnRemove(productId)
            toastMessage.value = productModelState.value
        }
        is ApiError -> {
            if (pendingProductId == "BUY_AGAIN") AppUtils.endTimer(analyticsTimer)

            isProcessing.value = false
            eventChannel.emit(
                Triple(
                    CookieHelper.getApplicationContext()
                        .getString(R.string.basket_native_fav_generic_error_message),
                    pendingProductId,
                    false
                )
            )
        }
        else -> {
        }
    }
}
