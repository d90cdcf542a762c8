/*
 * Holds one re-buy product record that Gson fills from JSON, each property bound to its key by
 * @SerializedName. Every constructor parameter has a default, so Kotlin also generates a
 * no-argument constructor. Keys absent from the JSON therefore keep their defaults: false for the
 * flags, 0 for adCardPoints, empty lists for categories and offers, and null elsewhere. Only
 * ppuQuantity, pricing, objectId and brand carry @Expose.
 */
package com.nornenix.flagship.android.app.modernization.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class ReBuyItemModel (
    @Expose
    @SerializedName("ppuQuantity")
    var ppuQuantity: String? = null,

    @Expose
    @SerializedName("pricing")
    var pricing: Pricing? = null,

    @Expose
    @SerializedName("objectId")
    var objectId: String? = null,

    @Expose
    @SerializedName("brand")
    var brand: String? = null,

    @SerializedName("attributes")
    var attributes: Attributes? = null,

    @SerializedName("variants")
    var variants: Variants? = null,

    @SerializedName("categories")
    var categories: ArrayList<ArrayList<CategoryModel>>? = ArrayList(),

    @SerializedName("reviews")
    var reviews: Reviews? = null,

    @SerializedName("parent")
    var parent: Parent? = null,

    @SerializedName("images")
    var images: Images? = null,

    @SerializedName("offers")
    var offers: ArrayList<Offers> = ArrayList(),

    @SerializedName("actions")
    var actions: Actions? = null,

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("iconUri")
    var iconUri: String? = null,

    @SerializedName("referenceUri")
    var referenceUri: String? = null,

    @SerializedName("canAddToBasket")
    var canAddToBasket: String? = null,

    @SerializedName("opticians")
    var isOpticians: Boolean? = false,

    @SerializedName("inStock")
    var inStock: Boolean? = false,

    @SerializedName("expressDelivery")
    var expressDelivery: Boolean? = false,

    @SerializedName("hasOtherPromotion")
    var hasOtherPromotion: Boolean? = false,

    @SerializedName("channelPromotionalTextMap")
    var channelPromotionalTextMap: ChannelPromotionalTextMap? = null,

    @SerializedName("productEspotStockOverrideMessage")
    var productEspotStockOverrideMessage: String? = null,

    @SerializedName("adCardPoints")
    var adCardPoints: Int? = 0,

    @SerializedName("transactionDateTime")
    var transactionDateTime: String? = null,
)
