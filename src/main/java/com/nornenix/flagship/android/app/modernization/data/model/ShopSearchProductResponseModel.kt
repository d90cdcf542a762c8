/*
 * Read-only pairing of optional products and ad results; either may be null.
 */
package com.nornenix.flagship.android.app.modernization.data.model

import androidx.annotation.Keep

@Keep
data class ShopSearchProductResponseModel(
    val products: ShopSearchProducts? = null,
    val adResults: AdResult? = null
)
