/*
 * One price as display text, currency and number; value defaults to 0.0 rather than null.
 */
package com.nornenix.flagship.android.app.modernization.data.model

import androidx.annotation.Keep

@Keep
data class PriceValue(
  var text: String? = null,
  var currency: String? = null,
  var value: Double = 0.0
)
