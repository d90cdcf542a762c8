/*
 * Groups the current, regular and saving prices with prefix and per-unit text; every field is
 * read-only and may be null.
 */
package com.nornenix.flagship.android.app.modernization.data.model

import androidx.annotation.Keep

@Keep
data class Pricing(
  val prefix: String? = null,
  val perUnit: String? = null,
  val current: PriceValue? = null,
  val regular: PriceValue? = null,
  val saving: PriceValue? = null
)
