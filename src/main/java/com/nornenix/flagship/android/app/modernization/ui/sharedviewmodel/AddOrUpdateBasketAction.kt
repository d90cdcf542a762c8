/*
 * Sends a basket change for the product held in productModelState and turns the outcome into
 * view-model state plus one emitted event. The add call is used only when adding exactly one unit,
 * and every other case goes through the update call with the given quantity. On success the
 * processing flag is cleared, the basket quantity is refreshed, an add-to-cart analytics event is
 * sent for adds, and a message chosen by pendingProductId is emitted with a true flag. On ApiError
 * a generic error message is emitted with a false flag. pendingProductId must be set before the
 * call, since it picks the message, decides whether the timer is ended and is passed back in the
 * event.
 */
package com.nornenix.flagship.android.app.modernization.ui.sharedviewmodel

import androidx.compose.runtime.MutableState
import com.nornenix.flagship.android.app.ui.shop.R
import com.calberel.android.modernization.data.model.ProductModel
import app.context.CookieHelper
import app.delay.orEmpty
import app.navigation2.AppUtils
import afdata.AfAddToCartData
import afdata.AfItemData
import holding.HoldingPageLookup
import network.ApiError
import network.SuccessResult
import analytics.AnalyticsEventSender

internal suspend fun ProductActionViewModel.addOrUpdateBasketAction(
    quantity: Int,
    isAddToBasket: Boolean,
    productModelState: MutableState<ProductModel>
) {
    // Example: quantity 1 with isAddToBasket true takes the add branch, while quantity 3 on an
    // add, or quantity 1 on a removal, takes the update branch with that quantity passed through
    // unchanged.
    val result = if (quantity != 1 || !isAddToBasket) {
        basketRepository.updateItemToBasket(
            partNumber = productModelState.value.productPartNumber.orEmpty(),
            quantity = quantity
        )
    } else {
        basketRepository.addItemToBasket(partNumber = productModelState.value.productPartNumber.orEmpty())
    }
    when (result) {
        is SuccessResult -> {
            // The analytics timer is ended only for the BUY_AGAIN source, on both success and
            // ApiError; other sources never touch it here.
            if (pendingProductId == "BUY_AGAIN") AppUtils.endTimer(analyticsTimer)

            // The processing flag is cleared in every branch of this when, including results that
            // are neither SuccessResult nor ApiError.
            isProcessing.value = false
            updateBasketQuantity(
                productModelState = productModelState,
                quantity = quantity, result.data.basketNotification
            )
            // Stays empty for any pendingProductId other than the three handled below, so such
            // callers still get a success event with an empty message.
            var message = ""
            if (isAddToBasket) {
                // The same price string fills both price and price_value, a missing title,
                // currency or manufacturer model becomes an empty string, and quantity is sent as
                // text, e.g. 2 becomes "2".
                val event = AfAddToCartData(
                    AfItemData(
                        price = productModelState.value.price.toString(),
                        title = productModelState.value.title ?: "",
                        parentpartnumber = productModelState.value.productPartNumber ?: "",
                        categories = productModelState.value.categories,
                        currency = productModelState.value.currency ?: "",
                        price_value = productModelState.value.price.toString(),
                        manufacturerModel = productModelState.value.manufacturerModel ?: ""
                    ), quantity = quantity.toString()
                )
                AnalyticsEventSender.sendEvent(
                    CookieHelper.getApplicationContext(),
                    HoldingPageLookup.getFlavor(), event
                )
            }
            // BUY_AGAIN and FAVOURITES use the same pair of strings, while SSP has its own added
            // and removed strings.
            when (pendingProductId) {
                "BUY_AGAIN" -> {
                    message =
                        if (isAddToBasket) CookieHelper.getApplicationContext()
                            .getString(R.string.item_added_to_basket) else CookieHelper.getApplicationContext()
                            .getString(R.string.item_removed_native)
                }
                "SSP" -> {
                    message =
                        if (isAddToBasket) CookieHelper.getApplicationContext()
                            .getString(R.string.cart_added) else CookieHelper.getApplicationContext()
                            .getString(R.string.item_removed)
                }
                "FAVOURITES" -> {
                    message =
                        if (isAddToBasket) CookieHelper.getApplicationContext()
                            .getString(R.string.item_added_to_basket) else CookieHelper.getApplicationContext()
                            .getString(R.string.item_removed_native)
                }
            }
            eventChannel.emit(Triple(message, pendingProductId, true))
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
            // Any other result type emits no event; only the processing flag is reset.
            isProcessing.value = false
        }
    }
}
