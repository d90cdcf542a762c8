/*
 * Carries one message, with optional feedback, tied to a conversation and message identifier.
 */
package com.nornenix.flagship.android.app.ui.shop.model

data class ProductGptRequest(
    var conversationId: String? = null,
    var messageId: String? = null,
    var message: String? = null,
    var feedback: String? = null
)
