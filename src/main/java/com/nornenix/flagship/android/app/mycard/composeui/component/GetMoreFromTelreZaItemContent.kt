/*
 * Renders one lazy-list entry by index, drawing its model with GetMoreFromTelreZaItem and a
 * RetryClickHandler that shares the debounced click, view model and lastRetryItem state.
 */
package com.nornenix.flagship.android.app.mycard.composeui.component

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.nornenix.flagship.android.app.mycard.model.GetMoreFromTelreZaModel
import com.nornenix.flagship.android.app.mycard.viewmodel.MyCardRefreshViewModel

internal class GetMoreFromTelreZaItemContent(
    private val items: List<GetMoreFromTelreZaModel>,
    private val debouncedClick: DebouncedClick,
    private val viewModel: MyCardRefreshViewModel,
    private val lastRetryItem: MutableState<GetMoreFromTelreZaModel?>
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        val item = items[index]
        // The handler is remembered across recompositions and rebuilt only when debouncedClick or
        // viewModel change; lastRetryItem is not a key, so passing a new state object leaves the
        // old handler in place.
        val onClick = remember(debouncedClick, viewModel) {
            RetryClickHandler(
                debouncedClick = debouncedClick,
                viewModel = viewModel,
                lastRetryItem = lastRetryItem
            )
        }
        GetMoreFromTelreZaItem(
            item = item,
            onClick = onClick
        )
    }
}
