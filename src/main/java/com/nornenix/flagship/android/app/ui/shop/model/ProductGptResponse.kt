/*
 * Holds one reply: conversation and message identifiers, a timestamp kept as text, a message, and
 * suggested products, an empty list by default.
 */
package com.nornenix.flagship.android.app.ui.shop.model

data class ProductGptResponse(
    var conversationId: String? = null,
    var messageId: String? = null,
    var timestamp: String? = null,
    var products: ArrayList<GptSuggestionProducts> = arrayListOf(),
    var message: String? = null
)
