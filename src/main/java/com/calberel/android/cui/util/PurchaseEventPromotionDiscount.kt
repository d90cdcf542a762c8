/*
 * Coupon code, applied discounts and gift card; every field is nullable and defaults to null when
 * not set.
 */
package com.calberel.android.cui.util

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PurchaseEventPromotionDiscount(
    @SerializedName("couponCode") var couponCode: String? = null,
    @SerializedName("appliedDiscount") var appliedDiscount: ArrayList<PurchaseEventAppliedDiscount>? = null,
    @SerializedName("giftCard") var giftCard: String? = null
)
