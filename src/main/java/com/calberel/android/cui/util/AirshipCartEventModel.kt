/*
 * Holds one cart event's fields as mutable properties with defaults; @Keep stops shrinking from
 * stripping or renaming the class and its members.
 */
package com.calberel.android.cui.util

import androidx.annotation.Keep

@Keep
data class AirshipCartEventModel(
    var productId: String = "",
    var brand: String = "",
    var price: String = "",
    var quantity: Int = 1,
    var newItem: Boolean = false,
    var pageSource: String = "",
    var purchaseHistory: Boolean = false,
    var favouriteStatus: Boolean = false,
    var searchQuery: String = "",
    var eventType: String = ""
)
