/*
 * Identifies a product for Gson. Because id and name are typed Any, their runtime type follows
 * whatever the JSON holds, so callers must check it before use.
 */
package com.nornenix.flagship.android.app.modernization.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Product(
  @SerializedName("id")
  var id: Any? = null,
  @SerializedName("name")
  var name: Any? = null,
  @SerializedName("partNumber")
  var partNumber: String? = null
)
