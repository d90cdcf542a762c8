/*
 * An optional price amount with its currency symbol and code, all null by default.
 */
package com.nornenix.flagship.android.app.modernization.data.model

import androidx.annotation.Keep

@Keep
data class PriceModel(
  var amount: Double? = null,
  var currencySymbol: String? = null,
  var currencyCode: String? = null
)
