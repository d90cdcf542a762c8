/*
 * Pairs a part number with a quantity; both are read-only and default to null.
 */
package com.nornenix.flagship.android.app.modernization.data.model

import androidx.annotation.Keep

@Keep
data class OrderItem(

	val partNumber: String? = null,

	val quantity: Int? = null

)
