/*
 * Holds basket notification data; item lists default to empty, other fields to zero or null.
 */
package com.nornenix.flagship.android.app.productgpt.data.model

import androidx.annotation.Keep
import java.util.ArrayList

/**
 * Stops code shrinking from renaming or removing the class and its fields.
 */
@Keep
data class BasketNotificationDetails (
    val orderId: Long? = 0,
    val thresholdBasketCount: Long? = 0,
    val totalItemCount: Int? = 0,
    val checkoutURL: String? = null,
    val totalAdjustedPrice: PriceModel? = null,
    val totalPrice: PriceModel? = null,
    val orderItems: ArrayList<OrderItem> = arrayListOf(),
    val orderItemsAdded: ArrayList<OrderItem> = arrayListOf()
)
