/*
 * Renders one chat row in a lazy list. It takes the message by index from a fixed list and flags
 * whether that index is the last one in the live message state. It then passes a remembered action
 * dispatcher to the message item composable.
 */
package com.nornenix.flagship.android.app.productgpt.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.nornenix.flagship.android.app.productgpt.data.model.ProductGPTMessage
import com.nornenix.flagship.android.app.productgpt.viewmodel.ProductGptViewModel
import com.nornenix.flagship.android.app.prodermskinscan.ui.screen.ActionDispatcher

class ProductGptListItemContent(
    private val items: List<ProductGPTMessage>,
    private val productGPTMessages: State<List<ProductGPTMessage>>,
    private val viewModel: ProductGptViewModel,
    private val isTaskPending: State<Boolean>
) {

    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        val message = items[index]
        val isLastItem = index == productGPTMessages.value.lastIndex
        // Remembered per state and view model, so recomposition reuses the same dispatcher.
        val onAction = remember(isTaskPending, viewModel) {
            ActionDispatcher(1, viewModel, isTaskPending)
        }
        ProductGptMessageItem(viewModel, message, isLastItem, onAction)
    }
}
