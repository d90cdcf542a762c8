/*
 * Nullable category name and label mapped from JSON by Gson.
 */
package com.nornenix.flagship.android.app.modernization.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class CategoryModel(
    @Expose
    @SerializedName("name")
    var name: String? = null,

    @Expose
    @SerializedName("label")
    var label: String? = null
)
