/*
 * Mutable price: an amount with its currency symbol and code, all nullable.
 */
package com.nornenix.flagship.android.app.productgpt.data.model

import androidx.annotation.Keep

@Keep
data class PriceModel(
    var amount: Double? = null,
    var currencySymbol: String? = null,
    var currencyCode: String? = null
)
