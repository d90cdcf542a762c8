/*
 * Holds an optional list of Colour plus two nullable flags, hasColours and hasSizes, each mapped
 * to its JSON key.
 */
package com.nornenix.flagship.android.app.modernization.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The flags are Boolean?, so null means absent, which differs from false.
 */
@Keep
data class Variants(
    @SerializedName("colours")
    var colours: List<Colour>? = null,
    @SerializedName("hasColours")
    var hasColours: Boolean? = null,
    @SerializedName("hasSizes")
    var hasSizes: Boolean? = null
)
