/*
 * Models one list entry as Gson reads it: every field is nullable, marked @Expose and tied to a
 * fixed JSON key, so renaming a property leaves the JSON format unchanged.
 */
package com.nornenix.flagship.android.app.modernization.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Item(
    @Expose
    @SerializedName("giftListItemID")
    var giftListItemID: String? = null,
    @Expose
    @SerializedName("quantityBought")
    var quantityBought: String? = null,
    @Expose
    @SerializedName("quantityRequested")
    var quantityRequested: String? = null,
    @Expose
    @SerializedName("productId")
    var productId: String? = null,
    @Expose
    @SerializedName("itemLastUpdate")
    var itemLastUpdate: String? = null,
    @Expose
    @SerializedName("productOwnerID")
    var productOwnerID: String? = null,
    @Expose
    @SerializedName("partNumber")
    var partNumber: String? = null,
    @Expose
    @SerializedName("location")
    var location: String? = null,
    @Expose
    @SerializedName("itemCreatedTime")
    var itemCreatedTime: String? = null,
    @Expose
    @SerializedName("itemDetails")
    var itemDetails: ShopSearchHits? = null
) {

    /**
     * Prints all ten fields in declaration order, with itemDetails shown through its own toString.
     */
    override fun toString(): String {
        return "Item(giftListItemID=$giftListItemID, quantityBought=$quantityBought, " +
            "quantityRequested=$quantityRequested, productId=$productId, " +
            "itemLastUpdate=$itemLastUpdate, productOwnerID=$productOwnerID, " +
            "partNumber=$partNumber, location=$location, itemCreatedTime=$itemCreatedTime, " +
            "itemDetails=$itemDetails)"
    }

}
