/*
 * Wraps the list under the JSON key "items". The list stays null, not empty, when the key is
 * missing.
 */
package com.nornenix.flagship.android.app.modernization.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class HomePageReBuyListResponse(
    @Expose
    @SerializedName("items")
    var items: List<ReBuyItemModel>? = null
) {

    override fun toString(): String {
        return "HomePageReBuyListResponse(items=$items)"
    }

}
