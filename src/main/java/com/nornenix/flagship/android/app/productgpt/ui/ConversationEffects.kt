package com.nornenix.flagship.android.app.productgpt.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import com.nornenix.flagship.android.app.productgpt.viewmodel.ProductGptViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The effect blocks that the conversation content (ConversationContentLambda) launches: the stored
 * messages are loaded once, and the list is moved past its newest message whenever it grows.
 */

/** Loads the messages kept on the device into the view model. */
fun loadLocalMessagesEffect(viewModel: ProductGptViewModel): suspend CoroutineScope.() -> Unit = {
    viewModel.getAllLocalMessages()
}

/** Scrolls one past the last message (5 messages give index 5), as AutoScrollToLatest does. */
fun scrollToLatestEffect(messages: State<List<*>>, listState: LazyListState): suspend CoroutineScope.() -> Unit = {
    if (messages.value.isNotEmpty()) {
        listState.scrollToItem(messages.value.size)
    }
}
