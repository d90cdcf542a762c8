/*
 * Pairs optional product request settings with a stores flag that defaults to false.
 */
package com.nornenix.flagship.android.app.modernization.data.model

import androidx.annotation.Keep

@Keep
data class ShopSearchIndices(
    var products: ShopSearchRequestProducts? = null,
    var stores: Boolean = false
)
