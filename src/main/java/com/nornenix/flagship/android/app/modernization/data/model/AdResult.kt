/*
 * Groups a list of Placement objects into a single ad result.
 */
package com.nornenix.flagship.android.app.modernization.data.model

import androidx.annotation.Keep

@Keep
data class AdResult(
        val placements: List<Placement>
)
