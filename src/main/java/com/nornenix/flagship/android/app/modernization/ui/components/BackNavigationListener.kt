/*
 * Packs several unrelated callbacks into one Function1: the constructors store arguments in
 * generic fields plus a case number, and invoke casts the fields back to what that case needs.
 * Case 0 lowers a basket quantity, case 1 runs a search from a tapped suggestion, case 2 emits
 * Inspire Me cards into a lazy list, and every other number registers the SSP route. A field or
 * value of the wrong type fails with a ClassCastException when invoke runs, not at construction.
 */
package com.nornenix.flagship.android.app.modernization.ui.components

import android.app.Activity
import android.content.Context

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable

import com.nornenix.flagship.android.app.modernization.data.model.ShopSuggestion
import com.calberel.android.modernization.data.model.ProductModel
import com.nornenix.flagship.android.app.modernization.ui.screen.ShopSearchViewModel
import com.nornenix.flagship.android.app.modernization.ui.screen.submitSearch
import com.nornenix.flagship.android.app.modernization.ui.sharedviewmodel.ProductActionViewModel
import com.nornenix.flagship.android.app.modernization.ui.screens.home.InspireMeItemContent
import com.calberel.android.modernization.data.model.HomeInspireMeDataModel
import com.nornenix.flagship.android.app.prodermskinscan.ui.screen.HomeScreenLambda
import com.nornenix.flagship.android.app.ui.shop.R
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper
import com.calberel.android.application.utils.TrackingUtils

// Shared callback; caseIndex selects which handler invoke runs.
class BackNavigationListener : Function1<Any?, Unit> {

    val caseIndex: Int
    val firstArg: Any?
    val viewModel: Any?
    val activityContext: Any?
    val extraArg: Any?

    constructor(
        navController: NavHostController,
        shopSearchViewModel: ShopSearchViewModel,
        productActionViewModel: ProductActionViewModel,
        navigationListener: Function1<*, *>
    ) {
        // Fixed at 3, so invoke takes the else branch. The view models are stored crosswise, with
        // shopSearchViewModel in activityContext and productActionViewModel in viewModel, and that
        // branch reads them back the same way, so change both sides together.
        caseIndex = 3
        this.firstArg = navController
        this.activityContext = shopSearchViewModel
        this.viewModel = productActionViewModel
        this.extraArg = navigationListener
    }

    /**
     * activityContext is typed Context here, but cases 0 and 1 cast it to Activity, so callers of
     * those cases must pass one.
     */
    constructor(
        firstArg: Any?,
        viewModel: Any?,
        activityContext: Context,
        extraArg: Any?,
        caseId: Int
    ) {
        caseIndex = caseId
        this.firstArg = firstArg
        this.viewModel = viewModel
        this.activityContext = activityContext
        this.extraArg = extraArg
    }

    override fun invoke(value: Any?) {
        when (caseIndex) {

            0 -> {
                val productId = firstArg as String
                val viewModel = this.viewModel as ProductActionViewModel
                val activity = activityContext as Activity
                val productQuantityState = extraArg as MutableState<ProductModel?>

                applyBuyAgainState(productId, "Ntv Buy Again HP RemoveQuantity", viewModel)

                CheckoutHelper.trackFavouritesAction(
                    activity,
                    activity.resources.getString(R.string.omnitureBootsapp_RemoveQuantity)
                )

                CheckoutHelper.trackFavouritesLogin(
                    activity,
                    activity.resources.getString(R.string.omnitureBootsapp_RemoveQuantity)
                )

                // Set before either basket call, so the id is already on the view model whichever
                // path runs.
                viewModel.pendingProductId = productId
                // value is the current quantity: 3 calls addOrUpdateBasket with 2, while 1 or less
                // removes the item instead of setting it to 0.
                if (value as Int > 1) {
                    viewModel.addOrUpdateBasket(productQuantityState, value - 1, false)
                } else {
                    viewModel.deleteFromBasket(productQuantityState)
                }
            }

            1 -> {
                val suggestion = value as ShopSuggestion

                // A separately captured suggestion; its htmlText, not the tapped one's, decides
                // whether the term is saved.
                val selected = firstArg as ShopSuggestion
                val shopSearchViewModel = this.viewModel as ShopSearchViewModel

                if (!selected.htmlText.isNullOrEmpty()) {
                    shopSearchViewModel.saveSuggestion(suggestion.searchTerm.trim())
                }

                val activity = activityContext as Activity

                val tracking = activity.getString(
                    R.string.bootsOmnitureShopAssistedSearch
                )

                TrackingUtils.trackEvent(tracking, null, null, null)

                (extraArg as SoftwareKeyboardController?)?.hide()
                // Gets the raw searchTerm, while the saved copy was trimmed; the keyboard hide
                // before it is skipped when no controller was passed.
                submitSearch(shopSearchViewModel, suggestion.searchTerm)
            }

            2 -> {
                val scope = value as LazyListScope

                val list = firstArg as List<HomeInspireMeDataModel>
                val listState = this.viewModel as MutableIntState

                val context = activityContext as Context

                val onItemClick = this.extraArg as Function1<HomeInspireMeDataModel, Unit>

                // Every card also gets the full list and the shared height state.
                val itemContent = InspireMeItemContent(list, listState, context, onItemClick)
                // Emits list.size items, so an empty list adds nothing; each card gets the item
                // scope and its index.
                scope.items(list.size) { index -> itemContent(this, index) }
            }

            else -> {
                val builder = value as NavGraphBuilder
                val productActionViewModel = this.viewModel as ProductActionViewModel
                val navigationListener = extraArg as Function1<*, *>
                val navController = firstArg as NavHostController
                val shopSearchViewModel = activityContext as ShopSearchViewModel

                // Registers the SSP destination; its content builds HomeScreenLambda from the
                // captured objects and invokes it with the destination's scope.
                builder.composable("SSP") {
                    HomeScreenLambda(navController, shopSearchViewModel, productActionViewModel, navigationListener)(this)
                }
            }
        }
    }
}
