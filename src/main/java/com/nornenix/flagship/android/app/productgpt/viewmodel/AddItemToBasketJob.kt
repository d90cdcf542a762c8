/*
 * Adds one product to the basket through the repository and turns the result into UI state, a
 * toast and analytics. run first marks addToBasketState as Loading, then branches on the
 * ApiResult. A success stores the basket badge count in preferences, publishes a SuccessState,
 * checks the returned messages for an out-of-stock error and emits a toast to selectedProduct. An
 * error resets the state to Idle, emits an error toast and reports the failure with the session
 * state and status code. Loading and Cancelled results leave the state at Loading and emit
 * nothing.
 */
package com.nornenix.flagship.android.app.productgpt.viewmodel

import android.content.Context
import com.nornenix.flagship.android.app.productgpt.data.model.BasketModifyResponseModel
import com.nornenix.flagship.android.app.productgpt.data.model.GptSuggestionProducts
import com.nornenix.flagship.android.app.productgpt.data.model.ProductGPTAddToBasket
import com.nornenix.flagship.android.app.productgpt.data.model.ToastPayload
import com.nornenix.flagship.android.app.productgpt.data.model.ToastType
import com.calberel.android.application.model.PreferenceStore
import analytics.AnalyticsTracker
import java.net.SocketTimeoutException
import kotlinx.coroutines.flow.update
import network.ApiResult
import network.ApiError
import network.ApiResultCancelled
import network.ApiResultLoading
import network.SuccessResult
import app.common2.AppHelper
import app.login3.LoginUtils

/**
 * Encapsulates the addToBasket coroutine.
 **/
internal class AddItemToBasketJob(
    private val viewModel: ProductGptViewModel,
    private val partNumber: String,
    private val quantity: Int,
    private val context: Context,
    private val imageUrl: String,
    private val name: String,
    private val productItem: GptSuggestionProducts,
    private val index: Int,
) {
    suspend fun run() {
        viewModel.addToBasketState.update { ProductGPTAddToBasket.Loading }

        // The repository result is cast unchecked to ApiResult<BasketModifyResponseModel>, so the
        // success branch can read data as that model without further checks.
        @Suppress("UNCHECKED_CAST")
        when (val addToCartModel = viewModel.productGptRepository.addItemToBasket(partNumber, quantity)
                as ApiResult<BasketModifyResponseModel>) {
            ApiResultLoading -> { /* no-op; state already Loading */
            }
            ApiResultCancelled -> {}
            is SuccessResult -> {
                val updatedModel = addToCartModel.data
                val notificationDetails = updatedModel.basketNotificationDetails
                // The badge count is saved as a string only when both the notification details and
                // totalItemCount are present; otherwise the stored value is left as it was.
                notificationDetails?.totalItemCount?.let { count ->
                    PreferenceStore.saveValue(
                        context,
                        "SHOP_CART_BADGE_COUNT",
                        count.toString()
                    )
                }
                // Pending analytics events are cleared and the product-added and order-added
                // events are sent inside the update lambda, before the new SuccessState is
                // returned; a missing orderId is passed as the string "null", since toString on a
                // nullable gives that.
                viewModel.addToBasketState.update {
                    AnalyticsTracker.pendingEvents.clear()
                    AnalyticsTracker.trackProductAdded(context, productItem, index, true)
                    AnalyticsTracker.trackOrderAdded(
                        context, updatedModel.basketNotificationDetails?.orderId.toString(), "add_to_cart", true
                    )
                    ProductGPTAddToBasket.SuccessState(
                        addToCartModel.data,
                        imageUrl,
                        name,
                    )
                }

                // Any message with code "2" and type Error, compared without case, counts as out
                // of stock; the loop stops at the first such message, so the error is tracked once
                // even if several match.
                var isInStock = true

                val messageList = addToCartModel.data.messages
                if (!messageList.isNullOrEmpty()) {
                    for (item in messageList) {
                        if (item?.messageCode == "2" && item.messageType.equals(
                                "Error", ignoreCase = true
                            )
                        ) {
                            AnalyticsTracker.trackError(context, "error: message", "This product is out of stock")
                            isInStock = false
                            break
                        }
                    }
                }
                // isInStock picks both text and type: true gives "Added to Basket" with SUCCESS,
                // false gives the out-of-stock text with ERROR.
                val selectedProductItem = ToastPayload(
                    System.currentTimeMillis(),
                    imageUrl,
                    name,
                    if (isInStock) "Added to Basket" else "This product is out of stock",
                    if (!isInStock) ToastType.ERROR else ToastType.SUCCESS
                )
                viewModel.selectedProduct.emit(selectedProductItem)
            }
            is ApiError -> {
                viewModel.addToBasketState.update {
                    ProductGPTAddToBasket.Idle
                }
                // In this toast the slots that carry the product name and the message in the
                // success toast hold the retry sentence and the apology headline instead.
                val selectedProductItem = ToastPayload(
                    System.currentTimeMillis(),
                    imageUrl,
                    "We were unable to add your item to the basket, please try again",
                    "Sorry, something went wrong",
                    ToastType.ERROR
                )
                viewModel.selectedProduct.emit(selectedProductItem)

                AnalyticsTracker.trackError(
                    context,
                    "error: message",
                    "We were unable to add your item to the basket, please try again"
                )

                val validSession = LoginUtils.isSessionValid()
                // If the error result has no code, 0 is reported, as the feedback job does.
                val statusCode = addToCartModel.code ?: 0
                // Timeouts are reported with the result's string form, each "408" in it replaced
                // by "0"; other errors send message.toString(), which is "null" when there is no
                // message.
                if (addToCartModel.exception is SocketTimeoutException) {
                    AppHelper.reportVirtualAssistantError(
                        "PRODUCTGPT_TIMEOUT_ERROR", "onFailure:", "CHATBOT_ADDTOBASKET_TIMEOUT",
                        addToCartModel.toString().replace("408", "0"), validSession, statusCode
                    )
                } else {
                    val message = addToCartModel.message.toString()
                    AppHelper.reportVirtualAssistantError(
                        "PRODUCTGPT_API_ERROR", "onFailure:", "CHATBOT_ADDTOBASKET", message, validSession, statusCode
                    )
                }

            }
        }
    }
}
