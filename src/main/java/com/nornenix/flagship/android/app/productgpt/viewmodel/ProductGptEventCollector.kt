/*
 * Turns results from the view model's stored-conversation flow into chat state. A success carries
 * a list of conversation turns, and only the newest turn of each conversation is kept. Each kept
 * turn becomes a user message followed by either a loading placeholder or a bot reply. The result
 * replaces the view model's message list, with a greeting appended, and sets its pending flag.
 * Error and loading results only switch the view model's error flag.
 */
package com.nornenix.flagship.android.app.productgpt.viewmodel

import androidx.compose.runtime.mutableStateOf
import network.ApiError
import network.ApiResult
import network.ApiResultCancelled
import network.ApiResultLoading
import network.SuccessResult
import com.nornenix.flagship.android.app.productgpt.data.model.FeedbackType
import com.nornenix.flagship.android.app.productgpt.data.model.GptConversationResponseModel
import com.nornenix.flagship.android.app.productgpt.data.model.GptSuggestionProducts
import com.nornenix.flagship.android.app.productgpt.data.model.ProductGPTMessage
import model.ConversationTurn
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Holds the view model and writes straight into its flows; it is collected for as long as
 * viewModelScope lives.
 */
class ProductGptEventCollector(private val viewModel: ProductGptViewModel) : FlowCollector<ApiResult<*>> {

    override suspend fun emit(result: ApiResult<*>) {
        when (result) {
            is SuccessResult<*> -> {
                @Suppress("UNCHECKED_CAST")
                val turns = result.data as List<ConversationTurn>
                // An empty list changes nothing: the messages, the pending flag and the error flag
                // all keep their values.
                if (turns.isNotEmpty()) {
                    // groupBy keeps the order in which each conversation id first appears, and
                    // turns with a null id form one group. For example, turns A@1, B@2, A@3 give
                    // groups A[1,3] and B[2], so the history holds A@3 and then B@2. On a
                    // timestamp tie, maxByOrNull keeps the earlier turn.
                    val historyMessages = mutableListOf<ProductGPTMessage>()
                    // Keep only the most recent turn of each conversation
                    val latestByConversation = turns
                        .groupBy { it.info.conversationId }
                        .mapNotNull { (_, turnList) -> turnList.maxByOrNull { it.info.timeStamp } }

                    // Set if any kept turn is pending, so a single pending conversation marks the
                    // whole chat as pending.
                    var isPending = false
                    latestByConversation.forEach { turn ->
                        val info = turn.info
                        val status = info.status
                        val userMsg = info.reqMessage
                        // Statuses are matched exactly and are case-sensitive. Any other status,
                        // null included, adds nothing, not even the user's message.
                        when (status) {
                            "PENDING" -> {
                                // A turn with no request text gets no user bubble, but its
                                // placeholder or reply is still added.
                                if (userMsg != null) {
                                    historyMessages.add(ProductGPTMessage.UserMessage(userMsg))
                                }
                                historyMessages.add(ProductGPTMessage.Loading)
                                isPending = true
                            }
                            "SUCCESS",
                            "CANCELLED",
                            "Error" -> {
                                // The bot reply keeps the matched status string and the turn's
                                // timestamp as text. Feedback flag "L" maps to thumbs up, "D" to
                                // thumbs down, and anything else to none.
                                if (userMsg != null) {
                                    historyMessages.add(ProductGPTMessage.UserMessage(userMsg))
                                }
                                // Null ids and response text become empty strings, and promotions are
                                // copied into a new ArrayList.
                                historyMessages.add(
                                    ProductGPTMessage.BotMessage(
                                        GptConversationResponseModel(
                                            messageId = info.messageId ?: "",
                                            conversationId = info.conversationId ?: "",
                                            timestamp = info.timeStamp.toString(),
                                            products = ArrayList(turn.products.map { p ->
                                                GptSuggestionProducts(
                                                    sku = p.sku,
                                                    catentryId = p.catentryId,
                                                    entitledItemId = p.entitledItemId,
                                                    actionUrl = p.actionUrl,
                                                    name = p.name,
                                                    colour = p.colour,
                                                    livePrice = p.livePrice,
                                                    regularPrice = p.regularPrice,
                                                    currentPrice = p.currentPrice,
                                                    priceAdvPrice = p.priceAdvPrice,
                                                    pricePerUnit = p.pricePerUnit,
                                                    imageUrl = p.imageUrl,
                                                    promotion = ArrayList(p.promotion ?: emptyList()),
                                                    offerRoundle = p.offerRoundle,
                                                    priceAdvRoundle = p.priceAdvRoundle,
                                                    addToBasketFlag = p.addtoBasketFlag
                                                )
                                            }),
                                            message = info.resMessage ?: "",
                                            status = status.orEmpty(),
                                            feedbackTypeState = mutableStateOf(
                                                when (info.fbFlag) {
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
                    // Written even when nothing was added, so a pending flag left from an earlier
                    // result is cleared when no kept turn is pending.
                    viewModel.pendingState.value = isPending

                    // When every turn had an unmatched status, the current message list is kept as
                    // it is.
                    if (historyMessages.isNotEmpty()) {
                        // The current list is ignored and replaced as a whole, so messages shown
                        // but absent from storage are dropped. The greeting goes last and carries
                        // false, while the view model's initial greeting carries true.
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
                // Only the error flag is raised; the messages and the pending flag stay as they
                // are.
                viewModel.showError()
            }
            ApiResultLoading -> {
                // A new load clears any earlier error.
                viewModel.hideError()
            }
            // A cancelled call leaves the chat and its error state as they are.
            ApiResultCancelled -> Unit
        }
    }
}
