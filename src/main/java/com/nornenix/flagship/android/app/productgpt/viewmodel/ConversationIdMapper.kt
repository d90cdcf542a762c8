/*
 * Turns each chat message list into a conversation id and passes it to the wrapped collector: the
 * id of the first bot message, or null when there is none or it is blank.
 */
package com.nornenix.flagship.android.app.productgpt.viewmodel

import com.nornenix.flagship.android.app.productgpt.data.model.ProductGPTMessage
import kotlinx.coroutines.flow.FlowCollector

class ConversationIdMapper(
    private val upstream: FlowCollector<String?>
) : FlowCollector<List<ProductGPTMessage>> {

    override suspend fun emit(messages: List<ProductGPTMessage>) {
        // The first bot message in list order is taken, whatever its timestamp; a blank id is sent
        // upstream as null, never as an empty string.
        val latestConversationId = messages.filterIsInstance<ProductGPTMessage.BotMessage>()
            .firstOrNull()
            ?.data
            ?.conversationId
            ?.takeIf { it.isNotBlank() }
        upstream.emit(latestConversationId)
    }
}
