/*
 * Applies store-locator search callbacks and store taps to ClickAndCollectStoreListActivity,
 * reading and writing its searchedLocations, retryCount and searchMode. onSuccess keys each
 * response by its coordinates and acts on it only when that key's position in the history is at
 * least retryCount, or in USEMYLOCATION mode. onError relaunches the basket on a 401, or otherwise
 * shows and tracks a technical-error message.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.google.gson.Gson
import callback.BasketCallback
import app.basket4.CheckoutService
import app.common2.AppHelper
import com.nornenix.flagship.android.application.nativebasket.model.delivery_address.StoreLocatorResponse
import com.nornenix.flagship.android.application.nativebasket.model.delivery_address.StoreModel
import com.nornenix.flagship.android.application.ui.nativecheckout.R
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutAnalyticsUtils
import com.calberel.android.cui.navigation.LaunchIntentManager
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap

class StoreLocatorResultHandler(val activity: ClickAndCollectStoreListActivity) :
    BasketCallback, StoreSelectionListener {

    /** A store tapped in the list opens its details screen, as on the map screen. */
    override fun onStoreItemSelected(stores: ArrayList<StoreModel>, position: Int) {
        val intent = Intent(activity, ClickAndCollectStoreDetailsActivity::class.java)
        // position must be a valid index, or stores[position] throws IndexOutOfBoundsException.
        intent.putExtra("StoreInfo", Gson().toJson(stores[position]))
        // Coordinates are added only when the activity has a last location.
        activity.lastLatLng?.let {
            intent.putExtra("latitude", it.latitude)
            intent.putExtra("longitude", it.longitude)
        }
        intent.putExtra("orderId", activity.orderNumber)
        intent.putExtra("ContactDetails", activity.contactDetails)
        intent.putExtra("SelectedPaymentMethod", activity.selectedPaymentMethod)
        activity.startActivity(intent)
    }
    override fun onError(subCode: Int, message: String) {
        activity.loadingHelper.dismissDialog()
        if (subCode == 401) {
            // the WCS session has to be renewed before the checkout flow can continue
            val intent = Intent()
            intent.putExtra("checkout_flow_wcs_session_renewed", true)
            LaunchIntentManager.launchBasketNewTask(activity, intent)
        } else {
            activity.viewOnMapText!!.visibility = View.GONE
            val error = activity.getString(R.string.str_error_technical_issues)
            activity.showNoStoreMessage(error)

            val bannerMessage = activity.getString(R.string.str_error_technical_issues)
            val hashMap: HashMap<String, String> = HashMap<String, String>()
            hashMap["message_type"] = "Banner"
            // message_type is always Banner, and error_message is added only when the string is
            // non-empty.
            if (!TextUtils.isEmpty(bannerMessage)) {
                hashMap["error_message"] = bannerMessage
            }
            CheckoutAnalyticsUtils.trackPageOrEvent(
                activity, null, "error_message", hashMap
            )
            // Only subCode 0 is also reported, under the timeout error name, with details built
            // from message.
            if (subCode == 0) {
                AppHelper.reportStoreLocatorError(
                    activity,
                    CheckoutService::class.java.simpleName,
                    "NATIVE_CHECKOUT_SEARCH_STORE_LOCATOR_TIMEOUT_ERROR",
                    "onFailure: ",
                    CheckoutService.buildFailureDetails(activity, message).toString()
                )
            }
        }
    }

    override fun onSuccess(basketResponse: Serializable?) {
        // A null response passes this cast and is then ignored, while any other type throws
        // ClassCastException.
        val searchResponse = basketResponse as StoreLocatorResponse?
        val locationKey: String
        activity.loadingHelper.dismissDialog()
        if (searchResponse != null) {
            val latitude: Double? = searchResponse.latitude
            val longitude: Double? = searchResponse.longitude

            // A null coordinate appears as "null" in the key, for example "null|2.5".
            locationKey = "$latitude|$longitude"
            searchResponse.toString()

            val pos = activity.searchedLocations.lastIndexOf(locationKey)

            // Example: history ["1.0|2.0", "3.0|4.0"], retryCount 0 and key "3.0|4.0" give pos 1,
            // so the response is used; in SEARCH mode retryCount becomes 1, so a later "1.0|2.0"
            // response (pos 0) is dropped. A key missing from the history gives pos -1.
            if (activity.retryCount <= pos
                || activity.searchMode == "USEMYLOCATION"
            ) {
                if (activity.searchMode == "SEARCH") {
                    activity.retryCount = pos
                } else {
                    // Any mode other than SEARCH clears the history and resets retryCount to 0.
                    activity.searchedLocations = ArrayList()
                    activity.retryCount = 0
                }
                val resultList: ArrayList<StoreModel>? = searchResponse.results

                if (resultList != null) {
                    activity.showStoreResults(locationKey, searchResponse, resultList)
                } else {
                    activity.showNoStoreResults(locationKey, pos)
                }
            }
        }
    }
}
