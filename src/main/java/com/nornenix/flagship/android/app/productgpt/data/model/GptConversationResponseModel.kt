/*
 * A reply in a conversation, with suggested products; status defaults to PENDING and message to
 * empty.
 */
package com.nornenix.flagship.android.app.productgpt.data.model

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import java.util.ArrayList

data class GptConversationResponseModel  (
    val conversationId: String? = null,
    val messageId: String? = null,
    val timestamp: String? = null,
    var products: ArrayList<GptSuggestionProducts> = arrayListOf(),
    val message: String = "",
    @Transient
    val feedbackTypeState: MutableState<FeedbackType> = mutableStateOf(FeedbackType.NONE),
    val status: String = "PENDING"
)
