/*
 * Queues a user chat message for sending. run stores it locally as a PENDING response under a
 * generated message id and the current or newly created conversation id. It then enqueues a
 * GptConversationWorker tagged GPT_CONVERSATION, unless work under that tag is still unfinished.
 * The same tag is what the work-status observer watches.
 */
package com.nornenix.flagship.android.app.productgpt.viewmodel

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.nornenix.flagship.android.app.productgpt.data.model.GptConversationResponseModel
import com.nornenix.flagship.android.app.productgpt.data.worker.GptConversationWorker
import kotlinx.coroutines.flow.first

/**
 * Encapsulates the getGptConversation coroutine.
 *
 * Stores the pending message locally and, unless a conversation request is still running,
 * enqueues the worker that sends it.
 */
internal class GetGptConversationJob(
    private val viewModel: ProductGptViewModel,
    private val message: String,
    private val pageName: String,
) {
    suspend fun run() {
        val timestamp = System.currentTimeMillis().toString()
        val random = java.lang.Long.toHexString(Math.random().toBits())
        // The id is the millisecond timestamp followed by hex digits from the random double's
        // bits, cut to 24 characters; with a 13-digit timestamp, 11 hex characters remain.
        val messageId = (timestamp + random.take(16)).take(24)
        val gptConversationId = viewModel.currentConversationId.value ?: viewModel.productGptRepository.getOrCreateConversationId()

        val gptConversationResponseModel = GptConversationResponseModel(
            gptConversationId,
            messageId,
            System.currentTimeMillis().toString(), arrayListOf(),
            "Sorry, something went wrong with our systems, try resetting the chat. If the problem persists, try again in a few hours.",
            status = "PENDING"
        )
        // The message is stored before the in-progress check, so when that check fails the PENDING
        // row stays in local storage and only showError is called.
        viewModel.productGptRepository.localInsertMessage(message, gptConversationResponseModel)
        val workInfos = WorkManager.getInstance(viewModel.context).getWorkInfosByTagFlow(
            "GPT_CONVERSATION"
        ).first()
        // isFinished is false for enqueued, running and blocked work, so any of those blocks a new
        // request.
        val hasInProgressWork = workInfos.any { it.state.isFinished.not() }
        if (hasInProgressWork) {
            viewModel.showError()
            return
        }
        val data = Data.Builder().apply {
            putString("message", message)
            putString("pageName", pageName)
            putString("message_id", messageId)
            putString("conversation_id", gptConversationId)
        }.build()
        val workRequest = OneTimeWorkRequestBuilder<GptConversationWorker>().apply {
            setInputData(data)
            addTag("GPT_CONVERSATION")
            setConstraints(Constraints.Builder().build())
            // If the worker asks for a retry, WorkManager waits linearly growing delays starting
            // at 10 seconds.
            setBackoffCriteria(BackoffPolicy.LINEAR, 10, java.util.concurrent.TimeUnit.SECONDS)
        }.build()
        WorkManager.getInstance(viewModel.context).enqueue(workRequest)
    }
}
