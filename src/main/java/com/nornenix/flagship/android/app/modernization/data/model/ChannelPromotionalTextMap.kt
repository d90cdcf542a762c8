/*
 * Holds promotional text lists read from the JSON keys "-1" and "-6".
 */
package com.nornenix.flagship.android.app.modernization.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Absent keys leave their lists null.
 */
@Keep
data class ChannelPromotionalTextMap (
    @SerializedName("-1")
    var one: List<String>? = null,
    @SerializedName("-6")
    var six: List<String>? = null
)
