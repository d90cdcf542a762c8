/*
 * Adds the product to favourites, or updates an existing favourite when an external identifier is
 * given, and reflects the result in the shared product state. On success the returned unique ID
 * becomes the product's favouriteIdentifier and the updated model is pushed to toastMessage; for
 * BUY_AGAIN the ID is also saved to the local re-buy store. On ApiError an event with a false flag
 * is emitted, carrying either the wishlist-limit text or a generic error message.
 */
package com.nornenix.flagship.android.app.modernization.ui.sharedviewmodel

import androidx.compose.runtime.MutableState
import com.nornenix.flagship.android.app.ui.shop.R
import com.calberel.android.modernization.data.model.ProductModel
import app.context.CookieHelper
import app.delay.orEmpty
import app.navigation2.AppUtils
import network.ApiError
import network.SuccessResult

internal suspend fun ProductActionViewModel.addOrUpdateToFavouriteAction(
    externalIdentifier: String,
    productId: String,
    partNumber: String,
    productModelState: MutableState<ProductModel>
) {
    // An empty externalIdentifier selects the add call; any non-empty value is passed to the
    // update call along with part number and product ID.
    val result = if (externalIdentifier.isNotEmpty()) {
        favouriteRepository.updateToFavourite(
            partNumber, productId,
            externalIdentifier
        )
    } else {
        favouriteRepository.addToFavourite(partNumber, productId)
    }
    when (result) {
        is SuccessResult -> {
            if (pendingProductId == "BUY_AGAIN") {
                AppUtils.endTimer(analyticsTimer)
                // Keep the locally cached favourites in sync with the new identifier
                favouriteReBuyLocalDataSource.saveFavouriteItemOnAdd(
                    productId,
                    result.data.uniqueID.orEmpty()
                )
            }

            isProcessing.value = false
            // Setting isRemovedFromFavourite back to false undoes the flag that
            // removeFromFavouriteAction sets for the FAVOURITES source.
            productModelState.value = productModelState.value.copy(
                isFavourite = true,
                isRemovedFromFavourite = false,
                favouriteIdentifier = result.data.uniqueID
            )
            toastMessage.value = productModelState.value
        }
        is ApiError -> {
            if (pendingProductId == "BUY_AGAIN") AppUtils.endTimer(analyticsTimer)

            isProcessing.value = false
            // A missing code counts as 0 and a missing message as empty, so the limit case needs
            // both code 400 and the phrase; e.g. code 400 with any other message falls to the
            // generic error.
            if ((result.code ?: 0) == 400 && (result.message ?: "")
                    .contains("Wishlist limit reached")
            ) {
                eventChannel.emit(Triple("Wishlist limit reached", pendingProductId, false))
            } else {
                eventChannel.emit(
                    Triple(
                        CookieHelper.getApplicationContext()
                            .getString(R.string.basket_native_fav_generic_error_message),
                        pendingProductId,
                        false
                    )
                )
            }
        }
        else -> {
        }
    }
}
