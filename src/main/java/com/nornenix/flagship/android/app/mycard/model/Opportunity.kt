/*
 * A single gamification opportunity with nullable fields, kept intact through code shrinking by
 * @Keep.
 */
package com.nornenix.flagship.android.app.mycard.model

import androidx.annotation.Keep

@Keep
data class Opportunity(
    val field3: String?,
    val opportunityId: Int?
)
