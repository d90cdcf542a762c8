/*
 * Holds a single order item for changing a basket; orderItem defaults to null, both flags to true
 * and channel to "Mobile".
 */
package com.nornenix.flagship.android.app.modernization.data.model

import androidx.annotation.Keep

@Keep
data class BasketModifyRequestModel(
    val calculateInventory: Boolean? = true,
    val useBasketNotification: Boolean? = true,
    val channel: String? = "Mobile",
    val orderItem: OrderItem? = null,
)
