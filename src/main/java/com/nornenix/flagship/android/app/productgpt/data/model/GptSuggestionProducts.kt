/*
 * Describes one product suggested in a chat reply, with identifiers, display text, several
 * optional prices, promotion strings and display flags.
 */
package com.nornenix.flagship.android.app.productgpt.data.model

/**
 * Every field is mutable and defaults to null, except promotion, which starts as a fresh empty
 * list for each instance.
 */
data class GptSuggestionProducts(
    var sku: String? = null,
    var catentryId: String? = null,
    var entitledItemId: String? = null,
    var actionUrl: String? = null,
    var name: String? = null,
    var colour: String? = null,
    var livePrice: Double? = null,
    var regularPrice: Double? = null,
    var currentPrice: Double? = null,
    var priceAdvPrice: Double? = null,
    var pricePerUnit: String? = null,
    var imageUrl: String? = null,
    var promotion: ArrayList<String> = arrayListOf(),
    var offerRoundle: Boolean? = null,
    var priceAdvRoundle: Boolean? = null,
    var addToBasketFlag: Boolean? = null

)
