/*
 * Holds four optional product identifiers that Gson reads from the named JSON keys, and any
 * missing key leaves its field null.
 */
package com.nornenix.flagship.android.app.modernization.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Parent(
  @SerializedName("product")
  var product: String? = null,
  @SerializedName("partNumber")
  var partNumber: String? = null,
  @SerializedName("model")
  var model: String? = null,
  @SerializedName("manufacturerModel")
  var manufacturerModel: String? = null
)
