/*
 * A shipping method name and its cost, both held as strings.
 */
package com.calberel.android.cui.util

import androidx.annotation.Keep

@Keep
data class PurchaseEventShippingMethod(
    val shippingMethod: String,
    val shippingAmount: String
)
