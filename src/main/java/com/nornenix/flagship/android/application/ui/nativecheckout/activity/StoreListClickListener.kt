/*
 * Handles clicks on the click-and-collect store list screen, with the mode naming the clicked
 * control. Modes 0 and 1 first check the network and, when offline, show a non-cancellable
 * connection alert instead of acting. Online, mode 0 logs an analytics event and starts the
 * location permission check, and mode 1 opens the map screen with the current stores. Any other
 * mode clears the search and returns the list to its empty state.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity

import android.app.AlertDialog
import android.content.ComponentName
import android.content.Intent
import android.view.View
import app.common2.AppHelper
import json.JsonHelper
import com.nornenix.flagship.android.app.ui.shop.activity.KeyFilterListener
import com.nornenix.flagship.android.app.ui.shop.fragment.DialogDismissListener
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutAnalyticsUtils
import com.nornenix.flagship.android.login.R
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import java.net.HttpURLConnection.HTTP_BAD_GATEWAY
import java.net.HttpURLConnection.HTTP_BAD_REQUEST
import java.net.HttpURLConnection.HTTP_FORBIDDEN
import java.net.HttpURLConnection.HTTP_GATEWAY_TIMEOUT
import java.net.HttpURLConnection.HTTP_INTERNAL_ERROR
import java.net.HttpURLConnection.HTTP_NOT_IMPLEMENTED
import java.net.HttpURLConnection.HTTP_UNAVAILABLE

/**
 * Message shared by the server-error codes in the maps built below.
 */
private const val TECHNICAL_ISSUES_ERROR = "Sorry, we are experiencing technical issues. Please try again later."

class StoreListClickListener(@JvmField val activity: ClickAndCollectStoreListActivity, @JvmField val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                if (!AppHelper.isNetworkConnected(activity)) {
                    val errors: Map<Int, String> = mapOf(HTTP_INTERNAL_ERROR to TECHNICAL_ISSUES_ERROR, HTTP_NOT_IMPLEMENTED to TECHNICAL_ISSUES_ERROR, HTTP_BAD_GATEWAY to TECHNICAL_ISSUES_ERROR, HTTP_UNAVAILABLE to TECHNICAL_ISSUES_ERROR, HTTP_GATEWAY_TIMEOUT to TECHNICAL_ISSUES_ERROR, HTTP_FORBIDDEN to TECHNICAL_ISSUES_ERROR,
                        HTTP_BAD_REQUEST to "Sorry, we could not save your address for delivery. Please try editing it or choosing a different one.")
                    val builder: AlertDialog.Builder = AlertDialog.Builder(activity)
                    builder.setTitle(activity.getString(R.string.common_ui_alert_InternetConnection_title))
                    builder.setMessage(activity.getString(R.string.common_ui_alert_InternetConnection))
                    // setCancelable(false) keeps the alert from closing on back press or an
                    // outside touch, so it ends through its OK button or whatever the key listener
                    // allows.
                    builder.setCancelable(false)
                    builder.setPositiveButton(activity.getString(R.string.alert_button_ok), DialogDismissListener(23))
                    builder.setOnKeyListener(KeyFilterListener(2))
                    builder.show()
                } else {
                    // The event is tracked before the permission check, so it is logged whether or
                    // not location access is then granted.
                    val eventData = JsonHelper.singleEntryMap("page_id", "Checkout: CFS store search")
                    CheckoutAnalyticsUtils.trackPageOrEvent(activity, null, "click_use_current_location", eventData)
                    activity.checkLocationAndPermissions()
                }
            }
            1 -> {
                // Mode 1 repeats mode 0's offline alert exactly, so the map opens only while
                // connected.
                if (!AppHelper.isNetworkConnected(activity)) {
                    val errors: Map<Int, String> = mapOf(HTTP_INTERNAL_ERROR to TECHNICAL_ISSUES_ERROR, HTTP_NOT_IMPLEMENTED to TECHNICAL_ISSUES_ERROR, HTTP_BAD_GATEWAY to TECHNICAL_ISSUES_ERROR, HTTP_UNAVAILABLE to TECHNICAL_ISSUES_ERROR, HTTP_GATEWAY_TIMEOUT to TECHNICAL_ISSUES_ERROR, HTTP_FORBIDDEN to TECHNICAL_ISSUES_ERROR,
                        HTTP_BAD_REQUEST to "Sorry, we could not save your address for delivery. Please try editing it or choosing a different one.")
                    val builder: AlertDialog.Builder = AlertDialog.Builder(activity)
                    builder.setTitle(activity.getString(R.string.common_ui_alert_InternetConnection_title))
                    builder.setMessage(activity.getString(R.string.common_ui_alert_InternetConnection))
                    builder.setCancelable(false)
                    builder.setPositiveButton(activity.getString(R.string.alert_button_ok), DialogDismissListener(23))
                    builder.setOnKeyListener(KeyFilterListener(2))
                    builder.show()
                } else {
                    val intent: Intent = Intent()
                    // The stores travel as one Gson JSON string, so the map screen receives the
                    // whole list in a single extra.
                    intent.putExtra("StoreList", Gson().toJson(activity.storeItems))
                    // lastLatLng must already be set by an earlier search; a null value throws
                    // here before the screen opens.
                    intent.putExtra("latitude", activity.lastLatLng!!.latitude)
                    intent.putExtra("longitude", activity.lastLatLng!!.longitude)
                    intent.putExtra("orderId", activity.orderNumber)
                    // The copy keeps all extras. Because the component is named by a string, the
                    // target is resolved only when startActivity runs, and a name that matches no
                    // declared activity throws ActivityNotFoundException.
                    val mapIntent: Intent = Intent(intent)
                    mapIntent.component = ComponentName(activity, "com.nornenix.flagship.android.application.ui.nativecheckout.activity.ClickAndCollectStoreListMapActivity")
                    activity.startActivity(mapIntent)
                }
            }
            else -> {
                // The reset restores the caption, hides the cancel and map controls and empties
                // the search field.
                activity.searchInfoText?.text = activity.getString(com.nornenix.flagship.android.application.ui.nativecheckout.R.string.str_search_address_caption_info)
                activity.cancelImage?.visibility = View.INVISIBLE
                activity.viewOnMapText?.visibility = View.GONE
                activity.searchEditText?.setText("")
                // Without an adapter only the list contents are skipped; the state below is still
                // reset.
                activity.storeListAdapter?.let { adapter ->
                    val center = LatLng(0.0, 0.0)
                    adapter.items = ArrayList()
                    adapter.center = center
                    adapter.notifyDataSetChanged()
                }
                activity.searchedLocations = ArrayList()
                // retryCount returns to 0 so the next search starts its retries afresh.
                activity.retryCount = 0
                activity.hideStoreViews()
            }
        }
    }
}
