/*
 * Sends one chat message to the product assistant as a background WorkManager job. doWork reads
 * the message, page name and optional conversation and message ids from the input data, fills in
 * missing ids, and stores a PENDING placeholder row through the repository before sending the
 * request. The repository's ApiResult decides the outcome: the stored row gets the reply or an
 * error text, product analytics or error reports are sent, and a JSON reply plus a status string
 * go back as output data. Every later row update targets the primary key found or inserted before
 * the request.
 */
package com.nornenix.flagship.android.app.productgpt.data.worker

import analytics.AnalyticsTracker
import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import network.ApiError
import network.ApiResult
import network.ApiResultCancelled
import network.ApiResultLoading
import network.SuccessResult
import com.nornenix.flagship.android.app.productgpt.data.model.GptConversationRequestModel
import com.nornenix.flagship.android.app.productgpt.data.model.GptConversationResponseModel
import com.nornenix.flagship.android.app.productgpt.data.model.GptConversationResponseSerializable
import com.nornenix.flagship.android.app.productgpt.data.model.MetaDataModel
import com.nornenix.flagship.android.app.productgpt.data.repository.ProductGptRepository
import com.nornenix.flagship.android.app.productgpt.data.repository.ProductGptRepositoryImpl
import com.google.gson.Gson
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import app.common2.AppHelper
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import app.login3.LoginUtils.isSessionValid

/**
 * WorkManager's Hilt factory supplies the context and worker parameters; the repository comes from
 * the Hilt graph.
 */
