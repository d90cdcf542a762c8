/*
 * Renders one product row of a lazy list from an index into a shared untyped list. The row's add
 * action, product tap and height reporting are each wired to a handler built from that index. Each
 * measured height goes, with the index, to a recorder over itemHeights.
 */
package com.nornenix.flagship.android.app.productgpt.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.nornenix.flagship.android.app.modernization.ui.components.model.GptSuggestionClickHandler
import com.nornenix.flagship.android.app.modernization.ui.components.model.IndexedValueRecorder
import androidx.compose.ui.Modifier
import com.nornenix.flagship.android.app.productgpt.data.model.GptSuggestionProducts
import com.nornenix.flagship.android.app.productgpt.viewmodel.ProductGptViewModel

internal class ItemsIndexedItemContent(
    private val items: List<Any?>,
    private val viewModel: ProductGptViewModel,
    private val context: Context,
    private val maxHeight: Int,
    private val itemHeights: SnapshotStateMap<Int, Int>
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // The cast requires every item to be a GptSuggestionProducts; any other element throws
        // ClassCastException when its row composes.
        val product = items[index] as GptSuggestionProducts
        ProductItem(
            productItemState = product,
            onAddbuttonClick = SuggestionProductClickAction(
                suggestion = product,
                viewModel = viewModel,
                context = context,
                index = index
            ),
            onProductClick = GptSuggestionClickHandler(context, index),
            maxHeightDp = maxHeight,
            modifier = Modifier,
            onHeightMeasured = { IndexedValueRecorder(itemHeights, index)(it.size.height) }
        )
    }
}
