/*
 * Review summary with a rounded value, a count and an average, all defaulting to zero.
 */
package com.nornenix.flagship.android.app.modernization.data.model

import androidx.annotation.Keep

@Keep
data class Reviews(
    var rounded: Int = 0,
    var count: Int = 0,
    var average: Double = 0.0
)
