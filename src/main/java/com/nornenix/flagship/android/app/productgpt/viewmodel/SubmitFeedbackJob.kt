/*
 * Sends thumbs-up or thumbs-down feedback for one chat message and applies the outcome. run sets
 * loadingState to false before the request and back to true once a Cancelled, Success or Error
 * result arrives; a Loading result leaves it false. A success with a non-null success field
 * records the feedback both in the DAO and in the message's feedbackTypeState. An error shows a
 * Service Unavailable alert, tracks it in analytics and reports it with the session state.
 */
package com.nornenix.flagship.android.app.productgpt.viewmodel

import android.content.Context
import com.nornenix.flagship.android.app.productgpt.data.model.FeedbackType
import com.nornenix.flagship.android.app.productgpt.data.model.GptConversationResponseModel
import com.nornenix.flagship.android.app.productgpt.data.model.ProductGptFeedBackRequestModels
import java.net.SocketTimeoutException
import kotlinx.coroutines.flow.update
import network.ApiResult
import network.ApiError
import network.ApiResultCancelled
import network.ApiResultLoading
import network.SuccessResult
import app.login3.LoginUtils
import app.common2.AppHelper
import analytics.AnalyticsTracker
import com.nornenix.flagship.android.app.modernization.utils.CallbackDispatcher

/**
 * Encapsulates the feedbackGptConversation coroutine.
 */
internal class SubmitFeedbackJob(
    private val conversationId: String,
    private val messageId: String,
    private val feedbackType: FeedbackType,
    private val viewModel: ProductGptViewModel,
    private val context: Context,
    private val gptConversation: GptConversationResponseModel,
) {
    suspend fun run() {
        // The feedback value sent is the enum's toString, the same form the success branch
        // compares against.
        val productGptFeedBackRequestModels = ProductGptFeedBackRequestModels(
            conversationId = conversationId,
            messageId = messageId,
            feedback = feedbackType.toString(),
        )
        viewModel.loadingState.update {
            false
        }
        when (val response = viewModel.productGptRepository.setGptConversationFeedBack(productGptFeedBackRequestModels)) {
            ApiResultLoading -> {
            }
            ApiResultCancelled -> {
                viewModel.loadingState.update {
                    true
                }
            }
            is SuccessResult -> {
                viewModel.loadingState.update {
                    true
                }
                // Only thumbsUp and thumbsDown are stored, as "L" and "D" for this messageId; any
                // other feedback type, or a null success field, leaves the DAO and
                // feedbackTypeState unchanged. Setting feedbackTypeState updates the in-memory
                // message as well as the stored row.
                if (response.data.success != null) {
                    if (feedbackType.toString().equals(FeedbackType.thumbsUp.toString())) {
                        viewModel.productGptRepository.gptProductDAO.updateFeedback("L", messageId)
                        gptConversation.feedbackTypeState.value = FeedbackType.thumbsUp
                    } else if (feedbackType.toString().equals(FeedbackType.thumbsDown.toString())) {
                        viewModel.productGptRepository.gptProductDAO.updateFeedback("D", messageId)
                        gptConversation.feedbackTypeState.value = FeedbackType.thumbsDown
                    }
                }
            }
            is ApiError -> {
                val alertMessage =
                    "The service you are trying to use is temporarily unavailable. Please try again later. We apologize for any inconvenience this may have caused."
                // The alert and the analytics event use the same message text.
                CallbackDispatcher.showAlert(
                    context, "Service Unavailable", alertMessage
                )
                viewModel.loadingState.update {
                    true
                }

                AnalyticsTracker.trackError(
                    context,
                    "error: message",
                    alertMessage
                )

                val isSessionValid = LoginUtils.isSessionValid()
                // A timeout is reported with status 0 and the result's string form with "408"
                // replaced by "0"; other errors pass the result's code, or 0 when it has none.
                if (response.exception is SocketTimeoutException) {
                    AppHelper.reportVirtualAssistantError(
                        "PRODUCTGPT_TIMEOUT_ERROR",
                        "onFailure:",
                        "CHATBOT_FEEDBACK_TIMEOUT",
                        response.toString().replace("408", "0"),
                        isSessionValid,
                        0
                    )
                } else {
                    val code = response.code ?: 0
                    AppHelper.reportVirtualAssistantError(
                        "PRODUCTGPT_API_ERROR",
                        "onFailure:",
                        "CHATBOT_FEEDBACK",
                        response.message.toString(),
                        isSessionValid,
                        code
                    )
                }
            }
        }

    }
}
