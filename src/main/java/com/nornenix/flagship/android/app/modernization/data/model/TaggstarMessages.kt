/*
 * Holds four optional strings that Gson fills from the JSON keys category, code, data and message.
 */
package com.nornenix.flagship.android.app.modernization.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TaggstarMessages(

    @SerializedName("category")
    var category: String? = null,

    @SerializedName("code")
    var code: String? = null,

    @SerializedName("data")
    var data: String? = null,

    @SerializedName("message")
    var message: String? = null

)
