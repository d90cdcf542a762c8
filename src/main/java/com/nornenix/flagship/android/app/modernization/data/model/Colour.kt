/*
 * Wraps one optional value read from the JSON field "text".
 */
package com.nornenix.flagship.android.app.modernization.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Colour(
    @SerializedName("text")
    var text: String? = null
)
