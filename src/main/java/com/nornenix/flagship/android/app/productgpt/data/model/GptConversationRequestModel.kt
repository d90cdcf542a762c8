/*
 * Outgoing conversation message; each field defaults to null, so callers may set any subset.
 */
package com.nornenix.flagship.android.app.productgpt.data.model

data class GptConversationRequestModel(
    val conversationId: String? = null,
    val messageId: String? = null,
    val message: String? = null,
    val routes: String? = null,
    val metadata: MetaDataModel? = null
)
