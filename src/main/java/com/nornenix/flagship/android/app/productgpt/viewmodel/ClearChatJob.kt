package com.nornenix.flagship.android.app.productgpt.viewmodel

/**
 * Encapsulates the clearChat coroutine: removes the locally stored chat data.
 */
internal class ClearChatJob(
    private val viewModel: ProductGptViewModel,
) {
    /**
     * The deletes are separate calls, so if the second fails the rows are already gone. The
     * messages go first and take their products with them (the foreign key cascades), so the chat,
     * which watches both tables, never reads a cleared message back between the two.
     */
    suspend fun run() {
        viewModel.productGptRepository.gptProductDAO.deleteConversationId()
        viewModel.productGptRepository.gptProductDAO.deleteAllRows()
    }
}
