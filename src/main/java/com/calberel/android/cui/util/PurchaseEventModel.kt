/*
 * Gathers the inputs for one purchase event. Promotion and multi-payment may be null and are then
 * left out; when present, multi-payment must be JSON array text.
 */
package com.calberel.android.cui.util

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PurchaseEventModel(
    val purchaseEventOrderInfo: PurchaseEventOrderInfo,
    val purchaseEventItemDetails: ArrayList<PurchaseEventItemDetails>,
    val purchaseEventShippingMethod: PurchaseEventShippingMethod,
    val purchaseEventPoint: PurchaseEventPoint,
    val email: String,
    @SerializedName("purchaseEventPromotionDiscount")
    val purchaseEventPromotionDiscount: PurchaseEventPromotionDiscount?,
    val purchaseEventMultiPayment: String? = null
)
