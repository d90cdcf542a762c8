/*
 * Provides one no-argument action whose behaviour is chosen by actionType. The three Any-typed
 * fields are cast to different types in each branch. Type 0 switches the home tab and scrolls to
 * the top. Type 1 toggles a product's favourite state, sending tracking calls before delegating to
 * ProductActionViewModel. Any other type opens product details. Callers must pass field values
 * whose types match the chosen actionType, or the casts throw ClassCastException when the action
 * runs.
 */
package com.nornenix.flagship.android.app.modernization.ui.components

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import com.nornenix.flagship.android.app.modernization.ui.screens.home.HomeViewModel
import com.nornenix.flagship.android.app.modernization.ui.sharedviewmodel.ProductActionViewModel
import com.nornenix.flagship.android.app.ui.shop.R
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper
import com.calberel.android.application.model.PreferenceStore
import com.calberel.android.modernization.data.model.ProductModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BuyAgainFavouriteAction(
    private val tabIndex: Int,
    private val context: Context,
    private val actionTarget: Any,      // homeViewModel, productId OR productModel
    private val scope: Any,             // coroutineScope, view model OR action string
    private val productState: Any,      // scrollState, productState OR view model
    private val actionType: Int         // 0 = tab, 1 = favourite, otherwise product details
) : () -> Unit {

    /**
     * This constructor always builds a type 0 (home tab) action by mapping its arguments onto the
     * generic fields. Types 1 and others must go through the primary constructor.
     */
    constructor(
        homeViewModel: HomeViewModel,
        tabIndex: Int,
        coroutineScope: CoroutineScope,
        context: Context,
        scrollState: ScrollState
    ) : this(tabIndex, context, homeViewModel, coroutineScope, scrollState, 0)

    override fun invoke() {
        when (actionType) {
            0 -> { // Home tab
                val homeViewModel = actionTarget as HomeViewModel
                val scrollState = productState as ScrollState
                val coroutineScope = scope as CoroutineScope
                // The selected tab index is stored in vaccinationCount.
                homeViewModel.vaccinationCount.intValue = tabIndex
                // animateScrollTo suspends, so it is launched in the scope. The preference write
                // below runs without waiting for the scroll.
                coroutineScope.launch {
                    scrollState.animateScrollTo(0)
                }

                // Only tab index 1 sets this flag, and nothing here sets it back to false.
                if (tabIndex == 1) {
                    PreferenceStore.saveBoolean(context, "IS_ROI_HEALTHCARE_TAB_OPENED", true)
                }
            }

            1 -> { // Favourite toggle
                // The generic type is not checked at runtime, so a state holding another type
                // fails only when its value is read as a ProductModel.
                val productState = productState as MutableState<ProductModel>
                val productId = actionTarget as String
                val favouriteViewModel = scope as ProductActionViewModel
                // Comparing with true sends a null isFavouriteProduct down the add branch.
                if (productState.value.isFavouriteProduct == true) {
                    applyBuyAgainState(productId, "Ntv Buy Again HP RemoveFavourites", favouriteViewModel)

                    (context as Activity).run {
                        CheckoutHelper.trackBuyAgainLogin(this,
                            this.resources.getString(R.string.omnitureBootsapp_RemoveFavourites))
                        CheckoutHelper.trackBuyAgainAction(this,
                            this.resources.getString(R.string.omnitureBootsapp_RemoveFavourites))
                    }
                    // pendingProductId is assigned only on the remove path, before
                    // removeFromFavourite is called.
                    favouriteViewModel.pendingProductId = productId
                    favouriteViewModel.removeFromFavourite(
                        productState.let { it as MutableState<ProductModel?> },
                        productState.value.productId.orEmpty(),
                        productState.value.externalIdentifier.orEmpty()
                    )
                } else {
                    applyBuyAgainState(productId, "Ntv Buy Again HP AddToFavourites", favouriteViewModel)
                    (context as Activity).run {
                        // The position is one-based, so tabIndex 0 is reported as 1.
                        CheckoutHelper.trackHomeTileClick(
                            this, "bootsapp_buyagainfavourite",
                            tabIndex + 1
                        )
                    }
                    // Null identifiers are passed as empty strings through orEmpty.
                    favouriteViewModel.addOrUpdateToFavourite(
                        productState.let { it as MutableState<ProductModel?> },
                        productState.value.productPartNumber.orEmpty(),
                        productState.value.productId.orEmpty(),
                        productState.value.externalIdentifier.orEmpty()
                    )
                }
            }

            else -> {
                // This covers every actionType other than 0 and 1, including negatives. Here scope
                // carries a String and productState carries the view model.
                openProductDetails(
                    tabIndex,
                    context,
                    actionTarget as ProductModel,
                    scope as String,
                    productState as ProductActionViewModel
                )
            }
        }
    }
}
