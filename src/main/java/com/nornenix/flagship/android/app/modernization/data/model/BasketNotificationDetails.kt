/*
 * Carries basket details for a notification: order, counts, checkout link, prices, and the full
 * and newly added item lists.
 */
package com.nornenix.flagship.android.app.modernization.data.model

import androidx.annotation.Keep
import java.util.ArrayList

/**
 * Each property has a default, so the class can be built without arguments.
 */
@Keep
data class BasketNotificationDetails(
    val orderId: Long? = 0,
    val thresholdBasketCount: Long? = 0,
    val totalItemCount: Int? = 0,
    val checkoutURL: String? = null,
    val totalAdjustedPrice: PriceModel? = null,
    val totalPrice: PriceModel? = null,
    val orderItems: ArrayList<OrderItem> = ArrayList<OrderItem>(),
    val orderItemsAdded: ArrayList<OrderItem> = ArrayList<OrderItem>()
) {
}
