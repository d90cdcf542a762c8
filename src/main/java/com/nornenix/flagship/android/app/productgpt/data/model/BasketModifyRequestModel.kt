/*
 * Basket change request that by default asks for inventory calculation and basket notification,
 * with channel "Mobile" and an empty order list.
 */
package com.nornenix.flagship.android.app.productgpt.data.model

import androidx.annotation.Keep

@Keep
data class BasketModifyRequestModel(
    val calculateInventory: Boolean? = true,
    val useBasketNotification: Boolean? = true,
    val formInformation: PMEDFormInfo? = PMEDFormInfo(),
    val channel: String? = "Mobile",
    val orderItems: ArrayList<OrderItem?>? = ArrayList()
)
