package com.nornenix.flagship.android.app.productgpt.data.repository

import android.content.Context
import com.nornenix.flagship.android.app.productgpt.data.model.FeedbackType
import com.nornenix.flagship.android.app.productgpt.data.model.GptConversationResponseModel
import com.nornenix.flagship.android.app.productgpt.data.model.GptSuggestionProducts
import kotlinx.coroutines.flow.Flow
import network.ApiResult

/**
 * What the assistant's chat screen asks of its data: the stored conversation, sending a message,
 * adding a suggested product to the basket, feedback on an answer, and clearing the chat.
 */
interface ProductGptRepository {
    /** The stored turns: loading first, then the list each time it changes, or the error. */
    fun getConversationHistory(): Flow<ApiResult<*>>

    /** Sends the message in the background; its answer is stored when it comes. */
    suspend fun getGptConversation(message: String, conversationId: String?)

    suspend fun addItemToBasket(
        partNumber: String,
        quantity: Int,
        context: Context,
        imageUrl: String,
        name: String,
        productItem: GptSuggestionProducts,
        index: Int,
    )

    suspend fun submitGptConversationFeedBack(
        conversationId: String,
        messageId: String,
        feedbackType: FeedbackType,
        context: Context,
        gptConversation: GptConversationResponseModel,
    )

    suspend fun clearLocalMessages()

    suspend fun getAllLocalMessages()
}
