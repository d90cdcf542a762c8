/*
 * Deletes the product's line from the basket and reports the outcome through the shared view-model
 * state. Success refreshes the basket quantity to zero and emits a removal message picked by
 * pendingProductId, and ApiError emits the basket error message with a false flag.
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

internal suspend fun ProductActionViewModel.deleteFromBasketAction(productModelState: MutableState<ProductModel>) {
    val result = basketRepository.deleteCartItem(
        partNumber = productModelState.value.productPartNumber.orEmpty()
    )
    when (result) {
        is ApiError -> {
            if (pendingProductId == "BUY_AGAIN") AppUtils.endTimer(analyticsTimer)

            isProcessing.value = false
            // This uses basket_generic_error_message, not the combined basket and favourite
            // message that the other actions emit.
            eventChannel.emit(
                Triple(
                    CookieHelper.getApplicationContext()
                        .getString(R.string.basket_generic_error_message),
                    pendingProductId,
                    false
                )
            )
        }
        is SuccessResult -> {
            if (pendingProductId == "BUY_AGAIN") AppUtils.endTimer(analyticsTimer)

            isProcessing.value = false
            // Quantity 0 goes to the same helper that addOrUpdateBasketAction uses, together with
            // the basket notification from the response.
            updateBasketQuantity(
                productModelState = productModelState,
                quantity = 0, result.data.basketNotification
            )
            // The removal text is picked from the source alone; an unknown source gets an empty
            // string, and the event is still emitted with a true flag.
            val message = when (pendingProductId) {
                "BUY_AGAIN" -> {
                    CookieHelper.getApplicationContext().getString(R.string.item_removed_native)
                }
                "SSP" -> {
                    CookieHelper.getApplicationContext().getString(R.string.item_removed)
                }
                "FAVOURITES" -> {
                    CookieHelper.getApplicationContext().getString(R.string.item_removed_native)
                }
                else -> ""
            }
            eventChannel.emit(Triple(message, pendingProductId, true))
        }
        else -> {
        }
    }
}
