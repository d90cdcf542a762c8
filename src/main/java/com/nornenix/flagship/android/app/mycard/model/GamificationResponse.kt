/*
 * Holds a gamification result whose fields are all nullable; @Keep stops code shrinking from
 * stripping or renaming it.
 */
package com.nornenix.flagship.android.app.mycard.model

import androidx.annotation.Keep

@Keep
data class GamificationResponse(
    val customerEligibilityId: String?,
    val deltaOpportunities: Int?,
    val gameId: String?,
    val obfuscatedCustomerId: String?,
    val opportunities: List<Opportunity>?
)
