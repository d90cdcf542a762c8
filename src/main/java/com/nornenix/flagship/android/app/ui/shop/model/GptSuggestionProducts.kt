/*
 * Holds one suggested product listed inside a reply, with its identifiers, action link, name,
 * colour, prices, image, promotion texts and display flags.
 */
package com.nornenix.flagship.android.app.ui.shop.model

/**
 * Every property is mutable and defaults to null, except promotion, which starts as an empty list,
 * so an instance can be built with no arguments; some prices are Int and some are String.
 */
data class GptSuggestionProducts(
    var sku: String? = null,
    var catentryId: String? = null,
    var entitledItemId: String? = null,
    var actionUrl: String? = null,
    var name: String? = null,
    var colour: String? = null,
    var livePrice: Int? = null,
    var regularPrice: Int? = null,
    var currentPrice: String? = null,
    var priceAdvPrice: Int? = null,
    var pricePerUnit: String? = null,
    var imageUrl: String? = null,
    var promotion: ArrayList<String> = arrayListOf(),
    var offerRoundle: Boolean? = null,
    var priceAdvRoundle: Boolean? = null,
    var addToBasketFlag: Boolean? = null
)
