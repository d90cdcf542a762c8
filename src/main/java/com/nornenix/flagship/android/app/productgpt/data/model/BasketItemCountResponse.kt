/*
 * Response body holding a basket's item count, which defaults to null.
 */
package com.nornenix.flagship.android.app.productgpt.data.model

import androidx.annotation.Keep

@Keep
data class BasketItemCountResponse(
    val itemCount: Int? = null
)
