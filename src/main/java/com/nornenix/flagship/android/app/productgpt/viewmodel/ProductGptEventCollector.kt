package com.nornenix.flagship.android.app.productgpt.viewmodel

import androidx.compose.runtime.mutableStateOf
import apiresult.ApiError
import apiresult.ApiResult
import apiresult.ApiResultLoading
import apiresult.SuccessResult
import com.nornenix.flagship.android.app.productgpt.data.model.FeedbackType
import com.nornenix.flagship.android.app.productgpt.data.model.GptConversationResponseModel
import com.nornenix.flagship.android.app.productgpt.data.model.GptSuggestionProducts
import com.nornenix.flagship.android.app.productgpt.data.model.ProductGPTMessage
import conversation.ConversationTurn
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Turns conversation-history results into chat messages and sets pending and error state on the
 * view model.
 */
class ProductGptEventCollector(private val viewModel: ProductGptViewModel) : FlowCollector<ApiResult<*>> {

    override suspend fun emit(result: ApiResult<*>) {
        when (result) {
            is SuccessResult<*> -> {
                // Erasure means only the List type is checked here, so a list of other elements
                // fails later, when a turn's info is read.
                @Suppress("UNCHECKED_CAST")
                val turns = result.data as List<ConversationTurn>
                // An empty result leaves both messages and pendingState unchanged.
                if (turns.isNotEmpty()) {
                    val historyMessages = mutableListOf<ProductGPTMessage>()
                    // Keep only the most recent turn of each conversation
                    val latestByConversation = turns
                        .groupBy { it.info.conversationId }
                        .mapNotNull { (_, turnList) -> turnList.maxByOrNull { it.info.timestamp } }

                    // True if any kept turn is PENDING, and later finished turns do not reset it.
                    var isPending = false
                    // groupBy keeps first-appearance order of conversation ids, and turns with a
                    // null id share one group.
                    latestByConversation.forEach { turn ->
                        val info = turn.info
                        val status = info.status
                        val userMsg = info.userMessage
                        // Statuses are matched as exact, case-sensitive strings, and any other
                        // value, including null, adds nothing for that turn.
                        when (status) {
                            "PENDING" -> {
                                if (userMsg != null) {
                                    historyMessages.add(ProductGPTMessage.UserMessage(userMsg))
                                }
                                // The Loading placeholder stands in for the reply that has not
                                // arrived yet.
                                historyMessages.add(ProductGPTMessage.Loading)
                                isPending = true
                            }
                            "SUCCESS",
                            "CANCELLED",
                            "Error" -> {
                                if (userMsg != null) {
                                    historyMessages.add(ProductGPTMessage.UserMessage(userMsg))
                                }
                                // Null ids and response text become empty strings, and options are
                                // copied into a new ArrayList.
                                historyMessages.add(
                                    ProductGPTMessage.BotMessage(
                                        GptConversationResponseModel(
                                            messageId = info.messageId ?: "",
                                            conversationId = info.conversationId ?: "",
                                            timestamp = info.timestamp.toString(),
                                            products = turn.products.map { p ->
                                                GptSuggestionProducts(
                                                    partNumber = p.partNumber,
                                                    name = p.name,
                                                    brand = p.brand,
                                                    imageUrl = p.imageUrl,
                                                    description = p.description,
                                                    category = p.category,
                                                    price = p.price,
                                                    originalPrice = p.originalPrice,
                                                    salePrice = p.salePrice,
                                                    rating = p.rating,
                                                    url = p.url,
                                                    sku = p.sku,
                                                    options = ArrayList(p.options),
                                                    isAvailable = p.isAvailable,
                                                    isNew = p.isNew,
                                                    isFeatured = p.isFeatured
                                                )
                                            },
                                            responseText = info.responseText ?: "",
                                            feedbackReceived = mutableStateOf(
                                                when (info.feedback) {
                                                    "L" -> FeedbackType.thumbsUp
                                                    "D" -> FeedbackType.thumbsDown
                                                    else -> FeedbackType.NONE
                                                }
                                            )
                                        )
                                    )
                                )
                            }
                        }
                    }
                    // This is written after the loop, even when no message was produced.
                    viewModel.pendingState.value = isPending

                    if (historyMessages.isNotEmpty()) {
                        // This replaces the whole current list rather than merging with it, and
                        // the greeting goes last with flag false, unlike the initial greeting's
                        // true.
                        viewModel.messages.update { current ->
                            historyMessages + ProductGPTMessage.DefaultMessage(
                                mutableStateOf(
                                    Pair(
                                        "\uD83D\uDC4B Hi, I\u2019m the Northwind AI Assistant.\n\nYou can use me to find products, track orders or, get help with basic health and wellbeing issues.\n\nHow can I assist you today?\n\n",
                                        false
                                    )
                                )
                            )
                        }
                    }
                }
            }
            is ApiError -> {
                viewModel.showError()
            }
            // A loading emission clears any error shown by an earlier failure.
            ApiResultLoading -> {
                viewModel.hideError()
            }
        }
    }
}
