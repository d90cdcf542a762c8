/*
 * Binds a JSON object holding a list of items and string metadata through Gson, where each
 * property is tied by SerializedName to a same-named key and marked Expose, so Gson configured to
 * read only exposed fields still maps it.
 */
package com.nornenix.flagship.android.app.modernization.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Each parameter has a default, so a no-argument constructor exists and a missing key stays null;
 * items may also hold null entries, and values such as giftCardAccepted and optForEmail arrive as
 * strings.
 */
@Keep
data class NativeFavouriteListResponse(

    @Expose
    @SerializedName("items")
    var items: List<Item?>? = null,
    @Expose
    @SerializedName("giftCardAccepted")
    var giftCardAccepted: String? = null,
    @Expose
    @SerializedName("lastUpdate")
    var lastUpdate: String? = null,
    @Expose
    @SerializedName("createdTime")
    var createdTime: String? = null,
    @Expose
    @SerializedName("externalIdentifier")
    var externalIdentifier: String? = null,
    @Expose
    @SerializedName("location")
    var location: String? = null,
    @Expose
    @SerializedName("storeOwnerID")
    var storeOwnerID: String? = null,
    @Expose
    @SerializedName("optForEmail")
    var optForEmail: String? = null,
    @Expose
    @SerializedName("uniqueID")
    var uniqueID: String? = null,
    @Expose
    @SerializedName("accessSpecifier")
    var accessSpecifier: String? = null

)
