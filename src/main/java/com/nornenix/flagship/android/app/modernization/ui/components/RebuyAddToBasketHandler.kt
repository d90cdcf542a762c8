/*
 * Handles a Buy Again plus tap, where value is the product's current basket quantity. The first
 * add and later increments are tracked under different labels, and both then raise the quantity by
 * one through the view model.
 */
package com.nornenix.flagship.android.app.modernization.ui.components

import android.app.Activity
import android.content.Context

import androidx.compose.runtime.MutableState

import com.calberel.android.modernization.data.model.ProductModel
import com.nornenix.flagship.android.app.modernization.ui.sharedviewmodel.ProductActionViewModel
import com.nornenix.flagship.android.app.ui.shop.R
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper

class RebuyAddToBasketHandler(
    val productId: String,
    val viewModel: ProductActionViewModel,
    val context: Context,
    val quantity: Int,
    val productQuantityState: MutableState<ProductModel?>
) : Function1<Int, Unit> {
    override fun invoke(value: Int) {
        // Zero means the product is not yet in the basket. The tile tracking uses the
        // constructor's quantity plus one, not value, and context must be an Activity in both
        // branches or the cast throws.
        if (value == 0) {
            applyBuyAgainState(
                productId,
                "Ntv Buy Again HP AddtoBasket",
                viewModel
            )
            CheckoutHelper.trackHomeTileClick(
                context as Activity,
                "bootsapp_buyagainaddtobag",
                quantity + 1
            )
        } else {
            applyBuyAgainState(
                productId,
                "Ntv Buy Again HP AddQuantity",
                viewModel
            )
            CheckoutHelper.trackBuyAgainLogin(
                context as Activity,
                context.resources.getString(R.string.omnitureBootsapp_AddQuantity)
            )
            CheckoutHelper.trackBuyAgainAction(
                context as Activity,
                context.resources.getString(R.string.omnitureBootsapp_AddQuantity)
            )
        }

        viewModel.pendingProductId = productId
        // Always value + 1, so 0 becomes 1 and 2 becomes 3. pendingProductId is set just before,
        // so it is in place when this call runs.
        viewModel.addOrUpdateBasket(productQuantityState, value + 1, true)
    }
}
