/*
 * Models chat entries as a closed set of kinds, so a `when` over ProductGPTMessage can be
 * exhaustive.
 */
package com.nornenix.flagship.android.app.productgpt.data.model

import androidx.compose.runtime.MutableState

sealed class ProductGPTMessage {
    data class UserMessage(val data: String) : ProductGPTMessage()
    data class BotMessage(val data: GptConversationResponseModel) : ProductGPTMessage()
    data object Loading : ProductGPTMessage() {
        override fun toString(): String = "Loading"
    }
    /**
     * Holds its text and flag in Compose state, so composables reading the value recompose when it
     * changes.
     */
    data class DefaultMessage(val data: MutableState<Pair<String, Boolean>>) : ProductGPTMessage()
}
