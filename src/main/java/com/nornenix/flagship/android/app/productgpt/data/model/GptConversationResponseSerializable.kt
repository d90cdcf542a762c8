/*
 * Holds one chat reply: optional ids and timestamp, suggested products, and a message text that
 * defaults to empty.
 */
package com.nornenix.flagship.android.app.productgpt.data.model

data class GptConversationResponseSerializable(
    val conversationId: String? = null,
    val messageId: String? = null,
    val timestamp: String? = null,
    var products: ArrayList<GptSuggestionProducts> = arrayListOf(),
    val message: String = ""
)
