/*
 * Order id, total value, currency and payment type; the total is kept as a string.
 */
package com.calberel.android.cui.util

import androidx.annotation.Keep

@Keep
data class PurchaseEventOrderInfo(
    val orderId: Int,
    val totalOrderValue: String,
    val currency: String,
    val paymentType: String)
