/*
 * Points earned and redeemed on one purchase, as plain integers.
 */
package com.calberel.android.cui.util

import androidx.annotation.Keep

@Keep
data class PurchaseEventPoint(
    val pointsEarned: Int,
    val pointsRedeemed: Int
)
