package com.nornenix.flagship.android.app.productgpt.viewmodel

/**
 * Encapsulates the clearChat coroutine: removes the locally stored chat data.
 */
internal class ClearChatJob(
    private val viewModel: ProductGptViewModel,
) {
    /**
     * The deletes are separate calls, so if the second fails the rows are already gone.
     */
    suspend fun run() {
        viewModel.productGptRepository.gptProductDAO.deleteAllRows()
        viewModel.productGptRepository.gptProductDAO.deleteConversationId()
    }
}
