/*
 * Immutable record of a part number and its quantity, both optional.
 */
package com.nornenix.flagship.android.app.productgpt.data.model

import androidx.annotation.Keep

@Keep
data class OrderItem(
    val partNumber: String? = null,

    val quantity: Int? = null
)
