/*
 * Wraps one Price under JSON key price; the promotion discount class lists these.
 */
package com.calberel.android.cui.util

import com.google.gson.annotations.SerializedName

data class PurchaseEventAppliedDiscount(
    @SerializedName("price") private val price: Price
)
