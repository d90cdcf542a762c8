/*
 * Holds the conversation id, message id and feedback text; each field defaults to null.
 */
package com.nornenix.flagship.android.app.productgpt.data.model

data class ProductGptFeedBackRequestModels(
    val conversationId:String? = null,
    val messageId:String? = null,
    val feedback:String? = null
)
