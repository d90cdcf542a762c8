/*
 * Holds one nullable flag that Gson reads from the JSON key "PMed".
 */
package com.nornenix.flagship.android.app.modernization.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Actions(
    @SerializedName("PMed")
    var pMed: Boolean? = null
)
