/*
 * Holds the options and order items for adding to a basket; with no arguments, both flags are
 * true, channel is "Mobile" and the item list is empty.
 */
package com.nornenix.flagship.android.app.modernization.data.model

import androidx.annotation.Keep

@Keep
data class BasketAddItemRequestModel(
    val calculateInventory: Boolean? = true,
    val useBasketNotification: Boolean? = true,
    val formInformation: PMEDFormInfo? = PMEDFormInfo(),
    val channel: String? = "Mobile",
    val orderItems: ArrayList<OrderItem>? = arrayListOf()
)
