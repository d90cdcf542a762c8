/*
 * Hands Geocoder results for a search query to ClickAndCollectStoreListActivity on its UI thread,
 * wrapped together with that query in an ActionRunnable.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity

import android.location.Address
import android.location.Geocoder.GeocodeListener
import app.dispatch.ActionRunnable

class StoreGeocodeListener(
    val activity: ClickAndCollectStoreListActivity,
    val query: String
) : GeocodeListener {
    override fun onGeocode(addressList: List<Address>) {
        activity.runOnUiThread(ActionRunnable(activity, addressList, query))
    }

    override fun onError(error: String?) {
    }
}
