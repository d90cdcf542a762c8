/*
 * Carries five optional, mutable string values; each defaults to null, so any can be left unset.
 */
package com.nornenix.flagship.android.app.modernization.data.model

import androidx.annotation.Keep

@Keep
data class ShopSearchAdParams(
    var pageId: String? = null,
    var eventType: String? = null,
    var environment: String? = null,
    var customerId: String? = null,
    var category: String? = null
)
