/*
 * Builds the top of the conversation pane: a terms block given the current message count, then the
 * user input. An instance is built from state holders and the view model, then called like a
 * composable through invoke. Reading both states during composition makes it redraw when either
 * changes. A send reads the conversation id when it happens.
 */
package com.nornenix.flagship.android.app.productgpt.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.nornenix.flagship.android.app.productgpt.data.model.ProductGPTMessage
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

import com.nornenix.flagship.android.app.productgpt.viewmodel.ProductGptViewModel

class ProductGptConversationContent(
    val messages: State<List<ProductGPTMessage>>,
    val disabled: Boolean,
    val viewModel: ProductGptViewModel,
    val prompt: String
    ,val isEnabled: State<Boolean>

) {
    @Composable
    operator fun invoke( ) {
        Column(
            modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            // Read during composition because composition locals are unavailable inside the click
            // callback, which captures this value instead.
            val context = LocalContext.current

            ShowTermsAndCondition(messages.value.size)
            // Both must hold: with isEnabled true but disabled true, the input is hidden.
            val enabled = isEnabled.value && !disabled


            // A sent message goes to the assistant in the current conversation.
            UserInputCTA(isVisible = enabled, onLinkClick = { message ->
                viewModel.sendMessage(context, viewModel.currentConversationId.value, message)
            })
        }
    }
}
