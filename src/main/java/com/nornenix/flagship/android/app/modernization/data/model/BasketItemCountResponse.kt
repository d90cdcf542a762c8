/*
 * Carries a basket item count, which stays null unless a value is given.
 */
package com.nornenix.flagship.android.app.modernization.data.model

import androidx.annotation.Keep

@Keep
data class BasketItemCountResponse(
    val itemCount: Int? = null
)
