/*
 * Immutable carousel item; @Keep preserves it through code shrinking, and only referenceUri and
 * brand may be null.
 */
package com.calberel.android.application.offers.model

import androidx.annotation.Keep

@Keep
data class PayWithPointsCarouselModel (
    val image: String,
    val productTitle: String,
    val partNumber: String,
    val price: Double,
    val referenceUri: String?,
    val brand: String? = null
)