@HiltWorker
class GptConversationWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val productGptRepository: ProductGptRepository,  // Injected via Hilt
) : CoroutineWorker(appContext, workerParams) {

    init {
        // Session check on creation; the result is not used here
        isSessionValid()
    }

    /**
     * Input keys are "message", "pageName", "conversation_id" and "message_id". Output keys are
     * "response_message" (JSON) and "status". The Loading branch and the two failure results carry
     * no output data.
     */
    override suspend fun doWork(): Result = coroutineScope {
        // A missing message becomes an empty string, so both absent and empty input end at the
        // failure below.
        val message = inputData.getString("message") ?: ""
        // May stay null; it is passed as the page in the request metadata.
        val pageName = inputData.getString("pageName")
        var conversationId = inputData.getString("conversation_id")

        if (message.isEmpty()) {
            return@coroutineScope Result.failure()
        }

        // This path and the message lookup below need the injected repository to be
        // ProductGptRepositoryImpl. Both run before the try block, so an exception there leaves
        // the worker without any row update.
        if (conversationId == null) {
            conversationId = (productGptRepository as ProductGptRepositoryImpl)
                .getOrCreateConversationId()
        }

        // A caller-supplied message_id lets a later run find the same stored row instead of
        // inserting a new one.
        var messageId = inputData.getString("message_id")
        // Example: a 13-digit millisecond value plus up to 16 hex digits gives at most 29
        // characters. take(24) then keeps the 13 digits and the first 11 hex digits.
        if (messageId == null) {
            // Build a message id from the current time and random hex digits
            messageId = (System.currentTimeMillis().toString() +
                java.lang.Long.toHexString(Math.random().toBits()).takeLast(16)).take(24)
        }

        // Create request with MetaDataModel
        val requestParams = GptConversationRequestModel(
            conversationId = conversationId,
            messageId = messageId,
            message = message,
            metadata = MetaDataModel(
                source = "android",
                page = pageName
            )
        )

        // Initialize response with PENDING status and error message
        val timestamp = System.currentTimeMillis().toString()
        // The placeholder already holds the apology text and an empty product list. The branches
        // below replace it through localUpdateMessage.
        val gptTempConversationResponseModel = GptConversationResponseModel(
            conversationId = conversationId,
            messageId = messageId,
            timestamp = timestamp,
            products = arrayListOf(),
            message = "Sorry, something went wrong with our systems, try resetting the chat. If the problem persists, try again in a few hours.",
            status = "PENDING"
        )

        // Insert the PENDING message only if none is stored for this message id yet;
        // otherwise the id of the stored message is reused and its content is left as it is.
        val id = (productGptRepository as ProductGptRepositoryImpl)
            .gptMessageDAO.getMessageByMessageId(messageId)?.primId
            ?: productGptRepository.localInsertMessage(message, gptTempConversationResponseModel)

        // The row id is resolved before this block, so every branch and catch can update the same
        // row.
        try {
            // If the work was stopped before the request, this throws CancellationException, which
            // lands in the first catch and marks the row CANCELLED.
            coroutineContext.ensureActive()
            val response: ApiResult<GptConversationResponseModel> = productGptRepository.getGptConversation(requestParams)

            // SuccessResult and ApiError both return Result.success and differ only in the
            // "status" output. Cancelled and any unlisted result return failure, and Loading
            // returns success with no data.
            return@coroutineScope when (response) {
                is SuccessResult -> {
                    val responseModel = response.data
                    coroutineContext.ensureActive()
                    // The stored row is updated before analytics and output building, so a later
                    // exception still leaves the SUCCESS content saved.
                    productGptRepository.localUpdateMessage(id, responseModel, "SUCCESS")

                    // Convert the response to the serializable model
                    val responseSerializable = GptConversationResponseSerializable(
                        responseModel.conversationId,
                        responseModel.messageId,
                        responseModel.timestamp,
                        responseModel.products,
                        responseModel.message
                    )

                    // An empty product list skips all analytics calls.
                    val products = responseModel?.products ?: arrayListOf()
                    if (products.size > 0) {
                        val mTracker = AnalyticsTracker

                        // Clear previously tracked items before adding the new ones
                        mTracker.clear()

                        // Each product is tracked with its position in the reply, starting from 0.
                        products.forEachIndexed { index, rcp ->
                            mTracker.trackProductItem(applicationContext, rcp, index, false)
                        }

                        // The list event is sent once, after all items are added to the tracker.
                        mTracker.trackEvent(applicationContext, "", "view_item_list", false)
                    }

                    // Pass the converted model back in the output data
                    Result.success(
                        Data.Builder()
                            .putString("response_message", try {
                                // If serialization throws, "{}" is stored instead, so the output
                                // always has a response_message key.
                                Gson().toJson(responseSerializable)
                            } catch (e: Exception) {
                                "{}"
                            })
                            .putString("status", "SUCCESS")
                            .build()
                    )
                }
                is ApiError -> {

                    //verify token is still valid
                    val isSessionTokenValid = isSessionValid()
                    // Handle error response
                    val timestamp = System.currentTimeMillis().toString()
                    // The error row reuses the ids of the request but gets a fresh timestamp and
                    // the "Error" status.
                    val gptConversationResponseModel = GptConversationResponseModel(
                        conversationId = conversationId,
                        messageId = messageId,
                        timestamp = timestamp,
                        products = arrayListOf(),
                        message = "Sorry, something went wrong with our systems, try resetting the chat. If the problem persists, try again in a few hours.",
                        status = "Error"
                    )
                    productGptRepository.localUpdateMessage(id, gptConversationResponseModel, "Error")

                    val mTracker = AnalyticsTracker
                    // Sends the same apology text that was written to the stored row.
                    mTracker.trackError(applicationContext, "error: chat-bot", "Sorry, something went wrong with our systems, try resetting the chat. If the problem persists, try again in a few hours.")

                    // Timeouts are reported with a fixed "0" in place of a raw response. Both
                    // reports pass the session check from above and fall back to code 0 when the
                    // response has none.
                    if(response.exception is SocketTimeoutException) {
                        AppHelper.reportVirtualAssistantError("PRODUCTGPT_TIMEOUT_ERROR",
                            "onFailure:",
                            "CHATBOT_CONVERSATION_TIMEOUT",
                            "0", isSessionTokenValid, response.code?: 0
                        )
                    } else {
                        // Uses the error body's text, or "No raw response" when there is no body.
                        AppHelper.reportVirtualAssistantError(
                            "PRODUCTGPT_API_ERROR",
                            "onFailure:",
                            "CHATBOT_CONVERSATION",
                            response.errorBody?.toString() ?: "No raw response",
                            isSessionTokenValid, response.code?: 0
                        )
                    }


                    // Returning success keeps WorkManager from retrying an API error; observers
                    // tell it apart by the "Error" status.
                    Result.success(
                        Data.Builder()
                            .putString("response_message", try {
                                Gson().toJson(gptConversationResponseModel)
                            } catch (e: Exception) {
                                "{}"
                            })
                            .putString("status", "Error")
                            .build()
                    )
                }

                is ApiResultCancelled -> {
                    // If cancelled here, the CancellationException catch handles the row instead
                    // of this branch.
                    coroutineContext.ensureActive()
                    productGptRepository.updateMessageId(id, "CANCELLED")
                    Result.failure()
                }
                is ApiResultLoading -> {
                    coroutineContext.ensureActive()
                    // Keeps the row PENDING and returns success without output data, so no
                    // response_message is set.
                    productGptRepository.updateMessageId(id, "PENDING")
                    Result.success()
                }
                else -> {
                    Result.failure()
                }
            }
        } catch (e: CancellationException) {
            // This catch must stay above the general one: CancellationException is an
            // IllegalStateException and would otherwise fall into the Exception catch. Here the
            // row gets the apology text with status CANCELLED.
            val timestamp = System.currentTimeMillis().toString()
            val gptConversationResponseModel = GptConversationResponseModel(
                conversationId = conversationId,
                messageId = messageId,
                timestamp = timestamp,
                products = arrayListOf(),
                message = "Sorry, something went wrong with our systems, try resetting the chat. If the problem persists, try again in a few hours.",
                status = "Error"
            )
            productGptRepository.localUpdateMessage(id, gptConversationResponseModel, "CANCELLED")
            productGptRepository.updateMessageId(id, "CANCELLED")

            Result.failure()
        } catch (e: Exception) {
            // The exception text goes into the stored message. Example: an exception with no
            // message yields "Unexpected error: null".
            val timestamp = System.currentTimeMillis().toString()
            val gptConversationResponseModel = GptConversationResponseModel(
                conversationId = conversationId,
                messageId = messageId,
                timestamp = timestamp,
                products = arrayListOf(),
                message = "Unexpected error: ${e.localizedMessage}",
                status = "Error"
            )
            // Unlike the cancel path, the status is set before the content update.
            productGptRepository.updateMessageId(id, "Error")
            productGptRepository.localUpdateMessage(id, gptConversationResponseModel, "Error")

            // As with ApiError, an unexpected exception still returns success with status "Error",
            // so the work is not retried.
            return@coroutineScope Result.success(
                Data.Builder()
                    .putString("response_message", try {
                        Gson().toJson(gptConversationResponseModel)
                    } catch (e: Exception) {
                        "{}"
                    })
                    .putString("status", "Error")
                    .build())
        }
    }
}
