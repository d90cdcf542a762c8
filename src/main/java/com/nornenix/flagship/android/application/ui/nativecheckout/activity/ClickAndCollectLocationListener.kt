/*
 * Receives the device location for the click-and-collect store list and turns it into a store
 * search. A known location clears any typed query, switches the activity to its use-my-location
 * search mode and requests stores near those coordinates, with results going to the activity's
 * storeSearchCallback. No location ends loading and shows the no-store message. Location failures
 * are acted on only when Play services can resolve them.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity

import android.content.IntentSender
import android.location.Location
import android.view.View
import com.nornenix.flagship.android.application.nativebasket.model.delivery_address.CheckoutStoreLocatorRequestModel
import com.nornenix.flagship.android.application.ui.nativecheckout.R
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.OnFailureListener
import com.calberel.android.cui.location.OnLocationResultListener
import app.basket4.CheckoutService

class ClickAndCollectLocationListener(@JvmField val activity: ClickAndCollectStoreListActivity) : OnLocationResultListener, OnFailureListener {
    override fun onLocationResult(loc: Location?) {
        if (loc != null) {
            activity.searchEditText?.setText("")
            activity.searchQuery = ""
            activity.searchMode = "USEMYLOCATION"
            val latitude = loc.latitude
            val longitude = loc.longitude
            val request = CheckoutStoreLocatorRequestModel()
            request.latitude = latitude
            request.longitude = longitude
            CheckoutService.fetchStoreLocator(activity, request, activity.storeSearchCallback)
        } else {
            // With no location no request is made, so the loading dialog is closed here instead of
            // by the search callback.
            activity.loadingHelper.dismissDialog()
            activity.dividerView?.visibility = View.VISIBLE
            val noStoreText = activity.getString(R.string.str_no_store)
            activity.showNoStoreMessage(noStoreText)
        }
    }
    override fun onFailure(e: Exception) {
        if (e is ResolvableApiException) {
            try {
                // The resolution dialog's result comes back to the activity under request code
                // 111; any other exception type, and a failed launch, are ignored.
                e.startResolutionForResult(
                    activity, 111)
            } catch (sendEx: IntentSender.SendIntentException) {
                // Unable to show dialog
            }
        }
    }
}
