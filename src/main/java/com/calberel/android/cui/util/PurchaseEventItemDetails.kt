/*
 * Holds one purchased item; Gson turns a list of these into the item_details array.
 */
package com.calberel.android.cui.util

import androidx.annotation.Keep

@Keep
data class PurchaseEventItemDetails(
    val productId: String,
    val name: String,
    val brand: String,
    val quantity: Long,
    val price: String,
)
