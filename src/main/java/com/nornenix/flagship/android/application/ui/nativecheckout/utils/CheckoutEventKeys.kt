/*
 * Turns the per-item event maps in CheckoutLandingActivity.selectedDeliveryServices into one
 * comma-separated list of event keys for checkout analytics. Each order item is read together with
 * the map at the same index, so populateTrackingMaps must have filled that list before this runs.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.utils

import com.nornenix.flagship.android.application.nativebasket.model.initialise.CheckoutInitialiseResponse
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.CheckoutLandingActivity

abstract class CheckoutEventKeys {
    companion object {
        // Comma-separated keys of the events that carry a value or are flagged "Y" for any order item
        @JvmStatic
        fun buildEventKeys(checkoutResponse: CheckoutInitialiseResponse): String {
            var eventKey = ""
            if (checkoutResponse.orderDetails != null && checkoutResponse.orderDetails!!.orderItems != null && NullSafeUtils.isNotEmptyCollection(
                    checkoutResponse.orderDetails!!.orderItems
                )
            ) {
                var i = 0
                for (orderItem in checkoutResponse.orderDetails!!.orderItems!!) {
                    // Index i pairs each order item with its event map in list order, and the !!
                    // throws if the list holds no map at that index.
                    val items: HashMap<*, *> = CheckoutLandingActivity.selectedDeliveryServices.get(i)!!

                    for ((key, value) in items) {
                        // Both branches append the key, so a key is kept when its value is "Y" or
                        // anything other than "N", "not-set" or "": with event3="N", event10="Y"
                        // and event22="12.5", only event10 and event22 are added.
                        if (value != "N" && value != "Y" && value != "not-set" && value != "") {
                            // This check stops a key that several order items share from being
                            // listed more than once.
                            if (!eventKey.contains(key.toString())) {
                                eventKey = eventKey + key + ","
                            }
                        } else if (value == "Y") {
                            if (!eventKey.contains(key.toString())) {
                                eventKey = eventKey + key + ","
                            }
                        }
                    }
                    i++
                }
            }
            // drop the trailing separator
            if (eventKey.isNotEmpty()) {
                eventKey = eventKey.dropLast(1)
            }
            // The result is empty when there are no order items or no key qualifies.
            return `eventKey`
        }
    }
}
