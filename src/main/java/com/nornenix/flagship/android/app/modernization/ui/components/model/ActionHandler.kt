/*
 * Wraps one of twelve UI actions in a zero-argument callback that Compose code can hold and call
 * later. The integer code is fixed at construction, and invoke selects a branch from it. Each
 * branch casts target and param to the types it expects, so a code paired with the wrong values
 * fails with a ClassCastException only when the callback runs. Branches close dialogs by clearing
 * MutableState flags, forward a value to a stored lambda, submit a search, remove a basket item,
 * start a skin scan URL load, or request a country list for billing. No state is kept beyond the
 * three constructor values.
 */
package com.nornenix.flagship.android.app.modernization.ui.components.model

import app.analytics.throttle.EventTracker
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.dispatch2.CallbackHandler
import app.basket4.CheckoutService
import com.nornenix.flagship.android.app.modernization.ui.screen.ScreenState
import com.nornenix.flagship.android.app.modernization.ui.screen.ShopSearchViewModel
import com.nornenix.flagship.android.app.modernization.ui.screen.submitSearch
import com.nornenix.flagship.android.app.modernization.ui.sharedviewmodel.ProductActionViewModel
import com.nornenix.flagship.android.app.prodermskinscan.ui.ProDermSkinScanViewModel
import com.nornenix.flagship.android.app.prodermskinscan.ui.screen.ProDermRowItems
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.BillingAddressActivity
import com.calberel.android.application.model.PreferenceStore
import com.calberel.android.modernization.data.model.HealthCareOnlineContentTypeDataModel
import com.calberel.android.modernization.data.model.HomePopularBrandsDataModel
import com.calberel.android.modernization.data.model.ProductModel
import urlstate.LoadingState

// Runs one of several UI actions, chosen by handlerType, on target and param.
class ActionHandler(
    val handlerType: Int,
    val target: Any?, val param: Any?
) : () -> Unit {

    /**
     * Builds code 7, putting the view model in target and the context in param, which is the order
     * branch 7 casts them in.
     */
    constructor(context: Context, viewModel: ProDermSkinScanViewModel) : this(7, viewModel, context)

    override fun invoke() {
        when (this.handlerType) {
            0 -> openHealthCareVideo(
                this.param as Context,
                (this.target as HealthCareOnlineContentTypeDataModel).ctaLearnLink
            )
            1 -> {
                // A null controller only skips hiding the keyboard; the search is still saved and
                // submitted.
                val keyboardController = this.target as SoftwareKeyboardController?
                if (keyboardController != null) {
                    keyboardController.hide()
                }
                val viewModel = this.param as ShopSearchViewModel
                // Reads the current term once for saving and again for submitting, so both calls
                // get the same value unless the flow changes in between.
                viewModel.saveSuggestion(viewModel.searchTermFlow.value)
                submitSearch(viewModel, viewModel.searchTermFlow.value)
            }
            // Clears two separate flags, for example a dialog flag and the flag that opened it.
            2 -> {
                (this.target as MutableState<Boolean>).value = false
                (this.param as MutableState<Boolean>).value = false
            }
            3 -> {
                (this.target as (ScreenState) -> Unit)(this.param as ScreenState)
            }
            4 -> {
                (this.target as MutableState<Boolean>).value = false
                // The flag is cleared before favourites opens, so the dialog is already dismissed
                // when the new screen starts.
                openFavourites(this.param as Context)
            }
            5 -> {
                (this.target as (HomePopularBrandsDataModel) -> Unit)(this.param as HomePopularBrandsDataModel)
            }
            6 -> (this.target as ProductActionViewModel).deleteFromBasket(this.param as MutableState<ProductModel?>)
            7 -> {
                val context = this.param as Context
                // The !! throws if no unique id is stored for this context, and then no loading
                // state is set and no fetch is made.
                val uniqueId: String =
                    PreferenceStore.getUniqueId(context)!!
                val viewModel = this.target as ProDermSkinScanViewModel
                // The loading state is set before the fetch is requested, so observers see loading
                // first.
                viewModel._urlState.value = LoadingState
                viewModel.fetchMagicUrl(uniqueId, true)
                EventTracker.trackEvent(
                    context,
                    "load_skin_scan",
                    "MyResults"
                )
            }
            // Runs target first and then the lambda held in param's state; a null state value
            // skips the second call.
            8 -> {
                (this.target as () -> Unit)()
                (this.param as State<(() -> Unit)?>).value?.invoke()
            }
            9 -> {
                (this.target as (ProDermRowItems) -> Unit)(this.param as ProDermRowItems)
            }
            // Clears the flag first, then runs the callback.
            10 -> {
                (this.target as MutableState<Boolean>).value = false
                (this.param as () -> Unit).invoke()
            }
            else -> {
                // Every code other than 0 to 10 lands here, so target must then be a
                // BillingAddressActivity.
                val activity = this.target as BillingAddressActivity
                // Dismisses the helper's dialog, shows it again for this activity, and then
                // requests the country list.
                activity.helperLazy.value.dismissDialog()
                activity.helperLazy.value.showDialog(activity)
                CheckoutService.fetchCountryList(
                    activity,
                    CallbackHandler(15, activity, this.param as String?)
                )
            }
        }
    }
}
