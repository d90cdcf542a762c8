/*
 * Sets up a Google Map once it is ready, for one of two activities chosen by mode. Mode 0 expects
 * a ClickAndCollectStoreDetailsActivity and places a marker for its single store. Any other mode
 * expects a ClickAndCollectStoreListMapActivity and places a marker for each store in its list. In
 * both modes indoor maps are turned off, the map is stored on the activity, and a ListenerAdapter
 * is set as the marker click listener. Each marker gets the activity's marker icon, a title built
 * from its store and the store's uniqueRandomId as a String tag. The activity cast throws if the
 * mode does not match the activity's type.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity

import android.appcompat.base.OfferCodeActivity
import com.nornenix.flagship.android.application.nativebasket.model.delivery_address.StoreModel
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import app.callbacks.ListenerAdapter

class StoreMapReadyCallback(
    val activity: OfferCodeActivity,
    val mode: Int
) : OnMapReadyCallback {

    // Mode 0 shows a single store's details map; any other mode shows the store list map.
    override fun onMapReady(googleMap: GoogleMap) {
        when (mode) {
            0 -> {
                googleMap.isIndoorEnabled = false
                val clickAndCollectStoreDetailsActivity = activity as ClickAndCollectStoreDetailsActivity
                // The map is stored before use, so the activity's map field is non-null when the
                // marker is added through it below.
                clickAndCollectStoreDetailsActivity.map = googleMap
                // With no storeModel, the map gets no marker and the camera is not moved.
                if (clickAndCollectStoreDetailsActivity.storeModel != null) {
                    googleMap.setOnMarkerClickListener(ListenerAdapter(clickAndCollectStoreDetailsActivity, 15))
                    val title = clickAndCollectStoreDetailsActivity.formatStoreAddress(clickAndCollectStoreDetailsActivity.storeModel)
                    val storeModel: StoreModel = clickAndCollectStoreDetailsActivity.storeModel!!
                    val location = LatLng(
                            storeModel.location.address.gridLocation.latitude.toDouble(),
                            storeModel.location.address.gridLocation.longitude.toDouble()
                    )
                    val marker = clickAndCollectStoreDetailsActivity.map?.addMarker(MarkerOptions().position(location))
                    marker?.tag = "" + storeModel.uniqueRandomId
                    marker?.title = title
                    marker?.setIcon(clickAndCollectStoreDetailsActivity.createMarkerIcon())
                    val position = LatLng(
                            storeModel.location.address.gridLocation.latitude.toDouble(),
                            storeModel.location.address.gridLocation.longitude.toDouble()
                    )
                    // Zooms to level 13 centred on the store over 500 milliseconds; the null
                    // callback means no completion notice is requested.
                    clickAndCollectStoreDetailsActivity.map!!.animateCamera(CameraUpdateFactory.newLatLngZoom(position, 13.0f), 500, null)
                }
            }
            else -> {
                googleMap.isIndoorEnabled = false
                val clickAndCollectStoreListMapActivity = activity as ClickAndCollectStoreListMapActivity
                clickAndCollectStoreListMapActivity.googleMap = googleMap
                val storeModels = clickAndCollectStoreListMapActivity.storeList
                // A null or empty list leaves the map with no markers and no click listener.
                if (storeModels != null && !storeModels.isEmpty()) {
                    clickAndCollectStoreListMapActivity.googleMap!!.setOnMarkerClickListener(ListenerAdapter(clickAndCollectStoreListMapActivity, 18))
                    for (storeModel in storeModels) {
                        val addressLine = ClickAndCollectStoreListMapActivity.buildAddressLine(storeModel)
                        val location = LatLng(
                                storeModel.location.address.gridLocation.latitude.toDouble(),
                                storeModel.location.address.gridLocation.longitude.toDouble()
                        )
                        val marker = clickAndCollectStoreListMapActivity.googleMap!!.addMarker(MarkerOptions().position(location))
                        marker?.setIcon(clickAndCollectStoreListMapActivity.createMarkerIcon())
                        marker?.tag = "" + storeModel.uniqueRandomId
                        marker?.title = addressLine
                    }
                    // The camera goes to the list's first store, which the emptiness check above
                    // guarantees exists.
                    clickAndCollectStoreListMapActivity.moveCameraToStore(storeModels[0])
                }
            }
        }
    }
}
